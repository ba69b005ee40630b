/*
 * Shows one day of a workout plan before it starts, and lets the user reorder, add, reset and save
 * its exercises. onCreate loads every day of the plan from PlanStore into a WorkoutSession and
 * selects the day. DemoAdapter, updateTotals and the menu handlers all read and change that shared
 * session, so it must exist before any of them run. The Save/Edit toggle switches edit mode on and
 * off, and turning it off writes all days back through PlanStore. Premium-category plans for
 * non-premium users get an unlock dialog and a reward-ad load. The Go button passes the chosen day
 * to WorkoutActivity.
 */
package com.talnotec.loseweight.kickboxing.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.j_2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.talnotec.loseweight.kickboxing.FitnessApplication;
import com.talnotec.loseweight.kickboxing.R;
import com.talnotec.loseweight.kickboxing.activity.ui.premium.PremiumActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.workout.WorkoutActivity;
import com.talnotec.loseweight.kickboxing.common.adapter.DemoAdapter;
import com.talnotec.loseweight.kickboxing.customui.CustomAppBarLayoutBehavior;
import com.talnotec.loseweight.kickboxing.customui.CustomVideoView;
import com.talnotec.loseweight.kickboxing.customui.DialogEditWorkout;

import listener.NotRemindListener;
import listener.RewardAdListener;
import listener.RewardEarnedListener;
import listener.VideoPreparedListener;
import listener.WorkoutCheckListener;

import java.util.ArrayList;
import java.util.Locale;

import session.WorkoutSession;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import preview.PreviewListener;
import preview.ReorderCallback;
import preview.UnlockTrainingDialog;

import model.DayPlan;
import model.Exercise;
import model.PlanInfo;

import settings.SettingsStore;

import v3.h_2;

import util.AppPrefs;
import util.LocaleHelper;
import util.PlanStore;

