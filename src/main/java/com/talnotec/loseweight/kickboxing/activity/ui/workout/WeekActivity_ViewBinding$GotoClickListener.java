/*
 * Turns a click on the goto button into a call to WeekActivity.onClick, which takes no view, so
 * the clicked view is dropped. The ButterKnife debouncing base class decides when doClick runs.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.workout;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class WeekActivity_ViewBinding$GotoClickListener extends DebouncingOnClickListener {
    public final WeekActivity target;

    public WeekActivity_ViewBinding$GotoClickListener(WeekActivity target) {
        this.target = target;
    }

    @Override
    public final void doClick(View clickedView) {
        this.target.onClick();
    }
}
