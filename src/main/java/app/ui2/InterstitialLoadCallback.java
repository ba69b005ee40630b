/*
 * Receives the load result for one of the splash screen's three interstitial requests, picked by
 * kind. A successful load stores the ad in the matching SplashActivity field, where it waits to be
 * shown. A failure only logs and increments the activity's shared failCount, so that counter sums
 * failures across all three requests: for example, it reaches 2 after the high and medium requests
 * both fail.
 */
package app.ui2;

import android.util.Log;

import com.talnotec.loseweight.kickboxing.activity.SplashActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final SplashActivity activity;
    // 0: high priority ad, 1: medium priority ad, otherwise: default ad
    public final int kind;
    public InterstitialLoadCallback(SplashActivity splashActivity, int i) {
        this.kind = i;
        this.activity = splashActivity;
    }
    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        switch (this.kind) {
            case 0:
                Log.d("SplashActivity", "LoadAds mInterSplashHigh fail " + error.getMessage());
                // No field is cleared on failure, so the slot for this priority keeps whatever it
                // held before.
                this.activity.failCount++;
                break;
            case 1:
                Log.d("SplashActivity", "LoadAds mInterSplashMedium fail" + error.getMessage());
                this.activity.failCount++;
                break;
            default:
                Log.d("SplashActivity", "LoadAds mInterSplash fail" + error.getMessage());
                this.activity.failCount++;
                break;
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd obj) {
        switch (this.kind) {
            case 0:
                // The loaded object is stored as an InterstitialAd in the field for this priority, where
                // AdShowRunnable later shows it.
                this.activity.highInterstitialAd = obj;
                Log.d("SplashActivity", "LoadAds mInterSplashHigh done");
                break;
            case 1:
                this.activity.mediumInterstitialAd = obj;
                Log.d("SplashActivity", "LoadAds mInterSplashMedium done");
                break;
            default:
                // Any kind other than 0 or 1 fills the default slot.
                this.activity.interstitialAd = obj;
                Log.d("SplashActivity", "LoadAds mInterSplash done");
                break;
        }
    }
}
