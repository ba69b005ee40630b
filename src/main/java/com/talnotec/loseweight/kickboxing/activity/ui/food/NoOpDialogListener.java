/*
 * Placeholder dialog listener in which every mode value returns at once. LogMealClickListener sets
 * it on a positive button whose click RepInputShowListener later reroutes.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.food;

import android.content.DialogInterface;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {
    public final int mode;

    public NoOpDialogListener(int i) {
        this.mode = i;
    }

    // Only dismisses the dialog.
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                return;
            default:
                return;
        }
    }
}
