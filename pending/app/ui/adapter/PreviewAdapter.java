package app.ui.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talnotec.loseweight.kickboxing.activity.ui.workout.PreviewActivity;
import com.talnotec.loseweight.kickboxing.model.Exercise;
import com.talnotec.loseweight.kickboxing.model.ExerciseStep;

import selection.ExerciseSelection;
import settings.SettingsStore;
import text.Strings;

import java.util.ArrayList;

import u1.a0_2;

/**
 * Lists the steps of a workout for preview, letting drag and delete controls appear only in edit
 * mode.
 */
public final class PreviewAdapter extends u1.B_2 {

    public final ExerciseSelection workoutData;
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
    public PreviewViewHolder l(ViewGroup viewGroup, int i) {
        // Inflated with a null parent, so the row root's layout params are not applied.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(2131558492, null);
        return new PreviewViewHolder(this, view);
    }

    @Override
    public void j(a0_2 viewHolder, int position) {
        PreviewViewHolder holder = (PreviewViewHolder) viewHolder;
        ExerciseStep info = workoutData.getStep(position);
        // The step's type indexes the exercise list; a type outside it throws.
        Exercise exercise = (Exercise) ((ArrayList) workoutData.exercises).get(info.type);

        ((u2.e_2) new u2.e_2().b()).s(new l2.y_2(30), true);

        holder.nameView.setText(exercise.name);
        // Shows the amount followed by the exercise's unit.
        holder.detailView.setText(Strings.concat(
                new StringBuilder("").append(info.duration),
                exercise.unit,
                ""
        ));

        // Thumbnails are loaded from the app's bundled assets by exercise image name.
        com.bumptech.glide.b_2.f(holder.a)
                .m(Uri.parse("file:///android_asset/exercises/" + exercise.image + ".jpg"))
                .C(holder.thumbnail);

        View.OnTouchListener listener =
                new DragTouchListener(this, holder);
        holder.dragHandle.setOnTouchListener(listener);

        // Both branches set visibility so recycled rows never keep edit controls from another
        // mode.
        if (editMode) {
            holder.dragHandle.setVisibility(View.VISIBLE);
            holder.deleteIcon.setVisibility(View.VISIBLE);
        } else {
            holder.dragHandle.setVisibility(View.GONE);
            holder.deleteIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public int b() {
        return workoutData.getStepCount();
    }


}
