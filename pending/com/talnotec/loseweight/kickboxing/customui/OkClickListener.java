/*
 * Forwards a(View) to DialogEditWorkout.onClick, where the clicked view's id, not this class,
 * selects the OK branch.
 */
package com.talnotec.loseweight.kickboxing.customui;

import android.view.View;

import t2.b_2;

public final class OkClickListener extends b_2 {
  public final DialogEditWorkout workout;

  public OkClickListener(DialogEditWorkout workout_) {
    workout = workout_;
  }

  @Override
  public final void a(View view) {
    workout.onClick(view);
  }
}
