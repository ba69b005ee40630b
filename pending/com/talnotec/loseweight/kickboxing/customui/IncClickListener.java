/*
 * Relays a click on the inch label to DialogWeight.onClick, passing the view unchanged so the
 * dialog can branch on it.
 */
package com.talnotec.loseweight.kickboxing.customui;

import android.view.View;

import binding.ClickListenerBase;

public final class IncClickListener extends ClickListenerBase {
   public final DialogWeight target;

   public IncClickListener(DialogWeight target) {
      this.target = target;
   }

   @Override
   public final void doClick(View view) {
      this.target.onClick(view);
   }
}
