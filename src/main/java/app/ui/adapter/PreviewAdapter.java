/*
 * Flat adapter that lists a workout's steps from an ExerciseSelection. Each row shows its
 * exercise's name, its duration with the unit, and its image. A touch on a row's drag handle
 * starts a drag through DragTouchListener and the activity's item touch helper. The editMode flag
 * decides whether the drag handle and the delete icon are shown.
 */
package app.ui.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import com.talnotec.loseweight.kickboxing.activity.ui.workout.PreviewActivity;
import model.Exercise;
import com.talnotec.loseweight.kickboxing.model.ExerciseStep;

import selection.ExerciseSelection;
import settings.SettingsStore;

import java.util.ArrayList;


public final class PreviewAdapter extends RecyclerView.Adapter {

    public final ExerciseSelection workoutData;
    /**
     * DragTouchListener reads this activity's itemTouchHelper to start drags.
     */
    public final PreviewActivity activity;
    public final PreviewActivity callback;
    public final PreviewActivity host;
    public boolean editMode;

    public PreviewAdapter(PreviewActivity host, PreviewActivity activity, PreviewActivity callback, ExerciseSelection workoutData) {
        this.workoutData = workoutData;
        this.activity = activity;
        this.host = host;
        SettingsStore.getInstance(host);
        this.editMode = false;
        this.callback = callback;
    }

    @Override
    public PreviewViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(2131558492, null);
        return new PreviewViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PreviewViewHolder holder = (PreviewViewHolder) viewHolder;
        ExerciseStep info = workoutData.getStep(position);
        // The step's type indexes the selection's exercise list.
        Exercise exercise = (Exercise) ((ArrayList) workoutData.exercises).get(info.type);

        new RequestOptions().centerCrop().transform(new RoundedCorners(30));

        holder.nameView.setText(exercise.name);
        // Duration and unit are joined with no space.
        holder.detailView.setText("" + info.duration + exercise.unit);

        Glide.with(holder.itemView)
                .load(Uri.parse("file:///android_asset/exercises/" + exercise.image + ".jpg"))
                .into(holder.thumbnail);

        // A new listener replaces the one a recycled holder had, so it always points at the holder
        // being bound.
        View.OnTouchListener listener =
                new DragTouchListener(this, holder);
        holder.dragHandle.setOnTouchListener(listener);

        // editMode is read only here, so a change shows only after the rows are rebound.
        if (editMode) {
            holder.dragHandle.setVisibility(View.VISIBLE);
            holder.deleteIcon.setVisibility(View.VISIBLE);
        } else {
            holder.dragHandle.setVisibility(View.GONE);
            holder.deleteIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return workoutData.getStepCount();
    }


}
