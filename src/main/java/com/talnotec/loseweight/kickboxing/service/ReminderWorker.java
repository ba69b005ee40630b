/*
 * Background work that takes a reminder id from its input data and calls updateActive on the
 * workout database with that id and 0, then reports success.
 */
package com.talnotec.loseweight.kickboxing.service;

import android.content.Context;

import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.ListenableWorker.Result;
import androidx.work.WorkerParameters;

import app.workout.data.WorkoutDatabase;

public class ReminderWorker extends Worker {
    public ReminderWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public Result doWork() {

        Data data = getInputData();
        // Falls back to 0 when the id is missing or not an Integer
        Object value = data.getKeyValueMap().get( "REMINDER_ID" );
        // A value stored as a Long or a String does not match Integer, so it also ends up as id 0.
        int reminderId = value instanceof Integer ? (Integer) value : 0;

        WorkoutDatabase database = WorkoutDatabase.openDatabase( getApplicationContext() );
        database.updateActive( reminderId, 0 );

        return Result.success();
    }
}
