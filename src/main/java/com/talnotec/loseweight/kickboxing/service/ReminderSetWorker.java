/*
 * Runs as background work that reopens the workout database, reads every stored reminder and hands
 * each one whose restSeconds equals 1 to AlarmReceiver.setAlarms so its alarms are scheduled
 * again. It always reports success.
 */
package com.talnotec.loseweight.kickboxing.service;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.ListenableWorker.Result;
import androidx.work.WorkerParameters;

import app.workout.data.WorkoutDatabase;

import com.talnotec.loseweight.kickboxing.model.ExerciseSet;
import com.talnotec.loseweight.kickboxing.receiver.AlarmReceiver;

import java.util.ArrayList;

public class ReminderSetWorker extends Worker
{
    public ReminderSetWorker( Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public Result doWork() {

        WorkoutDatabase database = WorkoutDatabase.openDatabase( getApplicationContext() );
        ArrayList<ExerciseSet> reminders = database.getReminders();
        // Schedule alarms again for every reminder flagged with 1
        for ( ExerciseSet reminder : reminders )
        {
            // Reminders with any other restSeconds value are skipped, so this pass sets no alarm
            // for them.
            if ( reminder.restSeconds == 1 )
            {
                AlarmReceiver.setAlarms( getApplicationContext(), reminder );
            }
        }

        return Result.success();
    }
}
