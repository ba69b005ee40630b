/*
 * Binds the favourite-meals screen to a MealFavoriteFragment: the two RecyclerViews go into the
 * fragment's fields, and the add-food text view gets a listener that calls the fragment's addFood.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.food;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnotec.loseweight.kickboxing.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MealFavoriteFragment_ViewBinding implements Unbinder {
    /**
     * Stored when the listener is attached, so the add-food view stays reachable through this
     * binding.
     */
    public View addFoodView;

    /**
     * fragment is final so the anonymous listener below can capture it.
     */
    public MealFavoriteFragment_ViewBinding(final MealFavoriteFragment fragment, View view) {
        fragment.mMealFavList = Utils.castView(Utils.findRequiredView(view, R.id.rc_meal_fav, "field 'mMealFavList'"), R.id.rc_meal_fav, "field 'mMealFavList'", RecyclerView.class);
        fragment.mMyFoodList = Utils.castView(Utils.findRequiredView(view, R.id.rc_my_food, "field 'mMyFoodList'"), R.id.rc_my_food, "field 'mMyFoodList'", RecyclerView.class);
        View findRequiredView = Utils.findRequiredView(view, R.id.txt_add_food, "method 'addFood'");
        this.addFoodView = findRequiredView;
        // The click is forwarded through DebouncingOnClickListener's doClick rather than handled here.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                fragment.addFood();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
