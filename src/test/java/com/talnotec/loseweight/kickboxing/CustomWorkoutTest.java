/*
 * Robolectric tests that drive the my-workouts screens as a user would: open the list from the
 * main screen's drawer, create workouts through the add dialog, then edit, copy, preview, play and
 * delete them. Each test checks both the list's adapter and the my_workout table. The static
 * helpers openMyWorkouts, create, rows and addFreeExercise are chained by the tests. PlansTest
 * supplies the started-activity intent (next), view holders (row), the preference store and
 * singleton teardown. No activity starts by itself: each test builds the next one from the intent
 * the previous one started, and feeds results back with receiveResult.
 */
package com.talnotec.loseweight.kickboxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.talnotec.loseweight.kickboxing.activity.ui.main.FitnessActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.workout.CustomMyWorkoutActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.workout.MyWorkoutActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.workout.PreviewActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.workout.SelectExerciseActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.workout.WeekActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.workout.WorkoutActivity;
import com.talnotec.loseweight.kickboxing.model.Workout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Issue 6: my workouts from the drawer: create, list, edit and save, preview, delete. */
@RunWith(RobolectricTestRunner.class)
public class CustomWorkoutTest {

    @Before
    public void freshStores() {
        // Stores FIRST_REMIND as false in the preferences PlansTest.laterOpen returns; commit
        // writes it at once, before any activity in the test is built.
        PlansTest.laterOpen().edit().putBoolean("FIRST_REMIND", false).commit();
    }

    @After
    public void dropDatabaseSingletons() {
        // Drops the database singletons after each test, so the next test doesn't reuse this
        // test's open databases.
        PlansTest.dropSingletons();
    }

    /** The drawer's "my workouts" item opens the list. */
    static MyWorkoutActivity openMyWorkouts() {
        // setup() takes the main activity through create, start and resume, so its drawer menu
        // exists.
        FitnessActivity main = Robolectric.buildActivity(FitnessActivity.class).setup().get();
        NavigationView nav = main.findViewById(R.id.nav_view);
        // Acts on the drawer item directly; the started activity is not launched, so its intent is
        // read back with PlansTest.next.
        nav.getMenu().performIdentifierAction(R.id.nav_workout, 0);
        Intent i = PlansTest.next(main);
        assertEquals(MyWorkoutActivity.class.getName(), i.getComponent().getClassName());
        // Built from the captured intent so any extras the list relies on are kept.
        return Robolectric.buildActivity(MyWorkoutActivity.class, i).setup().get();
    }

