package ads;

import com.google.android.gms.ads.nativead.NativeAd;

import tasks.ActivityTask;

/** Hands a loaded native ad on to the task that asked for it. */
public final class NativeAdCallback implements NativeAd.OnNativeAdLoadedListener {
    public final ActivityTask task;
    /**
     * Kept as given. onNativeAdLoaded hands off the same way for every kind.
     */
    public final int kind;

    public NativeAdCallback(ActivityTask task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // The same hand-off AdsManager.loadNativeAd uses.
        task.loadAd(nativeAd);
    }
}
