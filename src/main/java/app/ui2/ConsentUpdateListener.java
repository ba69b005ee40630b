/*
 * Takes the result of a consent-information update for the splash screen and makes sure loadAds()
 * runs on both outcomes. On failure ads load at once and the error is logged. On success, if ads
 * may already be requested the form callback runs directly; otherwise the platform loads and shows
 * the form if required, and the same callback runs afterwards.
 */
package app.ui2;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.talnotec.loseweight.kickboxing.activity.SplashActivity;

public final class ConsentUpdateListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener, ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final SplashActivity activity;

    public ConsentUpdateListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }
    @Override
    public void onConsentInfoUpdateFailure(FormError consentError) {
        int defaultValue = SplashActivity.defaultValue;
        this.activity.loadAds();
        Log.w("SplashActivity", "consent XXX ".concat(consentError.getErrorCode() + ": " + consentError.getMessage()));
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        int defaultValue = SplashActivity.defaultValue;
        SplashActivity activity = this.activity;
        activity.getClass();
        ConsentFormCallback consentFormCallback = new ConsentFormCallback(activity);
        if (UserMessagingPlatform.getConsentInformation(activity).canRequestAds()) {
            // A null error takes the no-error path in ConsentFormCallback, which goes straight to
            // loadAds().
            consentFormCallback.onConsentFormDismissed(null);
        } else {
            // Load and show the consent form if required
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, consentFormCallback);
        }
    }
}
