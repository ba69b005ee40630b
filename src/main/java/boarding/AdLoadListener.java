package boarding;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.ads.nativead.NativeAd;
import com.talnotec.loseweight.kickboxing.FitnessApplication;

import tasks.ActivityTask;

/**
 * Loads the first setup's native ad (native_step), from the intro and from each setup step: the
 * loaded ad, or null on failure, goes to subscriptionViewModel.adState, which
 * UserFirstSetupActivity observes.
 */
public final class AdLoadListener extends ActivityTask {
    public final Activity activity;
    public final int kind;

    public AdLoadListener(Activity activity, int kind) {
        super(25);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onNativeAdFailed() {
        // Posting null replaces any earlier ad, so observers see the failure rather than a stale
        // ad.
        adState().setValue(null);
    }

    @Override
    public void loadAd(NativeAd nativeAd) {
        adState().setValue(nativeAd);
    }

    private MutableLiveData adState() {
        // subscriptionViewModel is the same AppRepository as appRepository, so this is its adState
        // slot. The kind is not used, and setValue must run on the main thread.
        return (MutableLiveData) ((FitnessApplication) activity.getApplicationContext()).subscriptionViewModel.adState;
    }
}