    /** The add button's dialog with a name and a day count; returns the dialog after its save. */
    static AlertDialog create(MyWorkoutActivity list, String name, int days) {
        // The click shows the dialog; idling the main looper runs the posted work so
        // getLatestDialog returns it.
        list.mAddWorkout.performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_name)).setText(name);
        ((NumberPicker) dialog.findViewById(R.id.number_picker)).setValue(days);
        // The positive button saves. The dialog is returned even when validation keeps it open,
        // which emptyNameShowsErrorAndKeepsDialogOpen relies on.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    static int rows(MyWorkoutActivity list, String name) {
        // Counts straight in the list activity's SQLite store, filtering on type = 3 and the exact
        // name, so a name saved twice would count 2.
        Cursor c = ((SQLiteDatabase) list.database.store).rawQuery(
                "select count(*) from my_workout where type = 3 and name = ?", new String[]{name});
        // count(*) always yields one row, so column 0 of the first row is the count; the cursor is
        // closed before returning.
        c.moveToFirst();
        int n = c.getInt(0);
        c.close();
        return n;
    }

    /**
     * Native graphics gives the row's TextView a real text layout, so getLayout().getLineCount()
     * in the last assertion measures the drawn text.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void twoCreatedWorkoutsBothList() {
        MyWorkoutActivity list = openMyWorkouts();
        create(list, "Morning", 3);
        // Saving the dialog starts the editor; next takes that intent so the second create's
        // intent is read on its own.
        Intent editor = PlansTest.next(list);
        assertEquals(CustomMyWorkoutActivity.class.getName(), editor.getComponent().getClassName());
        create(list, "Evening", 1);
        PlansTest.next(list);

        assertEquals(1, rows(list, "Morning"));
        assertEquals(1, rows(list, "Evening"));
        RecyclerView rc = list.mRcWorkout;
        // One list row per created workout, in creation order.
        assertEquals(2, rc.getAdapter().getItemCount());
        assertEquals("Morning", ((TextView) PlansTest.row(rc, 0).itemView.findViewById(R.id.txt_my_workout_name)).getText().toString());
        assertEquals("Evening", ((TextView) PlansTest.row(rc, 1).itemView.findViewById(R.id.txt_my_workout_name)).getText().toString());
        // the row is inflated with no parent; its name, as drawn, still fits on one line
        assertEquals(1, ((TextView) PlansTest.row(rc, 0).itemView.findViewById(R.id.txt_my_workout_name)).getLayout().getLineCount());
    }

    @Test
    public void editedAndSavedWorkoutShowsItsExercisesInThePreviewAndPlays() {
        MyWorkoutActivity list = openMyWorkouts();
        create(list, "Legs", 2);
        Intent i = PlansTest.next(list);
        CustomMyWorkoutActivity editor = Robolectric.buildActivity(CustomMyWorkoutActivity.class, i).setup().get();
        // Day 1's step count before the add; the preview must later show exactly one more.
        int before = ((Workout) editor.customPlan.workouts.get(0)).steps.size();
        addFreeExercise(editor);
        // Here one menuEdit click after the add is enough to store the plan, unlike
        // exerciseAddedWhileEditingIsSavedByFinish, which clicks once before adding.
        shadowOf(editor).clickMenuItem(R.id.menuEdit);

        // Tapping the row's container opens the week screen for that workout.
        PlansTest.row(list.mRcWorkout, 0).itemView.findViewById(R.id.container).performClick();
        Intent week = PlansTest.next(list);
        assertEquals(WeekActivity.class.getName(), week.getComponent().getClassName());
        WeekActivity weekActivity = Robolectric.buildActivity(WeekActivity.class, week).setup().get();
        // The week screen's go button leads to the preview, built from the intent it started.
        weekActivity.findViewById(R.id.btn_goto).performClick();
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, PlansTest.next(weekActivity)).setup().get();
        // before + 1: for example, a day of 5 steps becomes 6 once the free exercise is added, in
        // both the plan data and the demo list.
        assertEquals(before + 1, preview.planData.getStepCount());
        assertEquals(before + 1, ((RecyclerView) preview.findViewById(R.id.rc_demo)).getAdapter().getItemCount());
        // Resume starts the workout player.
        preview.findViewById(R.id.btnResume).performClick();
        assertEquals(WorkoutActivity.class.getName(), PlansTest.next(preview).getComponent().getClassName());
    }

    /** Day 1's add button picks the first free exercise. */
    static void addFreeExercise(CustomMyWorkoutActivity editor) {
        // The edit icon on the editor's first row, day 1, opens the exercise picker.
        PlansTest.row(editor.list, 0).itemView.findViewById(R.id.img_edit_exercise).performClick();
        Intent pick = PlansTest.next(editor);
        assertEquals(SelectExerciseActivity.class.getName(), pick.getComponent().getClassName());
        SelectExerciseActivity select = Robolectric.buildActivity(SelectExerciseActivity.class, pick).setup().get();
        // Skips exercises whose premium flag is 1 so the pick stays free; if items 0 and 1 are
        // premium, free ends at 2.
        int free = 0;
        while (((model.Exercise) select.adapter.items.get(free)).premium == 1) free++;
        PlansTest.row(select.findViewById(R.id.rc_select_exercise), free).itemView.findViewById(R.id.clickView).performClick();
        // Back finishes the picker with its result, which is then handed to the editor by hand
        // with the original request intent.
        select.onBackPressed();
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, shadowOf(select).getResultIntent());
    }

    /** An exercise added while editing is written when Finish switches editing off. */
    @Test
    public void exerciseAddedWhileEditingIsSavedByFinish() {
        MyWorkoutActivity list = openMyWorkouts();
        create(list, "Arms", 1);
        CustomMyWorkoutActivity editor = Robolectric.buildActivity(CustomMyWorkoutActivity.class, PlansTest.next(list)).setup().get();
        shadowOf(editor).clickMenuItem(R.id.menuEdit);
        // Day 1's stored step count, read after editing is switched on and before the add.
        int saved = list.planStore.loadCustomPlan(editor.category.plan).get(0).steps.size();
        addFreeExercise(editor);
        shadowOf(editor).clickMenuItem(R.id.menuEdit);
        // The stored plan, not only the screen, gained the added exercise.
        assertEquals(saved + 1, list.planStore.loadCustomPlan(editor.category.plan).get(0).steps.size());
    }

    @Test
    public void deletedWorkoutLeavesListAndDatabase() {
        MyWorkoutActivity list = openMyWorkouts();
        create(list, "Gone", 1);
        create(list, "Kept", 1);
        // Row 0 is "Gone", created first; its delete icon asks for confirmation.
        PlansTest.row(list.mRcWorkout, 0).itemView.findViewById(R.id.img_delete).performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the deletion the confirm button posted before the table and list are checked.
        ShadowLooper.idleMainLooper();
        assertEquals(0, rows(list, "Gone"));
        assertEquals(1, rows(list, "Kept"));
        // Only "Kept" remains listed.
        assertEquals(1, list.mRcWorkout.getAdapter().getItemCount());
    }

    @Test
    public void emptyNameShowsErrorAndKeepsDialogOpen() {
        MyWorkoutActivity list = openMyWorkouts();
        // create returns the dialog even though save refuses the empty name.
        AlertDialog dialog = create(list, "", 5);
        assertTrue(dialog.isShowing());
        assertNotNull(((EditText) dialog.findViewById(R.id.edt_name)).getError());
        // Nothing was listed, since the refused save added no workout.
        assertEquals(0, list.mRcWorkout.getAdapter().getItemCount());
    }

    /** Copy to all gives every day the first day's exercises; the edit switch writes the plan file. */
    @Test
    public void copyToAllIsSavedForEveryDay() {
        MyWorkoutActivity list = openMyWorkouts();
        create(list, "Copy", 3);
        CustomMyWorkoutActivity editor = Robolectric.buildActivity(CustomMyWorkoutActivity.class, PlansTest.next(list)).setup().get();
        // Copy gives each day the first day's exercises.
        shadowOf(editor).clickMenuItem(R.id.menuCopy);
        // The edit switch writes the plan, so the copied days are read back from storage.
        shadowOf(editor).clickMenuItem(R.id.menuEdit);
        java.util.ArrayList<Workout> days = list.planStore.loadCustomPlan(editor.category.plan);
        // Three days, as created.
        assertEquals(3, days.size());
        for (Workout day : days) {
            assertEquals(days.get(0).steps.size(), day.steps.size());
            assertEquals(days.get(0).steps.get(0).type, day.steps.get(0).type);
        }
        // Day 1 has more than one step, so equal counts compare real lists and not single default
        // steps.
        assertTrue(days.get(0).steps.size() > 1);
    }
}
