/*
 * Robolectric tests that open the settings screen from the main activity's navigation drawer and
 * check that each entry has the expected effect. Effects checked include saved preferences, the
 * intents that are started, the night mode, the Health Connect sync sheet, cloud backup and
 * restore of workout history, sign-out, and the workout sound sheet. Each test builds
 * FitnessActivity through main and reaches SettingFragment through openSettings. The prefs field,
 * Firebase sign-in and database, and the database singletons are set up before each test and reset
 * after it. Some tests temporarily force the SDK level, fake an installed package with a bound
 * service, or shadow Play services availability.
 */
package com.talnotec.loseweight.kickboxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Binder;
import android.os.Build;
import android.os.IInterface;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Switch;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.SwitchPreference;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.navigation.NavigationView;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.FirebaseDatabase;
import com.talnotec.loseweight.kickboxing.activity.PolicyActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.main.FitnessActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.settings.SettingFragment;
import com.talnotec.loseweight.kickboxing.activity.ui.workout.PreviewActivity;
import com.talnotec.loseweight.kickboxing.customui.DialogSoundSettings;
import com.talnotec.loseweight.kickboxing.model.HistoryItem;
import com.talnotec.loseweight.kickboxing.utils.HistoryDao;
import com.talnotec.loseweight.kickboxing.utils.HistoryDatabase;

import androidx.health.platform.client.service.IFilterGrantedPermissionsCallback;
import androidx.health.platform.client.service.IHealthDataService;

