/*
 * Observer for lists of past records, with mode picking the screen. Mode 0 draws a bar chart of
 * daily calories on FoodActivity, placing one bar per DayMeal at its date. Mode 1 fills
 * HistoryActivity's history list, and any other mode fills HistoryFragment's. Either one gets a
 * single section titled with the start day's date, or shows the empty view when the list is null.
 * startDay counts days since the epoch and serves as the chart's anchor and as the section's date.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.food;

import android.util.Log;

import androidx.lifecycle.Observer;

import app.ui.adapter.MultiTypeAdapter;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.talnotec.loseweight.kickboxing.R;
import com.talnotec.loseweight.kickboxing.activity.ui.history.HistoryActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.history.HistoryFragment;
import com.talnotec.loseweight.kickboxing.model.DayMeal;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class HistoryLoadObserver implements Observer {
    public final int mode;
    /**
     * A FoodActivity, HistoryActivity or HistoryFragment, matching mode; any other type makes the
     * cast in onChanged throw.
     */
    public final Object target;
    public final long startDay;

    public HistoryLoadObserver(Object ctx, long j, int i) {
        this.mode = i;
        this.target = ctx;
        this.startDay = j;
    }

    @Override
    public final void onChanged(Object obj) {
        // Every mode treats the payload as a List that may be null.
        List list = (List) obj;

        long startDay = this.startDay;
        Object target = this.target;

        switch (mode) {
            case 0: {
                FoodActivity activity1 = (FoodActivity) target;
                ArrayList arrayList = new ArrayList();
                if (list == null || list.size() <= 0) {
                    // A null or empty list still produces one zero bar at startDay, so the chart
                    // has data and an x position to show.
                    arrayList.add(new BarEntry(startDay, 0.0f));
                } else {
                    List<DayMeal> list2 = list;

                    for (DayMeal dayMeal : list2) {
                        // Each record becomes a bar with x equal to its date and height equal to
                        // its day energy, added in list order.
                        float date = dayMeal.getDate();
                        arrayList.add(new BarEntry(date, dayMeal.getDay_energy()));
                    }
                }
                BarDataSet dataSet = new BarDataSet(arrayList, "Day Calories");
                dataSet.setColor(activity1.getResources().getColor(R.color.cyan_700));
                dataSet.setHighLightColor(activity1.getResources().getColor(R.color.cyan_300));
                ArrayList arrayList2 = new ArrayList();
                arrayList2.add(dataSet);
                BarData barData = new BarData(arrayList2);
                barData.setValueTextSize(10.0f);
                // A width of 0.9 x units leaves a gap of 0.1 between bars one unit apart.
                barData.setBarWidth(0.9f);
                // For startDay 19000 the axis ends at 19001, so a bar centred at 19000 with
                // half-width 0.45 fits inside it.
                float endCalendar = (float) (startDay + 1);
                XAxis xAxis = activity1.binding.chart.getXAxis();
                // fixed axis maximum one day after the start day
                xAxis.setAxisMaximum(endCalendar);
                activity1.binding.chart.setData(barData);
                // At most ten x units are visible at once, and the view then jumps to the largest
                // x so the latest bars show. Both calls come after setData so they act on the new
                // data.
                activity1.binding.chart.setVisibleXRangeMaximum(10.0f);
                BarChart chart = activity1.binding.chart;
                chart.moveViewToX(chart.getXChartMax());
                return;
            }

            case 1: {
                HistoryActivity activity2 = (HistoryActivity) target;
                // 8 is View.GONE: the loading view is hidden whether or not data arrived.
                activity2.binding.loadingView.setVisibility(8);
                if (list != null) {
                    activity2.binding.emptyView.setVisibility(8);
                    // Old sections are dropped first, so a repeated delivery replaces the list
                    // instead of adding a second section.
                    activity2.historyAdapter.removeAllSections();
                    // startDay is converted from days to milliseconds for the date format; day 1
                    // is 86,400,000 ms.
                    long millis = TimeUnit.DAYS.toMillis(startDay);
                    SectionedRecyclerViewAdapter adapter = activity2.historyAdapter;
                    String title = activity2.getDateFormat().format(Long.valueOf(millis));
                    // A non-null but empty list still gets its section and keeps the empty view
                    // hidden.
                    adapter.addSection(new MultiTypeAdapter(title, list, activity2));
                    activity2.historyAdapter.notifyDataSetChanged();
                } else {
                    activity2.historyAdapter.removeAllSections();
                    activity2.historyAdapter.notifyDataSetChanged();
                    // 0 is View.VISIBLE.
                    activity2.binding.emptyView.setVisibility(0);
                    Log.d("HAHA", "Get history on date = null");
                }
                return;
            }

            default: {
                // Same steps as mode 1, applied to the fragment's binding and adapter.
                HistoryFragment fragment = (HistoryFragment) target;
                fragment.binding.loadingView.setVisibility(8);
                if (list != null) {
                    fragment.binding.emptyView.setVisibility(8);
                    fragment.historyAdapter.removeAllSections();
                    long millis2 = TimeUnit.DAYS.toMillis(startDay);
                    SectionedRecyclerViewAdapter adapter2 = fragment.historyAdapter;
                    String title2 = fragment.getDateFormat().format(Long.valueOf(millis2));
                    adapter2.addSection(new MultiTypeAdapter(title2, list, fragment));
                    fragment.historyAdapter.notifyDataSetChanged();
                } else {
                    fragment.historyAdapter.removeAllSections();
                    fragment.historyAdapter.notifyDataSetChanged();
                    fragment.binding.emptyView.setVisibility(0);
                    Log.d("HAHA", "Get history on date = null");
                }
                return;
            }
        }
    }
}
