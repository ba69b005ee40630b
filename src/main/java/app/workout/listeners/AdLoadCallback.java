/*
 * Receives the result of a rewarded ad load for the preview screen. It stores the loaded ad in the
 * activity's interstitialAd field, or clears that field on failure. Either way it shows a short
 * toast, since a duration of 0 is the short length.
 */
package app.workout.listeners;

import android.widget.Toast;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import com.talnotec.loseweight.kickboxing.activity.ui.workout.PreviewActivity;


public final class AdLoadCallback extends RewardedAdLoadCallback
{
    public final PreviewActivity activity;

    public AdLoadCallback(final PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(final LoadAdError adError) {
        final PreviewActivity activity = this.activity;
        // A failed load drops any ad loaded earlier, so after a failure the field is null.
        activity.interstitialAd = null;
        activity.getClass();
        Toast.makeText(activity, "onAdFailedToLoad", 0).show();
    }

    @Override
    public final void onAdLoaded(RewardedAd interstitialAd) {
        this.activity.interstitialAd = interstitialAd;
        Toast.makeText(this.activity, "onAdLoaded", 0).show();
    }
}
