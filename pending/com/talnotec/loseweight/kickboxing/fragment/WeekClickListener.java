/*
 * Forwards a debounced click to WeekGoalFragment.goHistory. The binding attaches it to ln_week,
 * while MinutesClickListener does the same for txt_minute.
 */
package com.talnotec.loseweight.kickboxing.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class WeekClickListener extends DebouncingOnClickListener {
    public final WeekGoalFragment fragment;

    public WeekClickListener(WeekGoalFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void doClick(View view) {
        fragment.goHistory();
    }
}
