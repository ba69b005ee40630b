/*
 * Forwards a(View) to DialogDemoWorkout.onClick, which acts only when the clicked view's id is
 * btn_close.
 */
package com.talnotec.loseweight.kickboxing.customui;

import android.view.View;

import t2.b_2;

public final class DemoCloseClickListener extends b_2 {
    public final DialogDemoWorkout workout;

    public DemoCloseClickListener(DialogDemoWorkout workout_) {
        workout = workout_;
    }

    @Override
    public final void a(View view) {
        workout.onClick(view);
    }
}
