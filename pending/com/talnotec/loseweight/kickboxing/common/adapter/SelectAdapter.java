/*
 * Shows exercises in a RecyclerView with a checkbox per row so the user can pick exercises for a
 * SelectExerciseActivity. Checked state is kept in checkedStates, indexed by exercise id, so it
 * survives row recycling: onBindViewHolder reads it and the holder's onClick writes it. A row
 * click toggles the exercise in the activity's selectedIds and refreshes the activity's subtitle
 * count. A click on the detail image opens ExerciseDetailActivity. Premium exercises are blocked
 * for users who are not premium, who are sent to PremiumActivity instead.
 */
package com.talnotec.loseweight.kickboxing.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.talnotec.loseweight.kickboxing.R;
import com.talnotec.loseweight.kickboxing.activity.ui.premium.PremiumActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.workout.ExerciseDetailActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.workout.SelectExerciseActivity;

import appbar.SubtitleHandler;

import transform.RoundedCorners;

import java.util.ArrayList;

import request.ImageOptions;

import model.Exercise;

import settings.SettingsStore;

public final class SelectAdapter extends RecyclerView.Adapter {
    /**
     * One flag per exercise id, so every Exercise.id shown here must lie in 0..129, or binding and
     * clicking throw ArrayIndexOutOfBoundsException.
     */
    public boolean[] checkedStates = new boolean[130];
    public SettingsStore premiumHelper;
    public OnExerciseActionListener listener;
    public Context context;
    public ArrayList exercises;

    public SelectAdapter(Context context, OnExerciseActionListener listener) {
        super();
        this.context = context;
        // Starts empty, so the list shows no rows until items are added to exercises; getItemCount
        // reports its size.
        this.exercises = new ArrayList();
        this.listener = listener;
        for (int i = 0; i < 130; ++i) {
            checkedStates[i] = false;
        }
        this.premiumHelper = new SettingsStore(context);
    }

    @Override
    public final int getItemCount() {
        return exercises.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SelectViewHolder selectViewHolder = (SelectViewHolder) holder;
        Exercise exercise = (Exercise) exercises.get(position);
        // These options are built but never applied to the image request
        ((ImageOptions) new ImageOptions().withDefaults()).transform(new RoundedCorners(30), true);
        selectViewHolder.mExerciseName.setText(exercise.name);
        // Loads the picture from the bundled assets: an imageName of jab loads exercises/jab.jpg
        // from the assets folder.
        Glide.with(context).load(Uri.parse("file:///android_asset/exercises/" + exercise.imageName + ".jpg")).into(selectViewHolder.mDemoExercise);
        // 0 is View.VISIBLE; the checkbox is shown again on every bind.
        selectViewHolder.mCbExercise.setVisibility(0);
        selectViewHolder.mType.setText(exercise.type);
        // A recycled row still shows the previous item's checkbox, so its state is reset from
        // checkedStates on every bind rather than read from the view.
        selectViewHolder.mCbExercise.setChecked(this.checkedStates[exercise.id]);
        // The premium overlay shows only when the exercise has premium == 1 and the user is not
        // premium. 8 is View.GONE, so the else branch hides it on recycled rows that showed it
        // before.
        if (exercise.premium == 1 && !premiumHelper.isPremium()) {
            selectViewHolder.lnPremium.setVisibility(0);
        } else {
            selectViewHolder.lnPremium.setVisibility(8);
        }
    }

    @Override
    public final RecyclerView.ViewHolder i0(int viewType, RecyclerView parent) {
        // Inflates against parent for its layout params but with attachToRoot false, since the
        // RecyclerView attaches the row itself.
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_select_exericse_item_layout, parent, false);
        return new SelectViewHolder(itemView);
    }

    public interface OnExerciseActionListener {
    }

    /**
     * An inner class, so onClick reaches the adapter's exercises, checkedStates, premiumHelper,
     * listener and context directly.
     */
    public class SelectViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ln_premium)
        public View lnPremium;
        @BindView(R.id.txt_exercise_type)
        public TextView mType;
        @BindView(R.id.cb_exercise)
        public CheckBox mCbExercise;
        @BindView(R.id.img_exercise)
        public ImageView mDemoExercise;
        @BindView(R.id.txt_my_workout_name)
        public TextView mExerciseName;

        public SelectViewHolder(View itemView) {
            super(itemView);
            ButterKnife.a(itemView, this);
            this.mType.setVisibility(0);
        }

        @OnClick
        public void onClick(View v) {
            int pos = this.t();
            if (pos == -1)
                return;
            Exercise exercise = (Exercise) SelectAdapter.this.exercises.get(pos);
            // Premium gating runs before the id switch, so a locked exercise can be neither
            // toggled nor opened in detail. The listener must be a SelectExerciseActivity for the
            // cast below, and PremiumActivity's result returns to it with request code 1111.
            if (exercise.premium == 1 && !premiumHelper.isPremium()) {
                Toast.makeText(context, "Please join premium member!", Toast.LENGTH_SHORT).show();
                if (listener != null) {
                    ComponentActivity activity = (SelectExerciseActivity) listener;
                    activity.startActivityForResult(new Intent(activity, PremiumActivity.class), 1111);
                }
                return;
            }
            switch (v.getId()) {
                case R.id.container:
                    // The checkbox still shows the old state here. If it is checked, this click
                    // deselects and the id is removed from selectedIds; if it is unchecked, the id
                    // is added.
                    if (this.mCbExercise.isChecked()) {
                        if (listener != null) {
                            int exerciseId = exercise.id;
                            SelectExerciseActivity activity = (SelectExerciseActivity) listener;
                            int index = activity.selectedIds.indexOf(exerciseId);
                            // Removes by the position found, and only when the id is present, so
                            // deselecting an id missing from the list leaves it unchanged.
                            if (index >= 0) {
                                activity.selectedIds.remove(index);
                            }
                            SubtitleHandler subtitleHandler = activity.subtitleHandler;
                            if (subtitleHandler != null) {
                                // The subtitle is the new count, a space and the txt_exercise
                                // string, so three selected ids give "3 " followed by that string.
                                subtitleHandler.setSubtitle("" + activity.selectedIds.size() + " " + activity.getString(R.string.txt_exercise));
                            }
                        }
                    } else {
                        if (listener != null) {
                            int exerciseId = exercise.id;
                            SelectExerciseActivity activity = (SelectExerciseActivity) listener;
                            activity.selectedIds.add(exerciseId);
                            SubtitleHandler subtitleHandler = activity.subtitleHandler;
                            if (subtitleHandler != null) {
                                subtitleHandler.setSubtitle("" + activity.selectedIds.size() + " " + activity.getString(R.string.txt_exercise));
                            }
                        }
                    }
                    // The checkbox is toggled only after the activity is updated. The new state is
                    // then copied into checkedStates, so any later bind of this exercise shows the
                    // same mark.
                    this.mCbExercise.setChecked(!this.mCbExercise.isChecked());
                    checkedStates[exercise.id] = this.mCbExercise.isChecked();
                    break;
                case R.id.img_detail:
                    if (listener != null) {
                        int exerciseId = exercise.id;
                        SelectExerciseActivity activity = (SelectExerciseActivity) listener;
                        Intent intent = new Intent(activity, ExerciseDetailActivity.class);
                        Bundle bundle = new Bundle();
                        // exerciseList is read by exercise.id, not by adapter position, so ids
                        // must index that list; the item goes to ExerciseDetailActivity as the
                        // ExerciseObject extra.
                        bundle.putParcelable("ExerciseObject", (Parcelable) activity.exerciseList.get(exerciseId));
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                    }
                    break;
            }
        }
    }
}
