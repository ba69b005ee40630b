/*
 * Click handler that calls the onboarding activity's nextIntro when its view is clicked; the
 * clicked view itself is not used.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.onboarding;

import android.view.View;

import viewbinding.ClickListenerBase;

public final class NextIntroClickListener extends ClickListenerBase {
  public NextIntroClickListener(BoardingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View p) {
    activity.nextIntro();
  }

  public final BoardingActivity activity;
}
