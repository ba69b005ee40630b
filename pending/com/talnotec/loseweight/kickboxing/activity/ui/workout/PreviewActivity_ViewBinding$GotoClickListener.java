/*
 * Routes clicks on the btn_goto view to PreviewActivity.clickGoto. The reset view uses the same
 * method, so the clicked view passed along is what distinguishes this one.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.workout;

import android.view.View;

import binding.ClickListenerBase;

public final class PreviewActivity_ViewBinding$GotoClickListener extends ClickListenerBase {
    public final PreviewActivity target;

    public PreviewActivity_ViewBinding$GotoClickListener(PreviewActivity target) {
        this.target = target;
    }

    @Override
    public final void handleClick(View clickedView) {
        this.target.clickGoto(clickedView);
    }
}
