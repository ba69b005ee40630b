/*
 * Fills the view fields of a ReportActivity from an inflated layout. The constructor looks up each
 * id under source, passes the result through castView with the expected widget class, and assigns
 * it straight onto the activity. For these assignments to compile, the activity must declare the
 * fields non-private within this package. The source view must already contain every id listed.
 * Both charts, the weight and workout text views and the ad views are bound in one pass, and no
 * listeners are attached.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.report;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.gms.ads.AdView;
import com.talnotec.loseweight.kickboxing.R;

import binding.ViewBindingHelper;

public class ReportActivity_ViewBinding implements Unbinder {
    /**
     * Every lookup runs inside the constructor, so the fields are set as soon as this object is
     * created. Each description string names the field it fills and is handed to the helper along
     * with the id.
     */
    public ReportActivity_ViewBinding(ReportActivity target, View source) {
        target.mChart = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(source, R.id.line_chart, "field 'mChart'"), R.id.line_chart, "field 'mChart'", LineChart.class);
        target.mCaloriesChart = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(source, R.id.chartCalories, "field 'mCaloriesChart'"), R.id.chartCalories, "field 'mCaloriesChart'", BarChart.class);
        target.mChartYUnit = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(source, R.id.txt_chart_y, "field 'mChartYUnit'"), R.id.txt_chart_y, "field 'mChartYUnit'", TextView.class);
        target.mHighestWeight = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(source, R.id.txt_highest_weight, "field 'mHighestWeight'"), R.id.txt_highest_weight, "field 'mHighestWeight'", TextView.class);
        target.mLowestWeight = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(source, R.id.txt_lowest_weight, "field 'mLowestWeight'"), R.id.txt_lowest_weight, "field 'mLowestWeight'", TextView.class);
        target.mGoodWeight = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(source, R.id.txt_good_weight, "field 'mGoodWeight'"), R.id.txt_good_weight, "field 'mGoodWeight'", TextView.class);
        target.mRecentWeight = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(source, R.id.txt_recent_weight, "field 'mRecentWeight'"), R.id.txt_recent_weight, "field 'mRecentWeight'", TextView.class);
        target.mMinutes = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(source, R.id.txt_minute, "field 'mMinutes'"), R.id.txt_minute, "field 'mMinutes'", TextView.class);
        target.mWorkouts = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(source, R.id.txt_workout_n, "field 'mWorkouts'"), R.id.txt_workout_n, "field 'mWorkouts'", TextView.class);
        target.mCalories = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(source, R.id.txt_calories, "field 'mCalories'"), R.id.txt_calories, "field 'mCalories'", TextView.class);
        // The layoutAdNative frame and the shimmer container are bound to two separate fields, so
        // the activity can handle each one on its own.
        target.layoutAdNative = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(source, R.id.layoutAdNative, "field 'layoutAdNative'"), R.id.layoutAdNative, "field 'layoutAdNative'", FrameLayout.class);
        target.shimmerFrameLayout = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(source, R.id.shimmer_container_native, "field 'shimmerFrameLayout'"), R.id.shimmer_container_native, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
        target.mAdBanner = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(source, R.id.adView, "field 'mAdBanner'"), R.id.adView, "field 'mAdBanner'", AdView.class);
    }

    /**
     * The body of unbind is empty, so after it runs the activity still holds every view assigned
     * above.
     */
    @Override
    public void unbind() {
    }
}
