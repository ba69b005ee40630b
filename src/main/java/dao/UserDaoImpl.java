/*
 * Runs each write (insert, delete, update) in its own transaction through an adapter built in the
 * constructor. The two reads come back as LiveData from the invalidation tracker, which re-runs
 * the shared UserQuery reader whenever the UserObject table changes. getAllUser asks UserQuery for
 * the whole list, and getUserByDay asks for a single row.
 */
package dao;

import adapters.InsertionAdapter;
import adapters.RoomStatement;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import com.talnotec.loseweight.kickboxing.model.UserObject;
import com.talnotec.loseweight.kickboxing.utils.UserDao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of UserDao over the UserObject table (one row per day, keyed by date).
 */
public final class UserDaoImpl implements UserDao {
    public final RoomDatabase db;
    public final InsertionAdapter insertionAdapter;
    public final RoomStatement deletionAdapter;
    public final RoomStatement updateAdapter;

    /**
     * Each adapter is bound to the same db, so its statements run inside the transactions begun
     * below.
     */
    public UserDaoImpl(RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = new InsertionAdapter(db, 8);
        this.deletionAdapter = new RoomStatement(db, 3);
        this.updateAdapter = new RoomStatement(db, 4);
    }

    @Override
    public void insert(UserObject... objects) {
        // Room's check that this blocking call is not made inside a suspending transaction.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Every object in the varargs goes into one transaction. If any insert throws,
            // setTransactionSuccessful is skipped and endTransaction rolls the whole batch back,
            // so either all rows are stored or none are.
            insertionAdapter.insert(objects);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void delete(UserObject... userObject) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Same all-or-nothing rule as insert: one failing row undoes the deletes before it.
            deletionAdapter.handleMultiple(userObject);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void update(UserObject... userObject) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            updateAdapter.handleMultiple(userObject);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public LiveData<List<UserObject>> getAllUser() {
        // Re-queries UserQuery each time the UserObject table is invalidated. The raw cast is
        // needed because UserQuery returns Object, and here it is always a List.
        return (LiveData) db.getInvalidationTracker().createLiveData(new String[]{"UserObject"}, false,
                new UserQuery(RoomSQLiteQuery.acquire("SELECT * FROM UserObject ORDER BY date ASC", 0), false));
    }

    @Override
    public LiveData<UserObject> getUserByDay(int localDate) {
        // The query has one argument slot. bindLong fills it with the int widened to long, so
        // getUserByDay(5) runs with date = 5.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM UserObject WHERE date = ?", 1);
        query.bindLong(1, localDate);
        return (LiveData) db.getInvalidationTracker().createLiveData(new String[]{"UserObject"}, false, new UserQuery(query, true));
    }

    /** Reads UserObject rows: the first one (or null) when single, else the whole list. */
    private final class UserQuery implements Callable<Object> {
        /**
         * Kept until UserQuery is finalized, because the LiveData calls call() again on every
         * table change.
         */
        private final RoomSQLiteQuery query;
        private final boolean single;

        UserQuery(RoomSQLiteQuery query, boolean single) {
            this.query = query;
            this.single = single;
        }

        @Override
        public Object call() {
            Cursor cursor = DBUtil.query(db, query, false, null);
            try {
                int dateIdx = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                int weightIdx = CursorUtil.getColumnIndexOrThrow(cursor, "weight");
                int heightIdx = CursorUtil.getColumnIndexOrThrow(cursor, "height");
                // Presized to the cursor's row count.
                List<UserObject> users = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    users.add(new UserObject(cursor.getLong(dateIdx), cursor.getFloat(weightIdx), cursor.getFloat(heightIdx)));
                }
                if (single) {
                    // In single mode an empty result gives null, and if several rows match, only
                    // the first is returned.
                    return users.isEmpty() ? null : users.get(0);
                }
                return users;
            } finally {
                // Closed in finally, so the cursor is released even when a column lookup throws
                // because a column is missing.
                cursor.close();
            }
        }

        @Override
        protected void finalize() {
            // Returns the query to the shared pool only once this reader is garbage-collected;
            // releasing it earlier would break the next re-query.
            query.release();
        }
    }
}
