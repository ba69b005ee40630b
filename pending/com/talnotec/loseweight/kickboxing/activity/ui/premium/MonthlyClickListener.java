/*
 * Passes the clicked view on to the premium activity's shared onClick; the binding sets it on
 * ln_premium_monthly.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.premium;

import android.view.View;

import viewbinding.ClickListenerBase;

public final class MonthlyClickListener extends ClickListenerBase {
  public MonthlyClickListener(PremiumActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View p) {
    activity.onClick(p);
  }

  public final PremiumActivity activity;
}
