/*
 * Runs on the splash screen to either show one of its three preloaded interstitials or skip
 * straight to the next screen, chosen by kind: 0 is high, 1 is medium, 2 is default and anything
 * else navigates. In each showing case prepareShow() runs before show(), and the chosen ad field
 * must already hold a loaded ad, or show() is called on null.
 */
package app.ui2;

import com.talnotec.loseweight.kickboxing.activity.SplashActivity;

public final class AdShowRunnable implements Runnable {
    public final SplashActivity activity;
    public final int kind;
    public AdShowRunnable(SplashActivity splashActivity, int i) {
        this.kind = i;
        this.activity = splashActivity;
    }
    @Override
    public final void run() {
        SplashActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                int defaultValue = SplashActivity.defaultValue;
                activity.prepareShow();
                activity.highInterstitialAd.show(activity);
                break;
            case 1:
                int defaultValue2 = SplashActivity.defaultValue;
                activity.prepareShow();
                activity.mediumInterstitialAd.show(activity);
                break;
            case 2:
                int defaultValue3 = SplashActivity.defaultValue;
                activity.prepareShow();
                activity.interstitialAd.show(activity);
                break;
            case 3:
                int defaultValue4 = SplashActivity.defaultValue;
                // Kind 3 and the default branch do the same thing.
                activity.navigateNext();
                break;
            default:
                int defaultValue5 = SplashActivity.defaultValue;
                activity.navigateNext();
                break;
        }
    }
}
