/*
 * Gives the same month-by-month history view as HistoryActivity, but inside a fragment and without
 * ads or a menu. onCreateView builds the view holder and onViewCreated wires the list, view model,
 * analytics event and calendar listeners. Because that wiring runs in onViewCreated, the binding
 * always exists before the first loadMonth call. Queries are observed with the view's lifecycle
 * owner, and choosing an entry opens WeekActivity for its plan and day.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.history

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.gms.ads.AdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.talnotec.loseweight.kickboxing.FitnessApplication
import com.talnotec.loseweight.kickboxing.R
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

class HistoryFragment : Fragment(), HistoryItemListener {

    lateinit var binding: CalendarViewHolder
    lateinit var historyAdapter: SectionedRecyclerViewAdapter
    lateinit var viewModel: HealthViewModel
    val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    /**
     * Captured in onCreate, when the fragment is already attached, and later used to build the
     * list's layout manager.
     */
    private var context: Context? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        requireActivity().setTitle(R.string.history)
        context = getContext()
    }
    
    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        // Inflated without the container; the fragment manager attaches the returned root itself.
        val view = layoutInflater.inflate(R.layout.fragment_history,null,false)
        // Every required view must be in the layout; a missing one is reported by its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        ViewBindings.findChildViewById<AdView>(view, R.id.adView) ?: missingView(R.id.adView)
        val calendarView = ViewBindings.findChildViewById<MaterialCalendarView>(view, R.id.calendarView)
            ?: missingView(R.id.calendarView)
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar)
            ?: missingView(R.id.progressBar)
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
            ?: missingView(R.id.recyclerView)
        val textView = ViewBindings.findChildViewById<TextView>(view, R.id.textView)
            ?: missingView(R.id.textView)
        val root = view as RelativeLayout
        binding = CalendarViewHolder(root, calendarView, progressBar, recyclerView, textView)
        return root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        this.historyAdapter = SectionedRecyclerViewAdapter()
        binding.recyclerView.setNestedScrollingEnabled(false)
        val firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        // Logged each time the view is created, for example when the fragment comes back from the
        // back stack.
        firebaseAnalytics.logEvent("scr_history_fr", Bundle())
        binding.recyclerView.setLayoutManager(GridLayoutManager(context, 1))
        this.binding.recyclerView.setAdapter(this.historyAdapter)
        // Scoped to this fragment, so it outlives view recreation but is not shared with the host
        // activity.
        this.viewModel = ViewModelProvider(this)[HealthViewModel::class.java]
        
        binding.titleView.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
        // viewModel and binding are set just above; loadMonth depends on both.
        loadMonth(CalendarDay.today())

        binding.calendarView.setOnDateChangedListener{ _, date, _ ->
            loadMonth(date)
        }

        binding.calendarView.setOnMonthChangedListener{ _, date ->
            loadMonth(date)
        }

        binding.calendarView.addDecorators(WeekendDecorator())
    }

    /**
     * Loads the selected month as a day range since the epoch. CalendarDay and Calendar months both
     * run 0 to 11.
     */
    fun loadMonth(selected: CalendarDay){
        // Works the same way as the activity's loadMonth: day 1 of the month to the day before the
        // next month's day 1, each as a truncated UTC epoch-day count with the current time of day
        // kept.
        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = selected.year
        calendar[Calendar.MONTH] = selected.month
        calendar[Calendar.DAY_OF_MONTH] = 1
        val startDay = TimeUnit.MILLISECONDS.toDays(calendar.timeInMillis)
        calendar.add(Calendar.MONTH, 1)
        calendar.add(Calendar.DAY_OF_MONTH, -1)
        val endDay = TimeUnit.MILLISECONDS.toDays(calendar.timeInMillis)
        binding.progressBar.visibility = View.VISIBLE

        (viewModel.repository.dao as HistoryDao).findHistoryFromTo(startDay,endDay).observe(viewLifecycleOwner, ResultObserver(this,9))
    }

    override fun onHistoryItemSelected(item: HistoryItem) {
        // Goes through requireActivity, so this throws IllegalStateException if called while the
        // fragment is detached.
        val categoryObject = (requireActivity().applicationContext as FitnessApplication).dataManager.getCategoryMap()[item.programId] as CategoryObject?
        if(categoryObject!=null){
            // WeekActivity receives the plan under "PLAN" and the entry's dayIndex under "DAY"; an
            // unknown programId opens nothing.
            val intent =  Intent(requireActivity(), WeekActivity::class.java).apply {
                putExtras(Bundle().apply {
                    putParcelable("PLAN",categoryObject)
                    putInt("DAY",item.dayIndex)
                })
            }
            startActivity(intent)
        }

    }
}
