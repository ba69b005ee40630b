/*
 * Runs when the text-input dialog from LogMealClickListener appears. It rewires the dialog's
 * positive button to a DialogButtonClickListener in mode 1, handing over the activity, the
 * EditText and the dialog.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.food;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import dialogs.DialogButtonClickListener;

public final class RepInputShowListener implements DialogInterface.OnShowListener {
    public final LogMealActivity activity;
    public final AlertDialog dialog;
    public final EditText editText;

    public RepInputShowListener(LogMealActivity logMealActivity, AlertDialog alertDialog, EditText editText) {
        this.activity = logMealActivity;
        this.dialog = alertDialog;
        this.editText = editText;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // This happens here because the dialog's buttons are only available after it is shown.
        AlertDialog alertDialog = this.dialog;
        // Replaces the positive button's handler so the dialog is not dismissed automatically
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new DialogButtonClickListener(this.activity, this.editText, alertDialog, 1));
    }
}