import app.dialog.ConfirmDialog;
import app.fitness.ui.SyncSettingsFragment;
import app.workout.listeners.WorkoutViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** Settings (issue 10): reached from the main screen's drawer, each entry does its job. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Preferences returned by PlansTest.laterOpen; tests read saved settings from here.
     */
    private SharedPreferences prefs;

    @Before
    public void laterOpen() {
        prefs = PlansTest.laterOpen();
        // Notification permission is granted before each test, so the app runs as if the user had
        // already allowed notifications.
        shadowOf((android.app.Application) ApplicationProvider.getApplicationContext())
                .grantPermissions("android.permission.POST_NOTIFICATIONS");
    }

    @After
    public void signOut() {
        // Signing out and writing null at the database root clears the user and all stored data,
        // so the next test starts with nobody signed in and nothing saved.
        FirebaseAuth.getInstance().signOut();
        FirebaseDatabase.getInstance().getReference().setValue(null);
    }

    @After
    public void forgetDatabases() {
        // PlansTest.dropSingletons runs after each test, so every test gets its own database
        // singletons.
        PlansTest.dropSingletons();
    }

    private static FitnessActivity main(Intent i) {
        // setup() takes the activity through create, start and resume, so its views and drawer
        // exist when this returns; a null intent builds it with the default launch intent.
        return Robolectric.buildActivity(FitnessActivity.class, i).setup().get();
    }

    /** The drawer's settings item, as a user taps it. */
    private static SettingFragment openSettings(FitnessActivity a) {
        NavigationView nav = a.findViewById(R.id.nav_view);
        // The menu item is performed rather than its view clicked, so the drawer does not have to
        // be open or laid out.
        nav.getMenu().performIdentifierAction(R.id.nav_setting, 0);
        // Navigation commits its fragment transaction on the main looper, so the looper must run
        // before the new destination can be found.
        ShadowLooper.idleMainLooper();
        NavHostFragment host = (NavHostFragment) a.getSupportFragmentManager().findFragmentById(R.id.nav_host);
        // The current destination is the nav host's primary navigation fragment; the cast fails if
        // the drawer item led anywhere other than SettingFragment.
        Fragment f = host.getChildFragmentManager().getPrimaryNavigationFragment();
        return (SettingFragment) f;
    }

    @Test
    public void languageRestartsMainWithLocale() {
        FitnessActivity a = main(null);
        SettingFragment s = openSettings(a);
        ListPreference lang = s.findPreference("ST_LANGUAGE");
        lang.setValue("fr_FR");
        Intent i = PlansTest.next(a);
        assertEquals(FitnessActivity.class.getName(), i.getComponent().getClassName());
        // Tests only the FLAG_ACTIVITY_CLEAR_TASK bit, so other flags on the restart intent do not
        // matter.
        assertTrue((i.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("fr_FR", prefs.getString("ST_LANGUAGE", ""));
        // A second activity is built from the captured intent, standing in for the restart, to
        // check that the saved language takes effect.
        FitnessActivity fr = main(i);
        assertEquals("fr", fr.getResources().getConfiguration().getLocales().get(0).getLanguage());
        NavigationView nav = fr.findViewById(R.id.nav_view);
        // The drawer title is read from the restarted activity's resources, so this shows that the
        // French strings are actually loaded.
        assertEquals("Paramètres", nav.getMenu().findItem(R.id.nav_setting).getTitle().toString());
    }

    @Test
    public void themeChoiceApplies() {
        SettingFragment s = openSettings(main(null));
        ListPreference theme = s.findPreference("THEME");
        theme.setValue("dark");
        // The night mode is the process-wide default, so it is checked straight after each choice
        // with no activity recreation.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        theme.setValue("system");
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void restTimeChoiceCountsInThePlanTime() {
        SettingFragment s = openSettings(main(null));
        ((ListPreference) s.findPreference("REST_TIME")).setValue("30");
        FitnessApplication app = ApplicationProvider.getApplicationContext();
        Bundle plan = new Bundle();
        // The plan is the category stored under key 4 in the data manager, opened at day 0.
        plan.putParcelable("PLAN", app.dataManager.getCategoryMap().get(4));
        plan.putInt("DAY_NUMBER", 0);
        PreviewActivity p = Robolectric.buildActivity(PreviewActivity.class,
                new Intent(app, PreviewActivity.class).putExtras(plan)).setup().get();
        // Expected total is the plan's own time plus the chosen 30 seconds for each step; for
        // example, 600 seconds and 10 steps give 900 seconds, shown as "15:00".
        int seconds = p.planData.getTotalTime() + 30 * p.planData.getStepCount();
        // The "%2d" pads the minutes to two characters with a space, so 125 seconds is expected as
        // " 2:05".
        assertEquals(String.format("%2d:%02d", seconds / 60, seconds % 60),
                ((TextView) p.binding.durationText).getText().toString());
    }

    @Test
    public void shareFeedbackVoiceAndPolicyFireTheirIntents() {
        FitnessActivity a = main(null);
        SettingFragment s = openSettings(a);
        s.findPreference("ST_SHARE").performClick();
        Intent share = PlansTest.next(a);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The share intent is wrapped in a chooser, so the real ACTION_SEND intent is unwrapped
        // from EXTRA_INTENT.
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // Only the end of the share text is checked: it must end with "id=" followed by the app's
        // package name.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + a.getPackageName()));

        s.findPreference("ST_FEEDBACK").performClick();
        // Feedback is also wrapped in a chooser; the inner intent must be a mailto SENDTO.
        Intent mail = ((Intent) PlansTest.next(a).getParcelableExtra(Intent.EXTRA_INTENT));
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());

        s.findPreference("TTS_ENGINE").performClick();
        assertEquals("com.android.settings.TTS_SETTINGS", PlansTest.next(a).getAction());
        s.findPreference("TTS_INSTALL_VOICE").performClick();
        assertEquals(android.speech.tts.TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA, PlansTest.next(a).getAction());

        s.findPreference("PRIVACY_POLICY").performClick();
        Intent policy = PlansTest.next(a);
        // The policy intent is fed into a real PolicyActivity, which checks both that it targets
        // that activity and that the screen sets its title and shows the action bar.
        PolicyActivity p = Robolectric.buildActivity(PolicyActivity.class, policy).setup().get();
        assertEquals(a.getString(R.string.settings_privacy_policy), p.getTitle().toString());
        assertTrue(p.getSupportActionBar().isShowing());
    }

    /** Android 13 without the Health Connect app: the sheet's switch leads to the update dialog. */
    @Test
    public void syncWithoutHealthConnectShowsUpdateAndStaysOff() {
        FitnessActivity a = main(null);
        SettingFragment s = openSettings(a);
        SwitchPreference sync = s.findPreference("SYNC_FIT");
        sync.performClick();
        // Clicking the sync preference opens the sheet as a fragment, which only becomes findable
        // after the looper runs.
        ShadowLooper.idleMainLooper();
        SyncSettingsFragment sheet = (SyncSettingsFragment) a.getSupportFragmentManager().findFragmentByTag("health_connect");
        assertNotNull(sheet);
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is forced to 33 only while the switch is toggled; the finally block puts back
        // the old value even if the toggle throws, because the static field would otherwise leak
        // into later code.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 33);
        try {
            ((Switch) sheet.binding.syncSwitch).setChecked(true);
            ShadowLooper.idleMainLooper();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertEquals(a.getString(R.string.toast_hc_not_supported), ShadowToast.getTextOfLatestToast());
        DialogFragment update = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("update_health_dialog");
        assertNotNull(update);
        // Both the preference switch and the stored SYNC_GOOGLE_FIT flag must stay off after the
        // update dialog appears.
        assertFalse(sync.isChecked());
        assertFalse(prefs.getBoolean("SYNC_GOOGLE_FIT", false));
        // The dialog's first action must open the store page of the Health Connect package.
        update.requireView().findViewById(R.id.actionFirst).performClick();
        assertEquals("market://details?id=com.google.android.apps.healthdata", PlansTest.next(a).getDataString());
    }

    /** The Health Connect app installed (its Android 13 form), nothing granted yet: the switch asks for the two read permissions. */
    @Test
    public void syncWithHealthConnectAsksForItsPermissions() {
        FitnessActivity a = main(null);
        SettingFragment s = openSettings(a);
        String hc = "com.google.android.apps.healthdata";
        String bind = "androidx.health.ACTION_BIND_HEALTH_DATA_SERVICE";
        PackageInfo info = new PackageInfo();
        info.packageName = hc;
        // A version code is set on the fake package so the client's version check sees an
        // installed app.
        info.setLongVersionCode(100000);
        shadowOf(a.getPackageManager()).installPackage(info);
        ComponentName service = new ComponentName(hc, hc + ".DataService");
        shadowOf(a.getPackageManager()).addServiceIfNotPresent(service);
        // The service gets an intent filter for the bind action, so the client's bind intent
        // resolves to it.
        shadowOf(a.getPackageManager()).addIntentFilterForService(service, new IntentFilter(bind));
        // the app's service answers its API version and that no permission is granted
        IInterface[] provider = new IInterface[1];
        // queryLocalInterface returns the proxy, so a same-process bind hands the client the fake
        // service directly instead of going through a transaction.
        Binder binder = new Binder() {
            @Override public IInterface queryLocalInterface(String descriptor) { return provider[0]; }
        };
        // The one-element array lets the binder and the proxy refer to each other, since each must
        // exist before the other is complete.
        provider[0] = (IInterface) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{IHealthDataService.class}, (self, m, args) -> {
            if (m.getName().equals("getApiVersion")) return IHealthDataService.CURRENT_API_VERSION;
            // The third argument of filterGrantedPermissions is the callback, and an empty list
            // tells the client that no permission is granted; other methods return null, which is
            // enough for void calls.
            if (m.getName().equals("filterGrantedPermissions")) ((IFilterGrantedPermissionsCallback) args[2]).onSuccess(new ArrayList<>());
            return m.getName().equals("asBinder") ? binder : null;
        });
        // bindService for the bind intent aimed at the Health Connect package is routed to the
        // fake component and binder.
        shadowOf((android.app.Application) ApplicationProvider.getApplicationContext())
                .setComponentNameAndServiceForBindServiceForIntent(new Intent(bind).setPackage(hc), service, binder);

        s.findPreference("SYNC_FIT").performClick();
        ShadowLooper.idleMainLooper();
        SyncSettingsFragment sheet = (SyncSettingsFragment) a.getSupportFragmentManager().findFragmentByTag("health_connect");
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 33);
        try {
            ((Switch) sheet.binding.syncSwitch).setChecked(true);
            // The permission check runs asynchronously, so the test waits until some activity is
            // started for a result.
            PlansTest.waitFor("permission request", () -> shadowOf(a).peekNextStartedActivityForResult() != null);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // the activity's request contract was made on this Android 15 phone: a runtime permission request
        Intent ask = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", ask.getAction());
        // Set.of compares the requested names without regard to order; it would also throw if the
        // array held a duplicate name.
        assertEquals(Set.of("android.permission.health.READ_STEPS", "android.permission.health.READ_ACTIVE_CALORIES_BURNED"),
                Set.of(ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")));
        assertFalse(prefs.getBoolean("SYNC_GOOGLE_FIT", false));
    }

    /** This phone as it is (Android 15, no Google services): backup is hidden, Health Connect is missing. */
    @Test
    public void withoutGoogleServicesBackupHiddenAndSyncStaysOff() {
        FitnessActivity a = main(null);
        SettingFragment s = openSettings(a);
        // With no Play services, the backup entry is hidden.
        assertFalse(s.findPreference("BACK_UP").isVisible());
        s.findPreference("SYNC_FIT").performClick();
        ShadowLooper.idleMainLooper();
        SyncSettingsFragment sheet = (SyncSettingsFragment) a.getSupportFragmentManager().findFragmentByTag("health_connect");
        ((Switch) sheet.binding.syncSwitch).setChecked(true);
        ShadowLooper.idleMainLooper();
        assertEquals(a.getString(R.string.toast_hc_not_installed), ShadowToast.getTextOfLatestToast());
        // Here the app is reported as not installed, so only a toast is shown and no update
        // dialog.
        assertNull(a.getSupportFragmentManager().findFragmentByTag("update_health_dialog"));
        assertFalse(prefs.getBoolean("SYNC_GOOGLE_FIT", false));
    }

    /** Signed in by the test; Play services present: backup writes the history, a fresh install gets it back. */
    @Test
    @Config(shadows = SettingsTest.PlayServicesPresent.class, instrumentedPackages = "com.google.android.gms.common")
    public void backupWritesHistoryAndRestoreBringsItBack() throws Exception {
        HistoryDao dao = HistoryDatabase.getDatabase((android.app.Application) ApplicationProvider.getApplicationContext()).historyDao();
        // Two history rows are inserted on the database's executor: names "Plan 1" and "Plan 2",
        // start times 1000 and 2000, durations 60 and 120; get() blocks until they are written.
        HistoryDatabase.databaseWriteExecutor.submit(() -> {
            for (int n = 1; n <= 2; n++) {
                HistoryItem h = new HistoryItem();
                h.setName("Plan " + n);
                h.setProgramId(n);
                h.setStartTime(1000L * n);
                h.setDuration(60 * n);
                dao.insertHistory(h);
            }
        }).get();
        FitnessActivity a = main(null);
        SettingFragment s = openSettings(a);
        Preference backup = s.findPreference("BACK_UP");
        backup.performClick();
        ShadowLooper.idleMainLooper();
        // With nobody signed in, tapping backup opens the "log_in" fragment instead of backing up.
        assertNotNull(s.getParentFragmentManager().findFragmentByTag("log_in"));

        FirebaseAuth.getInstance().updateCurrentUser(new FirebaseUser("u1", "Test User", "u1@example.org", null));
        // The activity is rebuilt after sign-in so the settings screen reads the new user and
        // shows the display name as the backup title.
        a = main(null);
        s = openSettings(a);
        assertEquals("Test User", s.findPreference("BACK_UP").getTitle());
        s.findPreference("BACK_UP").performClick();
        List<HistoryItem> saved = new ArrayList<>();
        FirebaseDatabase.getInstance().getReference().child("u1").child("history").addValueEventListener(new ValueEventListener() {
            @Override public void onDataChange(DataSnapshot snapshot) {
                // Each onDataChange delivers the whole history node, so the list is cleared before
                // refilling to avoid counting items twice.
                saved.clear();
                for (DataSnapshot c : snapshot.getChildren()) saved.add(c.getValue(HistoryItem.class));
            }
            @Override public void onCancelled(DatabaseError error) { }
        });
        // Polls for at most 50 rounds of 100 ms, about five seconds, and stops as soon as both
        // items have arrived.
        for (int t = 0; t < 50 && saved.size() < 2; t++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(2, saved.size());
        // A successful backup also records a nonzero BACKUP_TIME.
        assertTrue(prefs.getLong("BACKUP_TIME", 0) > 0);

        // fresh install: the local history is gone, the signed-in user opens the app
        HistoryDatabase.databaseWriteExecutor.submit(dao::deleteAllHistoryItem).get();
        a.finish();
        main(null);
        ShadowLooper.idleMainLooper();
        // Waiting on an empty task gives database work queued by the restarted activity a chance
        // to run before the rows are counted.
        HistoryDatabase.databaseWriteExecutor.submit(() -> { }).get();
        int[] count = new int[1];
        // Counting runs on the database executor too, and the array carries the result out of the
        // lambda.
        HistoryDatabase.databaseWriteExecutor.submit(() -> count[0] = countRows()).get();
        assertEquals(2, count[0]);
    }

    @Test
    @Config(shadows = SettingsTest.PlayServicesPresent.class, instrumentedPackages = "com.google.android.gms.common")
    public void signOutFromTheAvatar() {
        // a user without a profile photo still gets an avatar to sign out from
        FirebaseAuth.getInstance().updateCurrentUser(new FirebaseUser("u1", "Test User", "u1@example.org", null));
        FitnessActivity a = main(null);
        SettingFragment s = openSettings(a);
        RecyclerView list = s.getListView();
        list.measure(0, 0);
        // The list has to be measured and laid out before RecyclerView creates view holders;
        // without this, findViewHolderForAdapterPosition returns null.
        list.layout(0, 0, 1080, 1920);
        // The icon of the first row is tapped; the user has no photo, yet an avatar must still be
        // there to tap.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(android.R.id.icon).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment sheet = (DialogFragment) s.getParentFragmentManager().findFragmentByTag("logout");
        sheet.requireView().findViewById(R.id.txtSignOut).performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // After sign-out, the backup title falls back to the sign-in prompt.
        assertEquals(a.getString(R.string.backup_sign_in), s.findPreference("BACK_UP").getTitle());
    }

    /** The workout's sound sheet (ExerciseFragment's ivSound shows it) holds the sound settings. */
    @Test
    public void soundSheetChangesReachTheWorkout() {
        FitnessActivity a = main(null);
        // The ConfirmDialog is shown under the "sound_settings" tag, and its child fragment in
        // R.id.soundSettings holds the sound preferences.
        new ConfirmDialog().show(a.getSupportFragmentManager(), "sound_settings");
        ShadowLooper.idleMainLooper();
        ConfirmDialog sheet = (ConfirmDialog) a.getSupportFragmentManager().findFragmentByTag("sound_settings");
        DialogSoundSettings sound = (DialogSoundSettings) sheet.getChildFragmentManager().findFragmentById(R.id.soundSettings);
        SwitchPreference music = sound.findPreference("MUSIC_ON");
        // MUSIC_ON starts on, so one click turns it off, both in preferences and in the view
        // model.
        music.performClick();
        assertFalse(prefs.getBoolean("MUSIC_ON", true));
        // The view model is scoped to the activity, so this is the same instance a workout screen
        // in that activity would read.
        assertEquals(false, new ViewModelProvider(a).get(WorkoutViewModel.class).musicOn.getValue());
    }

    private static int countRows() {
        android.database.Cursor c = HistoryDatabase.getDatabase((android.app.Application) ApplicationProvider.getApplicationContext())
                .getOpenHelper().getReadableDatabase().query("SELECT COUNT(*) FROM HistoryItem");
        // COUNT(*) returns exactly one row, so moving to the first row always succeeds; the cursor
        // is closed before the count is returned.
        c.moveToFirst();
        int n = c.getInt(0);
        c.close();
        return n;
    }

    /** A phone with Google Play services (Robolectric has none). */
    @Implements(value = GoogleApiAvailability.class, isInAndroidSdk = false)
    public static class PlayServicesPresent {
        @Implementation
        public int isGooglePlayServicesAvailable(Context context) {
            // 0 is ConnectionResult.SUCCESS, so the app behaves as if Play services were
            // available.
            return 0;
        }
    }
}
