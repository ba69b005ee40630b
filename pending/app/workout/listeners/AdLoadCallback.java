package app.workout.listeners;

import android.widget.Toast;

import interstitial.AdLoadListener;
import interstitial.InterstitialAd;

import com.talnotec.loseweight.kickboxing.activity.ui.workout.PreviewActivity;

import aderror.AdError;

/**
 * Keeps the loaded interstitial on PreviewActivity, or clears it on failure, and shows a short
 * debug toast for each outcome.
 */
public final class AdLoadCallback extends AdLoadListener
{
    public final PreviewActivity activity;

    public AdLoadCallback(final PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(final AdError adError) {
        final PreviewActivity activity = this.activity;
        // Cleared so later code does not show an ad from an earlier load.
        activity.interstitialAd = null;
        activity.getClass();
        Toast.makeText(activity, "onAdFailedToLoad", 0).show();
    }

    @Override
    public final void onAdLoaded(Object interstitialAd) {
        interstitialAd = (InterstitialAd)interstitialAd;
        this.activity.interstitialAd = (InterstitialAd)interstitialAd;
        Toast.makeText(this.activity, "onAdLoaded", 0).show();
    }
}
