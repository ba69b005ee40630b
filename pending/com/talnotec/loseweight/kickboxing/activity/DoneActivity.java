/*
 * Shows the summary screen after a workout. It reads the plan and workout history passed in the
 * launching intent, fills the calorie, exercise-count and elapsed-time views, and plays a cheer
 * sound when music is on. A Google Fit switch stores a sync preference. When that preference is on
 * and fitness permission is held, onCreate calls syncWorkoutToGoogleFit; otherwise permission is
 * requested under code 999, and onActivityResult turns the preference back on and syncs once
 * access is granted. syncWorkoutToGoogleFit builds a session plus one calorie data point spanning
 * the workout, checks both against range tables and session rules, and enqueues an insert call
 * whose result reaches task listeners. The screen may also show rate and reminder dialogs and load
 * banner and interstitial ads, and back uses pendingAction so the next onResume finishes the
 * activity.
 */
package com.talnotec.loseweight.kickboxing.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.talnotec.loseweight.kickboxing.R;
import com.talnotec.loseweight.kickboxing.fragment.BMIFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import ads.AdRequestData;

import apiclient.ApiClient;

import callbacks.BannerAdListener;
import callbacks.InterstitialLoadCallback;
import callbacks.SyncSuccessListener;

import common.Checks;
import common.TaskBridgeListener;

import dialogs.RateDialog;
import dialogs.ReminderDialog;

import fitness.AccountExtension;
import fitness.FitOptions;
import fitness.SessionClient;

import fitnessdata.AppInfo;
import fitnessdata.DataField;
import fitnessdata.FieldValue;
import fitnessdata.HealthTypes;
import fitnessdata.RangeTable;
import fitnessdata.Source;
import fitnessdata.ValueRange;
import fitnessdata.WorkoutSession;

import fitnessinternal.ActivityNames;
import fitnessinternal.ActivityType;
import fitnessinternal.ImmutableValues;
import fitnessinternal.InsertSessionCall;
import fitnessinternal.InternalCallback;

import fitnessrequest.SessionInsertion;

import interstitial.InterstitialAdUnit;

import listeners.SessionInsertCallback;

import model.DayPlan;
import model.PlanInfo;
import model.WorkoutHistory;

import settings.SettingsStore;

import signin.SignInHelper;

import tasks.DefaultExecutors;
import tasks.TaskImpl;
import tasks.TaskSource;

import util.AppPrefs;
import util.LocaleHelper;

/**
 * Implements BMIFragment.OnBmiListener only with an empty handler. The screen's state lives in the
 * bound views, prefs, the parcelled plan and history, and pendingAction.
 */
@SuppressLint({"NonConstantResourceId", "UseSwitchCompatOrMaterialCode"})
public class DoneActivity extends AppCompatActivity implements BMIFragment.OnBmiListener {
    // Used both as the substring start in attachBaseContext and as the index argument passed to
    // SettingsStore.getString, so changing it changes both uses.
    public static final int DEFAULT_INDEX = 0;
    @BindView(R.id.adView)
    public AdView mAdBanner;
    @BindView(R.id.sw_google_fit)
    public Switch mSWGoogleFit;
    @BindView(R.id.txt_completed)
    public TextView txtCompleted;
    @BindView(R.id.txt_cal_count)
    public TextView txtCalCount;
    @BindView(R.id.txt_exercise_count)
    public TextView txtExerciseCount;
    @BindView(R.id.txt_time_count)
    public TextView txtTimeCount;
    // Holds the cheer sound player. onCreate releases any earlier instance before creating
    // another, so a previous player is not left unreleased.
    public MediaPlayer mediaPlayer;
    // Created in onCreate. The switch handler, onActivityResult and onBackPressed all read or
    // write settings through it, so it must be set before any of them runs.
    public AppPrefs prefs;
    // Parcelled from the "PLAN_OBJECT" extra. Its name and exercise list size feed the completed
    // title and the exercise count.
    public DayPlan workoutPlan;
    // Parcelled from the "HISTORY" extra. Its start and end times in milliseconds, its name and
    // its calories drive both the summary views and the synced session and calorie point.
    public WorkoutHistory history;
    // 0 means nothing is pending. onBackPressed sets 1 before showing the interstitial, and
    // onResume clears 1 or 2 back to 0 and finishes the activity.
    public int pendingAction;
    // While this is null, onBackPressed finishes at once instead of showing an ad.
    public InterstitialAdUnit interstitialAd;

