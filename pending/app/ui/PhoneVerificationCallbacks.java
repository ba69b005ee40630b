/*
 * Adapts the z_2 verification callbacks to a PhoneVerificationViewModel, turning each event into a
 * C2.h_2 result for the phone number given at construction. Automatic completion reports a
 * PhoneVerification flagged as auto-verified. Failure reports the exception. A sent code stores
 * the id and token on the model first, then reports a C2.g value.
 */
package app.ui;

import A5.w_2;
import A5.y_2;
import A5.z_2;

public final class PhoneVerificationCallbacks extends z_2 {
    public final String phoneNumber;
    public final PhoneVerificationViewModel viewModel;

    public PhoneVerificationCallbacks(PhoneVerificationViewModel viewModel, String phoneNumber) {
        this.viewModel = viewModel;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public final void onVerificationCompleted(w_2 credential) {
        C2.h_2 result = C2.h_2.c(
                new PhoneVerification(phoneNumber, credential, true)
        );
        viewModel.setResult(result);
    }

    @Override
    public final void onVerificationFailed(s5.j exception) {
        C2.h_2 result = C2.h_2.a(exception);
        viewModel.setResult(result);
    }

    @Override
    public final void onCodeSent(String verificationId, y_2 forceResendingToken) {
        PhoneVerificationViewModel model = viewModel;
        // Stored before setResult, so anything reacting to the new result can already read the id
        // and token.
        model.verificationId = verificationId;
        model.resendToken = forceResendingToken;
        model.setResult(C2.h_2.a(new C2.g(phoneNumber)));
    }
}
