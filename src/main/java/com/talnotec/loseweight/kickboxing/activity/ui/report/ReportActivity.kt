/*
 * Shows a report screen with a line chart, a bar chart, a healthy-weight label and optional ads,
 * with the UI language taken from a stored preference. onCreate builds the view binding, gets the
 * HealthViewModel and SettingsStore, and configures both charts. It then calls refreshData, which
 * registers ReportObserver instances tagged 0, 1 and 2 on three LiveData sources, and finally sets
 * up banner, native and interstitial ads from the settings and remote-config flags. onUpdate, from
 * WorkoutTickListener, runs refreshData again. Back presses may show an interstitial instead of
 * closing.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.report

import settings.SettingsStore
import databinding.ReportBinding
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.ui.listeners.WorkoutTickListener
import tasks.ActivityTask
import com.google.firebase.analytics.FirebaseAnalytics
import com.talnotec.loseweight.kickboxing.R
import com.talnotec.loseweight.kickboxing.activity.ui.food.DateAxisFormatter
import viewmodel.HealthViewModel
import androidx.preference.PreferenceManager
import locale.LocaleHelper
import reportui.AdEventListener
import reportui.BarMarkerView
import reportui.ReportObserver
import config.RemoteConfigHelper
import ads.AdsManager
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.DefaultAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.Utils
import com.google.android.gms.ads.AdRequest
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.SeekBar
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

@SuppressLint("NonConstantResourceId")
class ReportActivity : AppCompatActivity(), WorkoutTickListener,
    SeekBar.OnSeekBarChangeListener, OnChartValueSelectedListener {
    /**
     * These three fields are assigned in onCreate before refreshData first runs; reading any of
     * them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ReportBinding
    lateinit var viewModel: HealthViewModel
    lateinit var settings: SettingsStore

    /**
     * Runs before onCreate, so it reads SharedPreferences directly rather than through settings,
     * which is not yet assigned.
     */
    public override fun attachBaseContext(newBase: Context) {
        val preferences = PreferenceManager.getDefaultSharedPreferences(newBase)
        var string = preferences.getString("ST_LANGUAGE", "")!!
        // Only values longer than two characters are cut to their first two, so "en_US" gives
        // "en". An empty value, or a two-letter one such as "en", falls back to the device
        // language.
        super.attachBaseContext(LocaleHelper.wrapContext(newBase, if (string.isNotEmpty() && string.length > 2) {
            string.substring(0, 2)
        } else {
            Locale.getDefault().language
        }))
    }

    /**
     * Called from onCreate and from onUpdate. It empties the line chart's data sets before
     * attaching the observers again.
     */
    fun refreshData() {
        if (binding.lineChart.data != null) {
            // clear the previous data sets of the line chart
            val lineChart = binding.lineChart
            val lineData = lineChart.data
            if (lineData.dataSets != null) {
                lineData.dataSets?.clear()
            }
            // The chart caches computed values, so it must be told about the cleared sets before
            // the redraw.
            lineData.notifyDataChanged()
            lineChart.invalidate()
        }
        binding.weightUnitText.setText(settings.unit)
        viewModel.uiState.liveData.observe(
            this,
            ReportObserver(
                this,
                0
            )
        )
        // weight at a BMI of 22.9 for the stored height, in pounds for imperial units
        var value = settings.preferences.getFloat("CURRENT_HEIGHT", 175F) / 100
        // Height is read as centimetres. With the default 175 this gives 1.75 × 1.75 = 3.0625,
        // times 22.9 is about 70.13; in imperial units, times 2.20462, it is about 154.6.
        value = (22.9F * (value * value))
        if (!settings.isMetric)
            value *= 2.20462f
        // String.format uses the default locale, so the decimal separator follows it, for example
        // "70,1" in a comma locale.
        binding.healthyWeightText.setText(getString(R.string.bmi) + String.format(" %.1f", value) + settings.unit)
        viewModel.repository!!.historyDao.allHistoryItem.observe(
            this,
            ReportObserver(
                this,
                1
            )
        )
        // This is a whole-day count since the epoch, computed from UTC milliseconds. The query
        // bounds are today's count and the count from 120 days earlier.
        var days = TimeUnit.MILLISECONDS.toDays(Calendar.getInstance().timeInMillis)
        viewModel.repository!!.historyDao.findHistoryFromTo(days - 120, days).observe(
            this,
            ReportObserver(
                this,
                2
            )
        )
    }

    /**
     * Bar chart selections arrive here because of the listener set in onCreate, but they change
     * nothing.
     */
    override fun onValueSelected(value: Entry?, h: Highlight?) {}

    override fun onNothingSelected() {}

    /**
     * SeekBar callbacks have no effect in this class.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {}

    /**
     * Each tick re-runs the full refresh, including the line chart clear and the healthy-weight
     * text.
     */
    override fun onUpdate() {
        refreshData()
    }

    /**
     * Replaces the override with the base context's configuration, which holds the locale set in
     * attachBaseContext, and keeps only the override's uiMode. Without the copy, the override
     * could replace the wrapped locale.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        if (overrideConfiguration != null) {
            val uiMode = overrideConfiguration.uiMode
            overrideConfiguration.setTo(baseContext.resources.configuration)
            overrideConfiguration.uiMode = uiMode
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * When ads are enabled and the inter_report flag is on, super.onBackPressed is not called on
     * this path, so the activity is not closed here.
     */
    public override fun onBackPressed() {
        if (settings.isAdsEnabled &&
            RemoteConfigHelper.getInstance().isFeatureEnabled("inter_report")
        )
            AdsManager.getInstance().showInterstitial(this,AdEventListener(this,1))
        else super.onBackPressed()
    }

    /**
     * The binding, viewModel and settings must be assigned before refreshData at the end of chart
     * setup, because it reads all three.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ReportBinding.inflate(layoutInflater)
        val view: View = binding.root
        setContentView(view)
        FirebaseAnalytics.getInstance(this).logEvent("scr_report", Bundle())
        viewModel = ViewModelProvider(this).get(HealthViewModel::class.java)
        settings = SettingsStore.getInstance(this)
        title = getString(R.string.report)
        // The line chart can be dragged and tapped, but scaling and pinch zoom are off.
        binding.lineChart.description.isEnabled = false
        binding.lineChart.setTouchEnabled(true)
        binding.lineChart.dragDecelerationFrictionCoef = 0.9F
        binding.lineChart.isDragEnabled = true
        binding.lineChart.setScaleEnabled(false)
        binding.lineChart.setDrawGridBackground(false)
        binding.lineChart.isHighlightPerDragEnabled = false
        binding.lineChart.setPinchZoom(false)

        binding.lineChart.setDrawGridBackground(false)
        binding.lineChart.isDragEnabled = true
        binding.lineChart.setScaleEnabled(false)
        binding.lineChart.setDrawGridBackground(false)
        binding.lineChart.invalidate()

        val xAxis = binding.lineChart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textSize = 10F
        xAxis.textColor = resources.getColor(R.color.main_color_5)
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(true)
        xAxis.granularity = 1F
        xAxis.setLabelCount(7)
        // Zero decimal digits, so x labels show as whole numbers.
        xAxis.valueFormatter = DefaultAxisValueFormatter(0)
        val lineLeftAxis = binding.lineChart.axisLeft
        lineLeftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        lineLeftAxis.textColor = Color.rgb(51, 181, 229)
        lineLeftAxis.setDrawGridLines(true)
        lineLeftAxis.setGranularityEnabled(true)
        lineLeftAxis.yOffset = -9F
        lineLeftAxis.textColor = resources.getColor(R.color.main_color)
        binding.lineChart.axisRight.isEnabled = false

        // Selections are reported to this activity's no-op callbacks, while the marker view set
        // below handles on-chart display.
        binding.barChart.setOnChartValueSelectedListener(this)
        binding.barChart.setDrawBarShadow(false)
        binding.barChart.setDrawValueAboveBar(true)
        binding.barChart.description.isEnabled = false
        // MPAndroidChart draws value labels only while the number of visible entries stays within
        // 60.
        binding.barChart.setMaxVisibleValueCount(60)
        binding.barChart.setPinchZoom(false)
        binding.barChart.setDrawGridBackground(false)
        binding.barChart.isDragEnabled = true
        binding.barChart.setScaleEnabled(false)
        binding.barChart.setDrawGridBackground(false)

        val sliderX = binding.barChart.xAxis
        sliderX.position = XAxis.XAxisPosition.BOTTOM
        sliderX.setDrawGridLines(false)
        sliderX.granularity = 1F

        sliderX.setLabelCount(7)
        sliderX.textColor = resources.getColor(R.color.main_color)

        // One formatter instance is shared by the x axis and the marker view, so both format x
        // values the same way.
        val dateAxisFormatter = DateAxisFormatter(1)
        sliderX.valueFormatter = dateAxisFormatter

        val leftAxis = binding.barChart.axisLeft
        leftAxis.setLabelCount(8, false)
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        leftAxis.spaceTop = 15F
        // Both bar chart axes start at zero, so bars always grow from a zero baseline.
        leftAxis.axisMinimum = 0F
        leftAxis.textColor = resources.getColor(R.color.main_color)
        val rightAxis = binding.barChart.axisRight
        rightAxis.setDrawGridLines(false)
        rightAxis.setLabelCount(8, false)
        rightAxis.textColor = resources.getColor(R.color.main_color)
        rightAxis.axisMinimum = 0F

        val l = binding.barChart.legend
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM)
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT)
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL)
        l.form = Legend.LegendForm.SQUARE
        l.setFormSize(9F)
        l.textSize = 11F
        l.setXEntrySpace(4F)
        l.textColor = resources.getColor(R.color.main_color)

        val mv = BarMarkerView(this, dateAxisFormatter)
        mv.setChartView(binding.barChart)
        binding.barChart.marker = mv

        // At most 10 x units are shown at once; the rest are reached by dragging.
        binding.barChart.setVisibleXRangeMaximum(10F)

        binding.barChart.invalidate()
        refreshData()

        if (settings.isAdsEnabled) {
            if (RemoteConfigHelper.getInstance().isFeatureEnabled("banner_report")) {
                // The banner is set to GONE before loading. The load request additionally needs
                // consent, and the listener is tagged 8.
                binding.adView.setVisibility(View.GONE)
                if (settings.isAdsEnabled && settings.hasConsent()) {
                    binding.adView.loadAd(AdRequest.Builder().build())
                    binding.adView.setAdListener(com.talnotec.loseweight.kickboxing.activity.ui.food.AdLoadListener(this, 8))
                }
            } else {
                binding.adView.setVisibility(View.GONE)
            }
            if (RemoteConfigHelper.getInstance().isFeatureEnabled("native_report")) {
                if (settings.isAdsEnabled && RemoteConfigHelper.getInstance()
                        .isFeatureEnabled("native_report")
                ) {
                    AdsManager.getInstance()
                    // Three ad unit IDs are handed to the manager together with a listener tagged
                    // 0.
                    AdsManager.loadNativeAd(
                        this,
                        "ca-app-pub-XXXXXXXXXXXXXXXX/NATIVE_REPORT_1",
                        "ca-app-pub-XXXXXXXXXXXXXXXX/NATIVE_REPORT_2",
                        "ca-app-pub-XXXXXXXXXXXXXXXX/NATIVE_REPORT_3",
                        AdEventListener(this,0)
                    )
                }
            } else {
                binding.nativeAdContainer.setVisibility(View.GONE)
            }
        } else {
            // With ads disabled, both ad views are hidden and no ad requests are made.
            binding.nativeAdContainer.setVisibility(View.GONE)
            binding.adView.setVisibility(View.GONE)
        }
        // The interstitial is preloaded only when the request_ads extra is missing or 0; for
        // example, an intent carrying request_ads = 1 skips the preload.
        if (getIntent()
                .getIntExtra("request_ads", 0) == 0 && settings.isAdsEnabled && RemoteConfigHelper.getInstance()
                .isFeatureEnabled(
                    "inter_report"
                )
        ) {
            AdsManager.getInstance().loadInterstitial(
                this,
                "ca-app-pub-XXXXXXXXXXXXXXXX/INTER_REPORT_1",
                "ca-app-pub-XXXXXXXXXXXXXXXX/INTER_REPORT_2",
                "ca-app-pub-XXXXXXXXXXXXXXXX/INTER_REPORT_3",
                ActivityTask(25)
            )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // A matching item goes through onBackPressed, so the same interstitial rule applies; all
        // other items get default handling.
        if (item.itemId == 16908332) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