    @Override
    public final void attachBaseContext(Context base) {
        // A stored language longer than two characters, such as "en_US", is cut to its first two
        // characters, "en". An empty value, or one of at most two characters, falls back to the
        // device's default language.
        String language = SettingsStore.getString(base, DEFAULT_INDEX, "ST_LANGUAGE", "");
        if (!language.isEmpty() && language.length() > 2) {
            language = language.substring(DEFAULT_INDEX, 2);
        } else {
            language = Locale.getDefault().getLanguage();
        }
        // The locale is applied here rather than in onCreate, so the activity's resources are
        // created from the localized context.
        super.attachBaseContext(LocaleHelper.setLocale(base, language));
    }

    // Turning the switch on sets the sync preference to true when permission is already held.
    // Otherwise it requests permissions, and the preference becomes true in onActivityResult once
    // the user grants access.
    @OnCheckedChanged
    public void onCheckedChanged(CompoundButton button, boolean Ischecked) {
        // Only the Google Fit switch is handled. Other compound buttons routed to this method are
        // ignored.
        if (button.getId() == R.id.sw_google_fit) {
            if (Ischecked) {
                // The same two data types are requested as in onCreate, so the permission check
                // gives the same answer on both paths.
                FitOptions.Builder builder = new FitOptions.Builder();
                builder.addDataType(DataType.B);
                builder.addDataType(DataType.D);
                FitOptions fitnessOptions = new FitOptions(builder);
                GoogleSignInAccount account = SignInHelper.getLastAccount(this);
                if (!SignInHelper.hasPermissions(account, fitnessOptions)) {
                    // The preference stays false while the permission dialog is open. Request code
                    // 999 ties the answer to onActivityResult.
                    prefs.setSyncGoogleFit(false);
                    SignInHelper.requestPermissions(this, 999, SignInHelper.getLastAccount(this), fitnessOptions);
                } else {
                    prefs.setSyncGoogleFit(true);
                }
            } else {
                // Turning the switch off only clears the preference; this method removes nothing
                // that was already synced.
                prefs.setSyncGoogleFit(false);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The order matters: views are bound first, then prefs is created, the switch restored,
        // extras read (with a possible sync), and finally sound, dialogs and ads set up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_done);

        ButterKnife.b(this);

        E0(findViewById(R.id.toolbar));
        C0().m(true);

        prefs = new AppPrefs(this);
        // prefs must exist before this call, because changing the checked state can invoke
        // onCheckedChanged, which writes through prefs. The stored preference defaults to false.
        mSWGoogleFit.setChecked(prefs.preferences.getBoolean("SYNC_GOOGLE_FIT", false));

        // Without extras, the summary views keep their layout text and no sync is attempted from
        // onCreate.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            workoutPlan = extras.getParcelable("PLAN_OBJECT");
            PlanInfo plan = extras.getParcelable("PLAN");
            history = extras.getParcelable("HISTORY");

            // workoutPlan is read inside this branch as well, so the plan and history extras are
            // expected to arrive together.
            if (history != null) {
                float calories = history.getCalories();
                // Formats with one decimal in the default locale. For example, 12.34 shows as
                // "12.3", or "12,3" in a locale that uses a decimal comma.
                txtCalCount.setText(String.format("%.1f", calories));
                txtCompleted.setText(workoutPlan.name + " Completed");
                txtExerciseCount.setText(new StringBuilder().append("").append(workoutPlan.exercises.size()).toString());
                // Elapsed whole seconds from millisecond timestamps. For example, a start of
                // 10,000 and an end of 135,000 give 125 s, which prints as " 2:05": minutes are
                // padded to width 2 and seconds to two zero-filled digits.
                int elapsedTime = (int) ((history.endTime - history.startTime) / 1000);
                int minute = elapsedTime/60;
                int sec = elapsedTime % 60;
                txtTimeCount.setText(String.format("%2d:%02d", minute, sec));
            }

            // Syncs on open only when the stored preference is on. The permission is checked again
            // here rather than assumed from the preference.
            if (prefs.preferences.getBoolean("SYNC_GOOGLE_FIT", false)) {
                FitOptions.Builder builder = new FitOptions.Builder();
                builder.addDataType(DataType.B);
                builder.addDataType(DataType.D);
                FitOptions fitnessOptions = new FitOptions(builder);
                GoogleSignInAccount account = SignInHelper.getLastAccount(this);
                if (!SignInHelper.hasPermissions(account, fitnessOptions)) {
                    // The preference is cleared while permission is asked for. onActivityResult
                    // sets it back to true and syncs only if access is granted.
                    prefs.setSyncGoogleFit(false);
                    SignInHelper.requestPermissions(this, 999, SignInHelper.getLastAccount(this), fitnessOptions);
                } else {
                    syncWorkoutToGoogleFit();
                }
            }
        }

        // Releases a player left over from an earlier pass before a new one is created.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        // Music counts as on when the setting was never stored. The cheer plays once because
        // looping is turned off.
        if (prefs.preferences.getBoolean("MUSIC_ON", true)) {
            mediaPlayer = MediaPlayer.create(this, R.raw.cheer);
            mediaPlayer.setLooping(false);
            mediaPlayer.start();
        }

        // The rate prompt is considered only until the user has rated, and only while showing it
        // is enabled.
        if (!prefs.preferences.getBoolean("IS_RATED", false) && prefs.preferences.getBoolean("IS_SHOW_RATE", false)) {
            // With an open count of 1, 4 or 7 the remainder is 1 and the dialog appears. Counts
            // such as 2, 3, 5 or 6 skip it.
            int openedCount = prefs.preferences.getInt("OPEN_COUNT", 0);
            if (openedCount % 3 == 1) //Every third app opening
                new RateDialog().P0(y0(), "rate");
        }

        // The reminder dialog appears on every visit to this screen until the reminder flag is
        // stored as set.
        if (!prefs.preferences.getBoolean("IS_SET_REMINDER", false)) {
            new ReminderDialog().P0(y0(), "SelectReminder");
        }

        //Banner
        mAdBanner = findViewById(R.id.adView);
        // The banner starts hidden. An ad is requested only when ads are enabled and may be
        // requested, and BannerAdListener is given this activity.
        mAdBanner.setVisibility(View.GONE);
        if (prefs.isAdEnabled() && prefs.canRequestAds()) {
            AdRequestData.Builder builder = new AdRequestData.Builder();
            AdRequestData adRequest = new AdRequestData(builder);
            mAdBanner.a(adRequest);
            mAdBanner.setAdListener(new BannerAdListener(this));
        }

        //Interstitial
        if (prefs.isAdEnabled() && prefs.canRequestAds()) {
            // The interstitial unit id comes from string resources. The load uses the same two ad
            // checks as the banner and hands this activity to InterstitialLoadCallback.
            String ad_interstitial_unit_id = getString(R.string.ad_interstitial_unit_id);
            AdRequestData.Builder builder = new AdRequestData.Builder();
            AdRequestData adRequest = new AdRequestData(builder);

            InterstitialAdUnit.load(this, ad_interstitial_unit_id, adRequest, new InterstitialLoadCallback(this));
        }

    }

    // Required by BMIFragment.OnBmiListener; a BMI change needs no reaction on this screen.
    @Override
    public final void onBmiChanged() {
    }

    @Override
    public final void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // A null override is passed to the superclass unchanged. Otherwise every field of the
        // override is replaced with the configuration of the base context wrapped in
        // attachBaseContext, and only the caller's uiMode is put back.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 999, used by both permission requests, is handled here. Every other
        // result just goes to the superclass.
        if (requestCode == 999) {
            // On a grant, the preference, the switch and the sync are all updated together. A
            // denial leaves both the preference and the switch off.
            if (resultCode == RESULT_OK) {
                prefs.setSyncGoogleFit(true);
                // setChecked may re-enter onCheckedChanged. With the permission now held, that
                // handler stores true again, which agrees with the line above.
                mSWGoogleFit.setChecked(true);
                syncWorkoutToGoogleFit();
            } else {
                prefs.setSyncGoogleFit(false);
                mSWGoogleFit.setChecked(false);
            }
        }
    }

