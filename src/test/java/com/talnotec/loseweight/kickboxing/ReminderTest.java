/*
 * Checks reminders end to end under Robolectric: the daily alarm that the first main start arms,
 * custom reminders added through the reminder list's dialogs and stored in WorkoutDatabase,
 * switching, editing, deleting, re-arming at boot, one-time reminders, push messages and the
 * notification permission. From the assertions, a reminder row keeps its time as "HH:mm" in name,
 * its days as a bitmask in reps (bit i for Calendar day i + 1), its id in sets and its on/off
 * state in restSeconds (1 on, 0 off). Each active day gets an alarm whose PendingIntent request
 * code is id × 10 + bit index. Alarms and notifications are read back through the shadows of the
 * context that made them.
 */
package com.talnotec.loseweight.kickboxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Switch;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.RemoteMessage;
import com.talnotec.loseweight.kickboxing.activity.SplashActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.main.FitnessActivity;
import com.talnotec.loseweight.kickboxing.fragment.ReminderFragment;
import com.talnotec.loseweight.kickboxing.model.ExerciseSet;
import com.talnotec.loseweight.kickboxing.receiver.MyFirebaseService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.workout.data.WorkoutDatabase;

/**
 * Issue 9: the daily reminder, the reminder list, fired alarms and push messages; alarms and
 * notifications are read back from Robolectric's shadows.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    private Application app;
    private SharedPreferences prefs;

    @After
    public void forget() {
        PlansTest.dropSingletons();
    }

    @Before
    public void fresh() {
        app = ApplicationProvider.getApplicationContext();
        prefs = PlansTest.laterOpen();
        // Notifications may be posted, so firing an alarm produces a notification in most tests;
        // the permission test withdraws this again.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    /** Robolectric keeps alarms and notifications per context: read those of the one that made them. */
    private static ShadowAlarmManager alarms(Context c) {
        // Returns the shadow of this context's AlarmManager, whose scheduled alarms can be listed
        // and fired.
        return shadowOf((AlarmManager) c.getSystemService(Context.ALARM_SERVICE));
    }

    private static List<Integer> alarmCodes(Context c) {
        List<Integer> codes = new ArrayList<>();
        for (ScheduledAlarm alarm : alarms(c).getScheduledAlarms()) {
            // Each alarm is known by its PendingIntent's request code, compared below against id ×
            // 10 + day.
            codes.add(shadowOf(alarm.operation).getRequestCode());
        }
        return codes;
    }

    private static Notification onlyNotification(Context c) {
        NotificationManager nm = (NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(nm).getAllNotifications();
        // Fails unless exactly one notification has been posted.
        assertEquals(1, posted.size());
        return posted.get(0);
    }

    private static void assertOpensSplash(Notification n) {
        // Tapping the notification must start SplashActivity, so its content intent has to be an
        // activity PendingIntent.
        assertTrue(shadowOf(n.contentIntent).isActivityIntent());
        assertEquals(SplashActivity.class.getName(),
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void firstMainStartArmsTheDailyAlarmAt20AndItsFiringPostsANotificationOpeningSplash() {
        FitnessActivity main = Robolectric.buildActivity(FitnessActivity.class).setup().get();
        // FIRST_REMIND defaults to true, so false means the first start wrote it.
        assertFalse(prefs.getBoolean("FIRST_REMIND", true));
        assertEquals(1, alarms(main).getScheduledAlarms().size());
        ScheduledAlarm daily = alarms(main).getScheduledAlarms().get(0);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(daily.triggerAtTime);
        // A single alarm at 20:00 that repeats every AlarmManager.INTERVAL_DAY.
        assertEquals(20, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, at.get(Calendar.MINUTE));
        assertEquals(AlarmManager.INTERVAL_DAY, daily.interval);

        // a later start arms nothing
        FitnessActivity again = Robolectric.buildActivity(FitnessActivity.class).setup().get();
        // The second main screen schedules nothing, since FIRST_REMIND is already false.
        assertEquals(0, alarms(again).getScheduledAlarms().size());

        // Firing delivers the alarm's PendingIntent. The notification is looked up on the
        // application's context.
        alarms(main).fireAlarm(daily);
        ShadowLooper.idleMainLooper();
        assertOpensSplash(onlyNotification(app));
    }

    private static ReminderFragment openList(FitnessActivity main) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        // Opens the reminder list from the drawer. After idling it is the NavHostFragment's
        // primary navigation fragment.
        nav.getMenu().performIdentifierAction(R.id.nav_reminder, 0);
        ShadowLooper.idleMainLooper();
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host);
        return (ReminderFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The add button: the time, then the days, where item i is Calendar day i + 1. */
    private static void add(ReminderFragment list, int hour, int keptDay) {
        list.requireView().findViewById(R.id.fb_add_reminder).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The minute is always 30, so the rows are named "HH:30".
        time.updateTime(hour, 30);
        time.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        AlertDialog days = (AlertDialog) ShadowDialog.getLatestDialog();
        // the list shows (and so checks) its items once laid out
        days.getListView().measure(0, 0);
        days.getListView().layout(0, 0, 1080, 1920);
        for (int day = 0; day < 7; day++) {
            if (day != keptDay) {
                // Each click toggles one day. Clicking every day except keptDay leaves only that
                // one checked, so the days start out checked. With keptDay -1 all seven are
                // cleared, which makes a one-time reminder.
                days.getListView().performItemClick(null, day, day);
            }
        }
        days.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the save, and the alarms it arms, finish before the caller checks the database.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void remindersAddedOnTwoDaysArmTheirAlarmsAndOneSwitchedOffHasNone() {
        FitnessActivity main = Robolectric.buildActivity(FitnessActivity.class).setup().get();
        ((AlarmManager) main.getSystemService(Context.ALARM_SERVICE)).cancelAll();
        // The daily alarm from the first start was cancelled above, so only the reminders' alarms
        // are counted.
        ReminderFragment list = openList(main);

        add(list, 7, Calendar.MONDAY - 1);
        add(list, 18, Calendar.FRIDAY - 1);
        List<ExerciseSet> rows = WorkoutDatabase.openDatabase(app).getReminders();
        assertEquals(2, rows.size());
        assertEquals("07:30", rows.get(0).name);
        // Monday is Calendar day 2, so its bit is 1 << 1 = 2. Friday's below is 1 << 5 = 32.
        assertEquals(1 << (Calendar.MONDAY - 1), rows.get(0).reps);
        assertEquals("18:30", rows.get(1).name);
        assertEquals(1 << (Calendar.FRIDAY - 1), rows.get(1).reps);
        // For example, a reminder with id 3 on Monday gets request code 3 × 10 + 1 = 31.
        int monday = rows.get(0).sets * 10 + Calendar.MONDAY - 1;
        int friday = rows.get(1).sets * 10 + Calendar.FRIDAY - 1;
        assertEquals(2, alarms(main).getScheduledAlarms().size());
        assertTrue(alarmCodes(main).contains(monday));
        assertTrue(alarmCodes(main).contains(friday));

        RecyclerView rc = list.mReminderRc;
        rc.measure(0, 0);
        rc.layout(0, 0, 1080, 1920);
        // Row 1 is the 18:30 Friday reminder, which starts switched on.
        Switch active = rc.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.activeSwitch);
        assertTrue(active.isChecked());
        active.performClick();
        // Switching it off cancels Friday's alarm and leaves Monday's.
        assertEquals(List.of(monday), alarmCodes(main));
        // The switched-off row stores 0 in restSeconds.
        assertEquals(0, WorkoutDatabase.openDatabase(app).getReminders().stream()
                .filter(r -> ((ExerciseSet) r).sets == rows.get(1).sets).mapToInt(r -> ((ExerciseSet) r).restSeconds).sum());

        // after a restart the alarms are gone until the boot broadcast re-arms the active ones
        ((AlarmManager) main.getSystemService(Context.ALARM_SERVICE)).cancelAll();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // The receiver arms the alarms on the application's context, so they are read there, and
        // the wait ends once only the active Monday reminder is back.
        PlansTest.waitFor("re-armed", () -> alarmCodes(app).equals(List.of(monday)));
    }

    /** A row's edit button: its days dialog with one day clicked (item i is Calendar day i + 1), saved. */
    private static void editDays(RecyclerView rc, int position, int day) {
        rc.measure(0, 0);
        rc.layout(0, 0, 1080, 1920);
        rc.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.edit).performClick();
        AlertDialog days = (AlertDialog) ShadowDialog.getLatestDialog();
        days.getListView().measure(0, 0);
        days.getListView().layout(0, 0, 1080, 1920);
        // One click toggles that day. On a day that was not yet chosen, this adds it.
        days.getListView().performItemClick(null, day, day);
        days.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** A rebound row takes no other reminder's switch listener with it. */
    @Test
    public void editingOneReminderLeavesTheOthersSwitchAsItWas() {
        FitnessActivity main = Robolectric.buildActivity(FitnessActivity.class).setup().get();
        ((AlarmManager) main.getSystemService(Context.ALARM_SERVICE)).cancelAll();
        ReminderFragment list = openList(main);
        add(list, 6, Calendar.TUESDAY - 1);
        add(list, 21, Calendar.SATURDAY - 1);
        RecyclerView rc = list.mReminderRc;
        rc.measure(0, 0);
        rc.layout(0, 0, 1080, 1920);
        // Switches row 0 off before row 1 is edited and rebound.
        rc.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.activeSwitch).performClick();
        editDays(rc, 1, Calendar.THURSDAY - 1);
        rc.measure(0, 0);
        rc.layout(0, 0, 1080, 1920);

        List<ExerciseSet> rows = WorkoutDatabase.openDatabase(app).getReminders();
        // Row 0 stays off (0) and row 1 stays on (1) in the database.
        assertEquals(List.of(0, 1), List.of(rows.get(0).restSeconds, rows.get(1).restSeconds));
        assertFalse(((Switch) rc.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.activeSwitch)).isChecked());
        assertTrue(((Switch) rc.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.activeSwitch)).isChecked());
        // Sorted, because the order of scheduled alarms is not what is being checked.
        List<Integer> codes = alarmCodes(main);
        codes.sort(null);
        // Only row 1's Thursday and Saturday alarms exist. Row 0, switched off, has none.
        assertEquals(List.of(rows.get(1).sets * 10 + Calendar.THURSDAY - 1, rows.get(1).sets * 10 + Calendar.SATURDAY - 1), codes);
    }

    @Test
    public void aOneTimeReminderIsSwitchedOffAfterItFires() {
        FitnessActivity main = Robolectric.buildActivity(FitnessActivity.class).setup().get();
        ((AlarmManager) main.getSystemService(Context.ALARM_SERVICE)).cancelAll();
        ReminderFragment list = openList(main);
        // no day kept: once
        add(list, 9, -1);
        // An empty day mask (reps 0) still arms one alarm.
        ExerciseSet once = (ExerciseSet) WorkoutDatabase.openDatabase(app).getReminders().get(0);
        assertEquals(0, once.reps);
        assertEquals(1, alarms(main).getScheduledAlarms().size());

        alarms(main).fireAlarm(alarms(main).getScheduledAlarms().get(0));
        ShadowLooper.idleMainLooper();
        assertOpensSplash(onlyNotification(app));
        // After it fires, the one-time reminder's row is switched off (restSeconds 0).
        PlansTest.waitFor("switched off", () -> ((ExerciseSet) WorkoutDatabase.openDatabase(app).getReminders().get(0)).restSeconds == 0);
    }

    @Test
    public void aPushMessagePostsANotificationOpeningSplash() {
        // The bundle carries the keys that RemoteMessage reads as a notification with a title and
        // a body.
        Bundle data = new Bundle();
        data.putString("gcm.n.e", "1");
        data.putString("gcm.notification.title", "New plan");
        data.putString("gcm.notification.body", "Try it today");
        // The service is built and created directly and given the message, without any real push
        // delivery.
        MyFirebaseService service = Robolectric.buildService(MyFirebaseService.class).create().get();
        service.onMessageReceived(new RemoteMessage(data));
        // The notification is read from the service's own context.
        Notification n = onlyNotification(service);
        assertEquals("New plan", n.extras.getString(Notification.EXTRA_TITLE));
        assertOpensSplash(n);
    }

    @Test
    public void theDailyAlarmWaitsForTheNotificationPermission() {
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        FitnessActivity main = Robolectric.buildActivity(FitnessActivity.class).setup().get();
        // With the permission denied, the main screen requests it under code 101 and arms no
        // alarm.
        assertEquals(101, shadowOf(main).getLastRequestedPermission().requestCode);
        assertEquals(0, alarms(main).getScheduledAlarms().size());

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Delivers the grant by hand, as the system would after the request.
        main.onRequestPermissionsResult(101, new String[]{Manifest.permission.POST_NOTIFICATIONS}, new int[]{0});
        // Only the daily alarm is armed after the grant, known by its request code.
        assertEquals(List.of(100000), alarmCodes(main));
    }

    @Test
    public void changingTheDaysReArmsAndDeletingCancels() {
        FitnessActivity main = Robolectric.buildActivity(FitnessActivity.class).setup().get();
        ((AlarmManager) main.getSystemService(Context.ALARM_SERVICE)).cancelAll();
        ReminderFragment list = openList(main);
        add(list, 7, Calendar.MONDAY - 1);
        // The new reminder's id, from which its request codes are built.
        int id = ((ExerciseSet) WorkoutDatabase.openDatabase(app).getReminders().get(0)).sets;

        RecyclerView rc = list.mReminderRc;
        editDays(rc, 0, Calendar.WEDNESDAY - 1);
        // Monday's bit 2 plus Wednesday's bit 8 gives a mask of 10.
        assertEquals((1 << (Calendar.MONDAY - 1)) | (1 << (Calendar.WEDNESDAY - 1)),
                ((ExerciseSet) WorkoutDatabase.openDatabase(app).getReminders().get(0)).reps);
        List<Integer> codes = alarmCodes(main);
        codes.sort(null);
        // Changing the days cancels and re-arms the alarms, so there is one per chosen day.
        assertEquals(List.of(id * 10 + Calendar.MONDAY - 1, id * 10 + Calendar.WEDNESDAY - 1), codes);

        rc.measure(0, 0);
        rc.layout(0, 0, 1080, 1920);
        // Delete asks for confirmation first. The positive button removes the row, its alarms and
        // its list item.
        rc.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, WorkoutDatabase.openDatabase(app).getReminders().size());
        assertEquals(0, alarms(main).getScheduledAlarms().size());
        assertEquals(0, rc.getAdapter().getItemCount());
    }
}
