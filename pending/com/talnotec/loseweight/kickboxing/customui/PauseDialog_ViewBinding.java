/*
 * Wires a PauseDialog to its layout. It finds the video view, the three labels and the ad banner
 * by id and casts them into the dialog's fields, then routes clicks on the resume image to the
 * dialog's onClick.
 */
package com.talnotec.loseweight.kickboxing.customui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.gms.ads.AdView;
import com.talnotec.loseweight.kickboxing.R;

import binding.ViewBindingHelper;

public class PauseDialog_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can remove the resume listener.
     */
    public View resumeView;

    /**
     * The view must contain all six ids. The description strings name the dialog field or method
     * each view feeds.
     */
    public PauseDialog_ViewBinding(final PauseDialog target, View view) {
        target.mVideoView = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(view, R.id.videoView, "field 'mVideoView'"), R.id.videoView, "field 'mVideoView'", CustomVideoView.class);
        target.mExerciseName = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(view, R.id.txt_exercise_name, "field 'mExerciseName'"), R.id.txt_exercise_name, "field 'mExerciseName'", TextView.class);
        target.mExerciseCount = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(view, R.id.txt_exercise_count, "field 'mExerciseCount'"), R.id.txt_exercise_count, "field 'mExerciseCount'", TextView.class);
        target.mProgress = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(view, R.id.txt_workout_count, "field 'mProgress'"), R.id.txt_workout_count, "field 'mProgress'", TextView.class);
        target.mAdBanner = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(view, R.id.adView, "field 'mAdBanner'"), R.id.adView, "field 'mAdBanner'", AdView.class);
        View resume = ViewBindingHelper.findRequiredView(view, R.id.img_resume, "method 'onClick'");
        this.resumeView = resume;
        resume.setOnClickListener(new ResumeClickListener(target));
    }

    @Override
    public void unbind() {
        this.resumeView.setOnClickListener(null);
        this.resumeView = null;
    }
}