@SuppressLint({"NonConstantResourceId", "DefaultLocale", "SetTextI18n"})
public class PreviewActivity extends AppCompatActivity implements DemoAdapter.Listener
        , View.OnClickListener, UnlockTrainingDialog.Listener, PreviewListener, DialogEditWorkout.Listener {

    @BindView(R.id.rc_demo)
    public RecyclerView mDemoRc;
    @BindView(R.id.img_banner)
    public ImageView mBanner;
    @BindView(R.id.app_bar)
    public AppBarLayout mAppBarLayout;
    @BindView(R.id.adView)
    public AdView mAdBanner;
    @BindView(R.id.txt_exercise_count)
    public TextView mTotal;
    @BindView(R.id.txt_kcal)
    public TextView mKcal;
    @BindView(R.id.txt_time_execution)
    public TextView mExecutionTime;
    @BindView(R.id.txt_muscle_focus)
    public TextView mMuscleFocus;
    @BindView(R.id.txt_level)
    public TextView mPlanLevel;
    @BindView(R.id.cb_x2)
    public CheckBox mCbX2;
    public AppPrefs appPrefs;
    public PlanInfo planInfo;
    public Bundle intentExtras;

    // Zero-based index of the day read from the DAY_NUMBER extra; the level label adds one before
    // showing it.
    public int dayIndex;
    public WorkoutSession workoutSession;
    public DemoAdapter demoAdapter;
    public ItemTouchHelper itemTouchHelper;
    public Menu optionsMenu;
    public PlanStore planStore;
    public h6.b_2 rewardAd;

    public static final int DEFAULT_FLAG = 0;
    // Kept equal to demoAdapter.editMode by the save/edit menu item, which flips both together.
    public boolean editMode = false;
    // Position in the current day that updateExercise overwrites.
    public int actionIndex;

    // Recomputes the three header figures from the current day of workoutSession, so call it again
    // after any change to that day's exercises.
    @SuppressLint("DefaultLocale")
    public final void updateTotals() {
        mTotal.setText("" + workoutSession.getExerciseCount());

        int timeActivities = workoutSession.getTotalTime();
        int timeRepeat = workoutSession.getExerciseCount();
        // Rest time comes from the REST_TIME string preference (default "20" seconds) and is added
        // once per exercise. For example, 540 s of exercise time with 9 exercises gives 540 + 180
        // = 720 s, shown as "12:00".
        int timeAddExercise = Integer.parseInt(appPrefs.prefs.getString("REST_TIME", "20")) * timeRepeat;
        timeActivities += timeAddExercise;
        int mm = timeActivities / 60;
        int ss = timeActivities % 60;
        mExecutionTime.setText(String.format("%2d:%02d", mm, ss));

        // Calories are 800 scaled by exercise seconds over 3600, excluding rest, then by weight
        // over 65. For example, 600 s gives 800 × 600/3600 ≈ 133.3, and a weight of 78 turns that
        // into 160.
        float kcalPerMinute = 800f;
        float timeOfSport = workoutSession.getTotalTime() / 3600f;
        float kcal = kcalPerMinute * timeOfSport;
        float kcalBMI = kcal * ((float) appPrefs.getWeight() / 65);
        mKcal.setText("" + (int) kcalBMI);
    }

    @Override
    public final void attachBaseContext(Context base) {
        // The stored ST_LANGUAGE value picks the locale the activity context is wrapped in before
        // any resources are read.
        String currentLg = SettingsStore.getString(base, Context.MODE_PRIVATE
                , "ST_LANGUAGE", "");
        // A value longer than two characters is cut to its first two, so "pt_BR" becomes "pt". Any
        // other value, including the empty default, falls back to the device's default language.
        if (currentLg.isEmpty() || currentLg.length() <= 2) {
            currentLg = Locale.getDefault().getLanguage();
        } else {
            currentLg = currentLg.substring(0, 2);
        }
        super.attachBaseContext(LocaleHelper.setLocale(base, currentLg));
    }

    @Override
    public final void updateExercise(DayPlan.ExerciseItem actionItem) {
        // Replaces the entry at actionIndex in the current day's list, then passes that same
        // position to the adapter.
        workoutSession.days.get(workoutSession.dayIndex).exercises.set(actionIndex, actionItem);
        demoAdapter.Y(actionIndex);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1010 is the one started by the add menu item. Each returned id is appended to
        // the current day with a time of 30.
        if (resultCode == Activity.RESULT_OK
                && requestCode == 1010) {
            ArrayList<Integer> addedActions = data.getExtras().getIntegerArrayList("ADD_ACTIONS");
            if (addedActions != null && addedActions.size() > 0) {
                // The count is taken before appending, so it is the first new position. With 8
                // exercises and 3 added, the adapter receives 8 and 3.
                int totalAction = workoutSession.getExerciseCount();
                for (Integer actionId : addedActions) {
                    workoutSession.days.get(workoutSession.dayIndex)
                            .addExercise(new DayPlan.ExerciseItem(actionId, 30));
                }
                demoAdapter.a0(totalAction, addedActions.size());
            }
        }
        // Request 1112 is the one started by openPremium. The open unlock dialog is found by the
        // same "UnlockTraining" tag it was shown with in onCreate.
        if (resultCode == Activity.RESULT_OK && requestCode == 1112) {
            UnlockTrainingDialog unlockTrainingDialog =
                    (UnlockTrainingDialog) y0().F("UnlockTraining");
            data.getExtras().getBoolean("PREMIUM_MEMBER", false);
            unlockTrainingDialog.K0(false, false);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_goto) {
            // The current day is added to the bundle this activity was started with, so PLAN and
            // DAY_NUMBER are forwarded to WorkoutActivity along with it.
            intentExtras.putParcelable("PLAN_OBJECT",
                    workoutSession.days.get(workoutSession.dayIndex));
            Intent goIntent = new Intent(this, WorkoutActivity.class);
            goIntent.putExtras(intentExtras);
            startActivity(goIntent);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        C0().m(true);
        appPrefs = new AppPrefs(this);

        findViewById(R.id.btn_goto).setOnClickListener(this);

        // Without extras none of the plan, session or adapter setup runs.
        intentExtras = getIntent().getExtras();
        if (intentExtras != null) {
            planInfo = intentExtras.getParcelable("PLAN");
            dayIndex = intentExtras.getInt("DAY_NUMBER");
            planStore = ((FitnessApplication) getApplicationContext()).planStore;
            // The banner image is read from the app's assets under demo/ using the plan's image
            // name.
            com.bumptech.glide.b_2.c(this)
                    .g(this)
                    .l(Uri.parse("file:///android_asset/demo/" + planInfo.image))
                    .x(mBanner);
            // Types 1 and 3 show a one-based day label, type 2 shows the plan level, and any other
            // type leaves the label as laid out.
            switch (planInfo.type) {
                case 1:
                case 3:
                    mPlanLevel.setText(new StringBuilder()
                            .append(getString(R.string.txt_day))
                            .append(" ")
                            .append(dayIndex + 1).toString());
                    break;
                case 2:
                    mPlanLevel.setText("Level " + planInfo.level);
                    break;
            }
            setTitle(planInfo.name.toUpperCase());

            workoutSession = new WorkoutSession(planStore);
            // Every day of the plan file is loaded, not just the shown one, because saving writes
            // all days back.
            workoutSession.days = planStore.loadPlan(planInfo.planFile);
            workoutSession.dayIndex = dayIndex;
            // Keep a copy of the day's exercises as they were loaded
            workoutSession.backup = new ArrayList<>();
            // The backup holds a clone() of each item of the selected day only.
            for (DayPlan.ExerciseItem exerciseItem : workoutSession.days.get(workoutSession.dayIndex).exercises) {
                workoutSession.backup.add(exerciseItem.clone());
            }
            mMuscleFocus.setText(workoutSession.days.get(workoutSession.dayIndex).focus);
            LinearLayoutManager demoLayoutManager =
                    new LinearLayoutManager(1);
            int pushUpLevel = appPrefs.prefs.getInt("PUSH_UP_LEVEL", 10);
            demoAdapter = new DemoAdapter(this, this, PreviewActivity.this, workoutSession);
            // Drag gestures on the list go through an ItemTouchHelper whose callback holds the
            // adapter.
            ReorderCallback _ItemTouchHelperCallback = new ReorderCallback(demoAdapter);
            itemTouchHelper = new ItemTouchHelper(_ItemTouchHelperCallback);
            itemTouchHelper.attachToRecyclerView(mDemoRc);

            j_2 dividerItemDecoration =
                    new j_2(this);
            mDemoRc.addItemDecoration(dividerItemDecoration, -1);
            GridLayoutManager demoGridManager = new GridLayoutManager(1);
            mDemoRc.setLayoutManager(demoGridManager);
            mDemoRc.setAdapter(demoAdapter);
            mDemoRc.setNestedScrollingEnabled(false);

            // Category 2 plans need premium. Without it, the unlock dialog is shown instead of the
            // first-use reminder, and its tag lets onActivityResult find it again.
            if (planInfo.category == 2
                    && !appPrefs.isPremium()) {
                UnlockTrainingDialog unlockTrainingDialog = new UnlockTrainingDialog();
                unlockTrainingDialog.P0(y0(), "UnlockTraining");
            } else if (appPrefs.prefs.getBoolean("FIRST_REMIND", true)) {
                // The first-use reminder shows the exercise at position 17 of the session's
                // exercise list.
                Exercise exercise = workoutSession.exercises.get(17);
                AlertDialog.Builder notRemindDialog = new AlertDialog.Builder(this);

                View dialogLayout = LayoutInflater.from(this)
                        .inflate(R.layout.dialog_first_training, null);

                CustomVideoView videoView = dialogLayout.findViewById(R.id.videoView);
                TextView txtExerciseName = dialogLayout.findViewById(R.id.txt_exercise_name);
                TextView txtDescription = dialogLayout.findViewById(R.id.txt_exercise_description);

                // The demo video is a raw resource whose name is the exercise id, resolved at
                // runtime and played through an android.resource URI.
                int videoId = getResources().getIdentifier(exercise.id + "",
                        "raw", getPackageName());
                videoView.setVideoURI(
                        Uri.parse("android.resource://"
                                + getPackageName() + "/" + videoId));
                videoView.setOnPreparedListener(new VideoPreparedListener());
                videoView.start();
                txtExerciseName.setText(exercise.name);
                txtDescription.setText(exercise.description);
                notRemindDialog.a.r = dialogLayout;

                // The "not remind" button is handled by NotRemindListener; the close button only
                // dismisses the dialog.
                notRemindDialog.f(getString(R.string.txt_not_remind), new NotRemindListener(this));
                notRemindDialog.c(getString(R.string.txt_close), null);
                notRemindDialog.i();
            }
            // Reached only when extras were present, so workoutSession is set by this point.
            updateTotals();
            mCbX2.setOnCheckedChangeListener(new WorkoutCheckListener(this));
        }

        // The banner stays hidden unless ads may be shown and the banner option is on; in that
        // case an ad request is made and RewardAdListener is attached.
        mAdBanner = findViewById(R.id.adView);
        mAdBanner.setVisibility(View.GONE);
        if (appPrefs.canShowAds() && appPrefs.isBannerEnabled()) {
            q5.e_2.a_2 builder = new q5.e_2.a_2();
            q5.e_2 adRequest = new q5.e_2(builder);
            mAdBanner.a(adRequest);
            mAdBanner.setAdListener(new RewardAdListener(this));
        }

        // A reward ad is requested only for a locked premium plan when none is already held;
        // RewardEarnedListener receives the load result.
        if (rewardAd == null && planInfo.category == 2
                && !appPrefs.isPremium()) {
            q5.e_2.a_2 builder = new q5.e_2.a_2();
            q5.e_2 adRequest = new q5.e_2(builder);
            h6.b_2.b(this
                    , getString(R.string.ad_video_reward_id), adRequest, new RewardEarnedListener(this));
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_preview, menu);
        // Kept so the save/edit toggle can show or hide the add and reset items later. The menu
        // exists before any item can be selected.
        optionsMenu = menu;
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.action_add:
                // PARENT is set to 0 in the shared extras before they are forwarded to the
                // exercise picker, whose result comes back as request 1010.
                Intent selectIntent = new Intent(this, SelectExerciseActivity.class);
                intentExtras.putInt("PARENT", 0);
                selectIntent.putExtras(intentExtras);
                startActivityForResult(selectIntent, 1010);
                return true;
            case R.id.action_reset:
                // Only plan types up to 2 are rebuilt from the bundled asset plan/<planFile>.
                // Other types just refresh the totals and the list.
                if (planInfo.type <= 2) {
                    // Rebuild all days from the bundled plan asset
                    String planFile = planInfo.planFile;
                    PlanStore store = workoutSession.planStore;
                    ArrayList<DayPlan> days = new ArrayList<>();
                    try {
                        JSONArray array = new JSONArray(store.readAsset("plan/" + planFile));
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject jsonObject = array.getJSONObject(i);
                            DayPlan dayPlan = new DayPlan();
                            dayPlan.name = jsonObject.getString("name");
                            // Progress is set from the day's position, so the fourth day (i = 3)
                            // gets 75.
                            dayPlan.progress = i * 25;
                            JSONArray exercises = jsonObject.getJSONArray("exercises");
                            for (int j = 0; j < exercises.length(); j++) {
                                JSONObject exerciseObject = exercises.getJSONObject(j);
                                int actionId = exerciseObject.getInt("actionId");
                                int time = exerciseObject.getInt("time");
                                dayPlan.addExercise(new DayPlan.ExerciseItem(actionId, time));
                            }
                            days.add(dayPlan);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The reset lives only in memory; nothing reaches planStore until edit mode is
                    // turned off through the save item.
                    workoutSession.days = days;
                }
                updateTotals();
                demoAdapter.X();
                return true;
            case R.id.action_save:
                // This one item toggles edit mode. Leaving edit mode saves; entering it unlocks
                // add and reset.
                editMode = !editMode;
                demoAdapter.editMode = editMode;
                demoAdapter.X();
                if (!editMode) {
                    item.setTitle(R.string.txt_edit);
                    mAppBarLayout.d(true, true, true);
                    CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams();
                    // With shouldScroll true the app bar collapses with scrolling again. The
                    // list's own nested scrolling is turned off, as in onCreate.
                    CustomAppBarLayoutBehavior behavior = (CustomAppBarLayoutBehavior) params.a;
                    behavior.shouldScroll = true;
                    mDemoRc.setNestedScrollingEnabled(false);
                    optionsMenu.findItem(R.id.action_add).setVisible(false);
                    optionsMenu.findItem(R.id.action_reset).setVisible(false);

                    // Serialize every day of the plan to JSON and store it
                    String planFile = planInfo.planFile;
                    JSONArray array = new JSONArray();
                    int i = 0;
                    try {
                        // Every day of the session is written, not only the shown one.
                        while (i < workoutSession.days.size()) {
                            DayPlan dayPlan = workoutSession.days.get(i);
                            JSONObject dayObject = new JSONObject();
                            // The counter is increased before the name is built, so the day at
                            // index 0 is saved as "Day 1". Any loaded name is replaced by its
                            // position.
                            i++;
                            dayObject.put("name", "Day " + i);
                            dayObject.put("focus", dayPlan.focus);
                            JSONArray exercises = new JSONArray();
                            for (DayPlan.ExerciseItem exerciseItem : dayPlan.exercises) {
                                JSONObject exerciseObject = new JSONObject();
                                exerciseObject.put("actionId", exerciseItem.actionId);
                                exerciseObject.put("time", exerciseItem.time);
                                exercises.put(exerciseObject);
                            }
                            dayObject.put("exercises", exercises);
                            array.put(dayObject);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Overwrites the stored plan under the same file name that onCreate loaded it
                    // from.
                    planStore.savePlan(planFile, array.toString());
                    updateTotals();
                    Toast.makeText(this, "Save!!!", Toast.LENGTH_SHORT).show();
                } else {
                    mAppBarLayout.d(false, true, true);
                    mDemoRc.setNestedScrollingEnabled(true);
                    CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams();
                    // In edit mode the app bar is held in place and the list scrolls by itself,
                    // which keeps drag reordering usable.
                    CustomAppBarLayoutBehavior behavior = (CustomAppBarLayoutBehavior) params.a;
                    behavior.shouldScroll = false;
                    optionsMenu.findItem(R.id.action_add).setVisible(true);
                    optionsMenu.findItem(R.id.action_reset).setVisible(true);
                    item.setTitle(R.string.txt_save);
                }
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void closeScreen() {
        finish();
    }

    @Override
    public final void showRewardAd() {
        // rewardAd is never assigned here except to null, so the toast appears until a loaded ad
        // is stored in it.
        if (rewardAd == null) {
            Toast.makeText(this, "No ads to show!", Toast.LENGTH_SHORT).show();
            return;
        }
        // Both callbacks clear rewardAd, so a shown ad cannot be shown a second time, and later
        // calls hit the toast branch.
        rewardAd.c(new cd.b_2() {
            @Override
            public final void j() {
                rewardAd = null;
            }

            @Override
            public final void l() {
                rewardAd = null;
            }
        });

        rewardAd.d(this,
                new h_2(this));
    }

    @Override
    public final void openPremium() {
        // The result comes back as request 1112 in onActivityResult.
        Intent premiumIntent = new Intent(this, PremiumActivity.class);
        startActivityForResult(premiumIntent, 1112);
    }

    @Override
    public final void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Takes the full configuration of the locale-wrapped base context from attachBaseContext
        // but keeps the requested uiMode, so the chosen language is not lost when the override is
        // applied.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public final void onCancel() {
        finish();
    }
}
