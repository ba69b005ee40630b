/*
 * Receives the time picked in a TimePickerDialog and routes it by kind. Kind 0 builds a new
 * unsaved reminder for a ReminderFragment, named by the formatted time, and opens the day dialog
 * for it. Any other kind writes the time as HH:MM into a LogMealActivity's time view and into its
 * meal.
 */
package app.ui.listeners;

import android.app.TimePickerDialog;
import android.widget.TextView;
import android.widget.TimePicker;

import com.talnotec.loseweight.kickboxing.activity.ui.food.LogMealActivity;
import com.talnotec.loseweight.kickboxing.fragment.ReminderFragment;
import com.talnotec.loseweight.kickboxing.model.ExerciseSet;

import java.util.Calendar;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final int kind;
    public final Object target;

    public TimeSetListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        switch (kind) {
            case 0:
                ReminderFragment reminderFragment = (ReminderFragment) target;
                reminderFragment.getClass();
                // Only the hour and minute are set, so the date and seconds stay at the current
                // moment; only the formatted text is kept.
                Calendar instance = Calendar.getInstance();
                instance.set(11, hourOfDay);
                instance.set(12, minute);
                ExerciseSet reminder = new ExerciseSet();
                reminder.name = reminderFragment.timeFormat.format(instance.getTime());
                // New reminders start on all seven days (127) and enabled (restSeconds 1), with id
                // -1 so that saving inserts them.
                reminder.reps = 127;
                reminder.restSeconds = 1;
                reminder.sets = -1;
                reminderFragment.showDaysDialog(reminder);
                return;
            default:
                LogMealActivity logMealActivity = (LogMealActivity) target;
                int mode = LogMealActivity.DEFAULT_OPTION;
                logMealActivity.getClass();
                // %02d pads each part to two digits, so 7 and 5 become "07:05".
                String format = String.format("%02d:%02d", Integer.valueOf(hourOfDay), Integer.valueOf(minute));
                ((TextView) logMealActivity.binding.timeView).setText(format);
                logMealActivity.meal.setTime(format);
                return;
        }
    }
}
