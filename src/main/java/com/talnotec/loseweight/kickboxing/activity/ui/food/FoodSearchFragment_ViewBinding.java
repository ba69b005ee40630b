/*
 * Assigns the SearchView and the results RecyclerView of FoodSearchFragment from the inflated
 * layout; Butter Knife's findRequiredView throws when an id is absent and castView when a view has
 * the wrong type.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.food;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnotec.loseweight.kickboxing.R;

import butterknife.internal.Utils;

public class FoodSearchFragment_ViewBinding implements Unbinder
{
    public FoodSearchFragment_ViewBinding(FoodSearchFragment target, View source)
    {
        target.searchView = Utils.castView(Utils.findRequiredView(source, R.id.search_food, "field 'searchView'"), R.id.search_food, "field 'searchView'", SearchView.class);
        target.mFoodSearch = Utils.castView(Utils.findRequiredView(source, R.id.rc_food_search, "field 'mFoodSearch'"), R.id.rc_food_search, "field 'mFoodSearch'", RecyclerView.class);
    }

    /**
     * Nothing to undo, as no listeners or references are held.
     */
    @Override
    public void unbind() {
    }
}
