package com.talnotec.loseweight.kickboxing;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ProcessLifecycleOwner;

import app.data.AppHelper;
import app.workout.data.WorkoutDatabase;
import com.talnotec.loseweight.kickboxing.admodule.AppOpenManager;
import config.RemoteConfigHelper;
import settings.SettingsStore;

/**
 * The application: holds the exercise and plan catalogue, workout.db and the preloaded native ads,
 * sets the remote-config defaults and registers the app-open ad manager at start.
 */
public class FitnessApplication extends Application {
    public static final int defaultValue = 0;
    public static final int DEFAULT = 0;

    public AppRepository appRepository;
    /** The step native ad of the first setup lives with the other preloaded ads. */
    public AppRepository subscriptionViewModel;
    public AppHelper appHelper;
    public AppHelper dataManager;
    /** workout.db: custom workouts and reminders. */
    public WorkoutDatabase workoutDatabase;

    @Override
    public void onCreate() {
        super.onCreate();
        appRepository = new AppRepository();
        // These are aliases, not copies: subscriptionViewModel and appRepository are one object,
        // as are dataManager and appHelper.
        subscriptionViewModel = appRepository;
        appHelper = new AppHelper(this);
        dataManager = appHelper;
        // Opened once per process in onCreate, which runs before any activity is created.
        workoutDatabase = WorkoutDatabase.openDatabase(this);
        // Created first, so the instance exists before the "app_open_resume" flag is read below.
        RemoteConfigHelper.getInstance();

        // The app-open ad shows when the app comes back to the foreground, unless ads are off.
        AppOpenManager appOpenManager = AppOpenManager.getInstance();
        appOpenManager.application = this;
        // The ads setting is read once at start; a later change does not reach this flag from
        // here.
        appOpenManager.adsRemoved = !SettingsStore.getInstance(this).isAdsEnabled();
        appOpenManager.appResumeEnabled = RemoteConfigHelper.getInstance().getBoolean("app_open_resume");
        registerActivityLifecycleCallbacks(appOpenManager);
        // Registered both as activity callbacks and as a process lifecycle observer, so it hears
        // activity changes and foreground changes.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(appOpenManager);
    }

    public static FitnessApplication getApp(Context context) {
        // Throws ClassCastException if the application object is not a FitnessApplication.
        return (FitnessApplication) context.getApplicationContext();
    }

    public static FitnessApplication getInstance(Context context) {
        return getApp(context);
    }
}
