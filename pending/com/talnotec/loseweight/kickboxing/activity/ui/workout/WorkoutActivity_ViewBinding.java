/*
 * Binds four views of a WorkoutActivity: the app's ProgressLineView, the workout image, and the
 * progress and time text views. Each id is looked up in source and checked against its expected
 * class before it is assigned to the activity.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.workout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talnotec.loseweight.kickboxing.R;
import com.talnotec.loseweight.kickboxing.customui.ProgressLineView;

import binding.ViewBindingHelper;

public class WorkoutActivity_ViewBinding implements Unbinder {
    public WorkoutActivity_ViewBinding(WorkoutActivity target, View source) {
        // The workout_progress view must be the custom ProgressLineView type, not a stock progress
        // widget, for the class check to accept it.
        target.mProgressLineView = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(source, R.id.workout_progress, "field 'mProgressLineView'"), R.id.workout_progress, "field 'mProgressLineView'", ProgressLineView.class);
        target.mWorkoutImg = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(source, R.id.img_workout, "field 'mWorkoutImg'"), R.id.img_workout, "field 'mWorkoutImg'", ImageView.class);
        target.mProgress = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(source, R.id.txt_progress, "field 'mProgress'"), R.id.txt_progress, "field 'mProgress'", TextView.class);
        target.mWorkoutTime = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(source, R.id.txt_workout_time, "field 'mWorkoutTime'"), R.id.txt_workout_time, "field 'mWorkoutTime'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
