/*
 * Runs a prepared Room query against the history database and turns cursor rows into HistoryItem
 * objects. call opens the cursor through DBUtil, looks up the eleven column indices and copies
 * every field into a new item. It always closes the cursor afterwards. Query type 1 maps only the
 * first row, and every other type maps all rows into a list. The statement is kept across calls
 * and released only when the object is finalized, so the same callable can run its query again.
 */
package com.talnotec.loseweight.kickboxing.utils;

import history.HistoryDaoImpl;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.talnotec.loseweight.kickboxing.model.HistoryItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

// Reads history rows for a query; type 1 yields a single item or null, the others a list
public final class HistoryQueryCallable implements Callable {

    /**
     * Selects the result shape in call: 1 for a single item, any other value for a list; types 0,
     * 2 and the rest map rows the same way.
     */
    public final int queryType;
    /**
     * Supplies the database through its db field, which call casts to HistoryDatabase_Impl before
     * querying.
     */
    public final HistoryDaoImpl database;
    /**
     * The prepared query with its arguments already bound; it is reused on every call and must
     * stay unreleased until finalize.
     */
    public final RoomSQLiteQuery statement;

    public HistoryQueryCallable(HistoryDaoImpl database, RoomSQLiteQuery statement, int queryType) {
        this.queryType = queryType;
        this.database = database;
        this.statement = statement;
    }

