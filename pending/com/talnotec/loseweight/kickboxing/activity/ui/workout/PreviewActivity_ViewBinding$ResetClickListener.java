/*
 * Routes clicks on the txt_reset view to PreviewActivity.clickGoto, which the goto button shares.
 * The view argument is the only thing that differs between the two calls.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.workout;

import android.view.View;

import binding.ClickListenerBase;

public final class PreviewActivity_ViewBinding$ResetClickListener extends ClickListenerBase {
    public final PreviewActivity target;

    public PreviewActivity_ViewBinding$ResetClickListener(PreviewActivity target) {
        this.target = target;
    }

    @Override
    public final void handleClick(View clickedView) {
        this.target.clickGoto(clickedView);
    }
}
