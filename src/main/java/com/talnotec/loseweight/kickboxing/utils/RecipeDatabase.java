/*
 * Room database for recipes and meals with one shared instance, a four-thread write executor and a
 * registered migration from schema version 1 to 2.
 */
package com.talnotec.loseweight.kickboxing.utils;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import androidx.room.migration.Migration;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class RecipeDatabase extends RoomDatabase {

    public abstract RecipeDao recipeDao();

    private static volatile RecipeDatabase INSTANCE;

    private static final int NUMBER_OF_THREADS = 4;

    public static final ExecutorService databaseWriteExecutor =
            Executors.newFixedThreadPool(NUMBER_OF_THREADS);

    /**
     * Registered in the builder, so a database file at version 1 is upgraded through
     * RecipeMigration rather than failing to open.
     */
    static final Migration MIGRATION_1_2 = new RecipeMigration(1, 2);

    public static RecipeDatabase getDatabase(final Context context) {
        if (INSTANCE == null) {
            // The build is guarded by the HistoryDatabase class lock, so it waits while a history
            // database build on another thread holds that lock.
            synchronized (HistoryDatabase.class) {
                if (INSTANCE == null) {
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                            RecipeDatabase.class, "recipe_database")
                            .addMigrations(MIGRATION_1_2)
                            .build();
                }
            }
        }
        return INSTANCE;
    }
}
