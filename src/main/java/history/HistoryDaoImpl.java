/*
 * Serves reads as LiveData created by the database's invalidation tracker, so observers get fresh
 * results whenever HistoryItem changes. Each read passes HistoryQueryCallable a type code that
 * tells it what shape of result to build. Writes run synchronously inside a transaction and hand
 * the row work to the insertion adapter, the two statements or the statement task. All of these
 * fields must be set before any method is called.
 */
package history;

import adapters.InsertionAdapter;
import adapters.RoomStatement;
import adapters.StatementTask;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talnotec.loseweight.kickboxing.model.HistoryItem;
import com.talnotec.loseweight.kickboxing.utils.HistoryDao;
import com.talnotec.loseweight.kickboxing.utils.HistoryQueryCallable;

import java.util.List;

/**
 * Room implementation of HistoryDao; HistoryDatabase_Impl fills in the database and the
 * statements. Reads are LiveData over HistoryItem; writes must run off the main thread.
 */
public final class HistoryDaoImpl implements HistoryDao {
    public RoomDatabase db;
    public InsertionAdapter insertionAdapter;
    public RoomStatement firstStatement;
    public RoomStatement secondStatement;
    public StatementTask statementTask;

    /**
     * Type codes given to the callable: 0 for all items, 1 by id, 2 for a date range, 3 for a
     * single date.
     */
    private LiveData<List<HistoryItem>> list(RoomSQLiteQuery query, int type) {
        // Only HistoryItem is watched, so changes to HistoryDate do not rerun these queries. The
        // false flag means the query is not run inside a transaction.
        return db.getInvalidationTracker().createLiveData(new String[]{"HistoryItem"}, false, new HistoryQueryCallable(this, query, type));
    }

    @Override
    public LiveData<HistoryItem> getHistoryById(int id) {
        // The second argument to acquire is the number of bind slots and must match the question
        // marks in the SQL, here one.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM HistoryItem WHERE id = ?", 1);
        query.bindLong(1, id);
        return db.getInvalidationTracker().createLiveData(new String[]{"HistoryItem"}, false, new HistoryQueryCallable(this, query, 1));
    }

    @Override
    public LiveData<List<HistoryItem>> getAllHistoryItem() {
        // Newest first by start_time; nothing is bound.
        return list(RoomSQLiteQuery.acquire("SELECT * FROM HistoryItem ORDER BY start_time DESC", 0), 0);
    }

    /** dateId holds whole days since the epoch; both bounds are included. */
    @Override
    public LiveData<List<HistoryItem>> findHistoryFromTo(long dateFrom, long dateTo) {
        // For example, dateFrom 19000 and dateTo 19006 cover a seven-day week, ordered by earliest
        // start.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM HistoryItem WHERE dateId >= ? AND dateId <= ? ORDER BY start_time ASC", 2);
        query.bindLong(1, dateFrom);
        query.bindLong(2, dateTo);
        return list(query, 2);
    }

    @Override
    public LiveData<List<HistoryItem>> findHistoryInDate(long date) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM HistoryItem WHERE dateId = ? ORDER BY start_time ASC", 1);
        query.bindLong(1, date);
        return list(query, 3);
    }

    @Override
    public void insertHistory(HistoryItem historyItem) {
        // Throws when called from inside a suspending transaction.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            insertionAdapter.insert(historyItem);
            // Reached only if the insert returns normally; an exception skips it, so
            // endTransaction in finally rolls the insert back.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void insertHistory(HistoryItem... historyItems) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            insertionAdapter.insert(historyItems);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void delete(HistoryItem... historyItem) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // firstStatement deletes every given item within one transaction, so either all of
            // them are removed or none.
            firstStatement.handleMultiple(historyItem);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void update(HistoryItem... historyItem) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // secondStatement applies every update within the same single transaction.
            secondStatement.handleMultiple(historyItem);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void deleteAllHistoryItem() {
        db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction begins and handed back to statementTask
        // in finally, even if the delete throws.
        SupportSQLiteStatement stmt = statementTask.acquire();
        db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            statementTask.release(stmt);
        }
    }
}
