/*
 * Sends debounced clicks on the shopping-list button to DietActivity.onClick. That method takes no
 * view argument, so the clicked view passed to doClick is not used.
 */
package com.talnotec.loseweight.kickboxing.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class DietShoppingListClickListener extends DebouncingOnClickListener {
  public final DietActivity activity;

  public DietShoppingListClickListener(DietActivity activity) {

    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {

    activity.onClick();

  }
}
