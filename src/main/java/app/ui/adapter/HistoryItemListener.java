/*
 * Callback taking one HistoryItem. The history mode of MultiTypeAdapter keeps one as its listener.
 */
package app.ui.adapter;

import com.talnotec.loseweight.kickboxing.model.HistoryItem;

public interface HistoryItemListener {
    void onHistoryItemSelected(HistoryItem item);
}
