/*
 * Click handler that forwards a click on its view to the language activity's finishLanguage,
 * ignoring which view was clicked.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.language;

import android.view.View;

import viewbinding.ClickListenerBase;

public final class FinishLanguageClickListener extends ClickListenerBase {
  public FinishLanguageClickListener(LanguageFirstOpenActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View p) {
    activity.finishLanguage();
  }

  public final LanguageFirstOpenActivity activity;
}
