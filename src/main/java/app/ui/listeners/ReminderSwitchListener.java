/*
 * Turns a reminder on or off from its row's switch. Checking schedules its alarms and stores
 * active as 1, and unchecking cancels them and stores 0, both keyed by reminder.sets.
 * ReminderAdapter attaches it only after setting the switch state, so binding a row does not reach
 * it.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

import com.talnotec.loseweight.kickboxing.fragment.ReminderFragment;
import com.talnotec.loseweight.kickboxing.model.ExerciseSet;
import com.talnotec.loseweight.kickboxing.receiver.AlarmReceiver;

public final class ReminderSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final ReminderAdapter adapter;
    public final ExerciseSet reminder;

    public ReminderSwitchListener(ReminderAdapter reminderAdapter, ExerciseSet exerciseSet) {
        this.adapter = reminderAdapter;
        this.reminder = exerciseSet;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ReminderFragment reminderFragment = (ReminderFragment) adapter.owner;
        if (isChecked) {
            AlarmReceiver.setAlarms(reminderFragment.context, reminder);
            reminderFragment.database.updateActive(reminder.sets, 1);
        } else {
            AlarmReceiver.cancelAlarms(reminderFragment.context, reminder);
            reminderFragment.database.updateActive(reminder.sets, 0);
        }
    }
}
