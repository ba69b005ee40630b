package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.talnotec.loseweight.kickboxing.R;

/**
 * Settings' "log_in" dialog before a backup: asks to sign in. The Google sign-in service is not
 * part of this build (see README, stand-ins), so signing in ends as a failed sign-in.
 */
public class LoginDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // OK never signs in; it only shows the sign-in failed toast. Cancel has a null listener,
        // so it just closes the dialog.
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.backup_sign_in)
                .setMessage(R.string.backup_sign_in_summary)
                .setPositiveButton(android.R.string.ok, (dialog, which) ->
                        Toast.makeText(requireContext(), R.string.sign_in_failed, Toast.LENGTH_SHORT).show())
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
