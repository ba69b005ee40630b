/*
 * Routes clicks on the rd_feel_too_easy choice to DoneActivity.userFeel. The view passed along is
 * the only thing that separates it from the other four feel choices.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.workout;

import android.view.View;

import binding.ClickListenerBase;

public final class DoneActivity_ViewBinding$TooEasyClickListener extends ClickListenerBase {
    public final DoneActivity target;

    public DoneActivity_ViewBinding$TooEasyClickListener(DoneActivity target) {
        this.target = target;
    }

    @Override
    public final void handleClick(View clickedView) {
        this.target.userFeel(clickedView);
    }
}
