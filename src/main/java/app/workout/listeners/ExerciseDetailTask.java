/*
 * Ad callback for the exercise detail screen whose behavior depends on kind. Kind 0 finishes the
 * activity when the ad is closed. Kind 1 places a delivered native ad into the screen's ad
 * container. Other kinds ignore both events.
 */
package app.workout.listeners;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

import tasks.ActivityTask;

import com.talnotec.loseweight.kickboxing.activity.ui.workout.ExerciseDetailActivity;

import ads.AdsManager;

public final class ExerciseDetailTask extends ActivityTask
{
    public final int kind;
    public final ExerciseDetailActivity activity;

    public ExerciseDetailTask(final ExerciseDetailActivity activity, final int kind) {
        super(25);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        switch (kind) {
            case 0:
                this.activity.finish();
                break;
        }
    }

    @Override
    public void loadAd(final NativeAd nativeAd) {
        switch (kind) {
            case 1:
                final ExerciseDetailActivity activity = this.activity;
                // A null ad sets the container to GONE, so it takes no layout space instead of
                // leaving an empty frame.
                if (nativeAd != null) {
                    AdsManager.getInstance().getClass();
                    AdsManager.populateNativeAd(activity, nativeAd, 2131558652, (FrameLayout) activity.binding.adContainer);
                    break;
                } else {
                    ((FrameLayout)activity.binding.adContainer).setVisibility(View.GONE);
                    break;
                }
        }
    }
}
