package com.talnotec.loseweight.kickboxing;

import android.app.Application;
import android.content.Context;

import app.data.AppHelper;
import app.workout.data.WorkoutDatabase;
import config.RemoteConfigHelper;

/**
 * The application: holds the exercise and plan catalogue and the preloaded native ads, and sets
 * the remote-config defaults at start.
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
        subscriptionViewModel = appRepository;
        appHelper = new AppHelper(this);
        dataManager = appHelper;
        workoutDatabase = WorkoutDatabase.openDatabase(this);
        RemoteConfigHelper.getInstance();
    }

    public static FitnessApplication getApp(Context context) {
        return (FitnessApplication) context.getApplicationContext();
    }

    public static FitnessApplication getInstance(Context context) {
        return getApp(context);
    }
}
