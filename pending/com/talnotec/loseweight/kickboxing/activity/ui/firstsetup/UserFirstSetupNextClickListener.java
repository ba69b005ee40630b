/*
 * Forwards clicks on the Next button to UserFirstSetupActivity.goNext. ButterKnife's debouncing
 * ignores a second click that arrives before the first has been processed.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.firstsetup;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class UserFirstSetupNextClickListener extends DebouncingOnClickListener {
  public final UserFirstSetupActivity activity;

  public UserFirstSetupNextClickListener(UserFirstSetupActivity activity) {

    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {

    activity.goNext();

  }
}
