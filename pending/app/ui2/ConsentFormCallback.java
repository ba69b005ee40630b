package app.ui2;

import android.util.Log;

import com.talnotec.loseweight.kickboxing.activity.SplashActivity;

/**
 * Ends the consent step: logs any form error, then always loads ads.
 */
public final class ConsentFormCallback implements m5.b_2 {
    public final SplashActivity activity;

    public ConsentFormCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }
    @Override
    public final void a(m5.h_2 consentError) {
        int defaultValue = SplashActivity.defaultValue;
        SplashActivity activity = this.activity;
        // A null error means the form finished or was not needed.
        if (consentError != null) {
            activity.getClass();
            Log.w("SplashActivity", consentError.a + ": " + consentError.b);
        }
        activity.loadAds();
    }
}