    @Override
    public Object call() {
        List<HistoryItem> result;
        // Each case repeats the full query and mapping, so a change to the HistoryItem columns has
        // to be made in all four branches.
        switch (queryType) {
            case 0: {
                // false asks DBUtil not to copy the cursor into memory first, and null passes no
                // cancellation signal.
                Cursor cursor = DBUtil.query((HistoryDatabase_Impl) this.database.db, this.statement, false, null);

                try {
                    // getColumnIndexOrThrow throws IllegalArgumentException when the query did not
                    // select a column, so the statement must return all eleven columns. The
                    // indices are looked up once, before the loop.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start_time");
                    int endTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "end_time");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int caloriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "calories");
                    int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateId");
                    int startIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start");
                    int passedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "passed");
                    int programIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "program_id");
                    int dayIndexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "day_index");
                    // Sized from the row count; zero rows give an empty list, never null.
                    result = new ArrayList<>(cursor.getCount());

                    // moveToNext starts before the first row, so the first call lands on row 0 and
                    // the loop ends after the last row.
                    while (cursor.moveToNext()) {
                        // Each row gets a fresh item, so the list holds no shared instances.
                        HistoryItem item = new HistoryItem();
                        item.setId(cursor.getInt(idIndex));
                        item.setStartTime(cursor.getLong(startTimeIndex));
                        item.setEndTime(cursor.getLong(endTimeIndex));
                        // name and start are text columns that may hold NULL, so they are checked
                        // first and stay null in the item; the same variable serves both.
                        String text;
                        if (cursor.isNull(nameIndex)) {
                            text = null;
                        } else {
                            text = cursor.getString(nameIndex);
                        }

                        item.setName(text);
                        // Numeric columns are not null-checked; a NULL there reads as 0 from
                        // Android's SQLite cursor.
                        item.setCalories(cursor.getInt(caloriesIndex));
                        item.setDuration(cursor.getInt(durationIndex));
                        // The dateId column fills the item's date field.
                        item.setDate(cursor.getLong(dateIndex));
                        if (cursor.isNull(startIndex)) {
                            text = null;
                        } else {
                            text = cursor.getString(startIndex);
                        }

                        item.setStart(text);
                        boolean passed;
                        // passed is stored as an integer: 0 gives false, and any other value, for
                        // example 1 or 2, gives true.
                        if (cursor.getInt(passedIndex) != 0) {
                            passed = true;
                        } else {
                            passed = false;
                        }

                        item.setPassed(passed);
                        item.setProgramId(cursor.getInt(programIdIndex));
                        item.setDayIndex(cursor.getInt(dayIndexIndex));
                        result.add(item);
                    }
                } finally {
                    // Closing in finally frees the cursor even when a column lookup or a setter
                    // throws.
                    cursor.close();
                }

                // The list is returned after the cursor is closed; its items are plain objects
                // that no longer depend on the cursor.
                return result;
            }
            case 1: {
                HistoryItem found = null;
                Cursor cursor = DBUtil.query((HistoryDatabase_Impl) this.database.db, this.statement, false, null);

                try {
                    // Column lookups happen before moveToFirst, so a missing column throws even
                    // when no row matches.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start_time");
                    int endTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "end_time");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int caloriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "calories");
                    int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateId");
                    int startIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start");
                    int passedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "passed");
                    int programIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "program_id");
                    int dayIndexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "day_index");
                    // Only the first row is read; any further rows are ignored, and an empty
                    // result leaves found null.
                    if (cursor.moveToFirst()) {
                        HistoryItem item = new HistoryItem();
                        item.setId(cursor.getInt(idIndex));
                        item.setStartTime(cursor.getLong(startTimeIndex));
                        item.setEndTime(cursor.getLong(endTimeIndex));
                        String text;
                        if (cursor.isNull(nameIndex)) {
                            text = null;
                        } else {
                            text = cursor.getString(nameIndex);
                        }

                        item.setName(text);
                        item.setCalories(cursor.getInt(caloriesIndex));
                        item.setDuration(cursor.getInt(durationIndex));
                        item.setDate(cursor.getLong(dateIndex));
                        if (cursor.isNull(startIndex)) {
                            text = null;
                        } else {
                            text = cursor.getString(startIndex);
                        }

                        item.setStart(text);
                        boolean passed;
                        if (cursor.getInt(passedIndex) != 0) {
                            passed = true;
                        } else {
                            passed = false;
                        }

                        item.setPassed(passed);
                        item.setProgramId(cursor.getInt(programIdIndex));
                        item.setDayIndex(cursor.getInt(dayIndexIndex));
                        found = item;
                    }
                    // Returning inside try still runs the finally block, so the cursor is closed
                    // before the caller gets the item.
                    return found;
                } finally {
                    cursor.close();
                }
            }
            case 2: {
                // Same mapping as type 0; only the caller's query differs.
                Cursor cursor = DBUtil.query((HistoryDatabase_Impl) this.database.db, this.statement, false, null);

                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start_time");
                    int endTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "end_time");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int caloriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "calories");
                    int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateId");
                    int startIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start");
                    int passedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "passed");
                    int programIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "program_id");
                    int dayIndexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "day_index");
                    result = new ArrayList<>(cursor.getCount());

                    while (cursor.moveToNext()) {
                        HistoryItem item = new HistoryItem();
                        item.setId(cursor.getInt(idIndex));
                        item.setStartTime(cursor.getLong(startTimeIndex));
                        item.setEndTime(cursor.getLong(endTimeIndex));
                        String text;
                        if (cursor.isNull(nameIndex)) {
                            text = null;
                        } else {
                            text = cursor.getString(nameIndex);
                        }

                        item.setName(text);
                        item.setCalories(cursor.getInt(caloriesIndex));
                        item.setDuration(cursor.getInt(durationIndex));
                        item.setDate(cursor.getLong(dateIndex));
                        if (cursor.isNull(startIndex)) {
                            text = null;
                        } else {
                            text = cursor.getString(startIndex);
                        }

                        item.setStart(text);
                        boolean passed;
                        if (cursor.getInt(passedIndex) != 0) {
                            passed = true;
                        } else {
                            passed = false;
                        }

                        item.setPassed(passed);
                        item.setProgramId(cursor.getInt(programIdIndex));
                        item.setDayIndex(cursor.getInt(dayIndexIndex));
                        result.add(item);
                    }
                } finally {
                    cursor.close();
                }
                return result;
            }
            default: {
                // Any type other than 0, 1 and 2 also yields a list with the same mapping.
                Cursor cursor = DBUtil.query((HistoryDatabase_Impl) this.database.db, this.statement, false, null);

                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start_time");
                    int endTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "end_time");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int caloriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "calories");
                    int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateId");
                    int startIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start");
                    int passedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "passed");
                    int programIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "program_id");
                    int dayIndexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "day_index");
                    result = new ArrayList<>(cursor.getCount());

                    while (cursor.moveToNext()) {
                        HistoryItem item = new HistoryItem();
                        item.setId(cursor.getInt(idIndex));
                        item.setStartTime(cursor.getLong(startTimeIndex));
                        item.setEndTime(cursor.getLong(endTimeIndex));
                        String text;
                        if (cursor.isNull(nameIndex)) {
                            text = null;
                        } else {
                            text = cursor.getString(nameIndex);
                        }

                        item.setName(text);
                        item.setCalories(cursor.getInt(caloriesIndex));
                        item.setDuration(cursor.getInt(durationIndex));
                        item.setDate(cursor.getLong(dateIndex));
                        if (cursor.isNull(startIndex)) {
                            text = null;
                        } else {
                            text = cursor.getString(startIndex);
                        }

                        item.setStart(text);
                        boolean passed;
                        if (cursor.getInt(passedIndex) != 0) {
                            passed = true;
                        } else {
                            passed = false;
                        }

                        item.setPassed(passed);
                        item.setProgramId(cursor.getInt(programIdIndex));
                        item.setDayIndex(cursor.getInt(dayIndexIndex));
                        result.add(item);
                    }
                } finally {
                    cursor.close();
                }
                return result;
            }
        }

    }

    @Override
    public final void finalize() {
        switch (queryType) {
            case 0:
                this.statement.release();
                return;
            case 1:
                this.statement.release();
                return;
            case 2:
                this.statement.release();
                return;
            default:
                this.statement.release();
        }

    }

}
