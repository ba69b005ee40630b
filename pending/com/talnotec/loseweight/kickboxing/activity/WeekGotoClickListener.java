package com.talnotec.loseweight.kickboxing.activity;

import android.view.View;

import r2.b_2;

public final class WeekGotoClickListener extends b_2 {

    public final WeekActivity activity;

    /**
     * Holds the activity so that clicks can be forwarded to it.
     */
    public WeekGotoClickListener(WeekActivity weekActivity) {
        this.activity = weekActivity;
    }

    // Forwards the click on the goto button to the activity.
    @Override
    public final void a(View view) {
        this.activity.onClick();
    }
}
