package app.ui2;

import android.util.Log;

import com.talnotec.loseweight.kickboxing.activity.SplashActivity;

import u3.l_2;

/**
 * Receives the load result of one of three splash interstitials; kind picks which field it fills.
 */
public final class InterstitialLoadCallback extends H3.b_2 {
    public final SplashActivity activity;
    // 0: high priority ad, 1: medium priority ad, otherwise: default ad
    public final int kind;
    public InterstitialLoadCallback(SplashActivity splashActivity, int i) {
        this.kind = i;
        this.activity = splashActivity;
    }
    @Override
    public final void onAdFailedToLoad(l_2 error) {
        switch (this.kind) {
            case 0:
                Log.d("SplashActivity", "LoadAds mInterSplashHigh fail " + error.b);
                // Each failed load adds one to failCount, the same way for every priority.
                this.activity.failCount++;
                break;
            case 1:
                Log.d("SplashActivity", "LoadAds mInterSplashMedium fail" + error.b);
                this.activity.failCount++;
                break;
            default:
                Log.d("SplashActivity", "LoadAds mInterSplash fail" + error.b);
                this.activity.failCount++;
                break;
        }
    }

    @Override
    public final void onAdLoaded(Object obj) {
        switch (this.kind) {
            case 0:
                // The loaded object is stored as an H3.a in the field for this priority, where
                // AdShowRunnable later shows it.
                this.activity.highInterstitialAd = (H3.a) obj;
                Log.d("SplashActivity", "LoadAds mInterSplashHigh done");
                break;
            case 1:
                this.activity.mediumInterstitialAd = (H3.a) obj;
                Log.d("SplashActivity", "LoadAds mInterSplashMedium done");
                break;
            default:
                this.activity.interstitialAd = (H3.a) obj;
                Log.d("SplashActivity", "LoadAds mInterSplash done");
                break;
        }
    }
}
