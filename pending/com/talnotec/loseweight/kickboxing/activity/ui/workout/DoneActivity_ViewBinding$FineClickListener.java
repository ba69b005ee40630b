/*
 * Routes clicks on the rd_feel_fine choice to DoneActivity.userFeel. Four other choices call the
 * same method, so the clicked view passed along is what sets this one apart.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.workout;

import android.view.View;

import binding.ClickListenerBase;

public final class DoneActivity_ViewBinding$FineClickListener extends ClickListenerBase {
    public final DoneActivity target;

    public DoneActivity_ViewBinding$FineClickListener(DoneActivity target) {
        this.target = target;
    }

    @Override
    public final void handleClick(View clickedView) {
        this.target.userFeel(clickedView);
    }
}
