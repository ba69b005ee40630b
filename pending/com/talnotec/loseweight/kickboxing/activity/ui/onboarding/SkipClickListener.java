/*
 * Click handler that calls the onboarding activity's skip on each click, without looking at which
 * view was clicked.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.onboarding;

import android.view.View;

import viewbinding.ClickListenerBase;

public final class SkipClickListener extends ClickListenerBase {
  public SkipClickListener(BoardingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View p) {
    activity.skip();
  }

  public final BoardingActivity activity;
}
