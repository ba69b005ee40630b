package goal;

import android.content.Intent;
import android.view.View;

import com.talnotec.loseweight.kickboxing.activity.ui.history.HistoryActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.weekgoal.SetGoalActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.weekgoal.WeekGoalFragment;

/**
 * Clicks of the week goal card: kind 2 (the goal row) opens the goal setting for a result
 * (request 999); kinds 0, 1 and 3 (the days, the totals, the week) open the history.
 */
public final class WeekGoalClickListener implements View.OnClickListener {
    public final WeekGoalFragment fragment;
    public final int kind;

    public WeekGoalClickListener(WeekGoalFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Any kind other than 2 opens the history.
        if (kind == 2) {
            // The result comes back to this fragment with request code 999, so its result handler
            // must check that code.
            fragment.startActivityForResult(new Intent(fragment.requireActivity(), SetGoalActivity.class), 999);
        } else {
            fragment.startActivity(new Intent(fragment.requireActivity(), HistoryActivity.class));
        }
    }
}
