/*
 * Forwards debounced taps on the edt_height view to the fragment's shared onClick, passing the
 * view so the fragment can identify it.
 */
package com.talnotec.loseweight.kickboxing.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class HeightClickListener extends DebouncingOnClickListener {
  public final BMIFragment target;

  public HeightClickListener(BMIFragment target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onClick(view);
  }
}
