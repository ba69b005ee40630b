package com.talnotec.loseweight.kickboxing.activity.ui.food;

import android.view.View;
import android.widget.AdapterView;

import com.talnotec.loseweight.kickboxing.activity.ui.weekgoal.SetGoalActivity;

/**
 * Spinner choice handler; kind 4: the first weekday of SetGoalActivity, kept on the activity until
 * its save button (ClickDispatcher kind 18) writes FIRST_DAY_OF_WEEK.
 */
public final class SpinnerItemListener implements AdapterView.OnItemSelectedListener {
    public final Object owner;
    public final int kind;

    public SpinnerItemListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /**
     * The position is used as the weekday index. The owner must be a SetGoalActivity, or the cast
     * throws. Nothing is saved here; the save button writes it.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        ((SetGoalActivity) owner).firstDayOfWeek = position;
    }

    /**
     * The earlier choice stays as it was.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
