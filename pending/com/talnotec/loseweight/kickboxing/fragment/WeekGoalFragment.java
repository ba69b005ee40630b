/*
 * Builds the current week as a seven-day strip in rcWeekGoal, starting on the day set by
 * FIRST_DAY_OF_WEEK, selects today, and observes that week's range from the view model's DAO. s0
 * creates GoalViewModel and AppSettings and then calls loadWeekDays, which needs both. setGoal
 * starts SetGoalActivity under code 999, and onActivityResult rebuilds the strip when that
 * activity succeeds.
 */
package com.talnotec.loseweight.kickboxing.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotec.loseweight.kickboxing.R;
import com.talnotec.loseweight.kickboxing.activity.SetGoalActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.history.HistoryActivity;
import com.talnotec.loseweight.kickboxing.customui.SpanningLinearLayoutManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import viewmodel.GoalViewModel;
import adapter.WeekDayAdapter;
import settings.AppSettings;

import callback.WeekDayListener;
import callback.WeekGoalClickListener;
import callback.WeekHistoryObserver;

public class WeekGoalFragment extends Fragment implements WeekDayListener {
    public static final int DEFAULT_FLAGS = 0;
    @BindView(R.id.txt_calories)
    public TextView mCalories;
    @BindView(R.id.txt_minute)
    public TextView mMinutes;
    @BindView(R.id.txt_workout_n)
    public TextView mWorkouts;
    @BindView(R.id.rc_week_goal)
    public RecyclerView rcWeekGoal;
    @BindView(R.id.txt_goal_progress)
    public TextView tvGoalProgress;
    public AppSettings preferences;
    public GoalViewModel viewModel;
    public WeekDayAdapter weekAdapter;
    /**
     * The index is the stored FIRST_DAY_OF_WEEK value and each entry is a Calendar day constant.
     * So 0 is Monday (2), 1 is Saturday (7), 2 is Sunday (1), and 3 to 6 are Tuesday to Friday.
     */
    public int[] weekDayOrder = {2, 7, 1, 3, 4, 5, 6};

    @OnClick
    public void goHistory() {
        startActivity(new Intent(H(), HistoryActivity.class));
    }

    public final void loadWeekDays() {
        Calendar instance = Calendar.getInstance();
        Calendar instance2 = Calendar.getInstance();

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE", Locale.getDefault());
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd", Locale.getDefault());
        // A missing setting reads as 0, which means Monday. The step below goes back (today −
        // first + 7) % 7 days, e.g. a Wednesday (4) with a Saturday (7) start goes back (4 − 7 +
        // 7) % 7 = 4 days.
        instance.setFirstDayOfWeek(weekDayOrder[preferences.sharedPreferences.getInt("FIRST_DAY_OF_WEEK", 0)]);

        // move back to the first day of the current week
        instance.add(5, -((instance.get(7) - instance.getFirstDayOfWeek() + 7) % 7));
        ArrayList dayList = new ArrayList();
        ArrayList dateList = new ArrayList();
        boolean[] is_finished = new boolean[7];

        // Counts whole days since the epoch in UTC, keeping the current time of day. This number
        // and the number seven days later are the bounds passed to getRange.
        long firstDayOfWeek = TimeUnit.MILLISECONDS.toDays(instance.getTimeInMillis());
        int currentDateIndex = 0;
        for (int i = 0; i < 7; i++) {

            dayList.add(simpleDateFormat.format(instance.getTime()));
            dateList.add(simpleDateFormat2.format(instance.getTime()));
            // Seven consecutive dates never repeat a day of month, so only today matches, and
            // currentDateIndex ends at today's position.
            if (instance.get(5) == instance2.get(5)) {
                currentDateIndex = i;
            }
            instance.add(5, 1);
            is_finished[i] = false;
        }
        weekAdapter = new WeekDayAdapter(dayList, dateList, this);
        weekAdapter.selectedPosition = currentDateIndex;
        weekAdapter.b0(currentDateIndex);
        rcWeekGoal.setAdapter(weekAdapter);
        J();
        rcWeekGoal.setLayoutManager(new SpanningLinearLayoutManager());
        // The observer gets the week's start day and the is_finished array, in which all seven
        // entries start false.
        viewModel.repository.dao.getRange(firstDayOfWeek, firstDayOfWeek + 7).observe(R(), new WeekHistoryObserver(this, firstDayOfWeek, is_finished));
        rcWeekGoal.setOnClickListener(new WeekGoalClickListener(this));
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // 999 is the request code that setGoal uses, and -1 is RESULT_OK, so the strip is rebuilt
        // only when the goal screen reports success.
        if (i == 999) {
            if (i2 == -1) {
                loadWeekDays();
            } else {
                Log.d("HAHA", "NO Change WeekGOAL!!");
            }
        }
    }

    @Override
    public final void d0(Bundle bundle) {
        super.d0(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_week_goal, viewGroup, false);
        ButterKnife.a(inflate, this);
        return inflate;
    }

    @OnClick
    public void setGoal() {
        startActivityForResult(new Intent(H(), SetGoalActivity.class), 999);
    }

    @Override
    @SuppressLint("DefaultLocale")
    public final void s0(Bundle bundle, View view) {
        // Both must be set before loadWeekDays runs, because it dereferences preferences and
        // viewModel.
        this.viewModel = new ViewModelProvider(this).get(GoalViewModel.class);
        this.preferences = new AppSettings(J());
        loadWeekDays();
    }
}
