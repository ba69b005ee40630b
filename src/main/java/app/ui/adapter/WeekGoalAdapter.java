/*
 * Fixed list of seven day cells for a weekly goal. Each cell takes its label from titles and its
 * value from connected_devices. The selected cell gets its own background. A disabled day is
 * blanked and disabled. So titles, connected_devices and disabledDays must each hold at least
 * seven entries, and context is captured when holders are created.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.listeners.ClickDispatcher;

import com.talnotec.loseweight.kickboxing.activity.ui.weekgoal.WeekGoalFragment;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

public final class WeekGoalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public boolean[] disabledDays;
    public ArrayList connected_devices;
    public WeekGoalFragment weekGoalFragment;
    public ArrayList titles;
    public Context context;
    public int selectedDay;

    @Override
    public GoalDayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(2131558490, parent, false);

        // Kept for the drawable lookups in onBindViewHolder.
        context = parent.getContext();
        GoalDayViewHolder holder = new GoalDayViewHolder(view);
        holder.dayLabel = view.findViewById(2131362828);
        holder.dayValue = view.findViewById(2131362829);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        GoalDayViewHolder holder = (GoalDayViewHolder) viewHolder;
        holder.dayLabel.setText((CharSequence) titles.get(position));
        holder.dayValue.setText((CharSequence) connected_devices.get(position));

        // Only the cell whose position equals selectedDay gets the first background.
        if (position == selectedDay) {
            holder.dayValue.setBackground(context.getDrawable(2131230863));
        } else {
            holder.dayValue.setBackground(context.getDrawable(2131230862));
        }

        // This runs after the value text is set, so a disabled day ends with empty text whatever
        // connected_devices holds.
        if (disabledDays[position]) {
            holder.dayValue.setText("");
            holder.dayValue.setEnabled(false);
        } else {
            holder.dayValue.setEnabled(true);
        }

        // A new ClickDispatcher, built with this adapter and code 23, replaces the row's previous
        // listener on every bind.
        holder.itemView.setOnClickListener(new ClickDispatcher(this, 23));
    }

    @Override
    public int getItemCount() {
        return 7;
    }
}
