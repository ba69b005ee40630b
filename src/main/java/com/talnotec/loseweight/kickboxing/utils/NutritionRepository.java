package com.talnotec.loseweight.kickboxing.utils;

import android.app.Application;

import com.talnotec.loseweight.kickboxing.model.HistoryItem;

/**
 * The workout history: the DAO for the screens' LiveData queries, and writes run off the main
 * thread on the history database's write executor.
 */
public class NutritionRepository {
    public final HistoryDao historyDao;
    /**
     * The same object as historyDao. The writes below go through this name.
     */
    public final HistoryDao dao;

    public NutritionRepository(Application application) {
        historyDao = HistoryDatabase.getDatabase(application).historyDao();
        dao = historyDao;
    }

    /** Stores a finished workout. */
    public void insert(HistoryItem historyItem) {
        // Only queues the write. The row may not be stored yet when this returns.
        HistoryDatabase.databaseWriteExecutor.execute(() -> dao.insertHistory(historyItem));
    }

    /** Deletes every stored workout. */
    public void clearHistory() {
        // Queued like insert. The rows may still be there right after this returns.
        HistoryDatabase.databaseWriteExecutor.execute(dao::deleteAllHistoryItem);
    }
}
