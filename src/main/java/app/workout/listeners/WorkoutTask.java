/*
 * Ad callback for the workout screen whose behavior depends on kind. Kind 1 finishes the activity
 * when an ad closes. Kind 0 publishes each delivered native ad, null included, into the
 * application repository's ad LiveData so observers can show it.
 */
package app.workout.listeners;

import androidx.lifecycle.MutableLiveData;

import tasks.ActivityTask;

import com.talnotec.loseweight.kickboxing.FitnessApplication;
import com.talnotec.loseweight.kickboxing.activity.ui.workout.WorkoutActivity;

import com.google.android.gms.ads.nativead.NativeAd;

public final class WorkoutTask extends ActivityTask
{
    public final int kind;
    public final WorkoutActivity activity;

    public WorkoutTask(final WorkoutActivity activity, final int kind) {
        super(25);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        switch (kind) {
            case 1:
                this.activity.finish();
                break;
        }
    }

    @Override
    public void loadAd(final NativeAd nativeAd) {
        switch (kind) {
            case 0:
                final WorkoutActivity activity = this.activity;
                final int default_VALUE = FitnessApplication.defaultValue;
                ((MutableLiveData)((FitnessApplication)activity.getApplicationContext()).appRepository.adLiveData).setValue(nativeAd);
                break;
        }
    }
}
