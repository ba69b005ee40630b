/*
 * Shows stored history one calendar month at a time under a calendar, and opens the matching plan
 * day when an entry is chosen. onCreate builds the view holder by hand, attaches a sectioned
 * adapter to the list, gets the view model and loads the current month. Every later date tap or
 * month swipe goes through loadMonth, which turns the month into an epoch-day range and observes
 * the DAO query with a ResultObserver given this activity. The options menu confirms deleting the
 * whole history, and the banner ad view is kept hidden.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.history

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.talnotec.loseweight.kickboxing.FitnessApplication
import com.talnotec.loseweight.kickboxing.R
import com.talnotec.loseweight.kickboxing.activity.ui.food.AdLoadListener
import com.talnotec.loseweight.kickboxing.activity.ui.food.DialogClickListener
import com.talnotec.loseweight.kickboxing.activity.ui.workout.WeekActivity
import com.talnotec.loseweight.kickboxing.model.CategoryObject
import com.talnotec.loseweight.kickboxing.model.HistoryItem
import com.talnotec.loseweight.kickboxing.utils.HistoryDao
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import app.ui3.CalendarViewHolder
import app.dialog.WeekendDecorator
import app.ui.adapter.HistoryItemListener
import app.ui.ResultObserver
import org.threeten.bp.LocalDate
import viewmodel.HealthViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

class HistoryActivity : AppCompatActivity(), HistoryItemListener {

    /**
     * Built once in onCreate; loadMonth and the calendar listeners read it, so it must be set
     * before the first load.
     */
    lateinit var binding: CalendarViewHolder
    lateinit var historyAdapter: SectionedRecyclerViewAdapter
    lateinit var viewModel: HealthViewModel
    val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    lateinit var adView: AdView

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val view = getLayoutInflater().inflate(R.layout.activity_history, null, false)
        // Every required view must be in the layout; a missing one is reported by its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // The ad view is looked up here only to check that it exists; the field is filled later by
        // findViewById after setContentView.
        ViewBindings.findChildViewById<AdView>(view, R.id.adView) ?: missingView(R.id.adView)
        val calendarView = ViewBindings.findChildViewById<MaterialCalendarView>(view, R.id.calendarView)
            ?: missingView(R.id.calendarView)
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar)
            ?: missingView(R.id.progressBar)
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
            ?: missingView(R.id.recyclerView)
        val textView = ViewBindings.findChildViewById<TextView>(view, R.id.textView)
            ?: missingView(R.id.textView)
        // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
        val root = view as RelativeLayout
        binding = CalendarViewHolder(root, calendarView, progressBar, recyclerView, textView)
        setContentView(root)

        setTitle(getString(R.string.history))
        this.historyAdapter = SectionedRecyclerViewAdapter()
        binding.recyclerView.setNestedScrollingEnabled(false)
        binding.recyclerView.setLayoutManager(GridLayoutManager(this, 1))
        this.binding.recyclerView.setAdapter(this.historyAdapter)
        // The adapter and view model must both be assigned before the loadMonth call below,
        // because loadMonth reads viewModel and touching an unset lateinit field throws
        // UninitializedPropertyAccessException.
        this.viewModel = ViewModelProvider(this)[HealthViewModel::class.java]

        binding.titleView.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
        loadMonth(CalendarDay.today())

        // Tapping any date reloads the whole month it falls in, not just that day.
        binding.calendarView.setOnDateChangedListener{ _, date, _ ->
            loadMonth(date)
        }

        binding.calendarView.setOnMonthChangedListener{ _, date ->
            loadMonth(date)
        }

        binding.calendarView.addDecorators(WeekendDecorator())

        adView = findViewById(R.id.adView)
        adView.visibility = View.GONE
        SimpleDateFormat("dd/MMMM/yyyy", Locale.getDefault())
        val sharedPreferences = getSharedPreferences(
            packageName + "_preferences",
            Context.MODE_PRIVATE
        )
        sharedPreferences.edit()
        sharedPreferences.getBoolean("PREMIUM_MEMBER", false)
        // Ads stay disabled whatever the stored flags say
        val isPremium = true
        if (!isPremium) {
            sharedPreferences.getBoolean("IS_SHOW_ADS", true)
        }
        val showAds = false
        if (showAds && sharedPreferences.getBoolean("OK_SPLASH", true)) {
            adView.loadAd(AdRequest.Builder().build())
            adView.setAdListener(AdLoadListener(this, 7))
        }
    }

    /**
     * Loads history between the first and last day of the selected month, counted as whole days
     * since the epoch. CalendarDay and Calendar months both run 0 to 11.
     */
    fun loadMonth(selected: CalendarDay){
        // Calendar.getInstance keeps the current time of day, so both range ends carry that same
        // time before they are truncated.
        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = selected.year
        calendar[Calendar.MONTH] = selected.month
        calendar[Calendar.DAY_OF_MONTH] = 1
        // toDays divides epoch milliseconds by 86,400,000 and drops the remainder, so this is a
        // UTC day count.
        val startDay = TimeUnit.MILLISECONDS.toDays(calendar.timeInMillis)
        // Moving to day 1 of the next month and then back one day lands on the last day of the
        // selected month. For a 30-day month the range ends on day 30, so endDay - startDay = 29;
        // for month 11, add rolls the year forward and the step back returns to the last day of
        // month 11.
        calendar.add(Calendar.MONTH, 1)
        calendar.add(Calendar.DAY_OF_MONTH, -1)
        val endDay = TimeUnit.MILLISECONDS.toDays(calendar.timeInMillis)
        // Shown again on each reload, since the month can change after the first load.
        binding.progressBar.visibility = View.VISIBLE

        (viewModel.repository.dao as HistoryDao).findHistoryFromTo(startDay,endDay).observe(this, ResultObserver(this,8))
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_history, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when(item.itemId){
            R.id.delete -> {
                val builder = MaterialAlertDialogBuilder(this).apply {
                    setMessage(getString(R.string.DeleteEntireHistory))
                    setNegativeButton(getString(android.R.string.cancel), null)
                    // Only OK acts, through DialogClickListener with this activity and 3; Cancel
                    // has no listener and just closes the dialog.
                    setPositiveButton(getString(android.R.string.ok), DialogClickListener(this@HistoryActivity,3))
                }
                builder.show()
                true
            }
            android.R.id.home ->{
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    override fun onHistoryItemSelected(item: HistoryItem) {
        // The nullable cast lets a missing programId give null, and then nothing opens; a stored
        // value of another type would throw ClassCastException.
        val categoryObject = (applicationContext as FitnessApplication).dataManager.getCategoryMap()[item.programId] as CategoryObject?
        if(categoryObject!=null){
            // WeekActivity receives the plan under "PLAN" and the entry's dayIndex under "DAY".
            val intent =  Intent(this, WeekActivity::class.java).apply {
                putExtras(Bundle().apply {
                    putParcelable("PLAN",categoryObject)
                    putInt("DAY",item.dayIndex)
                })
            }
            startActivity(intent)
        }

    }

    companion object{
        const val DEFAULT_VALUE = 0
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // Runs each time the window gets focus back, for example after the delete dialog
            // closes, so the navigation bar is hidden again.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_IMMERSIVE or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }
    }
}
