/*
 * Writes each history item in an observed list to the debug log, one line per item under the tag
 * HAHA, showing its name and calories. It changes no state.
 */
package app.workout.listeners;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.talnotec.loseweight.kickboxing.activity.ui.workout.WorkoutActivity;
import com.talnotec.loseweight.kickboxing.model.HistoryItem;

import java.util.Iterator;
import java.util.List;

public final class HistoryLogObserver implements Observer
{
    @Override
    public final void onChanged(final Object o) {
        // The observed value must be a list of history items, or the cast fails.
        final Iterator<HistoryItem> iterator = ((List<HistoryItem>)o).iterator();
        final int defaultIndex = WorkoutActivity.DEFAULT_INDEX;
        while (iterator.hasNext()) {
            final HistoryItem historyItem = iterator.next();
            final StringBuilder sb = new StringBuilder(" name:");
            sb.append(historyItem.getName());
            sb.append(" calories:");
            sb.append(historyItem.getCalories());
            Log.d("HAHA", sb.toString());
        }
    }
}
