package app.ui.adapter;

import settings.SettingsStore;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.talnotec.loseweight.kickboxing.activity.ui.workout.SelectExerciseActivity;
import com.talnotec.loseweight.kickboxing.model.Exercise;

import java.util.ArrayList;

import u1.Adapter;
import u1.ViewHolder;

/**
 * Selectable exercise list; checked is indexed by each exercise's index field, not by list
 * position, so it must be larger than the highest index.
 */
public final class ExerciseAdapter extends Adapter {
    public ArrayList items;
    public boolean[] checked;
    public SelectExerciseActivity activity;
    public SelectExerciseActivity parentActivity;
    public SettingsStore progressStore;

    @Override 
    public final int getItemCount() {
        ArrayList list = this.items;
        return list.size();
    }

    @Override 
    public final void onBindViewHolder(ViewHolder rvHolder, int position) {
        ExerciseViewHolder2 holder = (ExerciseViewHolder2) rvHolder;
        ArrayList list = this.items;
        Object item = list.get(position);
        Exercise exercise = (Exercise) item;
        u2.e_2 requestOptions = (u2.e_2) new u2.e_2().b();
        // Corner radius in pixels for the thumbnail.
        int cornerRadius = 30;
        l2.y_2 roundedCorners = new l2.y_2(cornerRadius);
        requestOptions.s(roundedCorners, true);
        String name = exercise.name;
        TextView titleView = holder.titleView;
        titleView.setText(name);
        RequestManager requestManager = Glide.with(this.activity);
        String imagePath = exercise.id;
        // Thumbnails are loaded from assets as <id>.jpg.
        String fullPath = "file:///android_asset/exercises/" + imagePath + ".jpg";
        requestManager.getClass();
        RequestBuilder requestBuilder = new RequestBuilder(requestManager.a, requestManager, Drawable.class, requestManager.b);
        RequestBuilder requestBuilderWithUri = requestBuilder.E(fullPath);
        requestBuilderWithUri.into(holder.thumbnailView);
        int visibility = 0;
        CheckBox checkBox = holder.checkBox;
        checkBox.setVisibility(visibility);
        String detail = exercise.detail;
        TextView subtitleView = holder.subtitleView;
        subtitleView.setText(detail);
        int index = exercise.index;
        // An index past the end of checked throws ArrayIndexOutOfBoundsException.
        boolean isChecked = this.checked[index];
        checkBox.setChecked(isChecked);
        int level = exercise.level;
        View selectedOverlay = holder.selectedOverlay;
        // Level 1 exercises get the overlay for non-premium users; all other cases hide it. The
        // early return keeps the GONE below from undoing it.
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
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(2131558487, parent, false);
        ExerciseViewHolder2 holder = new ExerciseViewHolder2(this, view);
        return holder;
    }
}
