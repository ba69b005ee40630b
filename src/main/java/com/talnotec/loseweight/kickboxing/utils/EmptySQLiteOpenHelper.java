/*
 * Opens or creates a SQLite database file with the given name and version and leaves the schema
 * alone. Its creation and upgrade callbacks do nothing, so any tables must already be in the file
 * or be made by the caller.
 */
package com.talnotec.loseweight.kickboxing.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class EmptySQLiteOpenHelper extends SQLiteOpenHelper {

    @Override
    public final void onCreate(SQLiteDatabase db) {
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public EmptySQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }
}
