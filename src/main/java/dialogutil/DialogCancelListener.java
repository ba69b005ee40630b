/*
 * Handles the dialog's cancel by casting the owner to UnlockTrainingDialog and, if that dialog's
 * listener is set, finishing the listener as a PreviewActivity.
 */
package dialogutil;

import android.content.DialogInterface;

import app.dialog.UnlockTrainingDialog;

import com.talnotec.loseweight.kickboxing.activity.ui.workout.PreviewActivity;

/** Kind 2: cancelling the unlock dialog leaves the locked workout, as its Cancel button does. */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final Object owner;
    public final int kind;

    public DialogCancelListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The cast runs whatever kind holds, so owner must be an UnlockTrainingDialog, and a
        // non-null listener must be a PreviewActivity.
        UnlockTrainingDialog unlockDialog = (UnlockTrainingDialog) owner;
        if (unlockDialog.listener != null) {
            ((PreviewActivity) unlockDialog.listener).finish();
        }
    }
}
