/*
 * Click handler that hands the clicked view to the premium activity's onClick, so that method
 * receives the view that fired.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.premium;

import android.view.View;

import viewbinding.ClickListenerBase;

public final class LeftTimeClickListener extends ClickListenerBase {
  public LeftTimeClickListener(PremiumActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View p) {
    activity.onClick(p);
  }

  public final PremiumActivity activity;
}
