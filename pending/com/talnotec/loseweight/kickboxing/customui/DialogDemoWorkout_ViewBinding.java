/*
 * Assigns DialogDemoWorkout's name, description and video fields from the given view by id. It
 * also wires btn_close to a DemoCloseClickListener, which forwards clicks to the dialog's onClick.
 * Only the close button is kept here, so unbind detaches its listener and drops the reference but
 * leaves the dialog's fields untouched.
 */
package com.talnotec.loseweight.kickboxing.customui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talnotec.loseweight.kickboxing.R;

import t2.c_2;

public class DialogDemoWorkout_ViewBinding implements Unbinder {
    public View btnClose;

    public DialogDemoWorkout_ViewBinding(final DialogDemoWorkout workout, View view) {
        workout.mExerciseName = c_2.a(c_2.b(view, R.id.txt_exercise_name, "field 'mExerciseName'"), R.id.txt_exercise_name, "field 'mExerciseName'", TextView.class);
        workout.mExerciseDescription = c_2.a(c_2.b(view, R.id.txt_exercise_description, "field 'mExerciseDescription'"), R.id.txt_exercise_description, "field 'mExerciseDescription'", TextView.class);
        workout.mVideoView = c_2.a(c_2.b(view, R.id.videoView, "field 'mVideoView'"), R.id.videoView, "field 'mVideoView'", CustomVideoView.class);
        View view2 = c_2.b(view, R.id.btn_close, "method 'onClick'");
        btnClose = view2;
        view2.setOnClickListener(new DemoCloseClickListener(workout));
    }

    @Override
    public void unbind() {
        btnClose.setOnClickListener(null);
        btnClose = null;
    }
}
