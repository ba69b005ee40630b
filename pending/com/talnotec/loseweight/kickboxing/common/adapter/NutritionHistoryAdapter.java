/*
 * Shows a list of NutritionEntry records, one row each, with a day label, a status icon and a food
 * count. Z labels an entry as today or yesterday by comparing its day number with the current day
 * count since the epoch, and formats older days as a date. A tap on a row treats the listener as a
 * NutritionActivity and opens NutritionFoodActivity for the entry at that position in the
 * activity's historyEntries.
 */
package com.talnotec.loseweight.kickboxing.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotec.loseweight.kickboxing.R;
import com.talnotec.loseweight.kickboxing.activity.NutritionActivity;
import com.talnotec.loseweight.kickboxing.activity.NutritionFoodActivity;

import app.fitness.kickboxing.core.model.NutritionEntry;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class NutritionHistoryAdapter extends RecyclerView.e_2 {
    public HistoryClickListener listener;
    /**
     * Pattern in the default locale at construction; Z sets its time zone to UTC before each use.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault());
    public List<NutritionEntry> histories = new ArrayList<>();
    public Context context;

    public NutritionHistoryAdapter(HistoryClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int P() {
        return histories.size();
    }

    @Override
    public void Z(RecyclerView.b0 holder, int position) {
        NHViewHolder viewHolder = (NHViewHolder) holder;
        if (position == -1) return;
        NutritionEntry entry = histories.get(position);

        // Whole days since the epoch for the current time, counted in UTC; e.g. 86,400,000 ms is
        // day 1.
        int todayInDay = (int) TimeUnit.MILLISECONDS.toDays(Calendar.getInstance().getTimeInMillis());

        // Reset first because a recycled row may still carry the today background.
        viewHolder.mContainer.setBackgroundResource(R.drawable.background_nutrition);

        // A difference of exactly 1 gives yesterday; any other value, including a day ahead of
        // today, is shown as a formatted date.
        if (entry.day == todayInDay) {
            ((NHViewHolder) holder).mNutritionDay.setText(context.getString(R.string.txt_today));
            viewHolder.mContainer.setBackgroundResource(R.drawable.background_nutrition_today);
        } else if (todayInDay - entry.day == 1) {
            ((NHViewHolder) holder).mNutritionDay.setText(context.getString(R.string.txt_yesterday));
        } else {
            // Turns the day number back into midnight UTC; the formatter uses UTC as well, so the
            // shown date matches the day number.
            long dateInMils = TimeUnit.DAYS.toMillis(entry.day);
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            ((NHViewHolder) holder).mNutritionDay.setText(dateFormat.format(new Date(dateInMils)));
        }

        // Only status 1 shows the done image; every other value shows the processing icon.
        if (entry.status == 1) {
            ((NHViewHolder) holder).mStatus.setImageResource(R.drawable.img_done);
        } else {
            ((NHViewHolder) holder).mStatus.setImageResource(R.drawable.ic_nutrition_processing);
        }

        int foodNums = entry.getFoodCount();
        // Zero shows "-- " before the food label; otherwise the count comes first, e.g. 3 gives "3
        // " followed by the label.
        if (foodNums == 0) {
            ((NHViewHolder) holder).mFoodsNumber.setText("-- " + context.getString(R.string.txt_food));
        } else {
            ((NHViewHolder) holder).mFoodsNumber.setText(entry.getFoodCount() + " " + context.getString(R.string.txt_food));
        }
    }

    @Override
    public RecyclerView.b0 b0(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nutrition_history_item, parent, false);
        // Kept for the string lookups in Z.
        context = parent.getContext();
        return new NHViewHolder(view);
    }

    /**
     * Declares no methods; onClick needs the object passed as listener to be a NutritionActivity.
     */
    public interface HistoryClickListener {

    }

    public class NHViewHolder extends RecyclerView.b0 implements View.OnClickListener {
        @BindView(R.id.txt_nutrition_day)
        public TextView mNutritionDay;
        @BindView(R.id.txt_nutrition_food_number)
        public TextView mFoodsNumber;
        @BindView(R.id.img_nutrition_status)
        public ImageView mStatus;
        @BindView(R.id.container)
        public View mContainer;

        public NHViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        @OnClick({R.id.container})
        public void onClick(View v) {
            if (k() == -1) {
                return;
            }
            switch (v.getId()) {
                case R.id.container:
                    if (listener != null) {
                        int position = k();
                        // The cast throws unless the listener is a NutritionActivity, and the row
                        // position indexes that activity's historyEntries rather than histories,
                        // so both lists must share the same order.
                        NutritionActivity activity = (NutritionActivity) listener;
                        activity.returningFromAd = true;
                        Intent intent = new Intent(activity, NutritionFoodActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("NUTRITION", activity.historyEntries.get(position));
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                    }
                    break;
            }
        }
    }
}
