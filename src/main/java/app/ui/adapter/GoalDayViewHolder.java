/*
 * Holder for one day cell of the weekly goal list. WeekGoalAdapter fills both text fields when it
 * creates the holder.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class GoalDayViewHolder extends RecyclerView.ViewHolder {

    public TextView dayLabel;
    public TextView dayValue;

    public GoalDayViewHolder(View itemView) {
        super(itemView);
    }
}
