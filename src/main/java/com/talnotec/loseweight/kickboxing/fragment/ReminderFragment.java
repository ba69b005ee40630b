package com.talnotec.loseweight.kickboxing.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.talnotec.loseweight.kickboxing.R;
import com.talnotec.loseweight.kickboxing.model.ExerciseSet;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import app.ui.listeners.ClickDispatcher;
import app.ui.listeners.DayChoiceListener;
import app.ui.listeners.ReminderAdapter;
import app.ui.listeners.ReminderDialogListener;
import app.workout.data.WorkoutDatabase;

/**
 * The reminder list: rows of the workout.db table reminder, each with its time, its weekdays
 * (bit i of repeat = Calendar day i + 1) and an on/off switch; the add button picks a time, then
 * the days.
 */
public class ReminderFragment extends Fragment {
    public RecyclerView mReminderRc;
    public String[] weekSimple;
    public String[] dayNames;
    public Context context;
    public WorkoutDatabase database;
    public ReminderAdapter adapter;
    public int selectedDays;
    /**
     * Formats with the 24-hour pattern, so 7:05 pm shows as 19:05 whatever the locale's clock
     * style.
     */
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reminder, container, false);
        // Fills mReminderRc and the other bound fields from the inflated view. It has to run
        // before the list is set up below.
        new ReminderFragment_ViewBinding(this, view);
        context = requireContext();
        // Takes whatever weekSimple holds once the binding has run.
        dayNames = weekSimple;
        database = WorkoutDatabase.openDatabase(context);
        adapter = new ReminderAdapter(this);
        ((ArrayList) adapter.items).addAll(database.getReminders());
        mReminderRc.setLayoutManager(new LinearLayoutManager(context));
        mReminderRc.setAdapter(adapter);
        return view;
    }

    /** The add button: a time picker whose TimeSetListener (kind 0) goes on to the days. */
    public void addReminder() {
        new ClickDispatcher(this, 2).onClick(mReminderRc);
    }

    /** Asks for the weekdays of the reminder; OK saves it through ReminderDialogListener kind 1. */
    public void showDaysDialog(ExerciseSet reminder) {
        // The dialog starts from the reminder's saved mask. Only bits 0 to 6 are read: 5 (binary
        // 101) checks items 0 and 2.
        selectedDays = reminder.reps;
        boolean[] checked = new boolean[7];
        for (int day = 0; day < 7; day++) {
            checked[day] = ((selectedDays >> day) & 1) == 1;
        }
        // Cancel has no listener, so it only closes the dialog and nothing is saved.
        new MaterialAlertDialogBuilder(requireContext())
                .setMultiChoiceItems(dayNames, checked, new DayChoiceListener(this))
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new ReminderDialogListener(this, reminder, 1))
                .show();
    }

    /** Shows the saved row. */
    public void onReminderSaved(ExerciseSet reminder) {
        ArrayList items = (ArrayList) adapter.items;
        // Rows are matched on sets. The loop does not stop at a match, so with duplicates the last
        // one is shown, and with no match nothing scrolls.
        for (int i = 0; i < items.size(); i++) {
            if (((ExerciseSet) items.get(i)).sets == reminder.sets) {
                mReminderRc.scrollToPosition(i);
            }
        }
    }
}
