package com.talnotec.loseweight.kickboxing.activity.ui.food;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.talnotec.loseweight.kickboxing.activity.ui.workout.WorkoutActivity;

/**
 * Keeps a loaded interstitial on the screen that asked for it (kind 0 LearnMoreActivity, kind 4
 * WorkoutActivity); a failed load leaves it null, so the screen goes back without an ad.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final Object activity;
    public final int kind;

    public InterstitialLoadCallback(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd ad) {
        // Any kind other than 0 is taken as WorkoutActivity; activity must match its kind, or the
        // cast throws.
        if (kind == 0) {
            ((LearnMoreActivity) activity).setInterstitialAd(ad);
        } else {
            ((WorkoutActivity) activity).interstitialAd = ad;
        }
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError error) {
        // A failed load also clears an ad stored by an earlier load.
        if (kind == 0) {
            ((LearnMoreActivity) activity).setInterstitialAd(null);
        } else {
            ((WorkoutActivity) activity).interstitialAd = null;
        }
    }
}
