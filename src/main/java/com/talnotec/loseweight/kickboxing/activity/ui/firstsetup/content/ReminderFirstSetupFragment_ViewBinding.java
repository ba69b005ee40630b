/*
 * Finds the hour and minute NumberPickers in the inflated layout and assigns them to the
 * fragment's npkHour and npkMinute fields.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.firstsetup.content;

import android.view.View;
import android.widget.NumberPicker;

import butterknife.Unbinder;

import com.talnotec.loseweight.kickboxing.R;

import butterknife.internal.Utils;

public class ReminderFirstSetupFragment_ViewBinding implements Unbinder {

    public ReminderFirstSetupFragment_ViewBinding(ReminderFirstSetupFragment target, View view) {
        // findRequiredView throws if the id is missing, and castView throws if the found view is
        // not a NumberPicker; both messages include the field description.
        target.npkHour = Utils.castView(
                Utils.findRequiredView(view, R.id.npkHour, "field 'npkHour'"),
                R.id.npkHour,
                "field 'npkHour'",
                NumberPicker.class);
        target.npkMinute = Utils.castView(
                Utils.findRequiredView(view, R.id.npkMinute, "field 'npkMinute'"),
                R.id.npkMinute,
                "field 'npkMinute'",
                NumberPicker.class);
    }

    @Override
    public void unbind() {
    }
}
