/*
 * Binds a list of foods to rows and tracks, by position, whether each food is picked. setFoods
 * replaces the list and resets every pick. Each bind wires a row click to open the food, and an
 * icon click to toggle its pick and report the change to the listener.
 */
package foodui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.loseweight.kickboxing.R;
import com.talnotec.loseweight.kickboxing.platform.model.Food;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** A list of foods that can be picked (icon) or opened (row). */
public class FoodAdapter extends RecyclerView.Adapter<FoodViewHolder> {
    public final FoodItemListener listener;
    public final List<Food> items = new ArrayList<>();
    /**
     * Parallel to items by index; it must be resized whenever items changes, which setFoods does.
     */
    public boolean[] selected = new boolean[0];

    public FoodAdapter(FoodItemListener listener) {
        this.listener = listener;
    }

    public void setFoods(List<Food> foods) {
        items.clear();
        items.addAll(foods);
        // Picks do not survive a reload: the new array starts with every entry false.
        selected = new boolean[foods.size()];
        notifyDataSetChanged();
    }

    @Override
    public FoodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FoodViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.food_search_item, parent, false));
    }

    @Override
    public void onBindViewHolder(FoodViewHolder holder, int position) {
        Food food = items.get(position);
        holder.nameText.setText(food.getName());
        // Calories of the default serving times the food's scale; for example, 200 with a scale of
        // 1.5 gives 300, and %.0f prints it without decimals.
        float calories = food.getServings().get(food.defaultServingIndex).getCalories().floatValue() * food.scale;
        holder.detailText.setText(String.format(Locale.US, "%.0f Cal | %s", calories, food.getServings().get(food.defaultServingIndex).getServingDescription()));
        holder.actionIcon.setImageResource(selected[position] ? R.drawable.ic_done : R.drawable.ic_verified);
        holder.itemView.setOnClickListener(v -> listener.onFoodClick(food));
        holder.actionIcon.setOnClickListener(v -> {
            // Toggles first, then reports the new state: picked calls onFoodPicked and unpicked
            // calls onFoodUnpicked.
            selected[position] = !selected[position];
            if (selected[position]) listener.onFoodPicked(food);
            else listener.onFoodUnpicked(food);
            // Rebinding the row swaps its icon between ic_done and ic_verified.
            notifyItemChanged(position);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
