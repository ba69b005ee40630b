/*
 * Forwards debounced taps on the edt_weight view to the fragment's shared onClick, passing the
 * view so the fragment can identify it.
 */
package com.talnotec.loseweight.kickboxing.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class WeightClickListener extends DebouncingOnClickListener {
  public final BMIFragment target;

  public WeightClickListener(BMIFragment target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onClick(view);
  }
}
