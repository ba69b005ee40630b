/*
 * Creates a user-defined workout from the dialog's name field and day picker. It rebuilds the
 * activity's custom plan with one workout per picked day and preloads fixed exercise lists into
 * the first two days. It then inserts a row into the my_workout table, renames the plan file after
 * the new row id, saves the plan under that name and opens the custom workout screen. The row must
 * exist before the file is saved, because the file name depends on the id.
 */
package app.workout.listeners;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import plan.CustomPlan;

import app.workout.data.WorkoutDatabase;

import com.talnotec.loseweight.kickboxing.activity.ui.workout.CustomMyWorkoutActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.workout.MyWorkoutActivity;
import com.talnotec.loseweight.kickboxing.model.CategoryObject;
import com.talnotec.loseweight.kickboxing.model.Workout;

import androidx.appcompat.app.AlertDialog;

import exercises.ExerciseDataStore;

import java.util.ArrayList;
import java.util.Calendar;

public final class CreateCustomWorkoutClickListener implements View.OnClickListener
{
    public final MyWorkoutActivity activity;
    public final NumberPicker picker;
    public final EditText nameInput;
    public final AlertDialog dialog;

    public CreateCustomWorkoutClickListener(final EditText nameInput, final NumberPicker picker, final MyWorkoutActivity activity, final AlertDialog dialog) {
        this.activity = activity;
        this.picker = picker;
        this.nameInput = nameInput;
        this.dialog = dialog;
    }

