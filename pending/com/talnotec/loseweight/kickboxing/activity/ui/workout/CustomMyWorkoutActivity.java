package com.talnotec.loseweight.kickboxing.activity.ui.workout;

import settings.SettingsStore;

import app.data.AppHelper;

import bindings.ActivityBinding;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.workout.data.WorkoutDatabase;

import c7.e_2;
import c7.h_2;
import c7.i_2;
import c7.m_2;

import com.google.android.gms.ads.AdView;
import com.talnotec.loseweight.kickboxing.FitnessApplication;
import com.talnotec.loseweight.kickboxing.R;
import com.talnotec.loseweight.kickboxing.activity.ui.food.AdLoadListener;
import com.talnotec.loseweight.kickboxing.model.CategoryObject;
import com.talnotec.loseweight.kickboxing.model.Workout;
import com.talnotec.loseweight.kickboxing.model.ExerciseStep;

import d7.c_2;

import i.j;

import java.util.ArrayList;
import java.util.Locale;

import locale.LocaleHelper;

import prefs.PreferenceHelper;

import u3.g;

import views.ViewFinder;

import app.ui.adapter.ExerciseEditorAdapter;

import app.dialog.OnSettingChangedListener;

import ads.AdRequestBuilder;

/**
 * Editor for a multi-day custom plan. It shows each day's exercise steps in an expandable,
 * draggable list and saves the plan through the edit menu.
 */
