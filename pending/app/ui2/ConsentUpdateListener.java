package app.ui2;

import android.util.Log;

import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzbi;
import com.google.android.gms.internal.consent_sdk.zzbj;
import com.google.android.gms.internal.consent_sdk.zzbk;
import com.google.android.gms.internal.consent_sdk.zzco;
import com.talnotec.loseweight.kickboxing.activity.SplashActivity;

/**
 * Handles the consent info update for the splash screen; ads load on both success and failure.
 */
public final class ConsentUpdateListener implements m5.e_2, m5.d_2 {
    public final SplashActivity activity;

    public ConsentUpdateListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }
    @Override
    public void onConsentInfoUpdateFailure(m5.h_2 consentError) {
        int defaultValue = SplashActivity.defaultValue;
        // A consent failure does not block the app; ads are still loaded and the error is logged.
        this.activity.loadAds();
        Log.w("SplashActivity", "consent XXX ".concat(consentError.a + ": " + consentError.b));
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        int defaultValue = SplashActivity.defaultValue;
        SplashActivity activity = this.activity;
        activity.getClass();
        ConsentFormCallback consentFormCallback = new ConsentFormCallback(activity);
        // When ads may already be requested, the form step is skipped and the callback is called
        // with no error.
        if (zza.zza(activity).zzb().canRequestAds()) {
            consentFormCallback.a(null);
        } else {
            // Load and show the consent form if required
            zzbk formLoader = zza.zza(activity).zzc();
            zzco.zza();
            formLoader.zzb(new zzbi(activity, consentFormCallback), new zzbj(consentFormCallback));
        }
    }
}
