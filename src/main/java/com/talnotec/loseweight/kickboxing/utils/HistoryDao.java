/*
 * Declares history lookups by id, by date and by date range, each returned as LiveData, alongside
 * plain insert, update and delete calls that return nothing.
 */
package com.talnotec.loseweight.kickboxing.utils;

import androidx.lifecycle.LiveData;

import com.talnotec.loseweight.kickboxing.model.HistoryItem;

import java.util.List;

public interface HistoryDao {

    LiveData<HistoryItem> getHistoryById(final int id);

    LiveData<List<HistoryItem>> getAllHistoryItem();

    LiveData<List<HistoryItem>> findHistoryFromTo(final long dateFrom, final long dateTo);

    public LiveData<List<HistoryItem>> findHistoryInDate(final long date);

    public void insertHistory(HistoryItem historyItem);

    /**
     * A single item binds to the one-argument insertHistory; several items or an array bind to
     * this varargs form.
     */
    public void insertHistory(HistoryItem... historyItems);

    public void delete(HistoryItem... historyItem);

    public void update(HistoryItem... historyItem);

    void deleteAllHistoryItem();
}
