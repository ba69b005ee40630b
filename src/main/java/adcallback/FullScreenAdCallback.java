package adcallback;

import com.talnotec.loseweight.kickboxing.admodule.AppOpenManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Follows an app open ad shown by AppOpenManager: while it shows, no other is shown; once it is
 * gone (dismissed or failed), the used ads are dropped and new ones are loaded.
 */
public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final AppOpenManager manager;

    public FullScreenAdCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // While the ad is on screen, this flag is used as the busy marker that keeps another ad
        // from showing.
        manager.adsLoading = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // All three cached ads are dropped and the flag is cleared before loadAd(), so the new
        // load starts from an empty state.
        manager.openAd = null;
        manager.highAd = null;
        manager.mediumAd = null;
        manager.adsLoading = false;
        manager.loadAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        // A failed show is handled exactly like a dismissal, so the busy flag is never left set.
        onAdDismissedFullScreenContent();
    }
}
