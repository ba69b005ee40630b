/*
 * Forwards a(View) to DialogQuit.onClick, where the clicked view's id picks resume or quit.
 */
package com.talnotec.loseweight.kickboxing.customui;

import android.view.View;

import t2.b_2;

public final class NoQuitClickListener extends b_2 {
  public final DialogQuit quit;

  public NoQuitClickListener(DialogQuit quit_) {
    quit = quit_;
  }

  @Override
  public final void a(View view) {
    quit.onClick(view);
  }
}