    /**
     * The plan is rebuilt before the name is checked, so even a rejected click replaces the custom
     * plan's workouts.
     */
    @Override
    public final void onClick(final View view) {
        final MyWorkoutActivity activity = this.activity;
        final CustomPlan customPlan = activity.customPlan;
        final int value = this.picker.getValue();
        customPlan.getClass();
        customPlan.workouts = new ArrayList<Workout>();
        // Adds one empty workout per picked day. A picker value of 0 leaves the list empty and
        // skips both exercise blocks below.
        for (int i = 0; i < value; ++i) {
            final Workout o = new Workout();
            o.description = "Custom";
            customPlan.workouts.add(o);
        }
        // The first day gets fourteen preset entries and the second, below, gets fifteen. Later
        // days stay empty, so picking 3 gives lists of 14, 15 and 0 entries.
        if (value > 0) {
            ExerciseDataStore.addExercise(18, 30, (Workout)customPlan.workouts.get(0));
            ExerciseDataStore.addExercise(6, 25, (Workout)customPlan.workouts.get(0));
            ExerciseDataStore.addExercise(74, 25, (Workout)customPlan.workouts.get(0));
            ExerciseDataStore.addExercise(84, 30, (Workout)customPlan.workouts.get(0));
            ExerciseDataStore.addExercise(85, 30, (Workout)customPlan.workouts.get(0));
            ExerciseDataStore.addExercise(60, 30, (Workout)customPlan.workouts.get(0));
            ExerciseDataStore.addExercise(73, 30, (Workout)customPlan.workouts.get(0));
            ExerciseDataStore.addExercise(72, 30, (Workout)customPlan.workouts.get(0));
            ExerciseDataStore.addExercise(39, 30, (Workout)customPlan.workouts.get(0));
            ExerciseDataStore.addExercise(36, 30, (Workout)customPlan.workouts.get(0));
            ExerciseDataStore.addExercise(99, 65, (Workout)customPlan.workouts.get(0));
            ExerciseDataStore.addExercise(2, 30, (Workout)customPlan.workouts.get(0));
            ExerciseDataStore.addExercise(20, 30, (Workout)customPlan.workouts.get(0));
            ExerciseDataStore.addExercise(21, 30, (Workout)customPlan.workouts.get(0));
        }
        if (value > 1) {
            ExerciseDataStore.addExercise(18, 30, (Workout)customPlan.workouts.get(1));
            ExerciseDataStore.addExercise(0, 30, (Workout)customPlan.workouts.get(1));
            ExerciseDataStore.addExercise(73, 45, (Workout)customPlan.workouts.get(1));
            ExerciseDataStore.addExercise(72, 45, (Workout)customPlan.workouts.get(1));
            ExerciseDataStore.addExercise(26, 30, (Workout)customPlan.workouts.get(1));
            ExerciseDataStore.addExercise(85, 30, (Workout)customPlan.workouts.get(1));
            ExerciseDataStore.addExercise(84, 30, (Workout)customPlan.workouts.get(1));
            ExerciseDataStore.addExercise(31, 30, (Workout)customPlan.workouts.get(1));
            ExerciseDataStore.addExercise(30, 30, (Workout)customPlan.workouts.get(1));
            ExerciseDataStore.addExercise(90, 30, (Workout)customPlan.workouts.get(1));
            ExerciseDataStore.addExercise(91, 30, (Workout)customPlan.workouts.get(1));
            ExerciseDataStore.addExercise(121, 30, (Workout)customPlan.workouts.get(1));
            ExerciseDataStore.addExercise(120, 30, (Workout)customPlan.workouts.get(1));
            ExerciseDataStore.addExercise(20, 30, (Workout)customPlan.workouts.get(1));
            ExerciseDataStore.addExercise(21, 30, (Workout)customPlan.workouts.get(1));
        }
        final EditText nameInput = this.nameInput;
        // An empty name sets an error on the field and returns without dismissing, so the dialog
        // stays open for another try.
        if (nameInput.getText().toString().isEmpty()) {
            this.nameInput.setError("Need enter name");
        }
        else {
            final CategoryObject category = new CategoryObject();
            category.name = this.nameInput.getText().toString();
            // The creation time is the current epoch milliseconds, stored as a string.
            category.time = String.valueOf(Calendar.getInstance().getTimeInMillis());
            // This fixed plan name fills the row on insert. The update below swaps in the name
            // built from the real row id.
            category.plan = "custom_plan_1.json";
            category.total = this.picker.getValue();
            category.image = "custom_workout.jpg";
            final WorkoutDatabase database = this.activity.database;
            database.getClass();
            final ContentValues contentValues = new ContentValues();
            contentValues.put("time", category.time);
            contentValues.put("name", category.name);
            contentValues.put("plan", category.plan);
            contentValues.put("total", category.total);
            contentValues.put("image", category.image);
            contentValues.put("type", 3);
            contentValues.put("level", 0);
            // insert returns the new row id, or -1 if the insert fails.
            final int id = (int)((SQLiteDatabase)database.store).insert("my_workout", null, contentValues);
            // For row id 7 the plan becomes custom_plan_7.json. The update then rewrites only time
            // and plan on the row whose id matches.
            category.plan = "custom_plan_" + id + ".json";
            category.id = id;
            final WorkoutDatabase database2 = this.activity.database;
            database2.getClass();
            final ContentValues contentValues2 = new ContentValues();
            contentValues2.put("time", category.time);
            contentValues2.put("plan", category.plan);
            ((SQLiteDatabase)database2.store).update("my_workout", contentValues2, "id = " + category.id, null);
            // The plan data, holding the workouts built above, is saved under the id-based file
            // name, so the row and the file match.
            this.activity.planStore.savePlan(category.plan, this.activity.customPlan.getData());
            // Marks the activity so it refreshes its list.
            this.activity.needRefresh = true;
            final Intent intent = new Intent(this.activity, CustomMyWorkoutActivity.class);
            this.activity.adapter.notifyItemChanged(id, 0);
            final Bundle extras = new Bundle();
            // The new row id goes to the custom workout screen under the CUSTOM_ID key.
            extras.putInt("CUSTOM_ID", id);
            intent.putExtras(extras);
            this.activity.startActivity(intent);
            this.activity.refresh();
            this.dialog.dismiss();
        }
    }
}
