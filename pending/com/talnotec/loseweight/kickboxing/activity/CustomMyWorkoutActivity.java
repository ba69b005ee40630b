/*
 * Shows one workout plan as a list of days and exercises that the user can reorder, extend, copy
 * and save. onCreate loads the plan either from a my_workout table row (when CUSTOM_ID is
 * positive) or from a PLAN parcelable extra, then parses its planData into workoutPlan. It builds
 * planAdapter over workoutPlan and wraps it twice before attaching the outermost wrapper to the
 * RecyclerView. The result callback, the edit callback and the menu handlers all change
 * workoutPlan in place and then call X on planAdapter. These callbacks depend on the fields that
 * onCreate sets inside its extras branch.
 */
package com.talnotec.loseweight.kickboxing.activity;

import ac.l_2;
import ac.m_2;
import ac.o_2;

import adapter.WorkoutDayAdapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bc.f_2;
import bc.g_2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.talnotec.loseweight.kickboxing.FitnessApplication;
import com.talnotec.loseweight.kickboxing.R;
import com.talnotec.loseweight.kickboxing.customui.DialogEditWorkout;

import data.WorkoutPlan;

import java.util.ArrayList;
import java.util.Locale;

import listener.BannerAdListener;
import listener.WorkoutItemListener;

import model.DayPlan;
import model.PlanInfo;

import settings.SettingsStore;

import util.AppPrefs;
import util.DatabaseHelper;
import util.LocaleHelper;
import util.PlanStore;

/**
 * Receives edited exercises from DialogEditWorkout through the EditListener callback
 * updateWorkoutItem.
 */
public class CustomMyWorkoutActivity extends AppCompatActivity implements DialogEditWorkout.EditListener {

    public WorkoutDayAdapter planAdapter;
    public DatabaseHelper database;
    public Bundle intentExtras;

    /**
     * Raw list returned by planStore.getActions and handed to the adapter.
     */
    public ArrayList exerciseList;
    /**
     * Days parsed from plan.planData; copied into workoutPlan, which is the list that later edits
     * change.
     */
    public ArrayList planDays;

    @BindView(R.id.rc_custom_workout)
    public RecyclerView mRecyclerView;
    @BindView(R.id.adView)
    public AdView mAdBanner;

    public MenuItem editMenuItem;

