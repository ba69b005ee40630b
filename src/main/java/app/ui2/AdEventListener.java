/*
 * Routes Google Mobile Ads full-screen callbacks to the screen that showed the ad, picking the
 * screen by kind and casting target to it. On dismissal most cases drop the activity's reference
 * to the ad just shown, and some continue the screen's flow: rest time proceeds, splash navigates
 * on and workout loads a fresh interstitial. The default case resets the AdStateManager, including
 * its static isShowingAd flag. onAdShowedFullScreenContent sets that flag only when kind is 5, so
 * app open ads must use kind 5 for it to be set.
 */
package app.ui2;

import android.util.Log;

import ads.AdStateManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.talnotec.loseweight.kickboxing.activity.RestTimeActivity;
import com.talnotec.loseweight.kickboxing.activity.SplashActivity;
import com.talnotec.loseweight.kickboxing.activity.TipDetailActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.food.ActivityAdCallback;
import com.talnotec.loseweight.kickboxing.activity.ui.workout.PreviewActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.workout.WorkoutActivity;

public final class AdEventListener extends FullScreenContentCallback {
    /**
     * Either the activity itself (splash, preview), an ActivityAdCallback wrapping it (rest time,
     * tip detail, workout) or an AdStateManager; the cast in each case must match kind, or a
     * ClassCastException follows.
     */
    public final Object target;
    // 0: rest time, 1: splash, 2: tip detail, 3: preview, 4: workout, otherwise: app open ad
    public final int kind;
    public AdEventListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    private void clearState() {
    }
    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.kind) {
            case 0:
                RestTimeActivity restTimeActivity = (RestTimeActivity) ((ActivityAdCallback) target).activity;
                // Drops the reference to the ad just dismissed before proceed() moves the rest
                // screen on.
                restTimeActivity.interstitialAd = null;
                restTimeActivity.proceed();
                break;
            case 1:
                Log.d("SplashActivity", " showAds Inter Splash dismiss");
                SplashActivity splashActivity = (SplashActivity) target;
                // All three priority slots are cleared, whichever one was shown, before
                // navigating.
                splashActivity.highInterstitialAd = null;
                splashActivity.mediumInterstitialAd = null;
                splashActivity.interstitialAd = null;
                splashActivity.navigateNext();
                break;
            case 2:
                ((TipDetailActivity) ((ActivityAdCallback) target).activity).interstitialAd = null;
                break;
            case 3:
                ((PreviewActivity) target).interstitialAd = null;
                break;
            case 4:
                WorkoutActivity workoutActivity = (WorkoutActivity) ((ActivityAdCallback) target).activity;
                int i = WorkoutActivity.DEFAULT_INDEX;
                workoutActivity.loadInterstitialAd();
                break;
            default:
                Log.d("AppOpenManager", "onAdDismissedFullScreenContent");
                AdStateManager state = (AdStateManager) target;
                state.appOpenAd = null;
                state.loadCallback = null;
                state.fullScreenCallback = null;
                // Static field, so this clears the showing state for every reader of
                // AdStateManager, not just this instance.
                AdStateManager.isShowingAd = false;
                state.clearAd();
                break;
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Only splash and preview react to a failed show; for other kinds the ad reference stays
        // set.
        switch (this.kind) {
            case 1:
                Log.d("SplashActivity", " showAds Inter Splash fail to show");
                break;
            case 3:
                ((PreviewActivity) target).interstitialAd = null;
                break;
        }
    }
    @Override
    public void onAdShowedFullScreenContent() {
        switch (this.kind) {
            case 1:
                Log.d("SplashActivity", " showAds Inter Splash show!");
                ((SplashActivity) this.target).interstitialShown = true;
                break;
            case 5:
                AdStateManager.isShowingAd = true;
                break;
        }
    }
}
