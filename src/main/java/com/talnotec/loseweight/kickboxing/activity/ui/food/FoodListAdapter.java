/*
 * RecyclerView adapter for MyFoodActivity that shows either saved meal favorites (viewType 0) or
 * custom foods (any other viewType), using the same row layout. Each bind fills the name and a
 * calories-per-serving line, then attaches fresh click listeners to the row and its icon, passing
 * this adapter so they can reach the activity. Nothing in this class fills items; its contents
 * come from whoever holds the public list.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.food;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.loseweight.kickboxing.model.MealFavorite;
import com.talnotec.loseweight.kickboxing.platform.model.Food;

import java.util.ArrayList;

public final class FoodListAdapter extends RecyclerView.Adapter<FoodViewHolder2> {

    /**
     * Fixed for the adapter's life, it decides what each element of items is cast to: MealFavorite
     * for 0, Food otherwise.
     */
    public final int viewType;

    public final MyFoodActivity activity;

    public final ArrayList items;

    public FoodListAdapter(MyFoodActivity activity, int viewType) {
        this.viewType = viewType;
        // Both branches do the same work, so any viewType starts with an empty list.
        switch (viewType) {
            case 1:
                this.activity = activity;
                this.items = new ArrayList<>();
                break;
            default:
                this.activity = activity;
                this.items = new ArrayList<>();
                break;
        }
    }

    @Override
    public final FoodViewHolder2 onCreateViewHolder(ViewGroup p0, int p1) {
        switch (viewType) {
            case 0:
            default:
                // Inflating with a null parent means the row's own layout parameters from XML are
                // not applied.
                View view = LayoutInflater.from(p0.getContext()).inflate(2131558649, null);
                return new FoodViewHolder2(view);
        }
    }

    @Override
    public final void onBindViewHolder(FoodViewHolder2 p0, int p1) {
        ArrayList local = items;
        switch (viewType) {
            case 0:
                FoodViewHolder2 favoriteHolder = p0;
                MealFavorite favorite = (MealFavorite) local.get(p1);

                favoriteHolder.nameText.setText(favorite.name);

                // %.0f rounds the energy, so 249.6 with "1 cup" gives "250 Cal / 1 cup".
                String energy = String.format("%.0f Cal / %s", favorite.energy, favorite.descriptions);
                favoriteHolder.descriptionText.setText(energy);

                MealFavoriteClickListener favoriteClick = new MealFavoriteClickListener(this, favorite, 0);
                favoriteHolder.container.setOnClickListener(favoriteClick);

                MealFavoriteClickListener favoriteIcon = new MealFavoriteClickListener(this, favorite, 1);
                favoriteHolder.iconImage.setOnClickListener(favoriteIcon);
                break;
            default:
                Food food = (Food) local.get(p1);

                FoodViewHolder2 holder2 = p0;

                // Only the first serving is shown, so every Food here needs at least one serving.
                float calories = food.getServings().get(0).getCalories().floatValue();
                holder2.nameText.setText(food.getName());

                String cal = String.format("%.0f Cal / %s", calories, food.getServings().get(0).getServingDescription());
                holder2.descriptionText.setText(cal);

                // Listeners are created on each bind, so a recycled holder acts on the item now at
                // its position.
                FoodItemClickListener2 clickListener = new FoodItemClickListener2(this, food, 0);
                holder2.container.setOnClickListener(clickListener);

                FoodItemClickListener2 clickIcon = new FoodItemClickListener2(this, food, 1);
                holder2.iconImage.setOnClickListener(clickIcon);
                break;
        }
    }

    @Override
    public final int getItemCount() {
        switch (viewType) {
            case 0:
            default:
                return items.size();
        }
    }

}
