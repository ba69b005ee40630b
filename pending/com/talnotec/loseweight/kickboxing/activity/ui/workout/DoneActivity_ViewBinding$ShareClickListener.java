/*
 * Routes clicks on the share button to DoneActivity.onClick with the clicked view. Of the
 * DoneActivity click listeners, this is the one that does not call userFeel.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.workout;

import android.view.View;

import binding.ClickListenerBase;

public final class DoneActivity_ViewBinding$ShareClickListener extends ClickListenerBase {
    public final DoneActivity target;

    public DoneActivity_ViewBinding$ShareClickListener(DoneActivity target) {
        this.target = target;
    }

    @Override
    public final void handleClick(View clickedView) {
        this.target.onClick(clickedView);
    }
}
