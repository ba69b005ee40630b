package com.talnotec.loseweight.kickboxing.utils;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Recipe database 1 to 2: version 2 adds the MealFavorite table (saved meals); the other tables
 * keep their rows.
 */
public final class RecipeMigration extends Migration {
    /**
     * IF NOT EXISTS keeps the migration from failing where the table already exists. name is the
     * key, so two favorites cannot share a name.
     */
    public static final String CREATE_MEAL_FAVORITE = "CREATE TABLE IF NOT EXISTS `MealFavorite` (`name` TEXT NOT NULL, `descriptions` TEXT, `energy` REAL NOT NULL, `foodList` TEXT, PRIMARY KEY(`name`))";

    /**
     * The versions come from the caller. This SQL is meant for going from 1 to 2.
     */
    public RecipeMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL(CREATE_MEAL_FAVORITE);
    }
}
