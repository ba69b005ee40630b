/*
 * Delivers native ad results from the splash screen into the app-wide repository held by
 * FitnessApplication, choosing the onboarding or language LiveData by kind. A loaded ad is set as
 * the LiveData value and a failure sets null, so observers of either slot see an update on both
 * outcomes, with null meaning no ad. The activity is used only as a Context to reach the
 * application object.
 */
package app.ui2;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.ads.nativead.NativeAd;

import com.talnotec.loseweight.kickboxing.FitnessApplication;
import com.talnotec.loseweight.kickboxing.activity.SplashActivity;

import tasks.ActivityTask;

public final class NativeAdLoader extends ActivityTask {
    public final SplashActivity activity;
    // 0: onboarding native ad, 1: language native ad
    public final int kind;
    public NativeAdLoader(SplashActivity splashActivity, int i) {
        super(25);
        this.kind = i;
        this.activity = splashActivity;
    }
    @Override
    public final void onNativeAdFailed() {
        Context context = this.activity;
        switch (this.kind) {
            case 0:
                int defaultValue = FitnessApplication.defaultValue;
                ((MutableLiveData) ((FitnessApplication) context.getApplicationContext()).appRepository.onBoardNativeAd).setValue(null);
                break;
            // Any kind other than 0 targets the language slot.
            default:
                int defaultValue2 = FitnessApplication.defaultValue;
                FitnessApplication fitnessApplication = (FitnessApplication) context.getApplicationContext();
                ((MutableLiveData) fitnessApplication.appRepository.languageNativeAd).setValue(null);
                break;
        }
    }

    @Override
    public final void loadAd(NativeAd nativeAd) {
        Context context = this.activity;
        switch (this.kind) {
            case 0:
                Log.d("SplashActivity", "loadAds nativeOnBoard1 onNativeAdLoaded");
                int defaultValue = FitnessApplication.defaultValue;
                ((MutableLiveData) ((FitnessApplication) context.getApplicationContext()).appRepository.onBoardNativeAd).setValue(nativeAd);
                break;
            default:
                Log.d("SplashActivity", "loadAds nativeLanguage onNativeAdLoaded");
                int defaultValue2 = FitnessApplication.defaultValue;
                FitnessApplication fitnessApplication = (FitnessApplication) context.getApplicationContext();
                ((MutableLiveData) fitnessApplication.appRepository.languageNativeAd).setValue(nativeAd);
                break;
        }
    }
}
