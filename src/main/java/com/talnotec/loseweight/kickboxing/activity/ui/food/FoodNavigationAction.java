/*
 * Ad-closed callback shared by three screens through mode. Mode 0 finishes FoodActivity, mode 1
 * finishes FoodDetailActivity, and any other mode starts WorkoutActivity from PreviewActivity with
 * the chosen plan day.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.food;

import android.content.Intent;
import android.os.Parcelable;

import androidx.appcompat.app.AppCompatActivity;

import com.talnotec.loseweight.kickboxing.activity.ui.workout.PreviewActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.workout.WorkoutActivity;

import java.util.ArrayList;

import tasks.ActivityTask;

public final class FoodNavigationAction extends ActivityTask {
    public final int mode;
    /**
     * Must be of the class that the mode casts it to, or onAdClosed throws ClassCastException.
     */
    public final AppCompatActivity host;

    public FoodNavigationAction(AppCompatActivity host, int mode) {
        super(25);
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onAdClosed() {
        switch (mode) {
            case 0:
                FoodActivity activity = (FoodActivity) host;
                activity.finish();
                return;
            case 1:
                FoodDetailActivity activity2 = (FoodDetailActivity) host;
                activity2.finish();
                return;
            default:
                PreviewActivity activity3 = (PreviewActivity) host;
                // The day at dayIndex in the plan's day list is put into the preview's extras
                // under "PLAN_OBJECT", and those extras are copied into the workout intent.
                // dayIndex must lie within the list.
                activity3.extras.putParcelable("PLAN_OBJECT", (Parcelable) ((ArrayList) activity3.planData.days).get(activity3.planData.dayIndex));
                Intent intent = new Intent(activity3, WorkoutActivity.class);
                intent.putExtras(activity3.extras);
                activity3.startActivity(intent);
                return;
        }
    }
}
