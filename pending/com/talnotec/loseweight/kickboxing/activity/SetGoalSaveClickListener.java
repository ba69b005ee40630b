/*
 * Passes Save clicks to SetGoalActivity.saveGoal. As a DebouncingOnClickListener it drops clicks
 * that follow too quickly after one already handled, so a double tap saves once.
 */
package com.talnotec.loseweight.kickboxing.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SetGoalSaveClickListener extends DebouncingOnClickListener {
  public final SetGoalActivity activity;

  public SetGoalSaveClickListener(SetGoalActivity activity) {

    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {

    activity.saveGoal();

  }
}
