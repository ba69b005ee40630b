/*
 * Shows a workout summary and a weight-history line chart, and redraws the chart when the BMI
 * fragment reports changed data. onCreate creates the settings and database, totals the workout
 * records into time, calorie and count labels, styles the chart, then calls updateChart and loadAd
 * in that order. updateChart reloads weight records, plots each record's day number against its
 * weight, and fills the good, recent, lowest and highest weight labels. refreshData reuses
 * updateChart, so it depends on the fields that onCreate has already set. attachBaseContext and
 * applyOverrideConfiguration apply the language stored in preferences.
 */
package com.talnotec.loseweight.kickboxing.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import app.locale.LocaleHelper;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BaseDataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.talnotec.loseweight.kickboxing.R;
import com.talnotec.loseweight.kickboxing.fragment.BMIFragment;

import com.app.util.helper.StringHelper;
import com.fitness.app.core.ui.AdStatusListener;
import com.fitness.app.core.ui.DateAxisFormatter;
import com.fitness.app.core.model.WorkoutRecord;
import com.fitness.app.core.model.WeightRecord;
import com.fitness.app.core.data.WorkoutDatabase;
import com.fitness.app.core.data.AppSettings;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ReportActivity extends AppCompatActivity implements BMIFragment.OnDataChangedListener{

    /**
     * These views are found in onCreate before updateChart runs, because updateChart writes to all
     * of them.
     */
    public TextView chartYLabel, goodWeight, recentWeight, lowestWeight, highestWeight;

    public List<WorkoutRecord> workoutRecords;

    public List<WeightRecord> weightRecords;

    /**
     * Created in onCreate and read by updateChart, loadAd and, through updateChart, refreshData.
     */
    public AppSettings settings;

    public WorkoutDatabase database;

    public LineChart chart;

    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);

        settings = new AppSettings(this);
        database = WorkoutDatabase.getInstance(this, "workout.db");

        chartYLabel = (TextView) findViewById(R.id.txt_chart_y);
        highestWeight = (TextView) findViewById(R.id.txt_highest_weight);
        lowestWeight = (TextView) findViewById(R.id.txt_lowest_weight);
        goodWeight = (TextView) findViewById(R.id.txt_good_weight);
        recentWeight = (TextView) findViewById(R.id.txt_recent_weight);

        TextView txtMinute = (TextView) findViewById(R.id.txt_minute);
        TextView txtWorkout = (TextView) findViewById(R.id.txt_workout_n);
        TextView txtCalories = (TextView) findViewById(R.id.txt_calories);
        TextView txtSeconds = (TextView) findViewById(R.id.txt_seconds);

        workoutRecords = database.getWorkoutRecords();

        // start and end of the current week
        Date d = new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        // Steps back to the locale's first day of the week while keeping the time of day: on a
        // Thursday (DAY_OF_WEEK 5) with Sunday first (1), it subtracts 4 days.
        c.add(Calendar.DATE, -(c.get(Calendar.DAY_OF_WEEK) - c.getFirstDayOfWeek()));
        Date startWeek = c.getTime();
        // Six days after the week's first day is its last day.
        c.add(Calendar.DATE, 6);
        Date endWeek = c.getTime();
        // The loop adds every record's plan workout time and calories and counts each record once.
        int seconds = 0, calories = 0, workout = 0;
        for (WorkoutRecord record: workoutRecords){
            Date date = new Date(Long.valueOf(record.date));
            seconds += record.getPlan().getWorkoutTime();
            calories += record.calories;
            workout++;
        }
        // Splits the total seconds for display: 3725 seconds gives 1 hour, 2 minutes and 5
        // seconds, shown as "01:02:05s".
        int hours = seconds / 3600;
        int minutes = (seconds % 3600) / 60;
        int sec = seconds % 60;

        txtMinute.setText(String.format("%02d:%02d:%02ds", hours, minutes, sec));
        txtCalories.setText(String.format("%d", calories));
        txtWorkout.setText(""+workout);

        chart = (LineChart) findViewById(R.id.line_chart);

        chart.getDescription().setEnabled(false);

        // enable touch gestures
        chart.setTouchEnabled(true);

        chart.setDragDecelerationFrictionCoef(0.9f);

        // enable dragging, disable scaling
        chart.setDragEnabled(true);
        chart.setScaleEnabled(false);
        chart.setDrawGridBackground(false);
        chart.setHighlightPerDragEnabled(false);
        chart.setBackgroundColor(Color.WHITE);
        chart.setViewPortOffsets(10, 10, 10, 10);

        chart.invalidate();

        XAxis xAxis = chart.getXAxis();

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM_INSIDE);
        xAxis.setTextSize(10f);
        xAxis.setTextColor(Color.RED);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(true);
        // This call runs after the earlier setTextColor, so black is the color that takes effect.
        xAxis.setTextColor(getResources().getColor(R.color.Black));
        xAxis.setCenterAxisLabels(true);
        // X values are day numbers from updateChart, so a granularity of 1 keeps axis steps at one
        // day.
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);

        xAxis.setValueFormatter(new DateAxisFormatter(this));

        YAxis leftAxis = this.chart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        leftAxis.setTextColor(ColorTemplate.getHoloBlue());
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularityEnabled(true);
        leftAxis.setYOffset(-9f);
        leftAxis.setTextColor(getResources().getColor(R.color.Black));

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

        // updateChart needs the chart, the settings, the database and the label views, so it runs
        // only after all of them are set.
        updateChart();

        loadAd();

    }

    public final void updateChart()
    {
        // Clears the old values when data is already present, so a rerun from refreshData replaces
        // the plotted points instead of stacking new ones on them.
        if (chart.getData() != null) {
            chart.clearValues();
        }
        chartYLabel.setText(settings.getUnit());

        weightRecords = database.getWeightRecords();

        // With no stored weights, one default record for today (65 in weight, 175 in height) is
        // added to the list in memory. This also keeps the get(size - 1) calls below from failing
        // on an empty list.
        if (weightRecords.size() == 0){
            WeightRecord record = new WeightRecord();
            // Counts whole days since the epoch: 90,000,000 ms gives day 1.
            record.day = (int) TimeUnit.MILLISECONDS.toDays(Calendar.getInstance().getTimeInMillis());
            record.weight = 65;
            record.height = 175;
            weightRecords.add(record);
        }

        ArrayList<Entry> ladataqlaod = new ArrayList<>();
        // Because lowest starts at 1000 and highest at 0, the first weight between those bounds
        // replaces both.
        float highest = 0, lowest = 1000, weight;
        for (int i = 0; i < weightRecords.size(); i++){
            weight = weightRecords.get(i).weight;
            // kilograms to pounds
            if (!settings.isMetric())
                weight = weightRecords.get(i).weight * 2.20462f;
            if (weight > highest)
                highest = weight;
            if (weight < lowest)
                lowest = weight;

            // Uses the day number as the x value, matching the day passed to moveViewToX below.
            float print = weightRecords.get(i).day;

            ladataqlaod.add(new Entry(print, weight));
        }

        LineDataSet set1 = new LineDataSet(ladataqlaod, "");
        set1.setAxisDependency(YAxis.AxisDependency.RIGHT);

        int startColor = getResources().getColor(R.color.colorWorkout);
        int endColor = getResources().getColor(R.color.Red);
        set1.setColor(startColor);
        set1.setValueTextColor(endColor);

        set1.setLineWidth(2f);
        set1.setDrawCircles(true);
        set1.setDrawValues(true);
        set1.setFillAlpha(100);
        set1.setFillColor(getResources().getColor(R.color.Red));
        set1.setHighLightColor(getResources().getColor(R.color.DarkGreen));

        set1.setDrawCircleHole(true);


        LineData data = new LineData(set1);

        // Both loops visit each set in data, which here is only set1, to set the value text color
        // and size.
        for (Iterator it = data.getDataSets().iterator(); it.hasNext(); ) {
            BaseDataSet dataSet = (BaseDataSet)it.next();
            dataSet.setValueTextColor(-65536);
        }

        for (Iterator it1 = data.getDataSets().iterator(); it1.hasNext(); ) {
            ((BaseDataSet)it1.next()).setValueTextSize(9f);
        }

        // set data
        chart.setData(data);

        // Shows at most 20 x units (days) at once, then scrolls to the day of the record that is
        // last in list order.
        chart.setVisibleXRangeMaximum(20f);
        chart.moveViewToX((float) weightRecords.get(weightRecords.size() - 1).day);

        // Height is read in centimetres and turned into metres: the default 175 gives 1.75, and
        // 1.75 × 1.75 × 22.9 ≈ 70.13 kg, or about 154.6 lb.
        float height = settings.preferences.getFloat("CURRENT_HEIGHT", 175f) / 100f;

        // weight at a BMI of 22.9
        float good = height * height * 22.9f;
        float recent = weightRecords.get(weightRecords.size() - 1).weight;

        // Lowest and highest were already converted inside the loop, so only good and recent are
        // converted here.
        if (!settings.isMetric())
        {
            good *= 2.20462f;
            recent = weightRecords.get(weightRecords.size() - 1).weight  * 2.20462f;
        }

        // Each format string takes a float weight followed by the unit string from settings.
        goodWeight.setText(String.format(getString(R.string.txt_good_weight), good, settings.getUnit()));
        recentWeight.setText(String.format(getString(R.string.txt_recent_weight), recent, settings.getUnit()));
        lowestWeight.setText(String.format(getString(R.string.txt_lowest_weight), lowest, settings.getUnit()));
        highestWeight.setText(String.format(getString(R.string.txt_highest_weight), highest, settings.getUnit()));

    }

    public void loadAd ( ) {

        this.adView = (AdView) findViewById(R.id.adView);
        // The ad view is hidden before any request. A request is made only when ads are enabled
        // and a network is available.
        this.adView.setVisibility( View.GONE );

        if ( this.settings.isAdsEnabled() && this.settings.isNetworkAvailable() ) {
            AdRequest adRequest = StringHelper.createAdRequest();
            this.adView.loadAd(adRequest);

            this.adView.setAdListener(new AdStatusListener(this));
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // A stored language longer than two characters is cut to its first two, so "en_US" becomes
        // "en". An empty value, or one of two characters or fewer, falls back to the device's
        // default language.
        String language = PreferenceManager.getDefaultSharedPreferences(newBase).getString("ST_LANGUAGE", "");
        if (!language.isEmpty() && language.length() > 2)
            language = language.substring(0, 2);
        else
            language = Locale.getDefault().getLanguage();
        super.attachBaseContext(LocaleHelper.wrap(newBase, language));
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            // Saves uiMode before StringHelper.updateConfiguration runs and restores it
            // afterwards, so that call cannot change the night-mode bits passed to the superclass.
            int uiMode = overrideConfiguration.uiMode;
            StringHelper.updateConfiguration(this, overrideConfiguration);
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void refreshData() {
        updateChart();
    }
}
