/*
 * Routes a debounced click to the given WeekGoalFragment's goHistory, which starts
 * HistoryActivity.
 */
package com.talnotec.loseweight.kickboxing.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class MinutesClickListener extends DebouncingOnClickListener {
    public final WeekGoalFragment fragment;

    public MinutesClickListener(WeekGoalFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void doClick(View view) {
        fragment.goHistory();
    }
}
