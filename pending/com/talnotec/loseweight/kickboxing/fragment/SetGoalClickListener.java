/*
 * Routes a debounced click to WeekGoalFragment.setGoal, which starts SetGoalActivity and expects a
 * result under request code 999.
 */
package com.talnotec.loseweight.kickboxing.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SetGoalClickListener extends DebouncingOnClickListener {
    public final WeekGoalFragment fragment;

    public SetGoalClickListener(WeekGoalFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void doClick(View view) {
        fragment.setGoal();
    }
}
