/*
 * Wires the history screen's views into a HistoryActivity: the constructor finds four required
 * views in the given root, casts each to its widget type and stores it on the activity, and unbind
 * later clears those fields. The constructor must run before the activity uses the fields, and
 * unbind may run only once per binding object.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.history;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnotec.loseweight.kickboxing.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import binding.ViewBindingHelper;

public class HistoryActivity_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can reach the activity; null means the bindings were already cleared.
     */
    private HistoryActivity target;

    public HistoryActivity_ViewBinding(HistoryActivity activity, View view) {
        this.target = activity;
        activity.calendarView = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(view, R.id.calendarView, "field 'calendarView'"), R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
        activity.mHistoryRc = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(view, R.id.rc_history, "field 'mHistoryRc'"), R.id.rc_history, "field 'mHistoryRc'", RecyclerView.class);
        activity.mProgressHistory = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(view, R.id.progressBarHistory, "field 'mProgressHistory'"), R.id.progressBarHistory, "field 'mProgressHistory'", ProgressBar.class);
        activity.mNoWorkoutText = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(view, R.id.txt_no_workout, "field 'mNoWorkoutText'"), R.id.txt_no_workout, "field 'mNoWorkoutText'", TextView.class);
    }

    @Override
    public void unbind() {
        HistoryActivity activity = this.target;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes a second unbind call fail the null check above
        // and throw.
        this.target = null;
        activity.calendarView = null;
        activity.mHistoryRc = null;
        activity.mProgressHistory = null;
        activity.mNoWorkoutText = null;
    }
}
