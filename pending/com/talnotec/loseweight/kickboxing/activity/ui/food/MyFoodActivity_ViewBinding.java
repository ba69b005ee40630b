/*
 * Looks up the activity's two RecyclerViews and the add-food label by id through
 * ViewBindingHelper, assigning the lists straight onto the activity's fields and sending label
 * clicks to the activity's addFood; unbind later detaches that click listener.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.food;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnotec.loseweight.kickboxing.R;

import binding.ClickListenerBase;
import binding.ViewBindingHelper;

/**
 * Same bindings as the favorite-meal fragment, applied to MyFoodActivity: two lists and the
 * add-food click.
 */
public class MyFoodActivity_ViewBinding implements Unbinder {
    public View addFoodView;

    public MyFoodActivity_ViewBinding(final MyFoodActivity activity, View view) {
        // The binding writes the activity's fields directly, so these fields cannot be private.
        activity.mMealFavList = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(view, R.id.rc_meal_fav, "field 'mMealFavList'"), R.id.rc_meal_fav, "field 'mMealFavList'", RecyclerView.class);
        activity.mMyFoodList = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(view, R.id.rc_my_food, "field 'mMyFoodList'"), R.id.rc_my_food, "field 'mMyFoodList'", RecyclerView.class);
        View findRequiredView = ViewBindingHelper.findRequiredView(view, R.id.txt_add_food, "method 'addFood'");
        // Holds the clicked view so it stays reachable after construction.
        this.addFoodView = findRequiredView;
        findRequiredView.setOnClickListener(new ClickListenerBase() {
            @Override
            public void doClick(View view2) {
                activity.addFood();
            }
        });
    }

    @Override
    public void unbind() {
        // The null check makes a second unbind do nothing; only the click listener is released,
        // and both list fields on the activity stay assigned.
        if (this.addFoodView != null) {
            // The anonymous listener holds the activity, so clearing it drops that reference from
            // the view.
            this.addFoodView.setOnClickListener(null);
            this.addFoodView = null;
        }
    }
}
