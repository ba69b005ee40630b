/*
 * Robolectric tests that drive real screens through clicks: home rows, the week calendar, the
 * workout preview in edit mode, the exercise picker, exercise detail, explore and the home
 * shortcuts. The helpers reset the app's static singletons and WorkManager so each test starts as
 * a later open. They lay views out at fixed phone sizes so RecyclerView rows exist and on-screen
 * checks are meaningful. next idles the main looper and takes the intent a screen started. The
 * test then passes that intent to Robolectric.buildActivity to open the following screen itself,
 * because Robolectric only records the start.
 */
package com.talnotec.loseweight.kickboxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.talnotec.loseweight.kickboxing.activity.ExploreActivity;
import com.talnotec.loseweight.kickboxing.activity.ExploreDetailActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.main.FitnessActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.premium.PremiumActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.workout.ExerciseDetailActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.workout.PreviewActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.workout.SelectExerciseActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.workout.WeekActivity;
import com.talnotec.loseweight.kickboxing.model.CategoryObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.ui.adapter.DetailViewHolder;
import app.workout.data.WorkoutDatabase;
import settings.SettingsStore;

/** Issue 4: home, the week calendar, the workout preview, adding exercises and an exercise's detail. */
@RunWith(RobolectricTestRunner.class)
public class PlansTest {

    @Before
    public void freshStores() {
        // FIRST_REMIND false keeps the preview's first-time demo dialog away; the one test that
        // needs the demo sets it back to true.
        laterOpen().edit().putBoolean("FIRST_REMIND", false).commit();
    }

    @After
    public void dropDatabaseSingletons() {
        // Also clears the singletons after each test, so the next test's first database or
        // settings access opens a new instance.
        dropSingletons();
    }

    /** The app's Room, settings and workout-database singletons outlive a test; the next test opens its own. */
    static void dropSingletons() {
        // ReflectionHelpers sets each database class's static INSTANCE field by name, whatever its
        // visibility, so the next getter builds a new Room database.
        for (Class<?> c : new Class<?>[]{com.talnotec.loseweight.kickboxing.utils.RecipeDatabase.class,
                com.talnotec.loseweight.kickboxing.utils.HistoryDatabase.class, com.talnotec.loseweight.kickboxing.utils.UserDatabase.class}) {
            ReflectionHelpers.setStaticField(c, "INSTANCE", null);
        }
        // These two singletons are fields assignable from here, so they are cleared directly.
        WorkoutDatabase.database = null;
        SettingsStore.instance = null;
    }

    /**
     * On a device work-runtime's startup provider starts WorkManager for the app's process; Robolectric
     * starts no providers and names no process, and keeps the last test's instance.
     */
    static void startWorkManager() {
        // WorkManager.initialize throws if a default instance already exists, so the one left by
        // the previous test is dropped first.
        ReflectionHelpers.setStaticField(androidx.work.impl.WorkManagerImpl.class, "sDefaultInstance", null);
        // Also drops any delegate instance, so getInstance returns the WorkManager created just
        // below.
        androidx.work.impl.WorkManagerImpl.setDelegate(null);
        // Names the application's process as the default process, so WorkManager treats this
        // process as the app's main one.
        androidx.work.WorkManager.initialize(ApplicationProvider.getApplicationContext(), new androidx.work.Configuration.Builder()
                .setDefaultProcessName(android.app.Application.getProcessName()).build());
    }

