package reportui;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;
import com.talnotec.loseweight.kickboxing.R;
import com.talnotec.loseweight.kickboxing.activity.ui.report.ReportActivity;

import ads.AdsManager;
import tasks.ActivityTask;

/**
 * The report's ads: kind 0 shows the native ad (or hides its container when none loads), kind 1
 * leaves the report once the interstitial is closed.
 */
public final class AdEventListener extends ActivityTask {
    public final ReportActivity activity;

    public AdEventListener(ReportActivity activity, int kind) {
        super(kind);
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // Only kind 1 finishes, so the report closes after the interstitial is dismissed, not
        // while it shows.
        if (kind == 1) activity.finish();
    }

    @Override
    public void loadAd(NativeAd nativeAd) {
        AdsManager.showNativeAd(activity, nativeAd, R.layout.custom_native_admob_medium, activity.binding.nativeAdContainer);
    }

    @Override
    public void onNativeAdFailed() {
        // GONE, not INVISIBLE, so the failed ad leaves no empty gap in the layout.
        activity.binding.nativeAdContainer.setVisibility(View.GONE);
    }
}