    @OnClick
    public void onClick(View view) {
        // Shares a plain-text link to this app's store page, built from the runtime package name,
        // through the system chooser.
        if (view.getId() == R.id.btn_share) {
            try {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                String shareBody = "https://play.google.com/store/apps/details?id=" + getPackageName();
                intent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(intent, "Share via"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // With ads on and an interstitial ready, back shows the ad instead of finishing. Setting
        // pendingAction to 1 makes the next onResume close the screen.
        if (prefs.isAdEnabled() && interstitialAd != null) {
            pendingAction = 1;
            interstitialAd.show(this);
        } else {
            finish();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        // The toolbar up button finishes directly, without the interstitial that back may show.
        if (i == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Both pending values behave the same way. The flag is cleared before finishing so that a
        // later resume does not act on it again.
        if (pendingAction == 1) {
            pendingAction = 0;
            finish();
        }
        if (pendingAction == 2) {
            pendingAction = 0;
            finish();
        }
    }

    // Builds and sends one session insert: a session spanning the workout, plus one data set
    // holding a single calorie point over the same span, enqueued with the last signed-in account.
    // Each failed check throws, and no call site in this class catches it, so bad history data
    // aborts the calling onCreate or onActivityResult.
    public final void syncWorkoutToGoogleFit() {
        // Build the session
        String sessionName = history.name;
        // The history name serves as both the session name (at most 100 characters) and its
        // description (at most 1000), so the 100-character limit is the one that binds.
        Checks.checkArgument(sessionName.length() <= 100, "Session name cannot exceed %d characters", 100);
        String sessionDescription = history.name;
        Checks.checkArgument(sessionDescription.length() <= 1000, "Session description cannot exceed %d characters", 1000);
        // The identifier is tied to the start time. For example, a start of 5000 gives
        // "KICKBOXING_FITNESS_WORKOUT_PLAN_5000", so two workouts with the same start time share
        // one identifier.
        String identifier = "KICKBOXING_FITNESS_WORKOUT_PLAN_" + history.startTime;
        Checks.checkTrue(identifier != null && TextUtils.getTrimmedLength(identifier) > 0);

        // Look up the activity index, falling back to 4 when the name is unknown
        int activity = 0;
        // A linear scan of the first 124 names. The index found is used both as the session's
        // activity value and to pick the ActivityType below.
        while (true) {
            if (activity >= 124) {
                activity = 4;
                break;
            }
            if (ActivityNames.NAMES[activity].equals("martial_arts")) {
                break;
            }
            activity++;
        }
        // An index outside ActivityType.VALUES leaves UNKNOWN in place.
        ActivityType activityType = ActivityType.UNKNOWN;
        if (activity >= 0) {
            ImmutableValues values = ActivityType.VALUES;
            if (activity < values.size) {
                activityType = (ActivityType) values.get(activity);
            }
        }
        // Rejects an activity whose code is in the sleep set unless the type is SLEEP itself. The
        // error message reports the numeric index.
        Checks.checkArgument(!(ActivityType.SLEEP_TYPES.contains(activityType.code) && !activityType.equals(ActivityType.SLEEP)),
                "Unsupported session activity type %s.", activity);

        // The history times are milliseconds, so the MILLISECONDS conversions return them
        // unchanged.
        long startTime = history.startTime;
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // The start must be positive. The end may be 0 here, but the insert step later rejects an
        // end of 0 as a continuing session.
        Checks.checkState("Start time should be positive.", startTime > 0L);
        long startMillis = unit.toMillis(startTime);
        long endTime = history.endTime;
        Checks.checkState("End time should be positive.", endTime >= 0L);
        long endMillis = unit.toMillis(endTime);
        Checks.checkState("Start time should be specified.", startMillis > 0L);
        // An end of 0 passes this check; any other end must come strictly after the start. For
        // example, a start and end both of 1000 fail.
        Checks.checkState("End time should be later than start time.", endMillis == 0L || endMillis > startMillis);
        String sessionId = identifier == null ? sessionName + startMillis : identifier;
        WorkoutSession session = new WorkoutSession(startMillis, endMillis, sessionName, sessionId, sessionDescription, activity, null, null);

        // Build the calories data set
        String packageName = getPackageName();
        if (!"com.google.android.gms".equals(packageName)) {
            new AppInfo(packageName);
        }
        DataType type = DataType.D;
        String appPackageName = getApplicationContext().getPackageName();
        // The source's app is GMS_CORE only when this app's package is the Play services package
        // itself; otherwise the source names this app.
        AppInfo appInfo = "com.google.android.gms".equals(appPackageName) ? AppInfo.GMS_CORE : new AppInfo(appPackageName);
        Checks.checkState("Must set data type", type != null);
        Source source = new Source(type, 0, null, appInfo, "");
        float calories = history.getCalories();
        DataSet dataSet = new DataSet(source);
        Source setSource = dataSet.v;
        // The point is created from the data set's own source, which is why the stream-id check
        // below matches.
        DataPoint point = new DataPoint(setSource);
        WorkoutHistory current = history;
        long pointStart = current.startTime;
        long pointEnd = current.endTime;
        // Point times are stored in nanoseconds. For example, a 2,000 ms start becomes
        // 2,000,000,000.
        point.w = unit.toNanos(pointStart);
        point.v = unit.toNanos(pointEnd);
        // The calories field must be in float format (2). It is marked as set before its value is
        // stored, because the validation below treats unset fields as missing.
        FieldValue calorieValue = point.o0(DataField.CALORIES);
        Checks.checkState("Attempting to set an float value to a field that is not in FLOAT format.  Please check the data type definition and use the right format.",
                calorieValue.format == 2);
        calorieValue.isSet = true;
        calorieValue.floatValue = calories;
        Source pointSource = point.u;
        // A point must belong to the same stream as its data set.
        Checks.checkArgument(pointSource.streamId.equals(dataSet.v.streamId), "Conflicting data sources found %s vs %s", pointSource, dataSet.v);
        String pointTypeName = point.u.dataType.u;
        boolean sameType = pointTypeName.equals(pointTypeName);
        Checks.checkArgument(sameType, "Conflicting data types found %s vs %s", point.u.dataType, point.u.dataType);
        // The end timestamp must be positive and no earlier than the start, so a point that starts
        // after it ends is rejected.
        Checks.checkArgument(point.v > 0L, "Data point does not have the timestamp set: %s", point);
        Checks.checkArgument(point.w <= point.v, "Data point with start time greater than end time found: %s", point);

        // Maps the point's data type name to a known type object. For a name not in this table,
        // type becomes null and the field validation below is skipped entirely.
        switch (point.u.dataType.u) {
            case "com.google.active_minutes":
                type = DataType.V;
                break;
            case "com.google.activity.exercise":
                type = DataType.U;
                break;
            case "com.google.activity.samples":
                type = DataType.r0;
                break;
            case "com.google.activity.segment":
                type = DataType.B;
                break;
            case "com.google.activity.summary":
                type = DataType.X;
                break;
            case "com.google.blood_glucose":
                type = HealthTypes.BLOOD_GLUCOSE;
                break;
            case "com.google.blood_glucose.summary":
                type = HealthTypes.BLOOD_GLUCOSE_SUMMARY;
                break;
            case "com.google.blood_pressure":
                type = HealthTypes.BLOOD_PRESSURE;
                break;
            case "com.google.blood_pressure.summary":
                type = HealthTypes.BLOOD_PRESSURE_SUMMARY;
                break;
            case "com.google.body.fat.percentage":
                type = DataType.R;
                break;
            case "com.google.body.fat.percentage.summary":
                type = DataType.i0;
                break;
            case "com.google.body.temperature":
                type = HealthTypes.BODY_TEMPERATURE;
                break;
            case "com.google.body.temperature.summary":
                type = HealthTypes.BODY_TEMPERATURE_SUMMARY;
                break;
            case "com.google.calories.bmr":
                type = DataType.E;
                break;
            case "com.google.calories.bmr.summary":
                type = DataType.Y;
                break;
            // The calories name keeps the type assigned before the switch, so the calorie point
            // goes on to validation.
            case "com.google.calories.expended":
                break;
            case "com.google.cervical_mucus":
                type = HealthTypes.CERVICAL_MUCUS;
                break;
            case "com.google.cervical_position":
                type = HealthTypes.CERVICAL_POSITION;
                break;
            case "com.google.cycling.pedaling.cadence":
                type = DataType.O;
                break;
            case "com.google.cycling.pedaling.cumulative":
                type = DataType.N;
                break;
            case "com.google.cycling.wheel_revolution.cumulative":
                type = DataType.L;
                break;
            case "com.google.cycling.wheel_revolution.rpm":
                type = DataType.M;
                break;
            case "com.google.device_on_body":
                type = DataType.q0;
                break;
            case "com.google.distance.delta":
                type = DataType.J;
                break;
            case "com.google.heart_minutes":
                type = DataType.c0;
                break;
            case "com.google.heart_minutes.summary":
                type = DataType.d0;
                break;
            case "com.google.heart_rate.bpm":
                type = DataType.G;
                break;
            case "com.google.heart_rate.summary":
                type = DataType.e0;
                break;
            case "com.google.height":
                type = DataType.P;
                break;
            case "com.google.height.summary":
                type = DataType.k0;
                break;
            case "com.google.hydration":
                type = DataType.T;
                break;
            case "com.google.internal.active_minutes_combined":
                type = DataType.A0;
                break;
            case "com.google.internal.custom_heart_rate_zone":
                type = DataType.z0;
                break;
            case "com.google.internal.custom_max_heart_rate":
                type = DataType.C0;
                break;
            case "com.google.internal.goal":
                type = DataType.n0;
                break;
            case "com.google.internal.internal_device_temperature":
                type = DataType.x0;
                break;
            case "com.google.internal.magnetic_field_presence":
                type = DataType.E0;
                break;
            case "com.google.internal.met":
                type = DataType.w0;
                break;
            case "com.google.internal.momentary_stress_algorithm":
                type = DataType.D0;
                break;
            case "com.google.internal.momentary_stress_algorithm_windows":
                type = DataType.F0;
                break;
            case "com.google.internal.paced_walking_attributes":
                type = DataType.u0;
                break;
            case "com.google.internal.sedentary_time":
                type = DataType.B0;
                break;
            case "com.google.internal.skin_temperature":
                type = DataType.y0;
                break;
            case "com.google.internal.sleep_attributes":
                type = DataType.s0;
                break;
            case "com.google.internal.sleep_schedule":
                type = DataType.t0;
                break;
            case "com.google.location.bounding_box":
                type = DataType.f0;
                break;
            case "com.google.location.sample":
                type = DataType.H;
                break;
            case "com.google.location.track":
                type = DataType.I;
                break;
            case "com.google.menstruation":
                type = HealthTypes.MENSTRUATION;
                break;
            case "com.google.nutrition":
                type = DataType.S;
                break;
            case "com.google.nutrition.summary":
                type = DataType.l0;
                break;
            case "com.google.ovulation_test":
                type = HealthTypes.OVULATION_TEST;
                break;
            case "com.google.oxygen_saturation":
                type = HealthTypes.OXYGEN_SATURATION;
                break;
            case "com.google.oxygen_saturation.summary":
                type = HealthTypes.OXYGEN_SATURATION_SUMMARY;
                break;
            case "com.google.power.sample":
                type = DataType.F;
                break;
            case "com.google.power.summary":
                type = DataType.g0;
                break;
            case "com.google.respiratory_rate":
                type = DataType.p0;
                break;
            case "com.google.sensor.events":
                type = DataType.o0;
                break;
            case "com.google.sleep.segment":
                type = DataType.C;
                break;
            case "com.google.speed":
                type = DataType.K;
                break;
            case "com.google.speed.summary":
                type = DataType.h0;
                break;
            case "com.google.step_count.cadence":
                type = DataType.A;
                break;
            case "com.google.step_count.cumulative":
                type = DataType.z;
                break;
            case "com.google.step_count.delta":
                type = DataType.y;
                break;
            case "com.google.time_zone_change":
                type = DataType.v0;
                break;
            case "com.google.vaginal_spotting":
                type = HealthTypes.VAGINAL_SPOTTING;
                break;
            case "com.google.weight":
                type = DataType.Q;
                break;
            case "com.google.weight.summary":
                type = DataType.j0;
                break;
            default:
                type = null;
                break;
        }

        // Validate the data point against the known field ranges
        String error;
        // Labeled blocks act as early exits. "break validation" keeps the error just set, while
        // "break valid" and falling off the end both reach the assignment that clears error.
        validation: {
            valid: {
                if (type != null) {
                    DataType pointType = point.u.dataType;
                    // Checks each field of the point's type in order. The first failure ends the
                    // loop and keeps its message.
                    for (int index = 0; index < pointType.v.size(); index++) {
                        String fieldName = ((DataField) pointType.v.get(index)).name;
                        if (!point.p0(index).isSet) {
                            // An unset field is allowed only when its definition marks it optional
                            // or its name is in OPTIONAL_FIELDS. Otherwise the message is the
                            // field name followed by " not set".
                            if (!Boolean.TRUE.equals(((DataField) pointType.v.get(index)).optional) && !RangeTable.OPTIONAL_FIELDS.contains(fieldName)) {
                                error = String.valueOf(fieldName).concat(" not set");
                                break validation;
                            }
                        } else {
                            double format = ((DataField) pointType.v.get(index)).format;
                            double value;
                            // Integer fields (format 1) and float fields (format 2) are
                            // range-checked. A field in any other format is skipped by the
                            // continue.
                            if (format == 1.0) {
                                value = point.p0(index).asInt();
                            } else {
                                if (format != 2.0) {
                                    continue;
                                }
                                FieldValue floatValue = point.p0(index);
                                Checks.checkState("Value is not in float format", floatValue.format == 2);
                                value = floatValue.floatValue;
                            }
                            RangeTable table = RangeTable.INSTANCE;
                            ValueRange range = (ValueRange) table.fieldRanges.get(fieldName);
                            // A field range, when present, is inclusive at both ends, so a value
                            // equal to min or max passes.
                            if (range != null && !(value >= range.min && value <= range.max)) {
                                error = "Field out of range";
                                break validation;
                            }
                            String typeName = pointType.u;
                            // Rate limits are looked up by data type name and then by field name.
                            // A missing entry at either level skips the rate check for this field.
                            Map rates = (Map) table.rateRanges.get(typeName);
                            ValueRange rateRange;
                            if (rates != null) {
                                rateRange = (ValueRange) rates.get(fieldName);
                            } else {
                                rateRange = null;
                            }
                            if (rateRange != null) {
                                TimeUnit nanos = TimeUnit.NANOSECONDS;
                                // Duration in nanoseconds between the point's end and start. The
                                // NANOSECONDS conversions leave both values unchanged.
                                long duration = nanos.convert(point.v, nanos) - nanos.convert(point.w, nanos);
                                // A zero-length point passes only with a value of 0. "break valid"
                                // then accepts the whole point without checking any later fields.
                                if (duration == 0L) {
                                    if (value == 0.0) {
                                        break valid;
                                    }
                                } else {
                                    // The rate is per nanosecond. For example, 300 over
                                    // 1,800,000,000,000 ns (30 minutes) is about 1.7e-10, and it
                                    // must lie inside the inclusive rate range.
                                    double rate = value / duration;
                                    if (rate >= rateRange.min && rate <= rateRange.max) {
                                        continue;
                                    }
                                }
                                // Reached when a zero-length point has a non-zero value, or when
                                // the rate falls outside its range.
                                error = "DataPoint out of range";
                                break validation;
                            }
                        }
                    }
                    // An activity segment also needs an activity field whose type is not a sleep
                    // type. An index outside the known values counts as UNKNOWN.
                    if ("com.google.activity.segment".equals(point.u.dataType.u)) {
                        FieldValue activityValue = point.o0(DataField.ACTIVITY);
                        if (activityValue == null) {
                            error = "activity is not set";
                            break validation;
                        }
                        int activityIndex = activityValue.asInt();
                        ActivityType segmentActivity = ActivityType.UNKNOWN;
                        if (activityIndex >= 0) {
                            ImmutableValues values = ActivityType.VALUES;
                            if (activityIndex < values.size) {
                                segmentActivity = (ActivityType) values.get(activityIndex);
                            }
                        }
                        if (ActivityType.SLEEP_TYPES.contains(segmentActivity.code)) {
                            error = "Sleep types are not a valid activity for com.google.activity.segment";
                            break validation;
                        }
                    }
                }
            }
            // Reached only when every check passed or "break valid" fired.
            error = null;
        }
        // A failed point is logged under the "Fitness" tag and raised as an
        // IllegalArgumentException carrying the collected message.
        if (error != null) {
            Log.w("Fitness", "Invalid data point: ".concat(String.valueOf(point)));
            throw new IllegalArgumentException(error);
        }
        // The point is appended only after validation. originalSource falls back to the point's
        // own source when null, and it is recorded in the data set at most once.
        dataSet.w.add(point);
        Source originalSource = point.y;
        if (originalSource == null) {
            originalSource = point.u;
        }
        if (originalSource != null && !dataSet.x.contains(originalSource)) {
            dataSet.x.add(originalSource);
        }

        // Build the insert request
        SessionInsertion.Builder builder = new SessionInsertion.Builder();
        // Assembles the insert request. A data source may be added only once, and its data set
        // must hold at least one point.
        builder.session = session;
        Source dataSource = dataSet.v;
        boolean alreadyAdded = builder.dataSources.contains(dataSource);
        if (alreadyAdded) {
            throw new IllegalStateException(String.format("Data set for this data source %s is already added.", dataSource));
        }
        Checks.requireArgument("No data points specified in the input data set.", !Collections.unmodifiableList(dataSet.w).isEmpty());
        builder.dataSources.add(dataSource);
        builder.dataSets.add(dataSet);
        // The session is required, and its end time must be non-zero, so a session that is still
        // in progress cannot be inserted.
        Checks.checkState("Must specify a valid session.", builder.session != null);
        WorkoutSession builtSession = builder.session;
        TimeUnit millis = TimeUnit.MILLISECONDS;
        Checks.checkState("Must specify a valid end time, cannot insert a continuing session.", millis.convert(builtSession.endTimeMillis, millis) != 0L);
        // Every point of every data set, and then every aggregate point, is validated and
        // normalized before the request object is built.
        Iterator iterator = builder.dataSets.iterator();
        while (iterator.hasNext()) {
            for (Iterator points = Collections.unmodifiableList(((DataSet) iterator.next()).w).iterator(); points.hasNext();) {
                DataPoint dataPoint = (DataPoint) points.next();
                builder.validatePoint(dataPoint);
                builder.normalizePoint(dataPoint);
            }
        }
        for (DataPoint aggregatePoint : (ArrayList<DataPoint>) builder.aggregatePoints) {
            builder.validatePoint(aggregatePoint);
            builder.normalizePoint(aggregatePoint);
        }
        // The request is built with no callback. The result is observed instead through the task
        // listeners attached after the call is enqueued.
        SessionInsertion insertRequest = new SessionInsertion(builder.session, (List) builder.dataSets, (List) builder.aggregatePoints, (InternalCallback) null);

        // Send the request
        GoogleSignInAccount account = SignInHelper.getLastAccount(this);
        // The last signed-in account is checked for null before the session client is built from
        // it.
        Checks.checkNotNull(account);
        ApiClient apiClient = new SessionClient(this, new AccountExtension(this, account)).apiClient;
        InsertSessionCall call = new InsertSessionCall(apiClient, insertRequest);
        // The call is enqueued first, and then a status listener bridges its outcome into
        // taskSource's task.
        apiClient.dispatcher.enqueue(0, call);
        androidx.appcompat.widget.o_2 converter = new androidx.appcompat.widget.o_2();
        TaskSource taskSource = new TaskSource<>();
        // TaskBridgeListener connects the call's status to taskSource, using the converter for the
        // result.
        call.addStatusListener(new TaskBridgeListener(call, taskSource, converter));
        TaskImpl task = taskSource.task;
        SessionInsertCallback callback = new SessionInsertCallback();
        // SessionInsertCallback receives the task result on the default executor, and
        // SyncSuccessListener is attached as the success listener.
        task.addListener(DefaultExecutors.defaultExecutor, callback);
        task.addOnSuccessListener(new SyncSuccessListener());
    }
}
