/*
 * Lists the user's custom workout plans, each row showing the plan's name and a progress bar of
 * days done against its total days. Rows are CategoryObject items read from workouts, and progress
 * comes from SettingsStore.getPlanProgress by plan id. Clicking a row starts the plan: a week view
 * for multi-day plans, and a rest or preview screen for a single day. The edit icon opens the plan
 * editor and the delete icon asks for confirmation. The listener must be the hosting
 * MyWorkoutActivity, whose planStore and needRefresh the holder uses.
 */
package com.talnotec.loseweight.kickboxing.common.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotec.loseweight.kickboxing.R;
import com.talnotec.loseweight.kickboxing.activity.RestTimeActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.workout.CustomMyWorkoutActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.workout.MyWorkoutActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.workout.PreviewActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.workout.WeekActivity;
import com.talnotec.loseweight.kickboxing.model.CategoryObject;
import com.talnotec.loseweight.kickboxing.model.Workout;

import java.util.ArrayList;

import callbacks.DeleteWorkoutListener;

import settings.SettingsStore;

public final class MyWorkoutAdapter extends RecyclerView.Adapter {
    public OnWorkoutActionListener workoutListener;
    public SettingsStore progressHelper;
    public Context context;

    /**
     * Holds CategoryObject items. The list is raw, so every read casts at bind and click time.
     */
    public ArrayList workouts = new ArrayList();

    @Override
    public final int getItemCount() {
        return workouts.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyWorkoutViewHolder myWorkoutViewHolder = (MyWorkoutViewHolder) holder;

        CategoryObject plan = (CategoryObject) workouts.get(position);
        // progressHelper and context are set in onCreateViewHolder, which RecyclerView calls
        // before it binds any holder, so both are non-null here.
        int progressDays = this.progressHelper.getPlanProgress(plan.id);
        myWorkoutViewHolder.mWorkoutName.setText(plan.name);
        myWorkoutViewHolder.mProgress.setMax(plan.total);
        myWorkoutViewHolder.mProgress.setProgress(progressDays);
        // Days left is total minus days done: a 30-day plan with 12 days recorded shows the
        // day-left label, a colon and 18.
        myWorkoutViewHolder.mProgressCount.setText(context.getString(R.string.txt_day_left) + ": " + (plan.total - progressDays));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        // context and progressHelper are replaced on each holder creation, so they follow the
        // latest parent; a new SettingsStore is built each time.
        this.context = parent.getContext();
        this.progressHelper = new SettingsStore(context);
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_workout_item_layout, null);
        return new MyWorkoutViewHolder(itemView);
    }

    public interface OnWorkoutActionListener {
    }

    @SuppressLint("NonConstantResourceId")
    public class MyWorkoutViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_my_workout_name)
        public TextView mWorkoutName;
        @BindView(R.id.plan_progressBar)
        public ProgressBar mProgress;
        @BindView(R.id.txt_plan_progress)
        public TextView mProgressCount;

        public MyWorkoutViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.container, R.id.img_edit, R.id.img_delete})
        public void onClick(View v) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder's item is
            // no longer in the adapter, for example during a removal, so the click is dropped.
            int pos = this.getAdapterPosition();
            if (pos == -1)
                return;
            CategoryObject plan = (CategoryObject) workouts.get(this.getAdapterPosition());

            switch (v.getId()) {
                case R.id.container:
                    if (workoutListener != null) {
                        MyWorkoutActivity activity = (MyWorkoutActivity) workoutListener;
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("PLAN", plan);
                        int totalDays = plan.total;
                        Intent intent;
                        // Plans longer than one day open WeekActivity, and a one-day plan goes
                        // straight to its only day. A total of zero or less returns without
                        // starting anything.
                        if (totalDays > 1) {
                            intent = new Intent(activity, WeekActivity.class);
                        } else {
                            if (totalDays != 1)
                                return;
                            // A single-day plan without exercises is a rest day
                            int exerciseCount = ((Workout) activity.planStore.getPlanDays(plan.plan).get(0)).steps.size();
                            // needRefresh is set on the activity only in this single-day branch
                            // and the edit branch, before a new screen is started.
                            activity.needRefresh = true;
                            if (exerciseCount == 0) {
                                // DAY_NUMBER is 1 for the rest screen and 0 for the preview
                                // screen.
                                bundle.putInt("DAY_NUMBER", 1);
                                intent = new Intent(activity, RestTimeActivity.class);
                            } else {
                                intent = new Intent(activity, PreviewActivity.class);
                                bundle.putInt("DAY_NUMBER", 0);
                            }
                        }
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                    }
                    break;
                case R.id.img_edit:
                    if (workoutListener != null) {
                        MyWorkoutActivity activity = (MyWorkoutActivity) workoutListener;
                        activity.needRefresh = true;
                        Intent intent = new Intent(activity, CustomMyWorkoutActivity.class);
                        Bundle bundle = new Bundle();
                        // CUSTOM_ID carries the plan id, the same id used for the progress lookup
                        // when the row is bound.
                        bundle.putInt("CUSTOM_ID", plan.id);
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                    }
                    break;
                case R.id.img_delete:
                    if (workoutListener != null) {
                        MyWorkoutActivity activity = (MyWorkoutActivity) workoutListener;
                        int planId = plan.id;
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        String message = activity.getString(R.string.txt_delete_confirm);
                        builder.setTitle(message);
                        // A null negative listener lets Cancel just close the dialog. Deletion
                        // happens only through DeleteWorkoutListener on OK, which is built with
                        // the plan id captured at click time.
                        builder.setNegativeButton(activity.getString(android.R.string.cancel), null);
                        builder.setPositiveButton(activity.getString(android.R.string.ok), new DeleteWorkoutListener(activity, planId, 1));
                        builder.show();
                    }
                    break;
            }
        }
    }
}