public class CustomMyWorkoutActivity extends j
        implements OnSettingChangedListener {

    public ArrayList exercises;
    public ArrayList planItems;

    public CategoryObject category;
    public CustomPlan customPlan;
    public ExerciseEditorAdapter editorAdapter;
    public Bundle intentExtras;
    public WorkoutDatabase database;
    public int customId;
    /**
     * Toggled by the edit menu item and passed to the adapter as isLocked.
     */
    public boolean editing = false;
    /**
     * onSettingChanged replaces the step at these indices. They must be valid for customPlan.items
     * and for that day's steps, or List.set throws.
     */
    public int editExerciseIndex;
    public int editDayIndex;
    /**
     * Day that receives exercises returned under request code 1212. onCreate sets it to 0.
     */
    public int addDayIndex;

    public ActivityBinding binding;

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
        SharedPreferences sharedPreferences = PreferenceHelper.getPreferences(base);
        String stLang = sharedPreferences.getString("ST_LANGUAGE", "");

        if (!stLang.isEmpty() && stLang.length() > 2)
            stLang = stLang.substring(0, 2);
        else
            stLang = Locale.getDefault().getLanguage();

        super.attachBaseContext(LocaleHelper.wrapContext(base, stLang));

    }

    @Override
    public final void onSettingChanged(ExerciseStep exercise) {
        ((Workout) customPlan.items.get(editDayIndex)).steps.set(editExerciseIndex, exercise);
        editorAdapter.e();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results and other request codes are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1212: {
                    // A RESULT_OK for 1212 is expected to carry extras.
                    Bundle b = data.getExtras();
                    ArrayList<Integer> listActions = b.getIntegerArrayList("ADD_ACTIONS");

                    // A null or empty list leaves the plan unchanged and skips the refresh.
                    if (listActions != null && listActions.size() > 0) {
                        for (Integer idAction : listActions) {
                            ExerciseStep exerciseStep = new ExerciseStep();
                            // Each picked action becomes a 30-duration step appended at the end of
                            // the day. Its index equals the size before insertion, so a day with 4
                            // steps gets index 4.
                            exerciseStep.type = idAction;
                            exerciseStep.duration = 30;
                            int index = ((Workout) customPlan.items.get(addDayIndex)).steps.size();
                            exerciseStep.index = index;
                            ((Workout) customPlan.items.get(addDayIndex)).steps.add(index, exerciseStep);
                        }
                        editorAdapter.e();
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void onCreate(Bundle b) {
        super.onCreate(b);
        View view = getLayoutInflater().inflate(2131558430, null, false);

        // Every required child view must be present, otherwise report the first missing id
        int missingId = 2131361882;
        // Only the AdView and RecyclerView are required here; missingId names whichever was not
        // found.
        AdView adView = (AdView) ViewFinder.findChildView(view, 2131361882);
        RecyclerView recyclerView = null;
        if (adView != null) {
            missingId = 2131362553;
            recyclerView = (RecyclerView) ViewFinder.findChildView(view, 2131362553);
        }
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }

        RelativeLayout layout = (RelativeLayout) view;
        binding = new ActivityBinding(layout, adView, recyclerView, 4);

        setContentView(layout);

        ((RecyclerView) binding.first).setLayoutManager(new LinearLayoutManager(1));
        // Without extras, no plan, adapter or list managers are created; only the ad view below is
        // handled.
        intentExtras = getIntent().getExtras();
        int s = FitnessApplication.DEFAULT;
        database = ((FitnessApplication) getApplicationContext()).workoutDatabase;

        addDayIndex = 0;

        if (intentExtras != null) {
            customId = intentExtras.getInt("CUSTOM_ID");
            appHelper = ((FitnessApplication)getApplicationContext()).dataManager;

            // A CUSTOM_ID of zero or below, including an absent key that getInt reads as 0, means
            // the plan arrives as the "PLAN" parcelable. Otherwise the row is read from
            // my_workout.
            if(customId <= 0)
                category  = (CategoryObject) intentExtras.getParcelable("PLAN");
            else {
                CategoryObject object = new CategoryObject();
                try {
                    Cursor cursor = ((SQLiteDatabase) database.db)
                            .rawQuery("select * from my_workout where id =" + customId, null);
                    // If no row matches or the query throws, category stays a new CategoryObject
                    // with default field values.
                    if (cursor.moveToFirst()) {
                        object.name = cursor.getString(cursor.getColumnIndex("name"));
                        object.time = cursor.getString(cursor.getColumnIndex("time"));
                        object.plan = cursor.getString(cursor.getColumnIndex("plan"));
                        object.id = cursor.getInt(cursor.getColumnIndex("id"));
                        object.total = cursor.getInt(cursor.getColumnIndex("total"));
                        object.image = cursor.getString(cursor.getColumnIndex("image"));
                        // Rows from my_workout are given type 3, level 0 and lock 0.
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

            exercises = appHelper.loadWorkoutExercises();
            // category.plan is the key for loading here and for writing in onOptionsItemSelected.
            planItems = appHelper.loadCustomPlan(category.plan);

            // customPlan.items holds one Workout per day. Copying keeps it a separate list from
            // planItems.
            customPlan = new CustomPlan(2);
            ArrayList items = planItems;
            customPlan.items.clear();
            customPlan.items.addAll(items);

            a7.a animator = new a7.a();
            animator.i = new a7.b_2(animator, 0);
            animator.h = new a7.b_2(animator, 3);
            animator.j = new a7.b_2(animator, 1);
            animator.k = new a7.b_2(animator, 2);
            animator.g = false;
            if (animator.h == null || animator.i == null || animator.j == null) {
                throw new IllegalStateException("setup incomplete");
            }

            i_2 scrollListener;

            m_2 dragDropManager = new m_2();
            final d7.d_2 expandableItemManager = new d7.d_2();
            expandableItemManager.c = -1L;

            scrollListener = new i_2(expandableItemManager, 1);

            expandableItemManager.g = true;

            // The adapter shares customPlan and exercises. Every change to customPlan in this
            // class is followed by editorAdapter.e().
            ExerciseEditorAdapter adapter = new ExerciseEditorAdapter();
            adapter.r(true);
            adapter.plan = customPlan;
            adapter.itemManager = expandableItemManager;
            adapter.listener = this;
            adapter.exercises = exercises;
            // Kept equal to editing; the edit menu updates it on every toggle.
            adapter.isLocked = editing;
            SettingsStore.getInstance(this);
            editorAdapter = adapter;
            adapter.clickListener = new AdRequestBuilder(this, 5);

            // Wrap the editor adapter for expandable groups
            if (!adapter.b) {
                throw new IllegalArgumentException("The passed adapter does not support stable IDs");
            }
            // Each manager accepts only one wrapped adapter and one RecyclerView, so this wiring
            // must run once per manager instance.
            if (expandableItemManager.b != null) {
                throw new IllegalStateException("already have a wrapped adapter");
            }
            c_2 expandableAdapter = new c_2(adapter);
            expandableAdapter.A = -1;
            expandableAdapter.B = -1;
            expandableAdapter.C = -1;
            expandableAdapter.D = -1;
            expandableAdapter.E = -1;
            expandableAdapter.F = -1;
            ExerciseEditorAdapter innerAdapter = (ExerciseEditorAdapter) com.bumptech.glide.d_2.o(adapter);
            expandableAdapter.e = innerAdapter;
            if (innerAdapter == null) {
                throw new IllegalArgumentException("adapter does not implement ExpandableItemAdapter");
            }
            expandableAdapter.f = expandableItemManager;
            d7.b_2 positionTranslator = new d7.b_2();
            positionTranslator.e = -1;
            expandableAdapter.z = positionTranslator;
            positionTranslator.a(innerAdapter);
            expandableItemManager.b = expandableAdapter;

            // Wrap the expandable adapter again for dragging
            if (!expandableAdapter.b) {
                throw new IllegalArgumentException("The passed adapter does not support stable IDs");
            }
            if (dragDropManager.s != null) {
                throw new IllegalStateException("already have a wrapped adapter");
            }
            // The list receives only this outermost wrapper. The order editor, then expandable,
            // then drag must hold, because each step checks the adapter inside it for stable IDs.
            e_2 wrappedAdapter = new e_2(expandableAdapter);
            wrappedAdapter.C = -1;
            wrappedAdapter.D = -1;
            wrappedAdapter.e = dragDropManager;
            dragDropManager.s = wrappedAdapter;

            ((RecyclerView) binding.first).setAdapter(wrappedAdapter);
            ((RecyclerView) binding.first).setItemAnimator(animator);

            // Attach the drag manager to the list
            RecyclerView dragRecycler = (RecyclerView) binding.first;
            i_2 dragTouchListener = dragDropManager.c;
            if (dragTouchListener == null) {
                throw new IllegalStateException("Accessing released object");
            }
            if (dragDropManager.a != null) {
                throw new IllegalStateException("RecyclerView instance has already been set");
            }
            dragDropManager.a = dragRecycler;
            dragRecycler.h(dragDropManager.d);
            dragDropManager.a.H.add(dragTouchListener);
            dragDropManager.f = dragDropManager.a.getResources().getDisplayMetrics().density;
            // Touch slop times 1.5, rounded. For example, a slop of 8 gives (int)(12.5) = 12.
            dragDropManager.h = (int) ((dragDropManager.g = ViewConfiguration.get(dragDropManager.a.getContext()).getScaledTouchSlop()) * 1.5F + 0.5F);
            c7.l_2 dragCallback = new c7.l_2();
            dragCallback.a = dragDropManager;
            dragDropManager.M = dragCallback;
            // Orientation 0 or 1 selects the matching h_2 mode. Any other value leaves
            // dragDropManager.e unset, which the null check below allows.
            int orientation = E8.f_2.z(dragDropManager.a);
            if (orientation != 0) {
                if (orientation == 1) {
                    RecyclerView target = dragDropManager.a;
                    dragDropManager.e = new h_2(target, 1);
                }
            } else {
                RecyclerView target = dragDropManager.a;
                dragDropManager.e = new h_2(target, 0);
            }
            h_2 edgeDecorator = dragDropManager.e;
            // The d flag makes this setup run only once per decorator.
            if (edgeDecorator != null && !edgeDecorator.d) {
                edgeDecorator.e = edgeDecorator.h(0);
                edgeDecorator.f = edgeDecorator.h(1);
                edgeDecorator.a.g(edgeDecorator, -1);
                edgeDecorator.d = true;
            }

            // Attach the expandable manager to the list
            RecyclerView expandRecycler = (RecyclerView) binding.first;
            if (expandableItemManager.a != null) {
                throw new IllegalStateException("RecyclerView instance has already been set");
            }
            expandableItemManager.a = expandRecycler;
            expandRecycler.H.add(scrollListener);
            expandableItemManager.d = ViewConfiguration.get(expandableItemManager.a.getContext()).getScaledTouchSlop();
        }
        ((AdView) binding.second).setVisibility(View.GONE);

        // Unlike the goal and detail screens, no remote-config flag is checked for this banner.
        if (SettingsStore.getInstance(this).shouldShowAds() && SettingsStore.getInstance(this).shouldShowSplash()) {
            g adRequest = new g(new AdRequestBuilder(6));
            ((AdView) binding.second).a(adRequest);
            ((AdView) binding.second).setAdListener(new AdLoadListener(this, 10));
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_my_workout, menu);
        // Holds the menuCopy item, which is hidden while editing.
        editMenuItem = menu.findItem(R.id.menuCopy);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.menuEdit:
                // The plan is written when editing is switched on; switching it off only restores
                // the menu.
                editing = !editing;
                if(editing) {
                    editMenuItem.setVisible(false);
                    item.setTitle(R.string.WORKOUT_FINISH);
                    appHelper.writeVersionedFile(category.plan, customPlan.getData());
                    Toast.makeText(CustomMyWorkoutActivity.this, "Update plan " + category.name , Toast.LENGTH_SHORT).show();
                }
                else {
                    editMenuItem.setVisible(true);
                    item.setTitle(R.string.WORKOUT_EDIT);
                }
                editorAdapter.isLocked = editing;
                editorAdapter.e();
                return true;

            case R.id.menuCopy:
                // Every day after the first is overwritten with clones of day 0's steps. Day 0 is
                // untouched, and a one-day plan is unchanged.
                for (int i = 1; i < customPlan.items.size(); i++) {
                    ((Workout) customPlan.items.get(i)).steps.clear();
                    for (ExerciseStep exerciseStep : (ArrayList<ExerciseStep>) ((Workout) customPlan.items.get(0)).steps){
                        ((Workout) customPlan.items.get(i)).addStep(exerciseStep.clone());
                    }
                }
                editorAdapter.e();
                return true;

            case android.R.id.home:
                onBackPressed();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }
}
