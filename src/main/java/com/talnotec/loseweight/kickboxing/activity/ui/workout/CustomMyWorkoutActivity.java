/*
 * Lets the user view and edit a custom multi-day workout plan as a draggable, expandable list.
 * onCreate gets the plan category from a parceled PLAN extra or, when CUSTOM_ID is positive, from
 * a my_workout database row. It loads that plan's days through AppHelper into customPlan and hands
 * customPlan and the exercise list to an ExerciseEditorAdapter. The menu toggles editing and saves
 * the plan on each toggle, and it can also copy the first day's steps to every other day. Exercise
 * picks that come back are appended to one day in onActivityResult, and single-step edits arrive
 * through onSettingChanged.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.workout;

import settings.SettingsStore;

import app.data.AppHelper;


import plan.CustomPlan;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.workout.data.WorkoutDatabase;

import com.h6ah4i.android.widget.advrecyclerview.animator.DraggableItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.talnotec.loseweight.kickboxing.FitnessApplication;
import com.talnotec.loseweight.kickboxing.R;
import com.talnotec.loseweight.kickboxing.activity.ui.food.AdLoadListener;
import com.talnotec.loseweight.kickboxing.model.CategoryObject;
import com.talnotec.loseweight.kickboxing.model.Workout;
import com.talnotec.loseweight.kickboxing.model.ExerciseStep;

import java.util.ArrayList;
import java.util.Locale;

import locale.LocaleHelper;

import androidx.viewbinding.ViewBindings;

import app.ui.adapter.ExerciseEditorAdapter;

import app.dialog.OnSettingChangedListener;


public class CustomMyWorkoutActivity extends AppCompatActivity
        implements OnSettingChangedListener {

    /**
     * exercises comes from loadWorkoutExercises and is given to the adapter; planItems is the day
     * list loaded for category.plan.
     */
    public ArrayList exercises;
    public ArrayList planItems;

    public CategoryObject category;
    public CustomPlan customPlan;
    public ExerciseEditorAdapter editorAdapter;
    public Bundle intentExtras;
    public WorkoutDatabase database;
    /**
     * Read from the CUSTOM_ID extra. A missing extra gives 0, which selects the parceled PLAN
     * path.
     */
    public int customId;
    /**
     * Copied into editorAdapter.locked on each edit toggle; it is false until the edit item is
     * first pressed.
     */
    public boolean editing = false;
    /**
     * onSettingChanged replaces the step at these indices. They must be valid for customPlan.workouts
     * and for that day's steps, or List.set throws.
     */
    public int editExerciseIndex;
    public int editDayIndex;
    /**
     * The day that onActivityResult appends picked exercises to; onCreate sets it to 0, the first
     * day.
     */
    public int addDayIndex;

    public RecyclerView list;
    public AdView adView;

    /**
     * Holds the copy menu item, which the edit toggle hides while editing is on.
     */
    public MenuItem editMenuItem;
    public AppHelper appHelper;

    @Override
    public final void applyOverrideConfiguration(Configuration overrideConfiguration) {

        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public final void attachBaseContext(Context base) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(base);
        String stLang = sharedPreferences.getString("ST_LANGUAGE", "");

        // A stored value such as "pt-BR" becomes "pt". Values of two characters or fewer fall back
        // to the device language.
        if (!stLang.isEmpty() && stLang.length() > 2)
            stLang = stLang.substring(0, 2);
        else
            stLang = Locale.getDefault().getLanguage();

        super.attachBaseContext(LocaleHelper.wrapContext(base, stLang));

    }

    /**
     * The adapter holds the same customPlan, so a refresh is enough to show the replaced step.
     * This method does not write the plan.
     */
    @Override
    public final void onSettingChanged(ExerciseStep exercise) {
        ((Workout) customPlan.workouts.get(editDayIndex)).steps.set(editExerciseIndex, exercise);
        editorAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK are ignored, and so are request codes other than 1212.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1212: {
                    Bundle b = data.getExtras();
                    ArrayList<Integer> listActions = b.getIntegerArrayList("ADD_ACTIONS");

                    // Each returned id becomes a step with duration 30 at the end of the chosen
                    // day, and its index equals its position. For example, a day with 4 steps and
                    // ids [7, 9] gains steps at indices 4 and 5. A missing or empty list changes
                    // nothing and skips the refresh.
                    if (listActions != null && listActions.size() > 0) {
                        for (Integer idAction : listActions) {
                            ExerciseStep exerciseStep = new ExerciseStep();
                            exerciseStep.type = idAction;
                            exerciseStep.duration = 30;
                            int index = ((Workout) customPlan.workouts.get(addDayIndex)).steps.size();
                            exerciseStep.index = index;
                            ((Workout) customPlan.workouts.get(addDayIndex)).steps.add(index, exerciseStep);
                        }
                        editorAdapter.notifyDataSetChanged();
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void onCreate(Bundle b) {
        super.onCreate(b);
        View view = getLayoutInflater().inflate(R.layout.activity_custom_my_workout, null, false);

        // Every required child view must be present, otherwise report the first missing id
        int missingId = 2131361882;
        // The recycler view is searched only if the ad view was found, so a null recyclerView
        // covers both failures.
        AdView adView = (AdView) ViewBindings.findChildViewById(view, 2131361882);
        RecyclerView recyclerView = null;
        if (adView != null) {
            missingId = 2131362553;
            recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131362553);
        }
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }

        RelativeLayout layout = (RelativeLayout) view;
        list = recyclerView;
        this.adView = adView;

        setContentView(layout);

        ((RecyclerView) list).setLayoutManager(new LinearLayoutManager(this));
        // Without extras no plan is loaded and no adapter is set, but the ad setup at the end
        // still runs.
        intentExtras = getIntent().getExtras();
        int s = FitnessApplication.DEFAULT;
        database = WorkoutDatabase.openDatabase(this);

        addDayIndex = 0;

        if (intentExtras != null) {
            customId = intentExtras.getInt("CUSTOM_ID");
            appHelper = ((FitnessApplication)getApplicationContext()).dataManager;

            // Zero or less takes the category from the PLAN parcel; a positive id loads it from
            // the my_workout row with that id.
            if(customId <= 0)
                category  = (CategoryObject) intentExtras.getParcelable("PLAN");
            else {
                CategoryObject object = new CategoryObject();
                try {
                    Cursor cursor = ((SQLiteDatabase) database.store)
                            .rawQuery("select * from my_workout where id =" + customId, null);
                    // If no row matches, the category keeps the field values of a new
                    // CategoryObject.
                    if (cursor.moveToFirst()) {
                        object.name = cursor.getString(cursor.getColumnIndex("name"));
                        object.time = cursor.getString(cursor.getColumnIndex("time"));
                        object.plan = cursor.getString(cursor.getColumnIndex("plan"));
                        object.id = cursor.getInt(cursor.getColumnIndex("id"));
                        object.total = cursor.getInt(cursor.getColumnIndex("total"));
                        object.image = cursor.getString(cursor.getColumnIndex("image"));
                        // Fields not stored in the row are fixed for this path: type 3, level 0,
                        // lock 0.
                        object.type = 3;
                        object.level = 0;
                        object.lock = 0;
                    }
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                category = object;
            }

            // Both loads depend on the category found above. The plan is read by category.plan,
            // the same key that the edit case writes to.
            exercises = appHelper.loadWorkoutExercises();
            planItems = appHelper.loadCustomPlan(category.plan);

            // customPlan.workouts holds one Workout per day. Copying keeps it a separate list from
            // planItems.
            customPlan = new CustomPlan();
            ArrayList items = planItems;
            customPlan.workouts.clear();
            customPlan.workouts.addAll(items);

            DraggableItemAnimator animator = new DraggableItemAnimator();
            // Change animations are off, so notifyDataSetChanged redraws items without a
            // cross-fade.
            animator.setSupportsChangeAnimations(false);

            RecyclerViewDragDropManager dragDropManager = new RecyclerViewDragDropManager();
            final RecyclerViewExpandableItemManager expandableItemManager = new RecyclerViewExpandableItemManager(null);

            // The adapter shares customPlan and exercises. Every change to customPlan in this
            // class is followed by editorAdapter.notifyDataSetChanged().
            ExerciseEditorAdapter adapter = new ExerciseEditorAdapter();
            // Stable ids are set before wrapping, because the drag-and-drop wrapper relies on them
            // to track moved items.
            adapter.setHasStableIds(true);
            adapter.mInstance = customPlan;
            adapter.mItemMoveMode = expandableItemManager;
            adapter.activity = this;
            adapter.mMenu = exercises;
            // The adapter starts with the same locked state as editing, which is false here.
            adapter.locked = editing;
            SettingsStore.getInstance(this);
            editorAdapter = adapter;

            // Wrap the editor adapter for expandable groups, then again for dragging; the list
            // receives only the outermost wrapper.
            RecyclerView.Adapter wrappedAdapter = dragDropManager.createWrappedAdapter(expandableItemManager.createWrappedAdapter(adapter));
            ((RecyclerView) list).setAdapter(wrappedAdapter);
            ((RecyclerView) list).setItemAnimator(animator);

            // Attach the drag manager and the expandable manager to the list
            dragDropManager.attachRecyclerView((RecyclerView) list);
            expandableItemManager.attachRecyclerView((RecyclerView) list);
        }
        ((AdView) adView).setVisibility(View.GONE);

        if (SettingsStore.getInstance(this).shouldShowAds() && SettingsStore.getInstance(this).shouldShowSplash()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            ((AdView) adView).loadAd(adRequest);
            ((AdView) adView).setAdListener(new AdLoadListener(this, 10));
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_my_workout, menu);
        // Keeps the copy item so the edit toggle can hide it while editing.
        editMenuItem = menu.findItem(R.id.menuCopy);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.menuEdit:
                // The plan is written on both switches, so a day's exercise added while editing is
                // kept when Finish switches it off.
                editing = !editing;
                if(editing) {
                    editMenuItem.setVisible(false);
                    item.setTitle(R.string.WORKOUT_FINISH);
                }
                else {
                    editMenuItem.setVisible(true);
                    item.setTitle(R.string.WORKOUT_EDIT);
                }
                appHelper.writeVersionedFile(category.plan, customPlan.getData());
                Toast.makeText(CustomMyWorkoutActivity.this, "Update plan " + category.name , Toast.LENGTH_SHORT).show();
                // Passing editing on keeps the adapter's locked flag equal to this activity's mode
                // before the list is redrawn.
                editorAdapter.locked = editing;
                editorAdapter.notifyDataSetChanged();
                return true;

            case R.id.menuCopy:
                // Day 0 is the template: each later day is cleared and refilled with clones of its
                // steps, so a later edit to one day leaves the others alone. With three days and
                // day 0 holding A and B, days 1 and 2 each end with copies of A and B; with a
                // single day nothing happens. This case does not write the plan.
                for (int i = 1; i < customPlan.workouts.size(); i++) {
                    ((Workout) customPlan.workouts.get(i)).steps.clear();
                    for (ExerciseStep exerciseStep : (ArrayList<ExerciseStep>) ((Workout) customPlan.workouts.get(0)).steps){
                        ((Workout) customPlan.workouts.get(i)).addStep(exerciseStep.clone());
                    }
                }
                editorAdapter.notifyDataSetChanged();
                return true;

            // The toolbar home arrow acts as Back.
            case android.R.id.home:
                onBackPressed();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }
}
