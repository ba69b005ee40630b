/*
 * Click handler for a favorite-meal row. It flips that row's flag in the adapter's selected array
 * and keeps the fragment's food list in step. Deselecting removes the favorite's foods through the
 * fragment, and selecting appends them to the view model's LiveData list. The adapter's owner must
 * be a FoodFragment, and position must lie within selected, whose length FoodObserver resets to
 * the item count. Both mode values take the same steps.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.food;

import android.view.View;

import com.talnotec.loseweight.kickboxing.model.MealFavorite;
import com.talnotec.loseweight.kickboxing.platform.model.Food;

import java.util.List;

public final class FavoriteToggleClickListener implements View.OnClickListener {
    public final int mode;
    public final FoodAdapter2 adapter;
    public final int position;
    /**
     * Favorite whose foods are added or removed as a group.
     */
    public final MealFavorite favorite;

    public FavoriteToggleClickListener(FoodAdapter2 foodAdapter2, int i, MealFavorite mealFavorite, int i2) {
        this.mode = i2;
        this.adapter = foodAdapter2;
        this.position = i;
        this.favorite = mealFavorite;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                FavoriteToggleClickListener favoriteToggleClickListener = this;
                FoodAdapter2 foodAdapter2 = favoriteToggleClickListener.adapter;
                boolean[] selected = foodAdapter2.selected;
                int i = favoriteToggleClickListener.position;
                boolean z = selected[i];
                MealFavorite mealFavorite = favoriteToggleClickListener.favorite;
                FoodFragment foodFragment = (FoodFragment) foodAdapter2.owner;
                // The flag read before the change decides the direction: true means this tap
                // deselects.
                if (z) {
                    selected[i] = false;
                    foodFragment.removeMealFoods(mealFavorite);
                } else {
                    selected[i] = true;
                    NutritionViewModel nutritionViewModel = foodFragment.viewModel;
                    List<Food> foods = mealFavorite.foods;
                    androidx.lifecycle.MutableLiveData<java.util.List<Food>> foodsLiveData = nutritionViewModel.foodsLiveData;
                    // The current list is changed in place, so it must be non-null and mutable;
                    // calling setValue with the same instance afterwards is what makes observers
                    // run.
                    List currentFoods = (List) foodsLiveData.getValue();
                    currentFoods.addAll(foods);
                    foodsLiveData.setValue(currentFoods);
                }
                // Rebinds only this row once its flag has changed.
                foodAdapter2.notifyItemChanged(i);
                return;
            default:
                // Same steps as mode 0.
                FavoriteToggleClickListener favoriteToggleClickListener2 = this;
                FoodAdapter2 foodAdapter22 = favoriteToggleClickListener2.adapter;
                boolean[] selected2 = foodAdapter22.selected;
                int i2 = favoriteToggleClickListener2.position;
                boolean z2 = selected2[i2];
                MealFavorite mealFavorite2 = favoriteToggleClickListener2.favorite;
                FoodFragment foodFragment2 = (FoodFragment) foodAdapter22.owner;
                if (z2) {
                    selected2[i2] = false;
                    foodFragment2.removeMealFoods(mealFavorite2);
                } else {
                    selected2[i2] = true;
                    NutritionViewModel nutritionViewModel2 = foodFragment2.viewModel;
                    List<Food> foods2 = mealFavorite2.foods;
                    androidx.lifecycle.MutableLiveData<java.util.List<Food>> foodsLiveData2 = nutritionViewModel2.foodsLiveData;
                    List currentFoods2 = (List) foodsLiveData2.getValue();
                    currentFoods2.addAll(foods2);
                    foodsLiveData2.setValue(currentFoods2);
                }
                foodAdapter22.notifyItemChanged(i2);
                return;
        }
    }
}
