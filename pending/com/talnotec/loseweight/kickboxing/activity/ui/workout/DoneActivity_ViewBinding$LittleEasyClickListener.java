/*
 * Routes clicks on the rd_feel_a_little_easy choice to DoneActivity.userFeel. The clicked view is
 * the only argument, and it is all that separates this call from the other feel choices.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.workout;

import android.view.View;

import binding.ClickListenerBase;

public final class DoneActivity_ViewBinding$LittleEasyClickListener extends ClickListenerBase {
    public final DoneActivity target;

    public DoneActivity_ViewBinding$LittleEasyClickListener(DoneActivity target) {
        this.target = target;
    }

    @Override
    public final void handleClick(View clickedView) {
        this.target.userFeel(clickedView);
    }
}
