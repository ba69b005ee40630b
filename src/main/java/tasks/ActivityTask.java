package tasks;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * What a screen does when an ad of AdsManager is done: after an interstitial closes (or none
 * could be shown), when a native ad arrives, or when no native ad could be loaded. The plain
 * instance (kind 25) does nothing; screens subclass it.
 */
public class ActivityTask {
    public final int kind;

    /**
     * kind only tags the task; this class never reads it.
     */
    public ActivityTask(int kind) {
        this.kind = kind;
    }

    /**
     * The empty defaults let a subclass override only the callback it needs.
     */
    public void onAdClosed() {
    }

    public void loadAd(NativeAd nativeAd) {
    }

    public void onNativeAdFailed() {
    }
}
