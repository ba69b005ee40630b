/*
 * Lists exercises for the selection screen and draws each row's name, detail text and asset
 * thumbnail. Each row's checkbox state comes from a shared boolean array indexed by the exercise's
 * own index, not by its list position. Level-1 exercises show an overlay when the settings store
 * reports no premium access. items starts empty and the owner fills it, and getItemCount follows
 * its size.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.talnotec.loseweight.kickboxing.activity.ui.workout.SelectExerciseActivity;
import model.Exercise;

import java.util.ArrayList;

import settings.SettingsStore;

public final class ExerciseAdapter extends RecyclerView.Adapter {
    public ArrayList items;
    public boolean[] checked;
    public SelectExerciseActivity activity;
    public SelectExerciseActivity parentActivity;
    public SettingsStore progressStore;

    public ExerciseAdapter(SelectExerciseActivity activity, SelectExerciseActivity parentActivity) {
        this.activity = activity;
        this.parentActivity = parentActivity;
        this.items = new ArrayList();
        // Sized for exercise indexes 0 to 129. Binding an exercise whose index is 130 or higher
        // throws ArrayIndexOutOfBoundsException.
        this.checked = new boolean[130];
        this.progressStore = new SettingsStore(activity);
    }

    @Override 
    public final int getItemCount() {
        ArrayList list = this.items;
        return list.size();
    }

    @Override 
    public final void onBindViewHolder(RecyclerView.ViewHolder rvHolder, int position) {
        ExerciseViewHolder2 holder = (ExerciseViewHolder2) rvHolder;
        ArrayList list = this.items;
        Object item = list.get(position);
        Exercise exercise = (Exercise) item;
        RequestOptions requestOptions = new RequestOptions().centerCrop();
        int cornerRadius = 30;
        RoundedCorners roundedCorners = new RoundedCorners(cornerRadius);
        requestOptions.transform(roundedCorners);
        String name = exercise.name;
        TextView titleView = holder.titleView;
        titleView.setText(name);
        String imagePath = exercise.image;
        // Thumbnails are loaded from assets as <image>.jpg.
        String fullPath = "file:///android_asset/exercises/" + imagePath + ".jpg";
        Glide.with(this.activity).load(fullPath).into(holder.thumbnailView);
        // Visibility 0 is View.VISIBLE, so the checkbox is shown on every bind.
        int visibility = 0;
        CheckBox checkBox = holder.checkBox;
        checkBox.setVisibility(visibility);
        String detail = exercise.detail;
        TextView subtitleView = holder.subtitleView;
        subtitleView.setText(detail);
        int index = exercise.index;
        // Keyed by exercise.index, so a row keeps its checked state however the list is ordered,
        // and two exercises with the same index share one flag.
        boolean isChecked = this.checked[index];
        checkBox.setChecked(isChecked);
        int level = exercise.level;
        View selectedOverlay = holder.selectedOverlay;
        // Both outcomes set visibility because holders are recycled. A row that last showed a
        // locked level-1 exercise must hide the overlay (View.GONE, 8) when it is rebound to
        // another exercise.
        if (level == 1) {
            SettingsStore settingsStore = this.progressStore;
            boolean isPremium = settingsStore.isPremium();
            if (!isPremium) {
                selectedOverlay.setVisibility(0);
                return;
            }
        }
        selectedOverlay.setVisibility(8);
    }

    @Override 
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated with attachToRoot false; RecyclerView adds the view to the list itself.
        View view = inflater.inflate(2131558487, parent, false);
        ExerciseViewHolder2 holder = new ExerciseViewHolder2(this, view);
        return holder;
    }
}
