/*
 * Assigns the food ViewPager and its TabLayout on FoodSearchActivity from the given view; Butter
 * Knife's findRequiredView throws when an id is absent and castView when the view has another
 * type.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.food;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.talnotec.loseweight.kickboxing.R;

import butterknife.internal.Utils;

public class FoodSearchActivity_ViewBinding implements Unbinder
{
    public FoodSearchActivity_ViewBinding(FoodSearchActivity target, View source)
    {
        target.vpFood = Utils.castView(Utils.findRequiredView(source, R.id.vp_food, "field 'vpFood'"), R.id.vp_food, "field 'vpFood'", ViewPager.class);
        target.tabFood = Utils.castView(Utils.findRequiredView(source, R.id.tab_food, "field 'tabFood'"), R.id.tab_food, "field 'tabFood'", TabLayout.class);
    }

    /**
     * Empty because the constructor attaches no listeners.
     */
    @Override
    public void unbind() {
    }
}