    public int customId;
    /**
     * Passed to the adapter when it is built and toggled by the save menu item.
     */
    public boolean editing = false;
    public PlanInfo plan;
    /**
     * Day that receives actions returned in onActivityResult; onCreate sets it to 0.
     */
    public int targetDay;
    public PlanStore planStore;
    public WorkoutPlan workoutPlan;
    /**
     * Day and position that updateWorkoutItem writes to, so both must point at an existing item
     * before that callback runs.
     */
    public int editItem, editDay;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Only a stored value longer than two characters is used, cut to its first two, e.g.
        // "pt-BR" gives "pt"; an empty or shorter value falls back to the device language.
        String localeCur = SettingsStore.getString(newBase, 0, "ST_LANGUAGE", "");
        if (localeCur.isEmpty() || localeCur.length() <= 2) {
            localeCur = Locale.getDefault().getLanguage();
        } else localeCur = localeCur.substring(0, 2);
        Context context = LocaleHelper.setLocale(newBase, localeCur);
        super.attachBaseContext(context);
    }

    @Override
    public final void updateWorkoutItem(DayPlan.ExerciseItem item) {
        ((DayPlan) workoutPlan.days.get(this.editDay)).actions.set(this.editItem, item);
        planAdapter.X();
    }

    @Override
    public final void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            // Copies the base context's resource configuration into the override and then restores
            // only the caller's uiMode, so every other setting comes from the base context.
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for request code 1212 is handled.
        if (resultCode == RESULT_OK && requestCode == 1212) {

            Bundle extras = data.getExtras();
            // Each returned action id becomes a new 30-unit item appended to targetDay; its index
            // is the day's current size, so a day with 3 actions gets indexes 3 and 4 for two new
            // ids.
            ArrayList<Integer> arr = extras.getIntegerArrayList("ADD_ACTIONS");
            if (arr != null && arr.size() > 0) {
                for (Integer actionId : arr) {
                    DayPlan.ExerciseItem target = new DayPlan.ExerciseItem();
                    target.actionId = actionId;
                    target.duration = 30;
                    target.index = ((DayPlan) workoutPlan.days.get(targetDay)).actions.size();

                    ((DayPlan) workoutPlan.days.get(targetDay)).actions.add(target.index, target);
                }
                // X runs once after all additions, and only when at least one id came back.
                planAdapter.X();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_my_workout);
        ButterKnife.bind(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(1));

        intentExtras = getIntent().getExtras();
        database = ((FitnessApplication) getApplicationContext()).database;

        targetDay = 0;

        if (intentExtras != null) {
            // getInt yields 0 when the key is absent, which selects the PLAN parcelable branch.
            customId = intentExtras.getInt("CUSTOM_ID");

            planStore = ((FitnessApplication) getApplicationContext()).planStore;

            if (customId > 0) {
                // read the saved custom workout row
                PlanInfo customPlan = new PlanInfo();
                try {
                    // If no row matches, customPlan keeps its default fields; an exception is
                    // printed and the same customPlan is still used as plan.
                    Cursor cursor = database.db.rawQuery("select * from my_workout where id =" + customId, null);
                    if (cursor.moveToFirst()) {
                        customPlan.name = cursor.getString(cursor.getColumnIndex("name"));
                        customPlan.time = cursor.getString(cursor.getColumnIndex("time"));
                        customPlan.planData = cursor.getString(cursor.getColumnIndex("plan"));
                        customPlan.id = cursor.getInt(cursor.getColumnIndex("id"));
                        customPlan.total = cursor.getInt(cursor.getColumnIndex("total"));
                        customPlan.image = cursor.getString(cursor.getColumnIndex("image"));
                        // Rows from my_workout always get type 3 and zero level and progress.
                        customPlan.type = 3;
                        customPlan.level = 0;
                        customPlan.progress = 0;
                    }
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                plan = customPlan;
            }
            else
                plan = intentExtras.getParcelable("PLAN");

            exerciseList = planStore.getActions();
            planDays = planStore.loadPlanDays(plan.planData);
            workoutPlan = new WorkoutPlan();
            // Clearing first makes workoutPlan.days hold exactly the parsed days.
            workoutPlan.days.clear();
            workoutPlan.days.addAll(planDays);

            // lets create adapter.
            final yb.b_2 animator = new yb.b_2();
            final bc.g_2 manager = new g_2();
            final ac.m_2 dragAdapter = new m_2();

            manager.h = true;
            // Chain built below: planAdapter is wrapped by bc.e_2 with manager, that wrapper by
            // ac.g_2 with dragAdapter, and the outermost wrapper is set on the RecyclerView.
            planAdapter = new WorkoutDayAdapter(this, workoutPlan, manager, exerciseList, editing);
            planAdapter.listener = new WorkoutItemListener(this);
            // Both planAdapter and its wrapper must report v, otherwise setup stops with an
            // exception.
            if (!planAdapter.v) {
                throw new IllegalArgumentException("The passed adapter does not support stable IDs");
            }
            // Each wrapper slot may be filled only once; a second fill throws.
            if (manager.b != null) {
                throw new IllegalStateException("already have a wrapped adapter");
            }
            bc.e_2 wrappedAdapter = new bc.e_2(manager, planAdapter, null);
            manager.b = wrappedAdapter;
            if (!wrappedAdapter.v) {
                throw new IllegalArgumentException("The passed adapter does not support stable IDs");
            }
            if (dragAdapter.u != null) {
                throw new IllegalStateException("already have a wrapped adapter");
            }
            ac.g_2 dragWrappedAdapter = dragAdapter.u = new ac.g_2<>(dragAdapter, wrappedAdapter);

            mRecyclerView.setAdapter(dragWrappedAdapter);
            mRecyclerView.setItemAnimator(animator);

            // init the drag and drop adapter view.
            RecyclerView dragRecyclerView = this.mRecyclerView;
            // dragAdapter needs a non-null d and no RecyclerView yet; these checks keep the
            // binding to one list.
            if (dragAdapter.d == null) {
                throw new IllegalStateException("Accessing released object");
            }
            if (dragAdapter.a != null) {
                throw new IllegalStateException("RecyclerView instance has already been set");
            }
            dragAdapter.a = dragRecyclerView;
            dragRecyclerView.h(dragAdapter.e);
            dragAdapter.a.I.add(dragAdapter.d);
            dragAdapter.g = dragAdapter.a.getResources().getDisplayMetrics().density;
            // h is the scaled touch slop and i is 1.5 times it, rounded: a slop of 8 gives 8 * 1.5
            // + 0.5 = 12.5, stored as 12.
            dragAdapter.i = (int) ((dragAdapter.h = ViewConfiguration.get(dragAdapter.a.getContext()).getScaledTouchSlop()) * 1.5F + 0.5F);
            dragAdapter.O = new m_2.e_2(dragAdapter);
            // edge effect depends on the list orientation
            int orientation = cc.c_2.g(dragAdapter.a);
            // Orientation 0 selects l_2 and 1 selects o_2; any other value leaves f null, so the
            // next block is skipped.
            if (orientation != 0) {
                if (orientation == 1) {
                    dragAdapter.f = new o_2(dragAdapter.a);
                }
            } else {
                dragAdapter.f = new l_2(dragAdapter.a);
            }
            ac.c_2 edgeDecorator = dragAdapter.f;
            // The d flag makes this setup run once: it fills e and f from j(0) and j(1), then
            // passes the decorator to g with -1.
            if (edgeDecorator != null && !edgeDecorator.d) {
                edgeDecorator.e = edgeDecorator.j(0);
                edgeDecorator.f = edgeDecorator.j(1);
                edgeDecorator.a.g(edgeDecorator, -1);
                edgeDecorator.d = true;
            }

            // attach the expandable item manager
            RecyclerView expandRecyclerView = this.mRecyclerView;
            // manager must still hold c and have no RecyclerView; then its listener is added and
            // the touch slop is stored in e.
            f_2 touchListener = manager.c;
            if (touchListener == null) {
                throw new IllegalStateException("Accessing released object");
            }
            if (manager.a != null) {
                throw new IllegalStateException("RecyclerView instance has already been set");
            }
            manager.a = expandRecyclerView;
            expandRecyclerView.I.add(touchListener);
            manager.e = ViewConfiguration.get(manager.a.getContext()).getScaledTouchSlop();
        }

        // Outside the extras branch, so the banner starts hidden in every case and loads only when
        // both ad preferences allow it.
        mAdBanner.setVisibility(View.GONE);
        if (AppPrefs.getInstance(this).isAdsEnabled() && AppPrefs.getInstance(this).isBannerAllowed()) {
            q5.e_2.a_2 builder = new q5.e_2.a_2();
            q5.e_2 adRequest = new q5.e_2(builder);
            mAdBanner.a(adRequest);
            mAdBanner.setAdListener(new BannerAdListener(this));
        }

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_custom_workout, menu);
        // Kept so the save handler can hide or show the copy-to-all item.
        editMenuItem = menu.findItem(R.id.action_copy_to_all);
        return true;
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home)
        {
            this.onBackPressed();
            return true;
        }

        if (id == R.id.action_copy_to_all) {
            // Days from index 1 onward are cleared and refilled with clone() of each day-0
            // exercise; with a single day the loop does nothing but X still runs.
            for (int day = 1; day < workoutPlan.days.size(); ++day) {
                ((DayPlan) workoutPlan.days.get(day)).actions.clear();
                for (DayPlan.ExerciseItem exercise : (ArrayList<DayPlan.ExerciseItem>) ((DayPlan) workoutPlan.days.get(0)).actions) {
                    ((DayPlan) workoutPlan.days.get(day)).addAction(exercise.clone());
                }
            }
            planAdapter.X();
            return true;
        }

        if (id == R.id.action_save) {
            // When editing becomes true the plan is saved under plan.planData, the copy item is
            // hidden and the title becomes txt_edit; when it becomes false the copy item returns
            // and the title becomes txt_save.
            editing = !editing;
            if (editing) {
                editMenuItem.setVisible(false);
                item.setTitle(R.string.txt_edit);
                planStore.savePlan(plan.planData, workoutPlan.toPlanData());
                Toast.makeText(this,"Update plan " + plan.name, Toast.LENGTH_SHORT).show();
            } else {
                editMenuItem.setVisible(true);
                item.setTitle(R.string.txt_save);
            }
            // The adapter's editMode follows the toggled flag before X is called.
            planAdapter.editMode = editing;
            planAdapter.X();
            return true;
        }

        // Any other item falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
