/*
 * Forwards debounced taps on the txt_kg view to BMIFragment.onClick; the fragment reads the view
 * to identify the control.
 */
package com.talnotec.loseweight.kickboxing.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class KgClickListener extends DebouncingOnClickListener {
  public final BMIFragment target;

  public KgClickListener(BMIFragment target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onClick(view);
  }
}
