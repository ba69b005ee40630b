/*
 * Applies a confirmed dialog choice to a reminder and keeps the alarms, the database and the list
 * in step. Kind 0 deletes: it cancels the alarms, removes the row whose id equals reminder.sets,
 * and reloads the adapter from the database. Any other kind saves the days chosen in the dialog.
 * It inserts the reminder when sets is -1 and updates it otherwise, then schedules its alarms,
 * reloads the list and passes the saved reminder to the fragment.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;

import com.talnotec.loseweight.kickboxing.fragment.ReminderFragment;
import com.talnotec.loseweight.kickboxing.model.ExerciseSet;
import com.talnotec.loseweight.kickboxing.receiver.AlarmReceiver;

import java.util.ArrayList;

public final class ReminderDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final ReminderFragment fragment;
    public final ExerciseSet reminder;

    public ReminderDialogListener(ReminderFragment reminderFragment, ExerciseSet exerciseSet, int i) {
        this.kind = i;
        this.fragment = reminderFragment;
        this.reminder = exerciseSet;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (kind) {
            case 0:
                ReminderFragment reminderFragment = this.fragment;
                AlarmReceiver.cancelAlarms(reminderFragment.context, this.reminder);
                ((SQLiteDatabase) reminderFragment.database.store).delete("reminder", "id = " + this.reminder.sets, null);
                ReminderAdapter reminderAdapter = reminderFragment.adapter;
                // The adapter's own ArrayList is cleared and refilled rather than replaced,
                // because the adapter reads its rows from that same object in items.
                ArrayList reminders = reminderFragment.database.getReminders();
                ArrayList arrayList = (ArrayList) reminderAdapter.items;
                arrayList.clear();
                arrayList.addAll(reminders);
                reminderAdapter.notifyDataSetChanged();
                return;
            default:
                ExerciseSet exerciseSet = this.reminder;
                ReminderFragment reminderFragment2 = this.fragment;
                reminderFragment2.getClass();
                try {
                    // selectedDays holds the mask that DayChoiceListener built while the dialog
                    // was open.
                    exerciseSet.reps = reminderFragment2.selectedDays;
                    // -1 marks a reminder never stored, as TimeSetListener creates it; the id
                    // returned by insertReminder replaces it so later edits and deletes find the
                    // row.
                    if (exerciseSet.sets == -1) {
                        exerciseSet.sets = reminderFragment2.database.insertReminder(exerciseSet);
                    } else {
                        reminderFragment2.database.updateReminder(exerciseSet);
                    }
                    AlarmReceiver.setAlarms(reminderFragment2.context, exerciseSet);
                    ReminderAdapter reminderAdapter2 = reminderFragment2.adapter;
                    ArrayList reminders2 = reminderFragment2.database.getReminders();
                    ArrayList arrayList2 = (ArrayList) reminderAdapter2.items;
                    arrayList2.clear();
                    arrayList2.addAll(reminders2);
                    reminderAdapter2.notifyDataSetChanged();
                    reminderFragment2.onReminderSaved(exerciseSet);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
