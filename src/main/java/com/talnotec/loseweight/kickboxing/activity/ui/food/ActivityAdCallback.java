package com.talnotec.loseweight.kickboxing.activity.ui.food;

import android.app.Activity;

/** Carries the screen whose full-screen ad callbacks AdEventListener (kinds 0, 2, 4) handles. */
public final class ActivityAdCallback {
    /**
     * Held strongly, so an instance outliving its screen keeps that screen alive.
     */
    public final Activity activity;

    public ActivityAdCallback(Activity activity) {
        this.activity = activity;
    }
}
