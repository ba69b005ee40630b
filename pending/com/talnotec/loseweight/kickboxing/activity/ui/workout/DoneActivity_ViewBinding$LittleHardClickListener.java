/*
 * Routes clicks on the rd_feel_a_little_hard choice to DoneActivity.userFeel. The method is shared
 * with the other feel choices, so the view argument is what identifies this one.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.workout;

import android.view.View;

import binding.ClickListenerBase;

public final class DoneActivity_ViewBinding$LittleHardClickListener extends ClickListenerBase {
    public final DoneActivity target;

    public DoneActivity_ViewBinding$LittleHardClickListener(DoneActivity target) {
        this.target = target;
    }

    @Override
    public final void handleClick(View clickedView) {
        this.target.userFeel(clickedView);
    }
}
