/*
 * Wires a DoneActivity to its inflated layout. The completed, exercise, calorie and time text
 * views, the sw_google_fit switch and the layoutAdNative frame go into activity fields. Six
 * clickable views also get listener objects that call back into the activity. The switch is both
 * assigned and given a checked-change listener. The five feel choices all call userFeel, and the
 * share button calls onClick. The views that receive listeners are also kept in this object's own
 * public fields.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.workout;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdView;
import com.talnotec.loseweight.kickboxing.R;

import binding.ViewBindingHelper;

public class DoneActivity_ViewBinding implements Unbinder {
    /**
     * These fields keep the views that had listeners attached. They are written once in the
     * constructor and not read anywhere else in this class.
     */
    public View mSWGoogleFitView;
    public View mTooEasyView;
    public View mLittleEasyView;
    public View mFineView;
    public View mLittleHardView;
    public View mTooHardView;
    public View mShareView;

    public DoneActivity_ViewBinding(DoneActivity target, View source) {
        View adView;

        // Looked up and type-checked only; the result is not stored on the activity
        ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(source, R.id.adView, "field 'mAdBanner'"), R.id.adView, "field 'mAdBanner'", AdView.class);
        target.txtCompleted = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(source, R.id.txt_completed, "field 'txtCompleted'"), R.id.txt_completed, "field 'txtCompleted'", TextView.class);
        target.txtExerciseCount = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(source, R.id.txt_exercise_count, "field 'txtExerciseCount'"), R.id.txt_exercise_count, "field 'txtExerciseCount'", TextView.class);
        target.txtCalCount = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(source, R.id.txt_kcal_count, "field 'txtCalCount'"), R.id.txt_kcal_count, "field 'txtCalCount'", TextView.class);
        target.txtTimeCount = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(source, R.id.txt_time_count, "field 'txtTimeCount'"), R.id.txt_time_count, "field 'txtTimeCount'", TextView.class);
        // The local adView is reused to hold each clickable view in turn. Here it holds the
        // sw_google_fit view, whose description names both the field and the handler.
        adView = ViewBindingHelper.findRequiredView(source, R.id.sw_google_fit, "field 'mSWGoogleFit' and method 'onCheckedChanged'");
        target.mSWGoogleFit = ViewBindingHelper.castView(adView, R.id.sw_google_fit, "field 'mSWGoogleFit'", Switch.class);
        // The same view is then cast to CompoundButton so the listener can be installed. The
        // sw_google_fit view must therefore be a CompoundButton, as the Switch check above already
        // requires.
        mSWGoogleFitView = adView;
        ((CompoundButton) adView).setOnCheckedChangeListener(new DoneActivity_ViewBinding$CheckedChangeListener(target));
        target.layoutAdNative = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(source, R.id.layoutAdNative, "field 'layoutAdNative'"), R.id.layoutAdNative, "field 'layoutAdNative'", FrameLayout.class);
        // Looked up and type-checked only; the result is not stored on the activity
        ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(source, R.id.shimmer_container_native, "field 'shimmerFrameLayout'"), R.id.shimmer_container_native, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
        // Each feel choice gets its own listener class, but all five call target.userFeel with the
        // clicked view. That view, for example the one at rd_feel_too_hard, is the only thing that
        // separates the five calls.
        mTooEasyView = adView = ViewBindingHelper.findRequiredView(source, R.id.rd_feel_too_easy, "method 'userFeel'");
        adView.setOnClickListener(new DoneActivity_ViewBinding$TooEasyClickListener(target));
        mLittleEasyView = adView = ViewBindingHelper.findRequiredView(source, R.id.rd_feel_a_little_easy, "method 'userFeel'");
        adView.setOnClickListener(new DoneActivity_ViewBinding$LittleEasyClickListener(target));
        this.mFineView = adView = ViewBindingHelper.findRequiredView(source, R.id.rd_feel_fine, "method 'userFeel'");
        adView.setOnClickListener(new DoneActivity_ViewBinding$FineClickListener(target));
        this.mLittleHardView = adView = ViewBindingHelper.findRequiredView(source, R.id.rd_feel_a_little_hard, "method 'userFeel'");
        adView.setOnClickListener(new DoneActivity_ViewBinding$LittleHardClickListener(target));
        this.mTooHardView = adView = ViewBindingHelper.findRequiredView(source, R.id.rd_feel_too_hard, "method 'userFeel'");
        adView.setOnClickListener(new DoneActivity_ViewBinding$TooHardClickListener(target));
        // The share button is bound only for its click, and no activity field receives it.
        this.mShareView = adView = ViewBindingHelper.findRequiredView(source, R.id.btn_share, "method 'onClick'");
        adView.setOnClickListener(new DoneActivity_ViewBinding$ShareClickListener(target));
    }

    /**
     * The body of unbind is empty, so fields stay set and listeners stay attached after it runs.
     */
    @Override
    public void unbind() {
    }
}