    /** An open after the first run: fresh singletons, WorkManager started; its settings. */
    static SharedPreferences laterOpen() {
        // Singletons go first, so the settings and WorkManager used afterwards are built fresh.
        dropSingletons();
        startWorkManager();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext());
        // commit writes synchronously, so the flag is stored before any screen is built.
        prefs.edit().putBoolean("IS_FIRST_OPEN", false).commit();
        return prefs;
    }

    /** Lets the main looper and the app's background threads run until done holds (at most 30 s). */
    static void waitFor(String what, BooleanSupplier done) {
        // 3000 rounds of at least 10 ms give the 30 s ceiling. Sleeping lets background threads
        // progress, and idling runs whatever they posted to the main thread.
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Checks once more after the loop, so a condition still false fails with the given
        // message.
        assertTrue(what, done.getAsBoolean());
    }

    static Intent next(Activity a) {
        // Moves the main looper's clock ahead 10 s, so starts posted with a delay have run before
        // the next started intent is read.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        // getNextStartedActivity removes the intent it returns, so each start can be taken only
        // once.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertNotNull("nothing started from " + a, i);
        return i;
    }

    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Scrolling marks the row as the target; the exact 1080x6000 measure and layout then bind
        // it, since Robolectric draws no real frame.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        // Null here means the position was not laid out, and the assertion below reports which
        // row.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder;
    }

    /** Lays the screen out as a 1080x1920 phone does; true when some of v lies inside every parent there. */
    static boolean shows(Activity a, View v) {
        // Measures the whole decor view at exactly 1080x1920 so every view has real bounds and
        // positions.
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // r starts as v's own box in v's coordinates and is moved into each parent's coordinates
        // in turn.
        android.graphics.Rect r = new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight());
        for (View c = v; c != root; c = (View) c.getParent()) {
            View p = (View) c.getParent();
            // Adds the child's offset and subtracts the parent's scroll. For example, a child at
            // top 2000 in a list scrolled by 500 lands at 1500.
            r.offset(c.getLeft() - p.getScrollX(), c.getTop() - p.getScrollY());
            // intersect clips r to the parent's box in place, so later parents only see the part
            // still visible; nothing left means v is out of sight.
            if (!r.intersect(0, 0, p.getWidth(), p.getHeight())) return false;
        }
        return true;
    }

    /** Home lists the categories; a multi-day one opens its week calendar, whose next day opens the preview. */
    static PreviewActivity openPlanDay(int homePosition, int planId) {
        FitnessActivity main = Robolectric.buildActivity(FitnessActivity.class).setup().get();
        // Runs whatever home posted during setup before its rows are read.
        ShadowLooper.idleMainLooper();
        RecyclerView home = main.findViewById(R.id.rc_category);
        row(home, homePosition).itemView.findViewById(R.id.clickView).performClick();
        Intent i = next(main);
        // The intent carries the chosen CategoryObject under PLAN. Checking its id ties
        // homePosition to planId, so the tests depend on home's row order.
        assertEquals(planId, ((CategoryObject) i.getExtras().getParcelable("PLAN")).id);
        // Only plans that go through the week calendar enter this block; others arrive at the
        // preview directly.
        if (WeekActivity.class.getName().equals(i.getComponent().getClassName())) {
            WeekActivity week = Robolectric.buildActivity(WeekActivity.class, i).setup().get();
            // With no saved progress the calendar shows all 7 days left, and the test checks that
            // its list is really on screen.
            assertEquals("7 " + week.getString(R.string.txt_day_left), week.mPlanCount.getText().toString());
            assertTrue(shows(week, week.findViewById(R.id.rc_week)));
            // btn_goto starts the next day to do; with no progress that is day 0.
            week.findViewById(R.id.btn_goto).performClick();
            i = next(week);
            assertEquals(0, i.getIntExtra("DAY_NUMBER", -1));
        }
        // Both paths must end at the preview, which is built from this intent.
        assertEquals(PreviewActivity.class.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(PreviewActivity.class, i).setup().get();
    }

    static RecyclerView steps(PreviewActivity preview) {
        return preview.findViewById(R.id.rc_demo);
    }

    @Test
    public void categoryOpensCalendarAndDayOpensPreviewWithTotals() {
        // Home row 1 opens plan 1, which goes through the calendar.
        PreviewActivity preview = openPlanDay(1, 1);
        int count = preview.planData.getStepCount();
        assertTrue(count > 1);
        // The day's step count drives both the list's row count and the count label.
        assertEquals(count, steps(preview).getAdapter().getItemCount());
        assertEquals("" + count, ((TextView) preview.binding.exerciseCountText).getText().toString());
        // Checks that the list and the start button are on screen, not merely present in the
        // layout.
        assertTrue(shows(preview, steps(preview)));
        assertTrue(shows(preview, preview.binding.startLayout));
    }

    @Test
    public void savedEditStaysAndResetBringsThePlanBack() {
        PreviewActivity preview = openPlanDay(1, 1);
        int count = preview.planData.getStepCount();
        // edit_plan turns on edit mode, which gives each row its delete button; action_save keeps
        // the edited day.
        shadowOf(preview).clickMenuItem(R.id.edit_plan);
        row(steps(preview), 0).itemView.findViewById(R.id.img_delete).performClick();
        shadowOf(preview).clickMenuItem(R.id.action_save);
        assertEquals(count - 1, preview.planData.getStepCount());

        // Opening the plan again from home builds a new preview, so count - 1 shows that the edit
        // was stored and not just held in memory.
        PreviewActivity again = openPlanDay(1, 1);
        assertEquals(count - 1, again.planData.getStepCount());
        shadowOf(again).clickMenuItem(R.id.edit_plan);
        // reset is reached from edit mode and brings back the plan's original steps, in both the
        // data and the list.
        shadowOf(again).clickMenuItem(R.id.reset);
        assertEquals(count, again.planData.getStepCount());
        assertEquals(count, steps(again).getAdapter().getItemCount());
    }

    @Test
    public void addedExercisesAppearAndPremiumOneIsRefused() {
        PreviewActivity preview = openPlanDay(1, 1);
        int count = preview.planData.getStepCount();
        shadowOf(preview).clickMenuItem(R.id.edit_plan);
        // add starts the picker; i is kept so the picker's result can later be delivered as the
        // reply to it.
        shadowOf(preview).clickMenuItem(R.id.add);
        Intent i = next(preview);
        assertEquals(SelectExerciseActivity.class.getName(), i.getComponent().getClassName());
        SelectExerciseActivity select = Robolectric.buildActivity(SelectExerciseActivity.class, i).setup().get();
        RecyclerView list = select.findViewById(R.id.rc_select_exercise);
        // The list is sorted; pick rows by the exercise they show.
        int free = -1, premium = -1;
        // Keeps the first premium row and the first free row in list order; the test needs at
        // least one of each.
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            model.Exercise e = (model.Exercise) select.adapter.items.get(p);
            if (e.premium == 1 && premium < 0) premium = p;
            if (e.premium == 0 && free < 0) free = p;
        }
        row(list, premium).itemView.findViewById(R.id.clickView).performClick();
        // A premium exercise opens PremiumActivity and leaves the selection empty.
        assertEquals(PremiumActivity.class.getName(), next(select).getComponent().getClassName());
        assertTrue(select.selectedIndices.isEmpty());
        row(list, free).itemView.findViewById(R.id.clickView).performClick();
        assertEquals(1, select.selectedIndices.size());
        // Back is what sets the picker's result here; the test reads it next with getResultIntent.
        select.onBackPressed();

        // Robolectric does not pass results between activities, so receiveResult hands the
        // picker's result to the preview as the reply to i.
        shadowOf(preview).receiveResult(i, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        assertEquals(count + 1, preview.planData.getStepCount());
        assertEquals(count + 1, steps(preview).getAdapter().getItemCount());
    }

    @Test
    public void lockedPlanShowsUnlockDialogWhileNotPremium() {
        // Home row 3 is plan 3, locked for non-premium users.
        PreviewActivity preview = openPlanDay(3, 3);
        ShadowLooper.idleMainLooper();
        // After the looper runs, the preview has added the unlock dialog as a fragment tagged
        // UnlockTraining.
        assertNotNull(preview.getSupportFragmentManager().findFragmentByTag("UnlockTraining"));
    }

    @Test
    public void exerciseOpensItsDetail() {
        PreviewActivity preview = openPlanDay(1, 1);
        // The row's img_detail control opens the exercise's detail screen.
        row(steps(preview), 0).itemView.findViewById(R.id.img_detail).performClick();
        Intent i = next(preview);
        assertEquals(ExerciseDetailActivity.class.getName(), i.getComponent().getClassName());
        model.Exercise shown = i.getExtras().getParcelable("ExerciseObject");
        // The parcelled exercise's id equals the step's type, so a step refers to its exercise
        // through type.
        assertEquals(preview.planData.getStep(0).type, shown.id);
        ExerciseDetailActivity detail = Robolectric.buildActivity(ExerciseDetailActivity.class, i).setup().get();
        assertEquals(shown.name, detail.binding.nameText.getText().toString());
        // The detail screen stays open after setup with this intent.
        assertFalse(detail.isFinishing());
    }

    @Test
    public void homeShortcutsOpenDietAndHistory() {
        FitnessActivity main = Robolectric.buildActivity(FitnessActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Each click is checked against the next started intent, so each shortcut must start
        // exactly one screen.
        main.findViewById(R.id.layout_meal).performClick();
        assertEquals(com.talnotec.loseweight.kickboxing.activity.ui.food.FoodActivity.class.getName(),
                next(main).getComponent().getClassName());
        main.findViewById(R.id.btn_favorites).performClick();
        assertEquals(com.talnotec.loseweight.kickboxing.activity.ui.history.HistoryActivity.class.getName(),
                next(main).getComponent().getClassName());
    }

    /** A finished plan offers a restart, which sets its progress back; choosing the start day needs premium. */
    @Test
    public void finishedPlanRestartsAndSetProgressIsPremiumOnly() {
        // Progress 7 on plan 1 marks all seven days done, so the week screen offers a restart as
        // soon as it opens.
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext())
                .edit().putInt("PLAN_PROGRESS_1", 7).commit();
        // Built straight from plan 1 in the catalogue instead of through home, so no other screen
        // starts first.
        Intent i = new Intent(ApplicationProvider.getApplicationContext(), WeekActivity.class);
        i.putExtra("PLAN", ((FitnessApplication) ApplicationProvider.getApplicationContext()).dataManager.getCategoryMap().get(1));
        WeekActivity week = Robolectric.buildActivity(WeekActivity.class, i).setup().get();
        ShadowLooper.idleMainLooper();
        androidx.appcompat.app.AlertDialog restart = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The positive button restarts the plan: progress goes back to 0 and the label shows 7
        // days left again.
        restart.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, week.prefsHelper.getPlanProgress(1));
        assertEquals("7 " + week.getString(R.string.txt_day_left), week.mPlanCount.getText().toString());

        // Without premium, action_set_progress opens PremiumActivity instead of letting the user
        // choose a start day.
        shadowOf(week).clickMenuItem(R.id.action_set_progress);
        assertEquals(PremiumActivity.class.getName(), next(week).getComponent().getClassName());
    }

    /** The first preview shows the demo once; x2 doubles every step's time; start plays the day. */
    @Test
    public void firstPreviewShowsDemoX2DoublesAndStartPlaysTheDay() {
        android.content.SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext());
        // Overrides freshStores so the first-time demo dialog shows in this test.
        prefs.edit().putBoolean("FIRST_REMIND", true).commit();
        PreviewActivity preview = openPlanDay(1, 1);
        ShadowLooper.idleMainLooper();
        androidx.appcompat.app.AlertDialog demo = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(demo.isShowing());
        demo.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Confirming the demo stores FIRST_REMIND as false, so the demo shows only once.
        assertFalse(prefs.getBoolean("FIRST_REMIND", true));

        // Checking cb_x2 doubles every step's time, so the total doubles too; for example 300 s
        // becomes 600 s.
        int time = preview.planData.getTotalTime();
        ((android.widget.CheckBox) preview.findViewById(R.id.cb_x2)).setChecked(true);
        assertEquals(2 * time, preview.planData.getTotalTime());

        // btnResume starts WorkoutActivity. Its PLAN_OBJECT holds one step for each step in the
        // preview.
        preview.findViewById(R.id.btnResume).performClick();
        Intent play = next(preview);
        assertEquals(com.talnotec.loseweight.kickboxing.activity.ui.workout.WorkoutActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(preview.planData.getStepCount(),
                ((com.talnotec.loseweight.kickboxing.model.Workout) play.getExtras().getParcelable("PLAN_OBJECT")).steps.size());
    }

    /** Home rows show level, weeks with the saved progress, and the lock of a locked plan; the meal card today's calories. */
    @Test
    public void homeShowsLevelProgressLockAndTodaysCalories() {
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext())
                .edit().putInt("PLAN_PROGRESS_2", 3).putInt("TARGET_CALORIES", 1500).commit();
        FitnessActivity main = Robolectric.buildActivity(FitnessActivity.class).setup().get();
        RecyclerView home = main.findViewById(R.id.rc_category);
        // Row 2 is plan 2: it shows Level 2, its progress bar holds the saved 3, and it has no
        // lock.
        View second = row(home, 2).itemView;
        assertEquals("Level 2", ((TextView) second.findViewById(R.id.tv_level)).getText().toString());
        assertEquals(3, ((android.widget.ProgressBar) second.findViewById(R.id.pbCategory)).getProgress());
        assertEquals(View.GONE, second.findViewById(R.id.lock_img_view).getVisibility());
        // Row 3 is the locked plan, the same one the unlock dialog test opens.
        assertEquals(View.VISIBLE, row(home, 3).itemView.findViewById(R.id.lock_img_view).getVisibility());
        TextView calories = main.findViewById(R.id.txt_calories);
        // The calories text fills in later; up to 50 idles of 100 ms wait until it ends with Cal.
        for (int wait = 0; wait < 50 && !calories.getText().toString().endsWith("Cal"); wait++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        // With no meals logged today the card reads 0 against the 1500 target.
        assertEquals("0/1500 Cal", calories.getText().toString());
    }

    /** The exercise picker narrows by category (menu) and by name (search over all exercises). */
    @Test
    public void exercisePickerFiltersByCategoryAndSearch() {
        PreviewActivity preview = openPlanDay(1, 1);
        shadowOf(preview).clickMenuItem(R.id.edit_plan);
        shadowOf(preview).clickMenuItem(R.id.add);
        SelectExerciseActivity select = Robolectric.buildActivity(SelectExerciseActivity.class, next(preview)).setup().get();
        // mn_kick must leave more than one exercise but fewer than all, and every one left has
        // kick in its category.
        int all = select.adapter.items.size();
        shadowOf(select).clickMenuItem(R.id.mn_kick);
        assertTrue(select.adapter.items.size() > 1 && select.adapter.items.size() < all);
        for (Object e : select.adapter.items) {
            assertTrue(((model.Exercise) e).category.toLowerCase().contains("kick"));
        }
        // The search callback is called directly instead of typing into the view; more than one
        // item must remain, each with hook in its name.
        select.onQueryTextChange("hook");
        assertTrue(select.adapter.items.size() > 1);
        for (Object e : select.adapter.items) {
            assertTrue(((model.Exercise) e).name.toLowerCase().contains("hook"));
        }
    }

    /** In edit mode a step's row opens the duration picker; done writes the new time into the day. */
    @Test
    public void stepDurationChangesThroughThePicker() {
        PreviewActivity preview = openPlanDay(1, 1);
        shadowOf(preview).clickMenuItem(R.id.edit_plan);
        // In edit mode, row 1's clickView opens the duration picker, tagged ACTION_EDITOR.
        row(steps(preview), 1).itemView.findViewById(R.id.clickView).performClick();
        ShadowLooper.idleMainLooper();
        app.dialog.PickerDialogFragment picker = (app.dialog.PickerDialogFragment)
                preview.getSupportFragmentManager().findFragmentByTag("ACTION_EDITOR");
        android.widget.NumberPicker np = picker.getDialog().findViewById(R.id.np);
        // setValue alone does not run the listener, so the listener is called by hand with 30 as
        // the old value.
        np.setValue(95);
        // NumberPicker reports only user changes; the listener is the one the dialog set.
        shadowOf(np).getOnValueChangeListener().onValueChange(np, 30, 95);
        // done applies the value the listener stored, so step 1's duration becomes 95.
        picker.getDialog().findViewById(R.id.done).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(95, preview.planData.getStep(1).duration);
    }

    /** Explore: a group lists its workouts as tiles; a one-day workout's tile opens its preview. */
    @Test
    public void exploreGroupOpensAWorkout() {
        ExploreActivity explore = Robolectric.buildActivity(ExploreActivity.class).setup().get();
        // Explore row 1 is a group whose detail screen lists 8 workouts as tiles.
        row(explore.mExploreRc, 1).itemView.performClick();
        ExploreDetailActivity detail = Robolectric.buildActivity(ExploreDetailActivity.class, next(explore)).setup().get();
        assertEquals(8, detail.adapter.getItemCount());
        ((DetailViewHolder) row(detail.mDetailExploreRc, 0)).rootView.performClick();
        // The first tile's rootView took the click; it opens plan 4 straight in the preview, with
        // no calendar in between.
        Intent i = next(detail);
        assertEquals(PreviewActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(4, ((CategoryObject) i.getParcelableExtra("PLAN")).id);
    }
}
