/*
 * Connects the views of an inflated WeekActivity layout to that activity. The constructor looks up
 * five views by id, passing each field's name along with its id, and stores them in the activity's
 * fields. It also attaches a click listener built with the activity to the btn_goto view. unbind
 * later detaches that listener and drops the kept button reference.
 */
package com.talnotec.loseweight.kickboxing.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.gms.ads.AdView;
import com.talnotec.loseweight.kickboxing.R;

import r2.c_2;

/**
 * Looks up each view by id and assigns it to the activity's fields. A click on btn_goto is routed
 * to WeekActivity.onClick.
 */
public class WeekActivity_ViewBinding implements Unbinder {
    /**
     * Kept only so that unbind can remove the click listener set in the constructor.
     */
    public View gotoButton;

    public WeekActivity_ViewBinding(WeekActivity weekActivity, View view) {
        weekActivity.mWeekRc = c_2.a(c_2.b(view, R.id.rc_week, "field 'mWeekRc'"), R.id.rc_week, "field 'mWeekRc'", RecyclerView.class);
        weekActivity.mBanner = c_2.a(c_2.b(view, R.id.img_banner, "field 'mBanner'"), R.id.img_banner, "field 'mBanner'", ImageView.class);
        weekActivity.mPlanProgress = c_2.a(c_2.b(view, R.id.plan_progressBar, "field 'mPlanProgress'"), R.id.plan_progressBar, "field 'mPlanProgress'", ProgressBar.class);
        weekActivity.mPlanCount = c_2.a(c_2.b(view, R.id.txt_plan_progress, "field 'mPlanCount'"), R.id.txt_plan_progress, "field 'mPlanCount'", TextView.class);
        weekActivity.mAdBanner = c_2.a(c_2.b(view, R.id.adView, "field 'mAdBanner'"), R.id.adView, "field 'mAdBanner'", AdView.class);
        (gotoButton = c_2.b(view, R.id.btn_goto, "method 'onClick'")).setOnClickListener(new WeekGotoClickListener(weekActivity));
    }

    @Override
    public void unbind() {
        // A second unbind call finds null and does nothing.
        if (gotoButton != null) {
            gotoButton.setOnClickListener(null);
            gotoButton = null;
        }
    }
}
