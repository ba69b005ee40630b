/*
 * Forwards a(View) to DialogEditWorkout.onClick, where the clicked view's id, not this class,
 * decides between cancel and OK.
 */
package com.talnotec.loseweight.kickboxing.customui;

import android.view.View;

import t2.b_2;

public final class CancelClickListener extends b_2 {
    public final DialogEditWorkout workout;

    public CancelClickListener(DialogEditWorkout workout_) {
        workout = workout_;
    }

    @Override
    public final void a(View view) {
        workout.onClick(view);
    }
}
