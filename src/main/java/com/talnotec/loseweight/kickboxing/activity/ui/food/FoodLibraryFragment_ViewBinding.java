/*
 * Assigns the library and recent RecyclerViews of FoodLibraryFragment from the inflated layout;
 * Butter Knife's findRequiredView throws when an id is absent and castView when the view is not a
 * RecyclerView.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.food;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnotec.loseweight.kickboxing.R;

import butterknife.internal.Utils;

public class FoodLibraryFragment_ViewBinding implements Unbinder
{
    public FoodLibraryFragment_ViewBinding(FoodLibraryFragment target, View source)
    {
        target.mFoodLibList = Utils.castView(Utils.findRequiredView(source, R.id.rc_food, "field 'mFoodLibList'"), R.id.rc_food, "field 'mFoodLibList'", RecyclerView.class);
        target.mFoodRecent = Utils.castView(Utils.findRequiredView(source, R.id.rc_food_recent, "field 'mFoodRecent'"), R.id.rc_food_recent, "field 'mFoodRecent'", RecyclerView.class);
    }

    /**
     * Nothing to release, since no listeners were attached.
     */
    @Override
    public void unbind() {
    }
}
