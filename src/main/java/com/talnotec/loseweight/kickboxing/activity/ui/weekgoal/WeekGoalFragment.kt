/*
 * Shows a seven-day strip for the current week and a vertical history list, and rebuilds both each
 * time refreshWeek runs. onCreateView inflates the layout, checks each required child view and
 * stores the ones used later in a FragmentWeekGoalBinding. onViewCreated then creates the
 * HistoryViewModel and SettingsStore and wires the click listeners before the first refresh.
 * refreshWeek reads the first-day-of-week preference and steps back to the start of the week. It
 * then builds a WeekGoalAdapter for the days and a WorkoutAdapter for history, and observes that
 * week's history rows through WeekHistoryObserver. The refresh also runs on every resume and after
 * a successful result for request 999.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.weekgoal

import app.ui.adapter.WeekGoalAdapter
import app.ui.adapter.WorkoutAdapter
import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.talnotec.loseweight.kickboxing.R
import com.talnotec.loseweight.kickboxing.customui.SpanningLinearLayoutManager
import com.talnotec.loseweight.kickboxing.utils.HistoryDao
import databinding.FragmentWeekGoalBinding
import androidx.recyclerview.widget.DividerItemDecoration
import goal.WeekGoalClickListener
import goal.WeekHistoryObserver
import settings.SettingsStore
import viewmodel.HistoryViewModel
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * binding, viewModel and db are lateinit and refreshWeek reads all three, so refreshWeek may only
 * run after onCreateView and onViewCreated have set them. onResume and onActivityResult come later
 * in the lifecycle, which keeps that order.
 */
class WeekGoalFragment : Fragment() {
    /**
     * The stored FIRST_DAY_OF_WEEK preference is used as an index into this array, so it must stay
     * within 0..6 or refreshWeek throws.
     */
    val FIRSTDAY_VALUES: IntArray = intArrayOf(Calendar.MONDAY, Calendar.SATURDAY, Calendar.SUNDAY, Calendar.TUESDAY, Calendar.WEDNESDAY, Calendar.THURSDAY, Calendar.FRIDAY)
    /**
     * Assigned in onCreateView from the views found there; its fields are cast to concrete view
     * types at each use.
     */
    lateinit var binding: FragmentWeekGoalBinding
    lateinit var viewModel: HistoryViewModel
    /**
     * Replaced with a newly built adapter on every refreshWeek call rather than updated in place.
     */
    var dayAdapter: WeekGoalAdapter? = null
    var goalAdapter: WorkoutAdapter? = null
    lateinit var db: SettingsStore
    /**
     * Reset to a new empty list on every refreshWeek call.
     */
    var goals: ArrayList<Any>? = null

