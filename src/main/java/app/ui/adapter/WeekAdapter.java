/*
 * Lays out a plan's days as one row per week, with seven day cells in each row. Each cell is
 * colored by its day number compared with currentDay + 1: before it, equal to it, or after it.
 * Cells past totalDays are hidden. The fields are set from outside, and context is captured when
 * holders are created. The two id arrays must name views inside the row layout.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talnotec.loseweight.kickboxing.activity.ui.workout.WeekActivity;

import androidx.recyclerview.widget.RecyclerView;

public final class WeekAdapter extends RecyclerView.Adapter {

    public Context context;

    public int totalDays;
    public int currentDay;

    /**
     * dayTextIds and dayViewIds are parallel, with one entry per day cell in a row. Each bind
     * walks them up to the shorter length.
     */
    public int[] dayTextIds;
    public int[] dayViewIds;

    public WeekActivity weekActivity;

    @Override
    public WeekViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept for color and string lookups in onBindViewHolder.
        context = parent.getContext();

        View view = LayoutInflater.from(parent.getContext())
                .inflate(2131558713, null);

        return new WeekViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        WeekViewHolder holder = (WeekViewHolder) viewHolder;
        if (position == -1) return;
        // The zero-based index of the row's first day. Row 2 starts at 14, and its cells are days
        // 15 to 21.
        int first = position * 7;

        // With currentDay 6, rows 0 and 1 take this branch (first is 0 and 7) and row 2 (first is
        // 14) does not.
        if (first <= currentDay + 1) {
            holder.lockIcon.setImageResource(2131231123);
            int clr = context.getResources().getColor(2131099873);
            holder.dayBackground.setBackgroundColor(clr);
        } else {
            holder.lockIcon.setImageResource(2131231124);
            int clr = context.getResources().getColor(2131099698);
            holder.dayBackground.setBackgroundColor(clr);
        }

        // Recycled holders may have had these hidden by a final week, so they are made visible
        // again on every bind.
        holder.statusIcon.setVisibility(View.VISIBLE);
        holder.dayBackground.setVisibility(View.VISIBLE);

        for (int i = 0; (i < dayTextIds.length) && (i < dayViewIds.length); ++i) {
            // Day numbers are one-based: cell i of row 0 is day i + 1.
            int day = first + i + 1;

            int dayTxtId = dayTextIds[i];
            int seekBarId = dayViewIds[i];

            TextView dayView = holder.itemView.findViewById(dayTxtId);
            View seekbar = holder.itemView.findViewById(seekBarId);

            // With currentDay 3, days 1 to 3 take the first branch, day 4 the second and day 5
            // onward the third. Only the first branch clears the text.
            if (day < (currentDay + 1)) {
                dayView.setText("");
                dayView.setBackgroundResource(2131231131);
                seekbar.setBackgroundColor(context.getResources().getColor(2131099861));
            } else if (day == (currentDay + 1)) {
                dayView.setBackgroundResource(2131231130);
                seekbar.setBackgroundColor(context.getResources().getColor(2131099698));
            } else {
                dayView.setBackgroundResource(2131231132);
                seekbar.setBackgroundColor(context.getResources().getColor(2131099698));
            }

            dayView.setVisibility(View.VISIBLE);
            seekbar.setVisibility(View.VISIBLE);

            // These views are reset to visible just above, then hidden past the plan's end. With
            // totalDays 10, row 1 hides the cells for days 11 to 14.
            if (day > totalDays) {
                dayView.setVisibility(View.INVISIBLE);
                seekbar.setVisibility(View.INVISIBLE);
            }

            // On the last day the background is always hidden. When the plan ends mid-week, as
            // with 10 days, the last day's bar and the status icon are hidden too. With 28 days
            // they stay.
            if (day == totalDays) {
                if ((totalDays % 7) != 0) {
                    seekbar.setVisibility(View.INVISIBLE);
                    holder.statusIcon.setVisibility(View.INVISIBLE);
                }
                holder.dayBackground.setVisibility(View.INVISIBLE);
            }
        }

        holder.weekLabel.setText(
                context.getString(2131952339) + " " + (position + 1)
        );
    }

    @Override
    public int getItemCount() {
        // Rounds up to whole weeks: 10 days give 2 rows, 14 give 2 and 0 give none.
        return totalDays / 7 + ((totalDays % 7) == 0 ? 0 : 1);
    }
}
