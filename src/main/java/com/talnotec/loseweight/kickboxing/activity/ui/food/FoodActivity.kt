/*
 * Shows one day's meals, a list of foods and a bar chart of calorie history. The screen's language
 * comes from a stored setting. onCreate builds the views, chart and adapters, and loads the food
 * list from resource arrays. It then seeds 80 days of DayMeal rows and selects today. setDay is
 * the single way to switch the shown day. It is called at startup, after the seed insert finishes
 * and when a chart bar is picked. It swaps the two LiveData observers for that day, so binding and
 * viewModel must already be set before it runs. The options menu opens a dialog whose NumberPicker
 * is kept in caloriePicker for the OK-button listener built with this activity.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.food

import ads.AdsManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import decoration.ListItemDecoration
import locale.LocaleHelper
import tasks.ActivityTask
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.TypedArray
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.widget.NumberPicker
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.talnotec.loseweight.kickboxing.R
import com.talnotec.loseweight.kickboxing.model.DayMeal
import com.talnotec.loseweight.kickboxing.model.Meal
import com.talnotec.loseweight.kickboxing.model.NutritionData
import com.talnotec.loseweight.kickboxing.utils.RecipeDao
import config.RemoteConfigHelper
import databinding.ActivityFoodBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import app.ui.listeners.ClickDispatcher
import settings.SettingsStore
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

@SuppressLint("NonConstantResourceId")
class FoodActivity : AppCompatActivity(), OnChartValueSelectedListener {

    /**
     * Day number (whole days since the epoch) last passed to setDay; zero until onCreate selects
     * today.
     */
    var currentDay: Long = 0
    @JvmField var calories = 0f

    /**
     * Nullable handle to the same inflated binding that binding holds; both are set together in
     * onCreate.
     */
    var _binding: ActivityFoodBinding? = null
    lateinit var binding: ActivityFoodBinding

    lateinit var mealAdapter: MealAdapter
    lateinit var foodAdapter: MealAdapter2

    lateinit var viewModel: NutritionViewModel

    var dialog: AlertDialog.Builder? = null

    // drawable ids of the meal icons
    private val _ca = intArrayOf(2131230982, 2131231062, 2131231001, 2131231108)
    /**
     * Loaded from MEAL_TITLES in onCreate, before mealAdapter receives it as its labels.
     */
    lateinit var _titles: Array<String>
    /**
     * One time per meal slot 0 to 3; used both as the adapter's titles and as each placeholder
     * Meal's time string.
     */
    private val _timeLines = arrayOf("08:00", "12:00", "18:00", "20:00")
    /**
     * Formats in UTC so a day number's midnight shows as that same calendar day, e.g. a Monday, 4
     * March renders as "Mon, March-04" in an English locale.
     */
    val _sdf = SimpleDateFormat("EEE, MMMM-dd", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
    /**
     * Kept so the next setDay call can detach this day's observers before attaching new ones.
     */
    private var dayMealData: LiveData<*>? = null
    private var dayFoodData: LiveData<*>? = null
    /**
     * Null until the calorie-goal dialog is first built; reassigned each time the dialog opens.
     */
    @JvmField var caloriePicker: NumberPicker? = null

    /**
     * Built once in onCreate and handed to foodAdapter as its data list.
     */
    var foods: ArrayList<NutritionData> = arrayListOf()
    lateinit var prefs: SettingsStore

    /**
     * When true at onResume, it is cleared and the activity goes back through the base back
     * handling.
     */
    var isBackPressed: Boolean = false

    /**
     * Only a stored code longer than two characters is cut to its first two letters, so "en_US"
     * becomes "en". Codes of two letters or fewer, including the default "", fall back to the
     * device language.
     */
    override fun attachBaseContext(newBase: Context) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(newBase)
        val ln = prefs.getString("ST_LANGUAGE", "")

        val lang = if (ln!!.isNotEmpty() && ln.length > 2) ln.substring(0, 2)
        else Locale.getDefault().language

        super.attachBaseContext(LocaleHelper.wrap(newBase, lang))
    }

    /**
     * Copies the base resources' configuration, which carries the locale applied in
     * attachBaseContext. It keeps the requested uiMode so night mode is not lost.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        overrideConfiguration?.let {
            val uiMode = it.uiMode
            it.setTo(baseContext.resources.configuration)
            it.uiMode = uiMode
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    /**
     * set selected day.
     */
    fun setDay(day: Long) {
        currentDay = day
        // Day numbers count whole days since the epoch, so day 19000 maps back to 19000 *
        // 86,400,000 ms, which is midnight UTC of that day; the shown text is that instant in
        // UTC.
        val date = Date(TimeUnit.DAYS.toMillis(day))
        binding.dateText.text = _sdf.format(date)

        // Detaching first stops the previous day's LiveData from still updating the screen after
        // the switch.
        dayMealData?.removeObservers(this)
        dayFoodData?.removeObservers(this)
        // Observer index 0 watches the day's meals and index 1 watches the same day's meals joined
        // with foods.
        dayMealData = (viewModel.repository.dao as RecipeDao).getDayMeal(day)
            .also { it.observe(this, FoodDataObserver(this, 0)) }
        dayFoodData = (viewModel.repository.dao as RecipeDao).getDayMealWithFoodFood(day)
            .also { it.observe(this, FoodDataObserver(this, 1)) }
    }

    /**
     * The chart value carries the day number in its x value; selecting a bar switches the whole
     * screen to that day.
     */
    override fun onValueSelected(value: Entry?, h: Highlight?) {
        // A null entry throws here. The float x is truncated to a whole day number.
        val day = value!!.x
        setDay(day.toLong())
    }

    override fun onNothingSelected() {}

    override fun onBackPressed() {
        // An interstitial is only shown when ads are on and the remote "inter_food_main" switch
        // is true; otherwise back behaves normally.
        if (prefs.isAdsEnabled()
            && RemoteConfigHelper.getInstance().getBoolean("inter_food_main")
        ) {
            // Back navigation is deferred to the FoodNavigationAction passed as the interstitial's
            // callback.
            AdsManager.getInstance().showInterstitial(this, FoodNavigationAction(this, 0))
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityFoodBinding.inflate(layoutInflater)
        binding = _binding!!
        setContentView(binding.root)

        val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val bundle = Bundle()
        firebaseAnalytics.logEvent("scr_food", bundle)

        // Must precede the meal adapter setup, which reads _titles.
        _titles = resources.getStringArray(R.array.MEAL_TITLES)

        prefs = SettingsStore.getInstance(this)

        // The view model gives access to the repository DAO, which setDay and the seeding code
        // cast to RecipeDao.
        viewModel = ViewModelProvider(this).get(NutritionViewModel::class.java)
        binding.foodsRecycler.isNestedScrollingEnabled = false
        binding.mealsRecycler.isNestedScrollingEnabled = false
        binding.foodsRecycler.layoutManager = LinearLayoutManager(this)

        // The bar's range is the stored calorie goal. Progress starts at zero until day data
        // arrives.
        binding.calorieProgress.max = prefs.getCalorieGoal()

        binding.calorieProgress.progress = 0
        binding.addButton.setOnClickListener(ClickDispatcher(this, 6))

        // Preloading the ad also needs consent to request ads, so a missing preload can still reach
        // the show call in onBackPressed.
        if (prefs.isAdsEnabled() && prefs.canRequestAds() && RemoteConfigHelper.getInstance().getBoolean("inter_food_main")) {
            AdsManager.getInstance().loadInterstitial(
                this, "<AD_UNIT_ID_1>", "<AD_UNIT_ID_2>", "<AD_UNIT_ID_3>", ActivityTask(25)
            )
        }

        // chart
        binding.apply {
            chart.setOnChartValueSelectedListener(this@FoodActivity)

            chart.setDrawBarShadow(false)
            chart.setDrawValueAboveBar(true)

            chart.description.isEnabled = false

            // The chart stops drawing value labels once more than 60 entries are visible.
            chart.setMaxVisibleValueCount(60)

            chart.setPinchZoom(false)

            chart.setDrawGridBackground(false)

            chart.isDragEnabled = true
            chart.setScaleEnabled(false)

            chart.setDrawGridBackground(false)

            val xAxis = chart.xAxis
            xAxis.apply {
                position = XAxis.XAxisPosition.BOTTOM
                setDrawGridLines(false)
                setDrawAxisLine(true)
                // With a granularity of 1, axis labels fall on whole day numbers, which
                // DateAxisFormatter(0) turns into dates.
                granularity = 1f
                setGranularityEnabled(true)
                setLabelCount(7)
                valueFormatter = DateAxisFormatter(0)

                textColor = resources.getColor(R.color.colorSimpleText)
            }

            val leftAxis = chart.axisLeft
            leftAxis.apply {
                setDrawGridLines(true)
                setLabelCount(5, true)
                setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
                spaceTop = 15f
                // Both axes start at zero so calorie bars are measured from a zero baseline.
                axisMinimum = 0f

                textColor = resources.getColor(R.color.colorSimpleText)
            }

            val rightAxis = chart.axisRight
            rightAxis.apply {
                setDrawGridLines(false)
                setLabelCount(5, true)
                textColor = resources.getColor(R.color.colorSimpleText)
                axisMinimum = 0f
            }

            val legend = chart.legend
            legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM)
            legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT)
            legend.setOrientation(Legend.LegendOrientation.HORIZONTAL)
            legend.setForm(Legend.LegendForm.SQUARE)
            legend.setFormSize(9f)
            legend.textSize = 14f
            legend.setXEntrySpace(4f)
            legend.textColor = resources.getColor(R.color.colorSimpleText)

            val mv = CalorieMarkerView(this@FoodActivity)
            mv.setChartView(chart) // For bounds control
            chart.marker = mv // Set the marker to the chart

            // At most 10 days are shown at once; dragging, which is enabled above, scrolls through
            // the rest.
            chart.setVisibleXRangeMaximum(10f)

            chart.invalidate()
        }

        // load foods
        foods = arrayListOf()
        // Each item of food_list is the id of another array. Indexes 0, 1, 2, 6, 7 and 8 are read
        // as strings and indexes 3, 4 and 5 as floats, with 0 when missing.
        val ar: TypedArray = resources.obtainTypedArray(R.array.food_list)
        val len: Int = ar.length()
        for (i in 0 until len) {
            val id = ar.getResourceId(i, 0)
            resources.obtainTypedArray(id).apply {
                val data = NutritionData(
                    getString(0),
                    getString(1),
                    getString(2),
                    getString(6),
                    getString(7),
                    getString(8),
                    getFloat(3, 0f),
                    getFloat(4, 0f),
                    getFloat(5, 0f)
                )
                // Every listed food starts with a zero value.
                data.value = 0f
                foods.add(data)
            }
        }

        // The food list shares the foods ArrayList built above, not a copy made here.
        foodAdapter = MealAdapter2(0)
        foodAdapter.data = foods
        binding.foodsRecycler.adapter = foodAdapter

        mealAdapter = MealAdapter()
        mealAdapter.apply {
            iconIds = _ca
            titles = _timeLines
            stamp = 0L
            labels = _titles
            activity = this@FoodActivity
            // Four empty placeholder meals, one per time slot, all stamped 0.
            meals = arrayListOf(
                Meal(stamp, 0, arrayListOf(), _timeLines[0]),
                Meal(stamp, 1, arrayListOf(), _timeLines[1]),
                Meal(stamp, 2, arrayListOf(), _timeLines[2]),
                Meal(stamp, 3, arrayListOf(), _timeLines[3])
            )
        }
        _binding!!.mealsRecycler.apply {
            layoutManager = LinearLayoutManager(this@FoodActivity)
            addItemDecoration(ListItemDecoration(this@FoodActivity), -1)
            adapter = mealAdapter
        }

        //update days table
        val maxDate = TimeUnit.MILLISECONDS.toDays(Calendar.getInstance().timeInMillis)
        val dayList = arrayListOf<DayMeal>()
        // Covers today and the 79 days before it, so 80 DayMeal rows in all.
        for (i in 0..79) {
            val tmp = Calendar.getInstance()
            tmp.add(Calendar.DATE, -i)
            dayList.add(
                DayMeal(
                    TimeUnit.MILLISECONDS.toDays(tmp.timeInMillis)
                )
            )
        }
        (viewModel.repository.dao as RecipeDao).insertNewDayMeal(dayList)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe {
                setDay(maxDate)
            }
        // Shows today at once, without waiting for the insert to finish.
        setDay(maxDate)
        // the 80-day calorie chart
        (viewModel.repository.dao as RecipeDao).getAllDayMeal().observe(this, HistoryLoadObserver(this, maxDate, 0))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        return true
    }

    override fun onResume() {
        super.onResume()
        if (isBackPressed) {
            isBackPressed = false
            super.onBackPressed()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()

            R.id.action_my_food -> startActivity(Intent(this, MyFoodActivity::class.java))

            // The picker's range is 100 to 9000. It starts at the stored goal, or 1850 if prefs
            // has not been set yet.
            R.id.action_calorie_goal -> {
                val builder = AlertDialog.Builder(this)
                val view = LayoutInflater.from(this)
                    .inflate(R.layout.layout_set_cl_goal, null)
                caloriePicker = view.findViewById<NumberPicker>(R.id.calorie_picker).apply {
                    minValue = 100
                }
                caloriePicker!!.maxValue = 9000
                caloriePicker!!.value = if (::prefs.isInitialized) prefs.getCalorieGoal() else 1850

                val title = getString(R.string.title_set_calorie_goal)
                builder.setTitle(title)
                builder.setView(view)
                // A null listener leaves Cancel to dismiss the dialog with no further action.
                builder.setNegativeButton("Cancel", null)
                builder.setPositiveButton(
                    getString(R.string.OK),
                    DialogClickListener(this, 0)
                )
                builder.show()
            }

            else -> return super.onOptionsItemSelected(item)
        }
        // Every handled item reports true; unknown items go to the base implementation above.
        return true
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
