/*
 * Seeds two finished workouts into HistoryDatabase, then checks the week goal screen, the history
 * list and calendar, the report chart and totals, and BMI entry in pounds and feet against them.
 * seed blocks on the database executor's future, so the rows exist before any screen queries them.
 * Screens that load data asynchronously are polled with PlansTest.waitFor. Day numbers throughout
 * are whole days since the epoch, taken from UTC milliseconds with TimeUnit, the same unit
 * HistoryItem's date holds. Results that are written are read back both from the preferences
 * returned by PlansTest.laterOpen and from the Room tables' LiveData.
 */
package com.talnotec.loseweight.kickboxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.github.mikephil.charting.data.BarData;
import com.google.android.material.navigation.NavigationView;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import app.ui.adapter.TitleViewHolder;
import com.talnotec.loseweight.kickboxing.activity.ui.history.HistoryActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.history.HistoryFragment;
import com.talnotec.loseweight.kickboxing.activity.ui.main.FitnessActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.report.ReportActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.weekgoal.SetGoalActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.weekgoal.WeekGoalFragment;
import com.talnotec.loseweight.kickboxing.activity.ui.workout.WeekActivity;
import com.talnotec.loseweight.kickboxing.fragment.BMIFragment;
import com.talnotec.loseweight.kickboxing.model.HistoryItem;
import com.talnotec.loseweight.kickboxing.model.UserObject;
import com.talnotec.loseweight.kickboxing.utils.HistoryDatabase;
import com.talnotec.loseweight.kickboxing.utils.UserDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Issue 7: week goal, history and report, from the main screen, on workouts finished on two
 * different days and stored through HistoryDatabase.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgressTest {
    /**
     * The test application, used to reach the databases and to build intents.
     */
    private Application app;
    private SharedPreferences prefs;

    @After
    public void forget() {
        // Runs after every test, as in the other test classes.
        PlansTest.dropSingletons();
    }

    @Before
    public void fresh() {
        app = ApplicationProvider.getApplicationContext();
        // The preferences are taken after laterOpen prepares the app, so the goal, weight and
        // height checks read the same store the screens write.
        prefs = PlansTest.laterOpen();
    }

    private static long today() {
        // Truncates to whole days since the epoch in UTC. For example, 1.7e12 ms gives day 19675.
        return TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis());
    }

    /** Two finished workouts of plan 1, 300 and 200 kcal, on the given days since the epoch. */
    private void seed(long day1, long day2) throws Exception {
        long[] days = {day1, day2};
        // The inserts run on HistoryDatabase's write executor. get() waits for them and rethrows
        // any failure as an ExecutionException, so the test never starts with a half-filled table.
        HistoryDatabase.databaseWriteExecutor.submit(() -> {
            for (int i = 0; i < 2; i++) {
                HistoryItem item = new HistoryItem();
                item.setName("Plan - Day " + (i + 1));
                item.setProgramId(1);
                item.setDayIndex(i);
                item.setDate(days[i]);
                // Starts at 00:00 UTC of the given day and ends 600000 ms (10 minutes) later,
                // matching the 600-second duration.
                item.setStartTime(TimeUnit.DAYS.toMillis(days[i]));
                item.setEndTime(TimeUnit.DAYS.toMillis(days[i]) + 600_000);
                item.setDuration(600);
                // Gives 300 kcal for the first day (i = 0) and 200 kcal for the second.
                item.setCalories(300 - 100 * i);
                item.setPassed(true);
                HistoryDatabase.getDatabase(app).historyDao().insertHistory(item);
            }
        }).get();
    }

    private FitnessActivity mainScreen() {
        // Built directly rather than through the splash screen.
        return Robolectric.buildActivity(FitnessActivity.class).setup().get();
    }

    private static Fragment open(FitnessActivity main, int drawerItem) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        // Fires the drawer item as if it were tapped. Idling lets the navigation commit before the
        // fragment is looked up.
        nav.getMenu().performIdentifierAction(drawerItem, 0);
        ShadowLooper.idleMainLooper();
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host);
        // The screen that was navigated to is the NavHostFragment's primary navigation fragment.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void weekGoalCountsTheWeeksWorkoutsAgainstTheGoalSetTo3() throws Exception {
        // the week as the fragment builds it once Sunday is the first day (setting index 2)
        Calendar c = Calendar.getInstance();
        // Together with the next line, steps back to the most recent Sunday. For example, on a
        // Wednesday DAY_OF_WEEK is 4, so (4 - 1 + 7) % 7 = 3 days are taken off; on a Sunday
        // nothing is.
        c.setFirstDayOfWeek(Calendar.SUNDAY);
        c.add(Calendar.DATE, -((c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + 7) % 7));
        // The Calendar keeps the current time of day, so this is the day number of that instant on
        // Sunday.
        long begin = TimeUnit.MILLISECONDS.toDays(c.getTimeInMillis());
        // When today is Sunday, the second workout goes on Monday (begin + 1), so the two workouts
        // always fall on two different days of this week.
        seed(today(), today() == begin ? begin + 1 : begin);

        FitnessActivity main = mainScreen();
        WeekGoalFragment week = (WeekGoalFragment) open(main, R.id.nav_reportBaseFitFrag);
        TextView done = (TextView) week.binding.txtPlanComp;
        // Before any change, the counter ends in "/5", the default goal.
        PlansTest.waitFor("the default goal 5", () -> done.getText().toString().endsWith("/5"));

        ((View) week.binding.layoutGoal).performClick();
        Intent toGoal = PlansTest.next(main);
        assertEquals(SetGoalActivity.class.getName(), toGoal.getComponent().getClassName());
        SetGoalActivity goal = Robolectric.buildActivity(SetGoalActivity.class, toGoal).setup().get();
        // NumberPicker.setValue does not notify its listener, so the listener is called by hand
        // with old value 5 and new value 3, as a user's scroll would.
        NumberPicker picker = (NumberPicker) goal.binding.second;
        picker.setValue(3);
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, 5, 3);
        Spinner first = (Spinner) goal.binding.third;
        // Index 2 is Sunday, the first day the week in the calendar above was built from.
        first.setSelection(2);
        ShadowLooper.idleMainLooper();
        ((View) goal.binding.first).performClick();
        // The save click stores both settings and finishes the goal screen.
        assertTrue(goal.isFinishing());
        assertEquals(3, prefs.getInt("GOAL_OF_WEEK", 0));
        assertEquals(2, prefs.getInt("FIRST_DAY_OF_WEEK", 0));
        // Hands the goal screen's result back to the main screen, as the system would when it
        // returns.
        shadowOf(main).receiveResult(toGoal, Activity.RESULT_OK, shadowOf(goal).getResultIntent());
        // Both seeded workouts count against the new goal of 3.
        PlansTest.waitFor("2 of 3, not " + done.getText(), () -> "2/3".equals(done.getText().toString()));
        int marked = 0;
        // Each true flag in the day adapter marks a day with a workout. Two are expected, one per
        // seeded day.
        for (boolean d : week.getDayAdapter().disabledDays) {
            if (d) marked++;
        }
        assertEquals(2, marked);
    }

    @Test
    public void historyMarksBothDaysListsBothRowsReopensThePlanAndDeletesAll() throws Exception {
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // two days of this month across a multiple of 16, which a HashMap of the day numbers
        // lists newest first (so its reversed values put the older day on top)
        long newest = (TimeUnit.MILLISECONDS.toDays(first.getTimeInMillis()) / 16 + 1) * 16;
        // A worked example: if the 1st of the month is day 19800, then 19800 / 16 = 1237, newest =
        // 1238 * 16 = 19808 and other = 19807. Both days lie at most 16 days after the 1st, so
        // they stay in this month.
        long other = newest - 1;
        seed(newest, other);

        FitnessActivity main = mainScreen();
        WeekGoalFragment week = (WeekGoalFragment) open(main, R.id.nav_reportBaseFitFrag);
        ((View) week.binding.txtWeek).performClick();
        // Clicking the week text starts HistoryActivity.
        Intent toHistory = PlansTest.next(main);
        assertEquals(HistoryActivity.class.getName(), toHistory.getComponent().getClassName());
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, toHistory).setup().get();
        RecyclerView list = history.binding.recyclerView;
        // two day sections, each a header and one row
        PlansTest.waitFor("both rows", () -> list.getAdapter().getItemCount() == 4);
        MaterialCalendarView calendar = history.binding.calendarView;
        // The calendar keeps its decorators in a private field, so the list is read by reflection.
        List<DayViewDecorator> decorators = ReflectionHelpers.getField(calendar, "dayViewDecorators");
        for (long day : new long[]{newest, other}) {
            Calendar d = Calendar.getInstance();
            // The day starts at UTC midnight and is read into a local Calendar, from which
            // CalendarDay.from takes the date the decorator compares.
            d.setTimeInMillis(TimeUnit.DAYS.toMillis(day));
            boolean marked = false;
            for (DayViewDecorator decorator : decorators) {
                // A day counts as marked if any HistoryDayDecorator in the list decorates it.
                // Decorators of other types are ignored.
                marked |= decorator instanceof decorator.HistoryDayDecorator && decorator.shouldDecorate(CalendarDay.from(d));
            }
            assertTrue("day " + day + " marked", marked);
        }

        // Without a measure and layout pass, findViewHolderForAdapterPosition returns null,
        // because no holders are bound.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("newest day on top", history.getDateFormat().format(TimeUnit.DAYS.toMillis(newest)),
                ((TitleViewHolder) list.findViewHolderForAdapterPosition(0)).titleView.getText().toString());
        // Position 1 is the first row under the top header. Clicking it starts WeekActivity for
        // that workout's plan.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent toPlan = PlansTest.next(history);
        assertEquals(WeekActivity.class.getName(), toPlan.getComponent().getClassName());

        // Delete asks for confirmation first. The positive button clears both the list and the
        // history table.
        shadowOf(history).clickMenuItem(R.id.delete);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        PlansTest.waitFor("list emptied", () -> list.getAdapter().getItemCount() == 0);
        // The array lets the lambda store the list LiveData sends. The wait ends once an empty
        // list arrives, meaning the table itself was emptied and not only the adapter.
        List<HistoryItem>[] left = new List[1];
        HistoryDatabase.getDatabase(app).historyDao().getAllHistoryItem().observeForever(items -> left[0] = items);
        PlansTest.waitFor("history table emptied", () -> left[0] != null && left[0].isEmpty());
    }

    @Test
    public void reportShowsBothWorkoutsAndAWeightInPoundsIsStoredInKgAndMovesTheBmi() throws Exception {
        // Yesterday and today, so the chart gets two entries in that order.
        seed(today() - 1, today());
        // commit() writes at once, so the report reads 70 kg and 175 cm when it is created.
        prefs.edit().putFloat("CURRENT_WEIGHT", 70f).putFloat("CURRENT_HEIGHT", 175f).commit();
        // the end of a workout opens the report with this extra
        Intent toReport = new Intent(app, ReportActivity.class).putExtra("request_ads", 1);
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, toReport).setup().get();
        // The chart data is filled asynchronously, so the wait lasts until both days' bars are
        // present.
        PlansTest.waitFor("calories of both days", () -> report.binding.barChart.getData() != null
                && ((BarData) report.binding.barChart.getData()).getEntryCount() == 2);
        BarData calories = (BarData) report.binding.barChart.getData();
        // Entry 0 is the older day with 300 kcal and entry 1 is today with 200, giving the total
        // of 500 checked next.
        assertEquals(300f, calories.getDataSetByIndex(0).getEntryForIndex(0).getY(), 0.01f);
        assertEquals(200f, calories.getDataSetByIndex(0).getEntryForIndex(1).getY(), 0.01f);
        PlansTest.waitFor("totals", () -> "500".equals(report.binding.caloriesText.getText().toString()));
        // each total stands over its label
        assertEquals("Workouts", label(report.binding.workoutsText));
        assertEquals("Minutes", label(report.binding.minutesText));
        assertEquals(report.getString(R.string.txt_total_calories), label(report.binding.caloriesText));

        // The report holds the BMI fragment under the tag "BMI_FRAGMENT".
        BMIFragment bmi = (BMIFragment) report.getSupportFragmentManager().findFragmentByTag("BMI_FRAGMENT");
        String bmiBefore = bmi.mBmiCal.getText().toString();
        // Switching to pounds makes the next weight entry be read in lb.
        bmi.mLbs.performClick();
        ShadowLooper.idleMainLooper();
        bmi.edtWeight.performClick();
        ShadowLooper.idleMainLooper();
        // Clicking the weight field shows the entry dialog under the tag "enter_weight".
        app.dialog.RepsDialogFragment entry = (app.dialog.RepsDialogFragment) report.getSupportFragmentManager().findFragmentByTag("enter_weight");
        ((EditText) entry.views.caloriesText).setText("176");
        ((View) entry.views.cancelView).performClick();
        ShadowLooper.idleMainLooper();
        // 176 lb × 0.45359236 kg/lb = 79.83 kg is what is stored, so the preference always holds
        // kilograms.
        assertEquals(176 * 0.45359236f, prefs.getFloat("CURRENT_WEIGHT", 0f), 0.01f);
        assertNotEquals(bmiBefore, bmi.mBmiCal.getText().toString());
        // 79.83 kg / (1.75 m)² = 79.83 / 3.0625 = 26.07, shown to one decimal as "26.1".
        assertEquals("26.1", bmi.mBmiCal.getText().toString());
        List<UserObject>[] rows = new List[1];
        UserDatabase.getDatabase(app).userDao().getAllUser().observeForever(items -> rows[0] = items);
        // Saving a weight also adds one row to the user table, again in kilograms.
        PlansTest.waitFor("a weight row", () -> rows[0] != null && rows[0].size() == 1);
        assertEquals(79.83f, rows[0].get(0).getWeight(), 0.01f);
    }

    private static String label(View total) {
        // The label is the second child of the view group that holds the total.
        return ((TextView) ((android.view.ViewGroup) total.getParent()).getChildAt(1)).getText().toString();
    }

    @Test
    public void historyTabInTheDrawerListsTheRowsToo() throws Exception {
        Calendar now = Calendar.getInstance();
        // The second day is yesterday, unless today is the 1st, in which case it is tomorrow.
        // Either way both days fall in the current month.
        seed(today(), now.get(Calendar.DAY_OF_MONTH) > 1 ? today() - 1 : today() + 1);
        // The drawer's history tab lists the same two headers and two rows as HistoryActivity.
        HistoryFragment tab = (HistoryFragment) open(mainScreen(), R.id.nav_reportFragment);
        RecyclerView list = tab.binding.recyclerView;
        PlansTest.waitFor("both rows", () -> list.getAdapter().getItemCount() == 4);
    }

    @Test
    public void aHeightInFeetIsStoredInCmAndAnOutOfRangeWeightStoresNothing() {
        // Known starting values, so the test can show that an invalid entry leaves both unchanged.
        prefs.edit().putFloat("CURRENT_WEIGHT", 70f).putFloat("CURRENT_HEIGHT", 175f).commit();
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class,
                new Intent(app, ReportActivity.class).putExtra("request_ads", 1)).setup().get();
        BMIFragment bmi = (BMIFragment) report.getSupportFragmentManager().findFragmentByTag("BMI_FRAGMENT");
        // The height field opens the same "enter_weight" dialog.
        bmi.edtHeight.performClick();
        ShadowLooper.idleMainLooper();
        app.dialog.RepsDialogFragment entry = (app.dialog.RepsDialogFragment) report.getSupportFragmentManager().findFragmentByTag("enter_weight");
        ((View) entry.views.customView).performClick();
        EditText height = (EditText) entry.views.timeText;
        // Switching to feet shows 175 cm / 30.48 = 5.74 ft with one decimal, "5.7".
        assertEquals("5.7", height.getText().toString());

        ((EditText) entry.views.caloriesText).setText("5");
        // A weight of 5 with a height of 6 ft is rejected as a whole: neither preference is
        // written.
        height.setText("6");
        ((View) entry.views.cancelView).performClick();
        // The toast names the weight as the cause.
        assertEquals("Invalid weight", ShadowToast.getTextOfLatestToast());
        assertEquals(70f, prefs.getFloat("CURRENT_WEIGHT", 0f), 0.01f);
        assertEquals(175f, prefs.getFloat("CURRENT_HEIGHT", 0f), 0.01f);

        ((EditText) entry.views.caloriesText).setText("70");
        ((View) entry.views.cancelView).performClick();
        ShadowLooper.idleMainLooper();
        // 6 ft × 30.48 = 182.88 cm is stored, and the field shows the value in feet, "6.0".
        assertEquals(6 * 30.48f, prefs.getFloat("CURRENT_HEIGHT", 0f), 0.01f);
        assertEquals("6.0", bmi.edtHeight.getText().toString());
    }
}
