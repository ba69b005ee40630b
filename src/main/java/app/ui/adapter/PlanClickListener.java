/*
 * Handles clicks on list rows in one of two ways, chosen by mode. In mode 0 the owner is a
 * MultiTypeAdapter, and its listener, if any, gets the clicked history item. In any other mode the
 * owner is a WorkoutAdapter, and its fragment starts an activity for the clicked plan: the week
 * view for type 1, or the preview at day 0 for type 2. Casts follow the mode, so a mode that does
 * not match the owner and item types throws ClassCastException.
 */
package app.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import com.talnotec.loseweight.kickboxing.activity.ui.weekgoal.WeekGoalFragment;
import com.talnotec.loseweight.kickboxing.activity.ui.workout.PreviewActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.workout.WeekActivity;
import com.talnotec.loseweight.kickboxing.model.CategoryObject;
import com.talnotec.loseweight.kickboxing.model.HistoryItem;

public final class PlanClickListener implements View.OnClickListener {
    // 0 hands a history item to the listener, any other value opens a plan
    public final int mode;
    /**
     * The adapter that created the listener; how it is cast depends on mode.
     */
    public final Object owner;
    /**
     * A HistoryItem in mode 0 and a CategoryObject in other modes.
     */
    public final Parcelable item;

    public PlanClickListener(Object owner, Parcelable item, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View clickedView) {
        switch (mode) {
            case 0:
                MultiTypeAdapter adapter = (MultiTypeAdapter) owner;
                Object obj = adapter.listenerOrContext;
                HistoryItemListener listener = (HistoryItemListener) obj;
                // A missing listener makes the click do nothing.
                if (listener != null) {
                    HistoryItem item = (HistoryItem) this.item;
                    listener.onHistoryItemSelected(item);
                }
                break;
            default:
                WorkoutAdapter workoutAdapter = (WorkoutAdapter) owner;
                Object fragmentObj = workoutAdapter.fragment;
                WeekGoalFragment fragment = (WeekGoalFragment) fragmentObj;
                // Without a fragment the click is ignored. The fragment field must hold a
                // WeekGoalFragment, or the cast above throws.
                if (fragment != null) {
                    CategoryObject category = (CategoryObject) this.item;
                    int categoryType = category.type;
                    // Only types 1 and 2 start an activity; a category of any other type ignores
                    // the click.
                    if (categoryType == 1) {
                        Intent intent = new Intent(fragment.requireActivity(), WeekActivity.class);
                        Bundle bundle = new Bundle();
                        // The whole category goes in under PLAN so the started activity can read
                        // the plan from its extras.
                        bundle.putParcelable("PLAN", category);
                        intent.putExtras(bundle);
                        fragment.startActivity(intent);
                    } else if (categoryType == 2) {
                        Intent intent2 = new Intent(fragment.requireActivity(), PreviewActivity.class);
                        Bundle bundle2 = new Bundle();
                        bundle2.putParcelable("PLAN", category);
                        // The preview always opens at day 0.
                        bundle2.putInt("DAY_NUMBER", 0);
                        intent2.putExtras(bundle2);
                        fragment.startActivity(intent2);
                    }
                }
                break;
        }
    }
}
