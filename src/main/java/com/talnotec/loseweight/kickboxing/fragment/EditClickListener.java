/*
 * Forwards debounced taps on the txt_edit view, which has no fragment field, to
 * BMIFragment.onClick with that view.
 */
package com.talnotec.loseweight.kickboxing.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class EditClickListener extends DebouncingOnClickListener {
  public final BMIFragment target;

  public EditClickListener(BMIFragment target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onClick(view);
  }
}
