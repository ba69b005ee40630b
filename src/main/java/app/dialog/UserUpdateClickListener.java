package app.dialog;

import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Clicks of the signed-in user's sheet: kind 1 (sign out) asks first, and OK signs out through
 * DialogClickListener2 kind 0; kinds 0 and 2 close the sheet.
 */
public final class UserUpdateClickListener implements View.OnClickListener {
    public final UserUpdateFragment fragment;
    public final int kind;

    public UserUpdateClickListener(UserUpdateFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Only sign out asks first. The clicked view's text becomes the dialog message, so the
        // kind 1 view must be a TextView.
        if (kind == 1) {
            new MaterialAlertDialogBuilder(fragment.requireContext())
                    .setMessage(((android.widget.TextView) view).getText())
                    .setNegativeButton(android.R.string.cancel, new DialogClickListener2(fragment, 1))
                    .setPositiveButton(android.R.string.ok, new DialogClickListener2(fragment, 0))
                    .show();
        } else {
            // Any kind other than 1, not just 0 and 2, closes the sheet.
            fragment.dismiss();
        }
    }
}
