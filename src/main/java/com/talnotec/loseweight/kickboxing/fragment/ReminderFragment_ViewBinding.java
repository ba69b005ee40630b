/*
 * Binds a ReminderFragment to its layout: the constructor fills the RecyclerView field, wires the
 * add button to addReminder and loads the week_simple string array from resources. unbind clears
 * the list field and the button listener, and it may run only once.
 */
package com.talnotec.loseweight.kickboxing.fragment;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnotec.loseweight.kickboxing.R;

public class ReminderFragment_ViewBinding implements Unbinder {
  private ReminderFragment target;

  public View viewAddReminder;

  public ReminderFragment_ViewBinding(final ReminderFragment target, View source) {
    this.target = target;


    View view;
    target.mReminderRc = Utils.findRequiredViewAsType(source, R.id.rc_reminder, "field 'mReminderRc'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fb_add_reminder, "method 'addReminder'");
    viewAddReminder = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so one burst
    // of taps does not run addReminder repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addReminder();
      }
    });

    Context context = source.getContext();
    // The string array is read once at bind time through the source view's context and is left in
    // place by unbind.
    target.weekSimple = context.getResources().getStringArray(R.array.week_simple);
  }

  @Override
  public void unbind() {
    ReminderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReminderRc = null;

    viewAddReminder.setOnClickListener(null);
    viewAddReminder = null;
  }
}
