/*
 * Binds food rows for FoodFragment from one untyped list that can hold MealFavorite or Food items.
 * A boolean array runs alongside it and records one tick per position. Meal rows hand their clicks
 * to FavoriteToggleClickListener, while food rows report ticks and opens to the FoodListener
 * owner.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.food;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.loseweight.kickboxing.R;
import com.talnotec.loseweight.kickboxing.model.MealFavorite;
import com.talnotec.loseweight.kickboxing.platform.model.Food;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * FoodFragment's two lists: favourite meals (ticked through FavoriteToggleClickListener) and my
 * foods (ticked or opened through the owner's FoodListener). selected holds one tick per row.
 */
public final class FoodAdapter2 extends RecyclerView.Adapter<FoodViewHolder> {
    public final FoodListener owner;
    /**
     * Left untyped so that meal and food items can share one list; onBindViewHolder tells them
     * apart with instanceof.
     */
    public final ArrayList items = new ArrayList<>();
    /**
     * Must match the size of items by position; setFoods resizes both together, so a new list
     * starts with every row unticked.
     */
    public boolean[] selected = new boolean[0];

    public FoodAdapter2(FoodListener owner) {
        this.owner = owner;
    }

    public void setFoods(List<Food> foods) {
        items.clear();
        items.addAll(foods);
        selected = new boolean[foods.size()];
        notifyDataSetChanged();
    }

    @Override
    public FoodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FoodViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.food_search_item, parent, false));
    }

    @Override
    public void onBindViewHolder(FoodViewHolder holder, int position) {
        Object item = items.get(position);
        // A ticked row shows ic_done, an unticked one ic_verified.
        holder.thumbnail.setImageResource(selected[position] ? R.drawable.ic_done : R.drawable.ic_verified);
        holder.subtitleText.setVisibility(View.VISIBLE);
        if (item instanceof MealFavorite) {
            MealFavorite favorite = (MealFavorite) item;
            holder.titleText.setText(favorite.name);
            // Locale.US keeps the format the same in every locale, and %.0f rounds the energy, so
            // 180.6 prints as "181 Cal | …".
            holder.subtitleText.setText(String.format(Locale.US, "%.0f Cal | %s", favorite.energy, favorite.descriptions));
            holder.thumbnail.setOnClickListener(new FavoriteToggleClickListener(this, position, favorite, 0));
            holder.itemView.setOnClickListener(new FavoriteToggleClickListener(this, position, favorite, 1));
            // Returning here keeps the Food cast below from being applied to a meal.
            return;
        }
        Food food = (Food) item;
        holder.titleText.setText(food.getName());
        // Calories are those of the default serving times the portion scale, so 120 Cal at scale
        // 1.5 shows "180 Cal".
        holder.subtitleText.setText(String.format(Locale.US, "%.0f Cal | %s",
                food.getServings().get(food.defaultServingIndex).getCalories().floatValue() * food.scale,
                food.getServings().get(food.defaultServingIndex).getServingDescription()));
        holder.itemView.setOnClickListener(v -> owner.onFoodClick(food));
        holder.thumbnail.setOnClickListener(v -> {
            // The tick flips first, and its new value chooses whether the owner is told the food
            // was picked or unpicked, keeping the two in step.
            selected[position] = !selected[position];
            if (selected[position]) owner.onFoodPicked(food);
            else owner.onFoodUnpicked(food);
            // Only this row is redrawn, so its icon follows the new tick.
            notifyItemChanged(position);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
