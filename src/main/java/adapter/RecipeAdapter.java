/*
 * Lists the recipe search results as food_search_item rows showing name, calories and description.
 * Tapping a row or its icon flips that row's flag in itemStates and swaps the icon between ic_done
 * and ic_verified. Only a flip to true passes the recipe id to the RecipeView.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.loseweight.kickboxing.R;

import foodui.FoodViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import model.RecipeItem;
import presenter.RecipeView;

/** The recipe search results; picking a row asks the screen to fetch that recipe. */
public class RecipeAdapter extends RecyclerView.Adapter<FoodViewHolder> {
    public final RecipeView view;
    public final List<RecipeItem> recipes = new ArrayList<>();
    /**
     * Selection flags indexed by row position. The array starts empty, so it must be at least as
     * long as recipes before any row binds, or the read in onBindViewHolder throws.
     */
    public boolean[] itemStates = new boolean[0];

    public RecipeAdapter(RecipeView view) {
        this.view = view;
    }

    @Override
    public FoodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FoodViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.food_search_item, parent, false));
    }

    @Override
    public void onBindViewHolder(FoodViewHolder holder, int position) {
        RecipeItem recipe = recipes.get(position);
        holder.nameText.setText(recipe.name);
        // Calories are rounded to whole numbers with US formatting, so 245.6 shows as "246 Cal | "
        // followed by the description.
        holder.detailText.setText(String.format(Locale.US, "%.0f Cal | %s", recipe.calories, recipe.description));
        holder.actionIcon.setImageResource(itemStates[position] ? R.drawable.ic_done : R.drawable.ic_verified);
        // A tap anywhere on the row is forwarded to the icon, so both run the single toggle below.
        holder.itemView.setOnClickListener(v -> holder.actionIcon.performClick());
        holder.actionIcon.setOnClickListener(v -> {
            itemStates[position] = !itemStates[position];
            if (itemStates[position]) view.onRecipeSelected(recipe.id);
            // Rebinding the row redraws its icon from the new flag.
            notifyItemChanged(position);
        });
    }

    @Override
    public int getItemCount() {
        return recipes.size();
    }
}
