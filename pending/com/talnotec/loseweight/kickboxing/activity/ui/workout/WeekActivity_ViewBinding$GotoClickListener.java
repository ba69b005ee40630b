package com.talnotec.loseweight.kickboxing.activity.ui.workout;

import android.view.View;

import binding.ClickListenerBase;

/**
 * Calls the activity's no-argument onClick, so the clicked view is dropped. The activity cannot
 * tell which view was clicked.
 */
public final class WeekActivity_ViewBinding$GotoClickListener extends ClickListenerBase {
    public final WeekActivity target;

    public WeekActivity_ViewBinding$GotoClickListener(WeekActivity target) {
        this.target = target;
    }

    @Override
    public final void handleClick(View clickedView) {
        this.target.onClick();
    }
}
