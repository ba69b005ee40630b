/*
 * Sends debounced taps on the txt_inc view to BMIFragment.onClick, which uses the view argument to
 * identify the control.
 */
package com.talnotec.loseweight.kickboxing.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class IncClickListener extends DebouncingOnClickListener {
  public final BMIFragment target;

  public IncClickListener(BMIFragment target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onClick(view);
  }
}
