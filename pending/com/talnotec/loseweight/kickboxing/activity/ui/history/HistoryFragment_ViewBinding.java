/*
 * Wires the history fragment's calendar, history list, progress bar, no-workout text and ad banner
 * from an inflated view into the fragment's fields, and nulls them again on unbind. The
 * constructor does every lookup at once, passing the id and a field label to the helper for each.
 * Unbind works once per binding: it clears the stored target, and a second call throws.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.history;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.gms.ads.AdView;
import com.talnotec.loseweight.kickboxing.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import binding.ViewBindingHelper;

/**
 * Matches the HistoryActivity bindings and also binds the ad banner.
 */
public class HistoryFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value is what marks the bindings as
     * cleared.
     */
    private HistoryFragment target;

    /**
     * Each field is found by id in view and cast to its widget type, with the same field label
     * given to both helper calls.
     */
    public HistoryFragment_ViewBinding(HistoryFragment fragment, View view) {
        this.target = fragment;
        fragment.calendarView = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(view, R.id.calendarView, "field 'calendarView'"), R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
        fragment.mHistoryRc = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(view, R.id.rc_history, "field 'mHistoryRc'"), R.id.rc_history, "field 'mHistoryRc'", RecyclerView.class);
        fragment.mProgressHistory = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(view, R.id.progressBarHistory, "field 'mProgressHistory'"), R.id.progressBarHistory, "field 'mProgressHistory'", ProgressBar.class);
        fragment.mNoWorkoutText = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(view, R.id.txt_no_workout, "field 'mNoWorkoutText'"), R.id.txt_no_workout, "field 'mNoWorkoutText'", TextView.class);
        // The banner is required too, so a layout without adView can't be bound.
        fragment.mAdBanner = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(view, R.id.adView, "field 'mAdBanner'"), R.id.adView, "field 'mAdBanner'", AdView.class);
    }

    @Override
    public void unbind() {
        // Read into a local so the field can be cleared before the fragment's view fields are
        // nulled.
        HistoryFragment target = this.target;
        // A second unbind on the same binding throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // After this, the fragment holds no references to the bound views.
        target.calendarView = null;
        target.mHistoryRc = null;
        target.mProgressHistory = null;
        target.mNoWorkoutText = null;
        target.mAdBanner = null;
    }
}
