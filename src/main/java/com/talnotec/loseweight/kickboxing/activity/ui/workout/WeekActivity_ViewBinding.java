/*
 * Binds views of a WeekActivity using ButterKnife's Utils lookups and class checks: the week list,
 * the banner image, the plan progress bar, the count text and the banner ad. It then attaches a
 * debouncing click listener to the goto button.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.workout;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.gms.ads.AdView;
import com.talnotec.loseweight.kickboxing.R;

import butterknife.internal.Utils;

public class WeekActivity_ViewBinding implements Unbinder {
    public View mGotoView;

    public WeekActivity_ViewBinding(WeekActivity target, View source) {
        View view;

        target.mWeekRc = Utils.castView(Utils.findRequiredView(source, R.id.rc_week, "field 'mWeekRc'"), R.id.rc_week, "field 'mWeekRc'", RecyclerView.class);
        target.mBanner = Utils.castView(Utils.findRequiredView(source, R.id.img_banner, "field 'mBanner'"), R.id.img_banner, "field 'mBanner'", ImageView.class);
        target.mPlanProgress = Utils.castView(Utils.findRequiredView(source, R.id.plan_progressBar, "field 'mPlanProgress'"), R.id.plan_progressBar, "field 'mPlanProgress'", ProgressBar.class);
        target.mPlanCount = Utils.castView(Utils.findRequiredView(source, R.id.txt_plan_progress, "field 'mPlanCount'"), R.id.txt_plan_progress, "field 'mPlanCount'", TextView.class);
        target.mAdBanner = Utils.castView(Utils.findRequiredView(source, R.id.adView, "field 'mAdBanner'"), R.id.adView, "field 'mAdBanner'", AdView.class);
        // The btn_goto view is looked up only for its click. It is kept in mGotoView rather than
        // on the activity, and its listener calls onClick without passing a view.
        view = Utils.findRequiredView(source, R.id.btn_goto, "method 'onClick'");
        this.mGotoView = view;
        view.setOnClickListener(new WeekActivity_ViewBinding$GotoClickListener(target));
    }

    /**
     * The body of unbind is empty, so the goto listener stays attached after it runs.
     */
    @Override
    public void unbind() {
    }
}
