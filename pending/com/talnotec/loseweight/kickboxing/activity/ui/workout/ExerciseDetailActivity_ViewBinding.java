/*
 * Binds views of an ExerciseDetailActivity: the video view, the name and description text views,
 * the layoutAdNative frame and its shimmer container. Each id is looked up in source and checked
 * against its expected class. No listeners are attached, so the activity only receives view
 * references.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.workout;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.talnotec.loseweight.kickboxing.R;
import com.talnotec.loseweight.kickboxing.customui.CustomVideoView;

import binding.ViewBindingHelper;

public class ExerciseDetailActivity_ViewBinding implements Unbinder {
    /**
     * The video view is checked against the app's own CustomVideoView class, so the view at
     * videoView must be that type or a subclass of it.
     */
    public ExerciseDetailActivity_ViewBinding(ExerciseDetailActivity target, View source) {
        target.mVideoView = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(source, R.id.videoView, "field 'mVideoView'"), R.id.videoView, "field 'mVideoView'", CustomVideoView.class);
        target.mExerciseName = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(source, R.id.txt_my_workout_name, "field 'mExerciseName'"), R.id.txt_my_workout_name, "field 'mExerciseName'", TextView.class);
        target.mExerciseDescription = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(source, R.id.txt_exercise_description, "field 'mExerciseDescription'"), R.id.txt_exercise_description, "field 'mExerciseDescription'", TextView.class);
        target.layoutAdNative = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(source, R.id.layoutAdNative, "field 'layoutAdNative'"), R.id.layoutAdNative, "field 'layoutAdNative'", FrameLayout.class);
        target.shimmerFrameLayout = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(source, R.id.shimmer_container_native, "field 'shimmerFrameLayout'"), R.id.shimmer_container_native, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
    }

    /**
     * Nothing is released here, so the fields keep their views after unbind.
     */
    @Override
    public void unbind() {
    }
}