    /**
     * Only request code 999 is handled: RESULT_OK rebuilds the week so changed settings show up,
     * and any other result just writes a debug log line.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 999) {
            if (resultCode == Activity.RESULT_OK) {
                refreshWeek()
            } else {
                Log.d("HAHA", "NO Change WeekGOAL!!")
            }
        }
    }

    /**
     * Inflates with the fragment's own layoutInflater and no parent, then checks the required
     * children in a fixed order. The first child not found aborts with an exception that names it,
     * and some children are only checked for presence and are not kept in the binding.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val rootView = layoutInflater.inflate(R.layout.fragment_week_goal, null, false)
        // Holds the resource ID of the view being checked at that moment and is updated before
        // each lookup, so the exception at the end reports the first missing view.
        var missingId = 2131362306
        if (ViewBindings.findChildViewById<LinearLayout>(rootView, 2131362306) != null) {
            missingId = 2131362337
            val layoutGoal: LinearLayout? = ViewBindings.findChildViewById(rootView, 2131362337)
            if (layoutGoal != null) {
                missingId = 2131362322
                if (ViewBindings.findChildViewById<LinearLayout>(rootView, 2131362322) != null) {
                    missingId = 2131362574
                    val recyclerView: RecyclerView? = ViewBindings.findChildViewById(rootView, 2131362574)
                    if (recyclerView != null) {
                        missingId = 2131362583
                        val rvDay: RecyclerView? = ViewBindings.findChildViewById(rootView, 2131362583)
                        if (rvDay != null) {
                            missingId = 2131362744
                            if (ViewBindings.findChildViewById<TextView>(rootView, 2131362744) != null) {
                                missingId = 2131362813
                                val txtPlanComp: TextView? = ViewBindings.findChildViewById(rootView, 2131362813)
                                if (txtPlanComp != null) {
                                    missingId = 2131362853
                                    val txtRestDay: TextView? = ViewBindings.findChildViewById(rootView, 2131362853)
                                    if (txtRestDay != null) {
                                        missingId = 2131362876
                                        val txtTotalDays: TextView? = ViewBindings.findChildViewById(rootView, 2131362876)
                                        if (txtTotalDays != null) {
                                            missingId = 2131362921
                                            val txtWeek: TextView? = ViewBindings.findChildViewById(rootView, 2131362921)
                                            if (txtWeek != null) {
                                                missingId = 2131362952
                                                val txtWeekTitle: TextView? = ViewBindings.findChildViewById(rootView, 2131362952)
                                                if (txtWeekTitle != null) {
                                                    missingId = 2131362986
                                                    if (ViewBindings.findChildViewById<CardView>(rootView, 2131362986) != null) {
                                                        // The inflated root is cast to FrameLayout, so the
                                                        // layout's root element must be a FrameLayout or
                                                        // this cast throws ClassCastException.
                                                        val root = rootView as FrameLayout
                                                        val weekGoalBinding = FragmentWeekGoalBinding()
                                                        weekGoalBinding.rootLayout = root
                                                        weekGoalBinding.layoutGoal = layoutGoal
                                                        weekGoalBinding.recyclerView = recyclerView
                                                        weekGoalBinding.rvDay = rvDay
                                                        weekGoalBinding.txtPlanComp = txtPlanComp
                                                        weekGoalBinding.txtRestDay = txtRestDay
                                                        weekGoalBinding.txtTotalDays = txtTotalDays
                                                        weekGoalBinding.txtWeek = txtWeek
                                                        weekGoalBinding.txtWeekTitle = txtWeekTitle
                                                        binding = weekGoalBinding
                                                        return root
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; a complete layout returns from inside
        // the innermost branch instead.
        throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(missingId)))
    }

    /**
     * Refreshing here picks up history or setting changes made while the fragment was not visible.
     */
    override fun onResume() {
        super.onResume()
        refreshWeek()
    }

