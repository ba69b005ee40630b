package app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import u1.a0_2;

/**
 * Holder for one weekday cell; the creating adapter fills in both text views.
 */
public final class GoalDayViewHolder extends a0_2 {

    public TextView dayLabel;
    public TextView dayValue;

    public GoalDayViewHolder(View itemView) {
        super(itemView);
    }
}
