/*
 * Click listener for the custom-workout button; its doClick override hands each click to the
 * owning HomeFragment's shared onClick handler.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.home;

import android.view.View;

import binding.ClickListenerBase;

public final class CustomWorkoutClickListener extends ClickListenerBase {
    public final HomeFragment fragment;

    public CustomWorkoutClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void doClick(View v) {
        this.fragment.onClick(v);
    }
}
