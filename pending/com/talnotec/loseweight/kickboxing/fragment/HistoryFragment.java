/*
 * Shows workout history as a calendar and a filtered list with duration and calorie totals, plus
 * an optional banner ad. onViewCreated loads every record from workout.db once into workouts,
 * marks each record's day on the calendar and starts a load for the current month. Each month or
 * day change cancels a running LoadHistoryTask and starts a new one with fromDay, toDay,
 * zero-based month and year. Its background step calls getWorkoutsInRange, which filters workouts
 * and refills totalSeconds and totalCalories, and onPostExecute pushes the list and totals into
 * the adapter and text views. N cancels a running task.
 */
package com.talnotec.loseweight.kickboxing.fragment;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.l.a.Fragment;
import b.q.a.DividerItemDecoration;

import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.talnotec.loseweight.kickboxing.R;
import com.talnotec.loseweight.kickboxing.model.HistoryWorkoutObject;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import app.build.tools.outline.StringHelper;
import app.fitness.workout.core.data.WorkoutRecord;
import app.fitness.workout.core.screen.HistoryAdListener;
import app.fitness.workout.core.utils.AppSettings;
import app.fitness.workout.core.utils.WorkoutDatabase;
import d.d.b.a.a.AdRequest;
import d.h.a.CalendarDay;
import d.h.a.DayViewDecorator;
import d.h.a.DayViewFacade;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

public class HistoryFragment extends Fragment {

    public MaterialCalendarView calendarView;
    public RecyclerView mHistoryRc;
    public TextView mMonth;
    public TextView mDuration;
    public TextView mCalories;
    public ProgressBar mLoadingPrg;
    public AdView mAdBanner;

    /**
     * Only one task is tracked at a time; each start first cancels the previous task if it is
     * still running, and a fresh instance is built because an AsyncTask can be executed only once.
     */
    public LoadHistoryTask loadTask;

