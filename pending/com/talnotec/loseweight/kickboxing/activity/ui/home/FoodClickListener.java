/*
 * Forwards clicks on the food row to the owning HomeFragment's onClick, passing the clicked view
 * along unchanged.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.home;

import android.view.View;

import binding.ClickListenerBase;

public final class FoodClickListener extends ClickListenerBase {
    public final HomeFragment fragment;

    public FoodClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void doClick(View v) {
        this.fragment.onClick(v);
    }
}
