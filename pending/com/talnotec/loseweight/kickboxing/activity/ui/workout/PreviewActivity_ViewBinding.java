/*
 * Attaches a PreviewActivity to its layout. The list, banner image, app bar, ad banner, summary
 * text views, the checkbox and the bottom progress bar and text are assigned to activity fields.
 * Two views then get click listeners. The reset text view is both a field and a click source,
 * while the goto button is only a click source. Both listeners call clickGoto with the view that
 * was clicked.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.workout;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.talnotec.loseweight.kickboxing.R;

import binding.ViewBindingHelper;

public class PreviewActivity_ViewBinding implements Unbinder {
    /**
     * These fields keep the two clickable views. They are written once in the constructor and not
     * read anywhere else in this class.
     */
    public View mResetView;
    public View mGotoView;

    public PreviewActivity_ViewBinding(PreviewActivity target, View source) {
        View view;

        target.mDemoRc = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(source, R.id.rc_demo, "field 'mDemoRc'"), R.id.rc_demo, "field 'mDemoRc'", RecyclerView.class);
        target.mBanner = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(source, R.id.img_banner, "field 'mBanner'"), R.id.img_banner, "field 'mBanner'", ImageView.class);
        target.mAppBarLayout = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(source, R.id.app_bar, "field 'mAppBarLayout'"), R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mAdBanner = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(source, R.id.adView, "field 'mAdBanner'"), R.id.adView, "field 'mAdBanner'", AdView.class);
        // The field mTotal is filled from txt_exercise_count, so the field name and the id differ.
        // A change to either must keep this pairing in step with the layout.
        target.mTotal = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(source, R.id.txt_exercise_count, "field 'mTotal'"), R.id.txt_exercise_count, "field 'mTotal'", TextView.class);
        target.mKcal = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(source, R.id.txt_kcal, "field 'mKcal'"), R.id.txt_kcal, "field 'mKcal'", TextView.class);
        target.mExecutionTime = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(source, R.id.txt_time_execution, "field 'mExecutionTime'"), R.id.txt_time_execution, "field 'mExecutionTime'", TextView.class);
        target.mMuscleFocus = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(source, R.id.txt_muscle_focus, "field 'mMuscleFocus'"), R.id.txt_muscle_focus, "field 'mMuscleFocus'", TextView.class);
        target.mPlanLevel = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(source, R.id.txt_level, "field 'mPlanLevel'"), R.id.txt_level, "field 'mPlanLevel'", TextView.class);
        target.mCbX2 = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(source, R.id.cb_x2, "field 'mCbX2'"), R.id.cb_x2, "field 'mCbX2'", CheckBox.class);
        target.mProgressReady = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(source, R.id.progress_ready_bottom, "field 'mProgressReady'"), R.id.progress_ready_bottom, "field 'mProgressReady'", ProgressBar.class);
        target.mProgressTxt = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(source, R.id.txt_start, "field 'mProgressTxt'"), R.id.txt_start, "field 'mProgressTxt'", TextView.class);
        // One lookup serves both the field assignment and the listener, so the listener is
        // attached to exactly the view stored in mResetBtn.
        view = ViewBindingHelper.findRequiredView(source, R.id.txt_reset, "field 'mResetBtn' and method 'clickGoto'");
        target.mResetBtn = ViewBindingHelper.castView(view, R.id.txt_reset, "field 'mResetBtn'", TextView.class);
        mResetView = view;
        view.setOnClickListener(new PreviewActivity_ViewBinding$ResetClickListener(target));
        // The btn_goto view shares clickGoto with the reset view. The handler receives either this
        // view or the reset view, and that argument is the only thing that differs between the two
        // calls.
        view = ViewBindingHelper.findRequiredView(source, R.id.btn_goto, "method 'clickGoto'");
        this.mGotoView = view;
        view.setOnClickListener(new PreviewActivity_ViewBinding$GotoClickListener(target));
    }

    /**
     * The body of unbind is empty, so both listeners remain on their views after it runs.
     */
    @Override
    public void unbind() {
    }
}
