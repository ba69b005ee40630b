/*
 * Fills a RecyclerView with the actions of the model's current list. Each row shows the exercise
 * name, the count joined to its unit, and an asset image with rounded corners. Every row's holder
 * handles delete, detail and container clicks in one onClick that switches on the view id. The
 * editMode flag sets whether the drag handle and delete icon are visible at bind time. In edit
 * mode a container click opens an editing dialog on the hosting preview screen. Deleting changes
 * the model's current action list directly and always leaves at least one action.
 */
package com.talnotec.loseweight.kickboxing.common.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.talnotec.loseweight.kickboxing.R;
import com.talnotec.loseweight.kickboxing.activity.ui.workout.ExerciseDetailActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.workout.PreviewActivity;
import com.talnotec.loseweight.kickboxing.customui.DialogEditWorkout;

import transform.RoundedCorners;

import data.ExerciseDataModel;

import request.RequestOptions;

import touch.ItemTouchAdapter;
import touch.ItemTouchViewHolder;
import touch.DragListener;

import model.Exercise;
import model.ExerciseActions;

import settings.SettingsStore;

public final class DemoAdapter extends RecyclerView.Adapter implements ItemTouchAdapter {

    public final DragListener dragListener;
    public ExerciseDataModel dataModel;
    public Context context;
    /**
     * Read only while binding, so a change affects only rows that are bound again afterwards.
     */
    public boolean editMode;
    /**
     * Apart from the null checks, edit mode casts this listener to PreviewActivity, so a non-null
     * listener used for container clicks must be that activity.
     */
    public ItemEditListener editListener;

    public interface ItemEditListener {
    }

    @SuppressLint({"ClickableViewAccessibility", "SetTextI18n"})
    @Override
    @SuppressWarnings("ConstantConditions")
    public final void onBindViewHolder(RecyclerView.ViewHolder holder,
                                       @SuppressLint("RecyclerView") int position) {
        DemoViewHolder wifiHolder = (DemoViewHolder) holder;
        ExerciseActions.ExerciseAction action = dataModel.get(position);

        // The position indexes the model's current list, and the action's exerciseId then selects
        // the exercise from the model's exercises.
        Exercise exe = dataModel.exercises.get(action.exerciseId);
        RequestOptions options = new RequestOptions()
                .b()
                .p(new RoundedCorners(30), true);

        wifiHolder.mExerciseName.setText(exe.name);
        // Count and unit are joined with no space; for example, a count of 12 and a unit of "x"
        // give "12x".
        String reps = "" + action.count + exe.unit;
        wifiHolder.mReps.setText(reps);
        // The image is read from the bundled assets by the exercise's image name, with ".jpg"
        // appended.
        Glide.with(wifiHolder.itemView)
                .load(Uri.parse("file:///android_asset/exercises/"+exe.image+".jpg"))
                .into(wifiHolder.mDemoExercise);
        // A new touch listener is set on every bind and replaces the one from the holder's
        // previous row.
        wifiHolder.mDragHandle.setOnTouchListener(
                new DragTouchListener(this, wifiHolder));
        // Recycled holders are reset here in both directions, so no row keeps an edit-mode state
        // that no longer applies.
        wifiHolder.mDragHandle.setVisibility(editMode ? View.VISIBLE : View.GONE);
        wifiHolder.mDelete.setVisibility(editMode ? View.VISIBLE : View.GONE);
    }

    @Override
    public final RecyclerView.ViewHolder i0(int viewType, RecyclerView parent) {
        // With no parent passed in, the RecyclerView's layout parameters are not applied to the
        // inflated root.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.demo_item_layout, null);
        return new DemoViewHolder(view);
    }


    @Override
    public final int getItemCount() {
        // The delete guard in onClick also reads this size.
        return dataModel.size();
    }

    /**
     * SettingsStore is initialised here, so it is ready before any row binds.
     */
    public DemoAdapter(Context context, DragListener startDragListener,
                       ItemEditListener listener, ExerciseDataModel items) {
        dataModel = items;
        dragListener = startDragListener;
        this.context = context;
        SettingsStore.init(this.context);
        // Rows start with the drag handle and the delete icon hidden.
        editMode = false;
        editListener = listener;
    }

    public class DemoViewHolder extends RecyclerView.ViewHolder implements ItemTouchViewHolder {

        @BindView(R.id.txt_my_workout_name)
        public TextView mExerciseName;
        @BindView(R.id.drag_handle)
        public ImageView mDragHandle;
        @BindView(R.id.txt_exercise_time)
        public TextView mReps;
        @BindView(R.id.img_exercise)
        public ImageView mDemoExercise;
        @BindView(R.id.img_delete)
        public ImageView mDelete;

        public DemoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.a(itemView, this);
        }

        @Override
        public final void onItemSelected() {
            // Fills the row with a fixed opaque colour while it is selected; onItemClear sets 0,
            // which is fully transparent.
            itemView.setBackgroundColor(-7829368);
        }

        @Override
        public final void onItemClear() {
            itemView.setBackgroundColor(0);
        }

        @OnClick({R.id.img_delete, R.id.img_detail, R.id.container})
        public void onClick(View v) {
            // Every branch below uses this position, so returning early keeps -1 away from the
            // model.
            if ((this.t() == -1))
                return;
            switch (v.getId()) {
                case R.id.img_delete:
                    // With a size of 1 the click only shows a toast, so the list never becomes
                    // empty.
                    if (dataModel.size() > 1) {
                        // The row is removed from the current action list at the same index used
                        // to bind it.
                        dataModel.actionLists.get(dataModel.current).actions.remove(t());
                        // notify the adapter's observers that one row was removed
                        DemoAdapter.this.u.g(t(), 1);
                    } else
                        Toast.makeText(context, "Need at least 1 exercise", Toast.LENGTH_SHORT).show();
                    break;

                case R.id.img_detail:
                    ExerciseActions.ExerciseAction action = dataModel.get(t());
                    Exercise e = dataModel.exercises.get(action.exerciseId);
                    // The Exercise goes to the detail screen as a parcelable under the
                    // "ExerciseObject" key.
                    if (editListener != null) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("ExerciseObject", e);
                        Intent intentDetail = new Intent(context, ExerciseDetailActivity.class);
                        intentDetail.putExtras(bundle);
                        context.startActivity(intentDetail);
                    }
                    break;

                case R.id.container:
                    if (DemoAdapter.this.editMode) {
                        if (editListener != null) {
                            // The row's index is stored in the preview screen's editPosition, and
                            // the action reaches the dialog under the "ACTION" key.
                            int index = t();
                            action = dataModel.get(t());
                            PreviewActivity preview= (PreviewActivity) editListener;
                            preview.editPosition = index;
                            DialogEditWorkout dialog = new DialogEditWorkout();
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("ACTION", action);
                            dialog.C0(bundle);
                            dialog.P0(preview.z0(),"ACTION_EDITOR");
                        }
                    }
                    break;
            }
        }
    }
}
