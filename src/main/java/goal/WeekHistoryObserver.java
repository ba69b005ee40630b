/*
 * Rebuilds the week view each time the observed history list changes. Each item's day offset from
 * begin sets a flag in selectDays, and each distinct program id adds one plan. The flags then
 * drive the day adapter and the done/goal count, and the plans go to the fragment and to the goal
 * adapter.
 */
package goal;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.talnotec.loseweight.kickboxing.FitnessApplication;
import com.talnotec.loseweight.kickboxing.activity.ui.weekgoal.WeekGoalFragment;
import com.talnotec.loseweight.kickboxing.model.CategoryObject;
import com.talnotec.loseweight.kickboxing.model.HistoryItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The history of the shown week (days begin .. begin + 6 since the epoch): marks the days with a
 * workout, counts them against GOAL_OF_WEEK and lists the plans worked on.
 */
public final class WeekHistoryObserver implements Observer<List<HistoryItem>> {
    public final WeekGoalFragment fragment;
    public final long begin;
    public final boolean[] selectDays;

    public WeekHistoryObserver(WeekGoalFragment fragment, long begin, boolean[] selectDays) {
        this.fragment = fragment;
        this.begin = begin;
        this.selectDays = selectDays;
    }

    @Override
    public void onChanged(List<HistoryItem> items) {
        ArrayList<Object> plans = new ArrayList<>();
        ArrayList<Integer> planIds = new ArrayList<>();
        for (HistoryItem item : items) {
            // getDate is read as days since the epoch: with begin at 19000, an item dated 19003
            // lands at index 3, while 18999 or 19007 fall outside the week and set no flag.
            int day = (int) (item.getDate() - begin);
            if (day >= 0 && day < 7) {
                // Flags are only ever set here, never cleared, so a day marked once stays marked
                // in this shared array across later changes.
                selectDays[day] = true;
            }
            Object plan = ((FitnessApplication) fragment.requireContext().getApplicationContext())
                    .dataManager.getCategoryMap().get(item.getProgramId());
            // planIds keeps plans unique by program id, in first-seen order. Ids missing from the
            // category map, or mapped to something other than a CategoryObject, are skipped.
            if (plan instanceof CategoryObject && !planIds.contains(item.getProgramId())) {
                planIds.add(item.getProgramId());
                plans.add(plan);
            }
        }
        int done = 0;
        for (int i = 0; i < 7; i++) {
            fragment.getDayAdapter().disabledDays[i] = selectDays[i];
            if (selectDays[i]) done++;
        }
        fragment.getDayAdapter().notifyDataSetChanged();
        // The goal defaults to 5 when none is stored; with three marked days the text reads 3/5.
        int goal = fragment.db.prefs.getInt("GOAL_OF_WEEK", 5);
        ((TextView) fragment.binding.txtPlanComp).setText(done + "/" + goal);
        fragment.setGoals(plans);
        // The fragment and the goal adapter receive the same list instance.
        fragment.getGoalAdapter().items = plans;
        fragment.getGoalAdapter().notifyDataSetChanged();
    }
}