    /**
     * viewModel and db must be set before the final refreshWeek call, because it reads the
     * preference from db and the history DAO from viewModel. The three click listeners are
     * separate WeekGoalClickListener instances that differ only in the integer passed along with
     * the fragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this).get(HistoryViewModel::class.java)
        db = SettingsStore(requireContext())
        (binding.txtTotalDays as TextView).setOnClickListener(WeekGoalClickListener(this, 1))
        (binding.layoutGoal as LinearLayout).setOnClickListener(WeekGoalClickListener(this, 2))
        (binding.txtWeek as TextView).setOnClickListener(WeekGoalClickListener(this, 3))
        refreshWeek()
    }

    /**
     * Rebuilds both adapters from scratch and replaces the day strip's layout manager with a
     * horizontal SpanningLinearLayoutManager. It also registers a new history observer on
     * viewLifecycleOwner, querying the DAO with begin_number and begin_number + 7, and passes
     * WeekHistoryObserver the same selectDays array that the loop clears. Finally it sets a click
     * listener on the day RecyclerView.
     */
    fun refreshWeek() {
        val now: Calendar = Calendar.getInstance()
        val begin: Calendar = Calendar.getInstance()
        val dfWeekDay: DateFormat = SimpleDateFormat("EEE", Locale.getDefault())
        val dfMonthDay: DateFormat = SimpleDateFormat("dd", Locale.getDefault())
        // A missing preference yields 0, which maps to Calendar.MONDAY in FIRSTDAY_VALUES.
        val weekOffset: Int = (db.prefs as SharedPreferences).getInt("FIRST_DAY_OF_WEEK", 0)
        now.setFirstDayOfWeek(FIRSTDAY_VALUES[weekOffset])
        // Move back to the first day of the current week
        val daysToAdd: Int = -((now.get(Calendar.DAY_OF_WEEK) - now.getFirstDayOfWeek()) % 7)
        // With Monday first: on Wednesday DAY_OF_WEEK is 4, so daysToAdd = -((4-2)%7) = -2 and the
        // date moves back two days. On Sunday DAY_OF_WEEK is 1, giving -((1-2)%7) = 1; that is
        // positive, so the date moves back 7-1 = 6 days, again to Monday. Kotlin's % keeps the
        // sign of the dividend, which is why the positive case exists.
        now.add(Calendar.DATE, if (daysToAdd > 0) -(7 - daysToAdd) else daysToAdd)
        val dateNums: ArrayList<String> = ArrayList()
        val dates: ArrayList<String> = ArrayList()
        val selectDays: BooleanArray = BooleanArray(7)
        // Whole days since the epoch, taken from the raw milliseconds of the week's first day at
        // the current time of day; it is the lower bound of the history query and is also handed
        // to WeekHistoryObserver.
        val begin_number: Long = TimeUnit.MILLISECONDS.toDays(now.getTimeInMillis())
        var currentWeekDay: Int = 0
        for (i in 0..6) {
            dates.add(dfWeekDay.format(now.getTime()))
            dateNums.add(dfMonthDay.format(now.getTime()))
            // Only the day of month is compared with today's. The window holds seven consecutive
            // dates and today always falls inside it, so exactly one index matches and becomes the
            // selected day; for example, starting Monday the 3rd with today Wednesday the 5th
            // gives index 2.
            if (now.get(Calendar.DATE) == begin.get(Calendar.DATE)) {
                currentWeekDay = i
            }
            now.add(Calendar.DATE, 1)
            selectDays[i] = false
        }
        // titles receives the short weekday names and connected_devices the two-digit day numbers,
        // matched index for index.
        val days = WeekGoalAdapter()
        days.titles = dates
        days.connected_devices = dateNums
        days.disabledDays = BooleanArray(10)
        days.weekGoalFragment = this@WeekGoalFragment
        dayAdapter = days
        days.selectedDay = currentWeekDay
        days.notifyItemChanged(currentWeekDay)
        (binding.rvDay as RecyclerView).setAdapter(dayAdapter)
        (binding.rvDay as RecyclerView).setLayoutManager(SpanningLinearLayoutManager(requireContext(), LinearLayout.HORIZONTAL))
        // Starts empty on each refresh.
        goals = ArrayList()
        val context = requireContext()
        // Starts with an empty items list; this method adds nothing to it.
        val historyAdapter = WorkoutAdapter(1)
        historyAdapter.context = context
        historyAdapter.progressStore = SettingsStore(context)
        historyAdapter.fragment = this@WeekGoalFragment
        historyAdapter.items = ArrayList<Any>()
        goalAdapter = historyAdapter
        (binding.recyclerView as RecyclerView).setLayoutManager(LinearLayoutManager(requireContext(), LinearLayout.VERTICAL, false))
        (binding.recyclerView as RecyclerView).setAdapter(goalAdapter)
        // refreshWeek runs on every resume and accepted result, and the RecyclerView keeps its
        // decorations across calls, so without this check each refresh would stack another
        // divider.
        if ((binding.recyclerView as RecyclerView).itemDecorationCount == 0) {
            (binding.recyclerView as RecyclerView).addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        }
        (viewModel.repository.historyDao as HistoryDao).findHistoryFromTo(begin_number, 7L + begin_number)
            .observe(viewLifecycleOwner, WeekHistoryObserver(this, begin_number, selectDays))
        (binding.rvDay as RecyclerView).setOnClickListener(WeekGoalClickListener(this, 0))
    }
}
