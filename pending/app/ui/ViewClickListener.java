/*
 * Click handler bound to a ConfirmCodeFragment, whose behavior is chosen by kind. Kind 0 requests
 * a new code, swaps the resend view for the countdown view, and restarts the countdown state and
 * its handler tick. Any other kind passes a new G_2 to the w method of the manager returned by the
 * fragment's b0().t().
 */
package app.ui;

import android.view.View;

import y0.G_2;
import y0.I_2;

public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final ConfirmCodeFragment fragment;

    public ViewClickListener(ConfirmCodeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ConfirmCodeFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                // Request a new code and restart the 60 second countdown
                fragment.verifier.verifyPhoneNumber(fragment.b0(), fragment.phoneNumber, true);
                // Visibility 8 is View.GONE and 0 is View.VISIBLE, so the resend view hides while
                // the countdown shows.
                fragment.resendView.setVisibility(8);
                fragment.countdownView.setVisibility(0);
                fragment.countdownView.setText(String.format(fragment.B(2131951775), 60L));
                // 60000 ms matches the 60 seconds formatted just above; the runnable's first run
                // is posted 500 ms later.
                fragment.millisUntilFinished = 60000L;
                fragment.countdownHandler.postDelayed(fragment.countdownRunnable, 500L);
                return;
            default:
                I_2 manager = fragment.b0().t();
                manager.w(new G_2(manager, null, -1, 0), false);
        }
    }
}
