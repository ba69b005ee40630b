/*
 * Ad callback for the rest screen. When the native ad loads, AdsManager fills the given
 * NativeAdView, which then replaces whatever the slot holds. When loading fails, the slot is
 * hidden.
 */
package callbacks;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import ads.AdsManager;
import app.ui.listeners.RestFragment;
import tasks.ActivityTask;

/** Fills the rest screen's native ad slot with the loaded ad, or hides the slot when none loads. */
public final class NativeAdLoadedListener extends ActivityTask {
    public final RestFragment fragment;
    public final NativeAdView adView;

    public NativeAdLoadedListener(RestFragment fragment, NativeAdView adView) {
        super(25);
        this.fragment = fragment;
        this.adView = adView;
    }

    @Override
    public void loadAd(NativeAd nativeAd) {
        // The ad can arrive after the fragment has left its activity; in that case the callback
        // does nothing.
        if (!fragment.isAdded()) return;
        AdsManager.getInstance().populateNativeAd(nativeAd, adView);
        // Clearing first keeps a single ad view in the slot. It also detaches adView if it was
        // already there, because addView refuses a view that still has a parent.
        fragment.layoutAdNative.removeAllViews();
        fragment.layoutAdNative.addView(adView);
    }

    @Override
    public void onNativeAdFailed() {
        if (fragment.isAdded()) fragment.layoutAdNative.setVisibility(View.GONE);
    }
}
