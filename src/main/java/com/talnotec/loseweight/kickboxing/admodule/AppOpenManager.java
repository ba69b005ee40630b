/*
 * Shows a full-screen app-open ad on the ON_START lifecycle event. Activity lifecycle callbacks
 * track the current activity and call loadAd on each resume. loadAd requests three ads at once
 * under separate ad unit ids, and each callback stores its own ad in openAd, highAd or mediumAd.
 * On ON_START the first loaded ad in the order high, medium, open gets a loading dialog and is
 * shown 800 ms later on the current activity. getInstance supplies one shared instance, and loadAd
 * reads its application and ad unit ids.
 */
package com.talnotec.loseweight.kickboxing.admodule;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import adcallback.FullScreenAdCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;

public class AppOpenManager
        implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    private static final String LOG_TAG = "AppOpenManager";

    public Application application;
    public Activity currentActivity;
    public AppOpenAd openAd = null;
    public AppOpenAd mediumAd = null;
    public AppOpenAd highAd = null;
    public KProgressHUD progressDialog = null;
    /**
     * One-shot flag: when set, the next ON_START shows no ad and clears the flag.
     */
    public boolean disableAdResumeByClick = false;
    public boolean appResumeEnabled = true;
    public boolean adsRemoved = false;
    public AppOpenAdLoadCallback openAdCallback;
    public AppOpenAdLoadCallback highAdCallback;
    public AppOpenAdLoadCallback mediumAdCallback;
    /**
     * While true, loadAd returns early and onStart shows nothing.
     */
    public boolean adsLoading = false;
    public String highAdId = "";
    public String mediumAdId = "";
    public String openAdId = "";
    /**
     * Static, so it applies to every instance; it only blocks showing, and loadAd still requests
     * ads.
     */
    public static boolean adsDisabled = false;

    public static volatile AppOpenManager instance;

    /**
     * Synchronized, so two concurrent first calls cannot each create an instance.
     */
    public synchronized static AppOpenManager getInstance() {
        if (instance == null) {
            instance = new AppOpenManager();
        }
        return instance;
    }

    /**
     * Activity classes whose ON_START shows no ad; contains compares exact classes, so subclasses
     * are not covered.
     */
    public final ArrayList<Class<? extends Activity>> disabledActivities
            = new ArrayList<>();

    public final void disableAppResumeWithActivity(Class<? extends Activity> activity) {
        Log.d(LOG_TAG, "disableAppResumeWithActivity: " + activity.getName());
        disabledActivities.add(activity);
    }

    public final void loadAd() {
        // Any single held ad is enough to skip loading all three.
        if (openAd != null || highAd != null || mediumAd != null) {
            return;
        }
        if (adsLoading || adsRemoved)
            return;
        // Each callback only stores its ad. A failure is logged and leaves the slot null, so the
        // next resume tries again.
        openAdCallback = new AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AppOpenAd ad) {
                // Called when an app open ad has loaded.
                openAd = ad;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.d(LOG_TAG, "error in loading");
            }
        };
        highAdCallback = new AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AppOpenAd ad) {
                // Called when an app open ad has loaded.
                highAd = ad;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.d(LOG_TAG, "error in loading appResumeHighAd");
            }
        };
        mediumAdCallback = new AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AppOpenAd ad) {
                mediumAd = ad;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.d(LOG_TAG, "error in loading appResumeMediumAd");
            }
        };
        // One request object is shared by all three ad units.
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(application, openAdId, request, openAdCallback);
        AppOpenAd.load(application, highAdId, request, highAdCallback);
        AppOpenAd.load(application, mediumAdId, request, mediumAdCallback);
    }

    public final void dismissLoadingDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
        catch (Exception e) {e.printStackTrace();}
    }

    /**
     * Builds a non-cancellable spinner on the current activity and keeps it in progressDialog so
     * dismissLoadingDialog can close it; exceptions are printed, not thrown.
     */
    public final void showLoadingDialog() {
        try {
            if (!currentActivity.isFinishing()) {
                KProgressHUD hud = KProgressHUD.create(currentActivity)
                        .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                        .setLabel("Welcome Back!")
                        .setDetailsLabel("Loading ad...")
                        .setCancellable(false)
                        .setAnimationSpeed(2)
                        .setDimAmount(0.5F);
                if (!hud.isShowing()) {
                    hud.show();
                }
                progressDialog = hud;
            }
        } catch (Exception e) {e.printStackTrace();}
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {}

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Clears only when the destroyed activity is the current one, so another shown activity
        // stays referenced.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {}

    /**
     * Every resume records the activity and attempts a load, which does nothing if an ad is
     * already held or ads are removed.
     */
    @Override
    public final void onActivityResumed(Activity activity) {
        currentActivity = activity;
        Log.d(LOG_TAG, "onActivityResumed: " + currentActivity);
        loadAd();
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public final void onActivityStarted(Activity activity) {
        // Set on start as well, so currentActivity is filled as soon as an activity starts, before
        // it resumes.
        currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {}

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (!adsRemoved && !adsLoading) {
            if (!appResumeEnabled) {
                Log.d(LOG_TAG, "onResume: app resume is disabled");
            } else if (disableAdResumeByClick) {
                // Cleared here, so only the single ON_START after the click is skipped.
                disableAdResumeByClick = false;
                Log.d(LOG_TAG, "onResume: disableAdResumeByClickAction");
            } else if (!disabledActivities.contains(currentActivity.getClass())) {
                // For example, if highAd is null while mediumAd and openAd are loaded, mediumAd is
                // shown and openAd stays held.
                if (!adsDisabled && (openAd != null || highAd != null || mediumAd != null)) {
                    Log.d(LOG_TAG, "Will show ad. on activity: " + currentActivity.getClass().getName());
                    FullScreenAdCallback callback = new FullScreenAdCallback(this);
                    // the ad is shown shortly after the loading dialog appears
                    if (highAd != null) {
                        highAd.setFullScreenContentCallback(callback);
                        showLoadingDialog();
                        // new Handler() posts to the calling thread's looper. The task reads the
                        // ad field when it runs and dismisses the dialog right after calling show.
                        new Handler().postDelayed(() -> {
                            highAd.show(currentActivity);
                            dismissLoadingDialog();
                        }, 800L);
                    } else if (mediumAd != null) {
                        mediumAd.setFullScreenContentCallback(callback);
                        showLoadingDialog();
                        new Handler().postDelayed(() -> {
                            mediumAd.show(currentActivity);
                            dismissLoadingDialog();
                        }, 800L);
                    } else if (openAd != null) {
                        openAd.setFullScreenContentCallback(callback);
                        showLoadingDialog();
                        new Handler().postDelayed(() -> {
                            openAd.show(currentActivity);
                            dismissLoadingDialog();
                        }, 800L);
                    } else {
                        Log.d(LOG_TAG, "Can not show ad.");
                        loadAd();
                    }
                } else {
                    // When adsDisabled is set or no ad is held, a load is requested in place of
                    // showing.
                    Log.d(LOG_TAG, "Can not show ad.");
                    loadAd();
                }
            }
        } else {
            Log.d(LOG_TAG, "Remove open ad in app!!");
        }
        Log.d(LOG_TAG, "onStart");
    }
}