    public SimpleDateFormat dayFormat = new SimpleDateFormat("dd MMM, HH:mm", Locale.getDefault());
    public SimpleDateFormat monthFormat = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());

    public HistoryAdapter historyAdapter;
    public WorkoutDatabase workoutDb;
    /**
     * Holds every stored record, in the reverse of the order getAllWorkouts returned them;
     * getWorkoutsInRange filters this list instead of querying the database again.
     */
    public List<WorkoutRecord> workouts;
    public AppSettings adSettings;
    /**
     * Written by getWorkoutsInRange on the background thread and read in onPostExecute;
     * totalSeconds is formatted as seconds.
     */
    public int totalSeconds, totalCalories;

    /**
     * Marks calendar days that have at least one workout with the bg_finish drawable;
     * shouldDecorate answers by set membership.
     */
    private class HighlightDecorator implements DayViewDecorator {
        public final HashSet<CalendarDay> highlightedDates;

        public HighlightDecorator(List<CalendarDay> dates) {
            // Copied into a set so each shouldDecorate call is a hash lookup rather than a scan of
            // the list.
            this.highlightedDates = new HashSet<>(dates);
        }

        @Override
        public void decorate(DayViewFacade view) {
            Drawable drawable = getResources().getDrawable(R.drawable.bg_finish);
            view.a(drawable);
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            return highlightedDates.contains(day);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        //Init DB
        workoutDb = WorkoutDatabase.getInstance(m(), "workout.db");

        //Load workouts from DB in reverse order
        workouts = workoutDb.getAllWorkouts();
        Collections.reverse(workouts);

        mHistoryRc.setNestedScrollingEnabled(false);

        //Create highlight days in Calendar View
        List<CalendarDay> highlightDays = new ArrayList<>();
        for (WorkoutRecord i : workouts) {
            // The record's date is treated as milliseconds since the epoch.
            Date d = new Date(Long.valueOf(i.date));
            try {
                // Date counts years from 1900 and months from 0, so both are shifted; a getMonth
                // of 0 becomes month 1, and CalendarDay is built from these shifted values.
                int y = d.getYear() + 1900;
                int m = d.getMonth() + 1;
                int da = d.getDate();

                // A record failing these bounds shows a toast and gets no highlight, but it stays
                // in workouts and still appears in the list.
                if (y >= 3000 || m > 12 || m <= 0 || da <= 0 || da >= 32) {
                    Toast.makeText(m(), "Invalid date", Toast.LENGTH_SHORT).show();
                } else {
                    highlightDays.add(new CalendarDay(y, m, da));
                }
            } catch (Exception e) {
                Toast.makeText(m(), "Invalid date", Toast.LENGTH_SHORT).show();
            }
        }
        HighlightDecorator highlighter = new HighlightDecorator(highlightDays);

        calendarView.c(CalendarDay.today(), true);
        calendarView.d(CalendarDay.today(), true);
        calendarView.a(highlighter);
        // Reloads the whole visible month, from day 1 to that month's length.
        calendarView.setOnMonthChangedListener((widget, date) -> {
            if (loadTask != null && loadTask.getStatus() == AsyncTask.Status.RUNNING) {
                loadTask.cancel(true);
                loadTask = null;
            }
            loadTask = new LoadHistoryTask();

            Calendar cal = Calendar.getInstance();
            // Day is pinned to 1 so that, when today is the 31st, switching to a 30-day month does
            // not normalise into the following month and report that month's length instead.
            cal.set(Calendar.DAY_OF_MONTH, 1);
            cal.set(Calendar.YEAR, date.a.c);
            // d_4 is lowered by one before use as a Calendar month, which counts from 0; the same
            // lowered value is passed to the task.
            cal.set(Calendar.MONTH, date.a.d_4 - 1);

            // Arguments are fromDay, toDay, Calendar month and year, the order that doInBackground
            // and getWorkoutsInRange read them in.
            loadTask.execute(1, cal.getActualMaximum(Calendar.DATE), date.a.d_4 - 1, date.a.c);
        });
        calendarView.setOnDateChangedListener((widget, date, selected) -> {
            if (loadTask != null && loadTask.getStatus() == AsyncTask.Status.RUNNING) {
                loadTask.cancel(true);
                loadTask = null;
            }
            loadTask = new LoadHistoryTask();

            // A selected day becomes a one-day range, with the same day as both bounds.
            loadTask.execute((int) date.a.e_4, (int) date.a.e_4, date.a.d_4 - 1, date.a.c);
        });

        historyAdapter = new HistoryAdapter();
        mHistoryRc.setAdapter(historyAdapter);
        // A span count of 1 makes the grid a single-column list.
        mHistoryRc.setLayoutManager(new GridLayoutManager(m(), 1));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(m(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.custom_divider));
        mHistoryRc.a(dividerItemDecoration);
        mHistoryRc.setNestedScrollingEnabled(false);

        // The first load covers the current month, from day 1 to its last day.
        Calendar cal = Calendar.getInstance();
        if (loadTask != null && loadTask.getStatus() == AsyncTask.Status.RUNNING) {
            loadTask.cancel(true);
            loadTask = null;
        }
        loadTask = new LoadHistoryTask();

        loadTask.execute(1, cal.getActualMaximum(Calendar.DATE), cal.get(Calendar.MONTH), cal.get(Calendar.YEAR));

        adSettings = new AppSettings(m());
        // The banner stays hidden and is only requested when isAdEnabled and isAdsAllowed are both
        // true.
        mAdBanner.setVisibility(View.GONE);
        if (adSettings.isAdEnabled() && adSettings.isAdsAllowed()) {
            AdRequest adRequest = StringHelper.buildAdRequest();
            mAdBanner.a(adRequest);
            mAdBanner.setAdListener(new HistoryAdListener(this));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_history, container, false);

        ButterKnife.bind(this, v);

        return v;
    }

    @SuppressLint("StaticFieldLeak")
    private class LoadHistoryTask extends AsyncTask<Integer, Void, Void> {

        /**
         * Set to day 1 of the requested month in doInBackground and used only for the month
         * header.
         */
        public Calendar calendar = Calendar.getInstance();
        /**
         * Shadows the fragment's workouts and holds just the filtered result for this run.
         */
        public List<WorkoutRecord> workouts = new ArrayList<>();

        @Override
        public Void doInBackground(Integer... params) {
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.YEAR, params[3]);
            calendar.set(Calendar.MONTH, params[2]);

            // Reads the fragment's full list and overwrites its totals from the worker thread.
            workouts = getWorkoutsInRange(params[0], params[1], params[2], params[3]);

            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            mHistoryRc.setVisibility(View.GONE);
            mLoadingPrg.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPostExecute(Void result) {
            // Runs on the main thread, and only for a task that was not cancelled; a cancelled
            // task goes to onCancelled instead, so its results never reach the views.
            super.onPostExecute(result);

            historyAdapter.updateList(workouts);

            // 3725 seconds gives 3725 / 3600 = 1 hour, 125 / 60 = 2 minutes and 5 seconds, shown
            // as "01:02:05s".
            String formatted = String.format("%02d:%02d:%02ds",
                    totalSeconds / 3600,
                    (totalSeconds % 3600) / 60,
                    (totalSeconds % 60));
            mDuration.setText(formatted);
            // %4d pads the number to four characters, so 85 shows as "  85 kcal".
            mCalories.setText(String.format("%4d kcal", totalCalories));

            mMonth.setText(monthFormat.format(new Date(calendar.getTimeInMillis())));

            mHistoryRc.setVisibility(View.VISIBLE);
            mLoadingPrg.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the records of this.workouts that fall between fromDay 00:00:00 and toDay 23:59:59
     * of the given month, with both ends included, and sets the totals to the sums over those
     * records. month counts from 0, as Calendar does. For fromDay 7 and toDay 7 the whole seventh
     * day is covered.
     */
    public List<WorkoutRecord> getWorkoutsInRange(int fromDay, int toDay, int month, int year) {
        List<WorkoutRecord> workouts = new ArrayList<>();

        Calendar from = Calendar.getInstance();
        from.set(Calendar.YEAR, year);
        from.set(Calendar.MONTH, month);
        from.set(Calendar.DAY_OF_MONTH, fromDay);

        from.set(Calendar.HOUR_OF_DAY, 0);
        from.set(Calendar.MINUTE, 0);
        from.set(Calendar.SECOND, 0);

        Calendar to = Calendar.getInstance();
        to.set(Calendar.YEAR, year);
        to.set(Calendar.MONTH, month);
        to.set(Calendar.DAY_OF_MONTH, toDay);

        to.set(Calendar.HOUR_OF_DAY, 23);
        to.set(Calendar.MINUTE, 59);
        to.set(Calendar.SECOND, 59);

        // Reset here so the totals describe only the current range, not any earlier call.
        totalSeconds = 0;
        totalCalories = 0;
        for (WorkoutRecord r : this.workouts) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(Long.valueOf(r.date));
            if (c.compareTo(from) >= 0 && c.compareTo(to) <= 0) {
                totalSeconds += r.toHistoryObject().getWorkoutTime();
                totalCalories += r.calories;
                workouts.add(r);
            }
        }

        return workouts;
    }

    class HistoryAdapter extends RecyclerView.Adapter {

        public List<WorkoutRecord> items = new ArrayList<>();

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.history_item_layout, parent, false);

            return new HistoryViewHolder(v);
        }

        @SuppressLint({"DefaultLocale", "SetTextI18n"})
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final HistoryViewHolder hldr = (HistoryViewHolder) holder;
            final int pos;
            // Skips binding for a position equal to NO_POSITION.
            if ((pos = position) == RecyclerView.NO_POSITION) return;

            WorkoutRecord wr = items.get(pos);
            HistoryWorkoutObject obj = wr.toHistoryObject();
            //Set history view
            hldr.timeText.setText(dayFormat.format(new Date(obj.start)));
            // Hours are dropped in the row: 3725 seconds shows as 02:05.
            int minutes = (wr.toHistoryObject().getWorkoutTime() % 3600) / 60;
            int seconds = wr.toHistoryObject().getWorkoutTime() % 60;
            String formatted = String.format("%02d:%02d", minutes, seconds);
            hldr.durationText.setText(formatted);
            hldr.caloriesText.setText(String.format("%d kcal", wr.calories));

            // Types 1 and 3 append the day number and type 2 shows the plan name alone; any other
            // type leaves the text the recycled row already had.
            switch (obj.type) {
                case 1:
                    hldr.planNameText.setText(obj.namePlan + " - DAY " + obj.day);
                    break;
                case 2:
                    hldr.planNameText.setText(obj.namePlan);
                    break;
                case 3:
                    hldr.planNameText.setText(obj.namePlan + " - DAY " + obj.day);
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Copies the given list into items and redraws every row.
         */
        void updateList(List<WorkoutRecord> wrs) {
            items.clear();
            items.addAll(wrs);
            notifyDataSetChanged();
        }

        class HistoryViewHolder extends RecyclerView.ViewHolder {

            public TextView timeText, durationText, planNameText, caloriesText;

            public HistoryViewHolder(@NonNull View itemView) {
                super(itemView);

                timeText = itemView.findViewById(R.id.txt_time);
                durationText = itemView.findViewById(R.id.txt_duration);
                planNameText = itemView.findViewById(R.id.txt_plan_name);
                caloriesText = itemView.findViewById(R.id.txt_calories);
            }
        }
    }

    @Override
    public void c(@Nullable Bundle savedInstanceState) {
        super.c(savedInstanceState);
        f().setTitle(R.string.mn_history);
    }

    @Override
    public void N() {
        super.N();

        // A cancelled task never reaches onPostExecute, so it cannot write into the views after
        // this point.
        if (loadTask != null && loadTask.getStatus() == AsyncTask.Status.RUNNING) {
            loadTask.cancel(true);
            loadTask = null;
        }
    }
}
