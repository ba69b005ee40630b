/*
 * Handles the end of the consent form for the splash screen: a form error, if any, is logged with
 * its code and message, and loadAds() runs in every case, so a failed or dismissed form still
 * leads to ad loading.
 */
package app.ui2;

import android.util.Log;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.talnotec.loseweight.kickboxing.activity.SplashActivity;

public final class ConsentFormCallback implements ConsentForm.OnConsentFormDismissedListener {
    public final SplashActivity activity;

    public ConsentFormCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }
    @Override
    public final void onConsentFormDismissed(FormError consentError) {
        int defaultValue = SplashActivity.defaultValue;
        SplashActivity activity = this.activity;
        if (consentError != null) {
            activity.getClass();
            Log.w("SplashActivity", consentError.getErrorCode() + ": " + consentError.getMessage());
        }
        activity.loadAds();
    }
}
