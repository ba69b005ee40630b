/*
 * Screen that lists custom workouts from WorkoutDatabase.getCategories() in a MyWorkoutAdapter,
 * with this activity as the adapter's action listener. The add button goes through the shared
 * ClickDispatcher. A banner ad loads only when the settings allow it. The list is read once in
 * onCreate and read again in onResume only while needRefresh is set.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.workout;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.AppHelper;
import app.ui.listeners.ClickDispatcher;
import app.workout.data.WorkoutDatabase;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talnotec.loseweight.kickboxing.FitnessApplication;
import com.talnotec.loseweight.kickboxing.R;
import com.talnotec.loseweight.kickboxing.activity.ui.food.AdLoadListener;
import com.talnotec.loseweight.kickboxing.common.adapter.MyWorkoutAdapter;

import plan.CustomPlan;
import settings.SettingsStore;

/**
 * The user's own workouts (my_workout rows of type 3): open, edit or delete one, and the add
 * button creates a new one through the name-and-days dialog (ClickDispatcher kind 20).
 */
public class MyWorkoutActivity extends AppCompatActivity implements MyWorkoutAdapter.OnWorkoutActionListener {
    public static int count = 0;

    @BindView(R.id.rc_my_workout)
    public RecyclerView mRcWorkout;
    @BindView(R.id.fb_add)
    public FloatingActionButton mAddWorkout;
    @BindView(R.id.adView)
    public AdView mAdBanner;

    public MyWorkoutAdapter adapter;
    public WorkoutDatabase database;
    public AppHelper planStore;
    public CustomPlan customPlan;
    /** Set when a workout or the editor is opened, so the list is read again on return. */
    public boolean needRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_workout);
        ButterKnife.bind(this);
        database = WorkoutDatabase.openDatabase(this);
        planStore = FitnessApplication.getApp(this).dataManager;
        customPlan = new CustomPlan();
        adapter = new MyWorkoutAdapter();
        // The listener is set before the adapter is attached to the list, so row actions reach
        // this activity from the first bind.
        adapter.workoutListener = this;
        mRcWorkout.setLayoutManager(new LinearLayoutManager(this));
        mRcWorkout.setAdapter(adapter);
        // The dispatcher gets this activity as its owner, so the kind 20 handler can act on it.
        mAddWorkout.setOnClickListener(new ClickDispatcher(this, 20));
        // The first fill happens here; later reloads go through onResume and needRefresh.
        refresh();

        SettingsStore settings = new SettingsStore(this);
        // Both checks must pass before a request is made; otherwise the banner is set to GONE so
        // it takes no layout space.
        if (settings.isAdsEnabled() && settings.canRequestAds()) {
            mAdBanner.loadAd(new AdRequest.Builder().build());
            mAdBanner.setAdListener(new AdLoadListener(this, 11));
        } else {
            mAdBanner.setVisibility(View.GONE);
        }
    }

    /** Reads the custom workouts from my_workout again. */
    public void refresh() {
        // Clearing before addAll keeps old rows from staying next to the new ones.
        // notifyDataSetChanged then redraws every row, because no per-item change is known.
        adapter.workouts.clear();
        adapter.workouts.addAll(database.getCategories());
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is reset before reloading, so each return to the screen reloads at most once.
        if (needRefresh) {
            needRefresh = false;
            refresh();
        }
    }
}
