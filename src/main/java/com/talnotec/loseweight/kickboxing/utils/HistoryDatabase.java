/*
 * Room database for workout history that hands out one shared instance and a four-thread executor
 * for write work.
 */
package com.talnotec.loseweight.kickboxing.utils;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class HistoryDatabase extends RoomDatabase {

    public abstract HistoryDao historyDao();

    private static volatile HistoryDatabase INSTANCE;

    private static final int NUMBER_OF_THREADS = 4;

    public static final ExecutorService databaseWriteExecutor =
            Executors.newFixedThreadPool(NUMBER_OF_THREADS);

    /**
     * Double-checked locking on the volatile INSTANCE builds the database only once. The
     * application context keeps the instance from holding an activity, and later calls ignore the
     * context they pass.
     */
    public static HistoryDatabase getDatabase(final Context context) {
        if (INSTANCE == null) {
            synchronized (HistoryDatabase.class) {
                if (INSTANCE == null) {
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                            HistoryDatabase.class, "history_database")
                            .build();
                }
            }
        }
        return INSTANCE;
    }
}
