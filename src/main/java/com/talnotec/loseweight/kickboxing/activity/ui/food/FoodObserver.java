/*
 * LiveData observer for FoodFragment that routes a new list by mode. Mode 0 replaces the favorites
 * adapter's items and gives it a fresh all-false selection array; any other mode passes the list
 * to the fragment's own-food adapter.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.food;

import java.util.ArrayList;
import java.util.List;

public final class FoodObserver implements androidx.lifecycle.Observer<Object> {
    public final int mode;
    public final FoodFragment fragment;

    public FoodObserver(FoodFragment foodFragment, int i) {
        this.mode = i;
        this.fragment = foodFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.mode;
        List mealList = (List) obj;
        switch (i) {
            case 0:
                FoodAdapter2 foodAdapter = this.fragment.mealFavoritesAdapter;
                ArrayList adapterList = foodAdapter.items;
                adapterList.clear();
                adapterList.addAll(mealList);
                // Sized to the new list so FavoriteToggleClickListener's selected[position] stays
                // in range; earlier selections are dropped.
                foodAdapter.selected = new boolean[mealList.size()];
                for (int i2 = 0; i2 < mealList.size(); i2++) {
                    foodAdapter.selected[i2] = false;
                }
                foodAdapter.notifyDataSetChanged();
                return;
            default:
                this.fragment.myFoodAdapter.setFoods(mealList);
                return;
        }
    }
}
