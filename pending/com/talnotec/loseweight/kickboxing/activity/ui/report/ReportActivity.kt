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
import preferences.PreferenceHelper
import locale.LocaleHelper
import reportui.AdEventListener
import reportui.BarMarkerView
import reportui.ReportObserver
import config.RemoteConfigHelper
import ads.AdsManager
import d3.d_2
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
    SeekBar.OnSeekBarChangeListener, d_2 {
    lateinit var binding: ReportBinding
    lateinit var viewModel: HealthViewModel
    lateinit var settings: SettingsStore

    public override fun attachBaseContext(newBase: Context) {
        val preferences = PreferenceHelper.getPreferences(newBase)
        var string = preferences.getString("ST_LANGUAGE", "")!!
        // Only a stored tag longer than two characters is used, cut to its first two letters; an
        // empty or two-letter value falls back to the device language.
        super.attachBaseContext(LocaleHelper.wrapContext(newBase, if (string.isNotEmpty() && string.length > 2) {
            string.substring(0, 2)
        } else {
            Locale.getDefault().language
        }))
    }

    fun refreshData() {
        // Old entries are cleared before new observers are attached, so the line chart does not
        // show stale sets when refreshData runs again from onUpdate.
        if (binding.lineChart.data != null) {
            // clear the previous data sets of the line chart
            val lineChart = binding.lineChart
            val lineData = lineChart.b
            if (lineData.i != null) {
                lineData.i?.clear()
            }
            lineData.a()
            lineChart.invalidate()
        }
        binding.weightUnitText.setText(settings.getUnit())
        // Each call registers new observers on the same LiveData sources; every call after the
        // first adds another ReportObserver per source.
        viewModel.uiState.liveData.observe(
            this,
            ReportObserver(
                this,
                0
            )
        )
        // weight at a BMI of 22.9 for the stored height, in pounds for imperial units
        var value = settings.preferences.getFloat("CURRENT_HEIGHT", 175F) / 100
        // With the default 175 cm height: 1.75 * 1.75 * 22.9 ≈ 70.1, shown as "70.1" in metric or
        // about 154.6 after the pound conversion.
        value = (22.9F * (value * value))
        if (!settings.isMetric)
            value *= 2.20462f
        binding.healthyWeightText.setText(getString(R.string.bmi) + String.format(" %.1f", value) + settings.getUnit())
        viewModel.repository!!.historyDao.allHistoryItem.observe(
            this,
            ReportObserver(
                this,
                1
            )
        )
        // Days since the epoch in UTC, so the query below spans the last 120 days ending today.
        var days = TimeUnit.MILLISECONDS.toDays(Calendar.getInstance().timeInMillis)
        viewModel.repository!!.historyDao.findHistoryFromTo(days - 120, days).observe(
            this,
            ReportObserver(
                this,
                2
            )
        )
    }

    override fun d(value: X2.g?) {}

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {}

    override fun onUpdate() {
        // A tick reloads every chart and label.
        refreshData()
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        if (overrideConfiguration != null) {
            val uiMode = overrideConfiguration.uiMode
            // Copies the base configuration onto the override while keeping the override's own
            // uiMode, so the wrapped locale from attachBaseContext is not replaced when the
            // override is applied.
            overrideConfiguration.setTo(baseContext.resources.configuration)
            overrideConfiguration.uiMode = uiMode
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    public override fun onBackPressed() {
        // When the interstitial is shown, the back press is handed to AdEventListener instead of
        // finishing here.
        if (settings.isAdsEnabled &&
            RemoteConfigHelper.getInstance().isFeatureEnabled("inter_report")
        )
            AdsManager.getInstance().showInterstitial(this,AdEventListener(this,1))
        else super.onBackPressed()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ReportBinding.inflate(layoutInflater)
        val view: View = binding.root
        setContentView(view)
        FirebaseAnalytics.getInstance(this).a(Bundle(), "scr_report")
        viewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
            .get(HealthViewModel::class.java)
        settings = SettingsStore.getInstance(this)
        title = getString(R.string.report)
        binding.lineChart.description.a = false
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
        xAxis.E = 2
        xAxis.a(10F)
        xAxis.e = resources.getColor(R.color.main_color_5)
        xAxis.r = false
        xAxis.s = true
        xAxis.o = 1F
        xAxis.p = true
        xAxis.f(7)
        xAxis.f = Y2.b_2()
        val lineLeftAxis = binding.lineChart.axisLeft
        lineLeftAxis.H = 1
        lineLeftAxis.e = Color.rgb(51, 181, 229)
        lineLeftAxis.r = true
        lineLeftAxis.p = true
        lineLeftAxis.c = f3.g.c(-9F)
        lineLeftAxis.e = resources.getColor(R.color.main_color)
        binding.lineChart.axisRight.a = false

        binding.barChart.setOnChartValueSelectedListener(this)
        binding.barChart.setDrawBarShadow(false)
        binding.barChart.setDrawValueAboveBar(true)
        binding.barChart.description.a = false
        binding.barChart.setMaxVisibleValueCount(60)
        binding.barChart.setPinchZoom(false)
        binding.barChart.setDrawGridBackground(false)
        binding.barChart.isDragEnabled = true
        binding.barChart.setScaleEnabled(false)
        binding.barChart.setDrawGridBackground(false)

        val sliderX = binding.barChart.xAxis
        sliderX.E = 2
        sliderX.r = false
        sliderX.o = 1F

        sliderX.p = true
        sliderX.f(7)
        sliderX.e = resources.getColor(R.color.main_color)

        // The same formatter instance is given to the marker below so bar labels and marker dates
        // match.
        val dateAxisFormatter = DateAxisFormatter(1)
        sliderX.f = dateAxisFormatter

        val leftAxis = binding.barChart.axisLeft
        leftAxis.f(8)
        leftAxis.q = false
        leftAxis.H = 1
        leftAxis.F = 15F
        leftAxis.e()
        leftAxis.e = resources.getColor(R.color.main_color)
        val rightAxis = binding.barChart.axisRight
        rightAxis.r = false
        rightAxis.f(8)
        rightAxis.q = false
        rightAxis.e = resources.getColor(R.color.main_color)
        rightAxis.e()

        val l = binding.barChart.legend
        l.h = 3
        l.g = 1
        l.i = 1
        l.k = 4
        l.l = 9F
        l.a(11F)
        l.n = 4F
        l.e = resources.getColor(R.color.main_color)

        val mv = BarMarkerView(this, dateAxisFormatter)
        mv.setChartView(binding.barChart)
        binding.barChart.marker = mv

        // At most ten bars are visible at once; the rest is reached by dragging, since scaling is
        // off.
        binding.barChart.setVisibleXRangeMaximum(10F)

        binding.barChart.invalidate()
        // Runs after both charts are set up, since the observers it registers write into them.
        refreshData()

        if (settings.isAdsEnabled) {
            if (RemoteConfigHelper.getInstance().isFeatureEnabled("banner_report")) {
                binding.adView.setVisibility(View.GONE)
                // Requests a banner only with ads on and consent given; the view stays hidden
                // until its listener acts.
                if (settings.isAdsEnabled && settings.hasConsent()) {
                    val builder = j2.a(6)
                    val adRequest = u3.g(builder)
                    binding.adView.a(adRequest)
                    binding.adView.setAdListener(com.talnotec.loseweight.kickboxing.activity.ui.food.BannerAdListener(this, 8))
                }
            } else {
                binding.adView.setVisibility(View.GONE)
            }
            if (RemoteConfigHelper.getInstance().isFeatureEnabled("native_report")) {
                if (settings.isAdsEnabled && RemoteConfigHelper.getInstance()
                        .isFeatureEnabled("native_report")
                ) {
                    AdsManager.getInstance()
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
            binding.nativeAdContainer.setVisibility(View.GONE)
            binding.adView.setVisibility(View.GONE)
        }
        // The interstitial is preloaded only when the caller did not pass a nonzero "request_ads"
        // extra.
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
        // 16908332 is the value of android.R.id.home, the toolbar's up button, so it behaves like
        // the back key.
        if (item.itemId == 16908332) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
