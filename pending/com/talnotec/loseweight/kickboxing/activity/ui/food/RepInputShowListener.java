package com.talnotec.loseweight.kickboxing.activity.ui.food;

import android.content.DialogInterface;
import android.widget.EditText;

import dialogs.DialogButtonClickListener;

/**
 * Installs the positive-button handler after the dialog is shown, because the button view only
 * exists at that point.
 */
public final class RepInputShowListener implements DialogInterface.OnShowListener {
    public final LogMealActivity activity;
    public final i.g dialog;
    public final EditText editText;

    public RepInputShowListener(LogMealActivity logMealActivity, i.g alertDialog, EditText editText) {
        this.activity = logMealActivity;
        this.dialog = alertDialog;
        this.editText = editText;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        i.g alertDialog = this.dialog;
        // Replaces the positive button's handler so the dialog is not dismissed automatically
        alertDialog.f.i.setOnClickListener(new DialogButtonClickListener(this.activity, this.editText, alertDialog, 1));
    }
}
