/*
 * Relays a click on the resume image to PauseDialog.onClick, which dismisses the dialog and clears
 * the paused flag.
 */
package com.talnotec.loseweight.kickboxing.customui;

import android.view.View;

import binding.ClickListenerBase;

public final class ResumeClickListener extends ClickListenerBase {
    public final PauseDialog target;

    public ResumeClickListener(PauseDialog target) {
        this.target = target;
    }

    @Override
    public final void doClick(View view) {
        this.target.onClick();
    }
}
