package foodui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.loseweight.kickboxing.R;

import java.util.ArrayList;
import java.util.List;

import model.FoodItem;

/**
 * The food search results. Picking a row hands its food (as the search service returns it) to
 * the screen, which adds it to the meal and keeps it; picking it again drops it.
 */
public class FoodSearchAdapter extends RecyclerView.Adapter<FoodViewHolder> {
    public final FoodSearchListener listener;
    public final List<FoodItem> items = new ArrayList<>();
    public boolean[] selected = new boolean[0];

    public FoodSearchAdapter(FoodSearchListener listener) {
        this.listener = listener;
    }

    /** Shows or clears the pick mark of the result with this id. */
    public void markSelected(boolean mark, long id) {
        // Every row with this id is marked, not just the first.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).id == id) {
                selected[i] = mark;
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public FoodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FoodViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.food_search_item, parent, false));
    }

    @Override
    public void onBindViewHolder(FoodViewHolder holder, int position) {
        FoodItem item = items.get(position);
        holder.nameText.setText(item.brandName == null ? item.name : item.name + " (" + item.brandName + ")");
        holder.detailText.setText(item.description);
        holder.actionIcon.setImageResource(selected[position] ? R.drawable.ic_done : R.drawable.ic_verified);
        // Tapping the row acts the same as tapping its icon.
        holder.itemView.setOnClickListener(v -> holder.actionIcon.performClick());
        holder.actionIcon.setOnClickListener(v -> {
            // A picked row only reports the removal; its mark stays until the screen calls
            // markSelected(false, id).
            if (selected[position]) {
                listener.onRecipeRemoved(item.id);
            } else {
                // The mark is set before onFoodSaved, so the row is already picked when the
                // listener runs.
                selected[position] = true;
                listener.onFoodSaved(item.food);
                notifyItemChanged(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
