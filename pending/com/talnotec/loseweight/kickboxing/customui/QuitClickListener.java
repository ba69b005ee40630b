/*
 * Forwards a(View) to DialogQuit.onClick, the same method NoQuitClickListener calls, so the view
 * id decides the outcome.
 */
package com.talnotec.loseweight.kickboxing.customui;

import android.view.View;

import t2.b_2;

public final class QuitClickListener extends b_2 {
  public final DialogQuit quit;

  public QuitClickListener(DialogQuit quit_) {
    quit = quit_;
  }

  @Override
  public final void a(View view) {
    quit.onClick(view);
  }
}
