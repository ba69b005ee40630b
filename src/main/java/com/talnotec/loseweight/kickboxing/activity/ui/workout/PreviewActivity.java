/*
 * Shows one day or level of a workout plan before it starts, and lets the user edit, save or reset
 * that plan. onCreate inflates and checks the layout, then loads every day of the plan through the
 * application's helper into planData and fills the header, list and summary from the chosen day.
 * The adapter, the options menu and the result and setting callbacks all read and change planData,
 * so it is the shared state for the whole screen. updateProgressViews recomputes the figures after
 * creation, after a save and after a reset. Creation also queues a voice audio download when its
 * folder is missing, and loads banner, interstitial and rewarded ads depending on settings and
 * remote config.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.workout;

import settings.SettingsStore;

import app.data.AppHelper;

import databinding.ActivityPreviewBinding;
import databinding.ContentBinding;

import selection.ExerciseSelection;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.talnotec.loseweight.kickboxing.FitnessApplication;
import com.talnotec.loseweight.kickboxing.R;
import com.talnotec.loseweight.kickboxing.activity.ui.food.AdLoadListener;
import com.talnotec.loseweight.kickboxing.activity.ui.food.DialogClickListener;
import com.talnotec.loseweight.kickboxing.customui.CustomAppBarLayoutBehavior;
import com.talnotec.loseweight.kickboxing.customui.CustomVideoView;
import com.talnotec.loseweight.kickboxing.model.CategoryObject;
import model.Exercise;
import com.talnotec.loseweight.kickboxing.model.ExerciseStep;
import com.talnotec.loseweight.kickboxing.model.Workout;
import com.talnotec.loseweight.kickboxing.utils.DownloadAndUnzipWorker;

import app.ui.listeners.VideoPreparedListener;

import app.ui.listeners.ClickDispatcher;

import app.ui.toggle.CheckChangeListener;

import app.ui.adapter.PreviewAdapter;

import app.workout.listeners.AdLoadCallback;

import app.dialog.SwipeDismissCallback;

import app.dialog.OnSettingChangedListener;

import app.dialog.UnlockTrainingListener;

import app.dialog.UnlockTrainingDialog;

import ads.AdsManager;

import config.RemoteConfigHelper;

import tasks.ActivityTask;

import locale.LocaleHelper;


import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint({"NonConstantResourceId", "DefaultLocale", "SetTextI18n"})
public class PreviewActivity extends AppCompatActivity implements UnlockTrainingListener, OnSettingChangedListener {
    public static final int DEFAULT_PROGRESS = 0;
    public SettingsStore settings;
    public Bundle extras;
    public CategoryObject category;
    // Zero-based index of the chosen day within the plan, taken from the DAY_NUMBER extra. It is
    // used as planData.dayIndex and in the saved progress key, and is shown one-based.
    public int dayNumber;
    // Position within the current day of the step that onSettingChanged replaces; it must be a
    // valid step index when that callback fires.
    public int editIndex;
    // Holds all days of the plan, the chosen dayIndex, the full exercise list and clones of the
    // chosen day's original steps. It is built in onCreate only when the launching intent has
    // extras.
    public ExerciseSelection planData;
    public PreviewAdapter exerciseAdapter;
    // Number of steps already completed in this day, as last read from preferences by
    // updateProgressViews.
    public int savedProgress = 0;
    public ItemTouchHelper itemTouchHelper;
    public Menu menu;
    public RewardedAd interstitialAd;
    public AppHelper repository;
    public ActivityPreviewBinding binding;

    public final void updateProgressViews() {
        // The key has no separator between the category id and "DAY_". For example, id 3 and day 0
        // read "CURRENT_PROGRESS_3DAY_0".
        savedProgress = settings.preferences.getInt("CURRENT_PROGRESS_" + category.id + "DAY_" + dayNumber, 0);
        ((TextView) binding.exerciseCountText).setText("" + planData.getStepCount());
        int seconds = planData.getTotalTime();
        // Total seconds are the exercise time plus one rest period per step, with rest read as a
        // string preference (default "20") and parsed. Non-numeric text makes parseInt throw. For
        // example, 10 steps with 300 s of exercise give 10*20+300 = 500 s, which "%2d:%02d" prints
        // as " 8:20".
        seconds = planData.getStepCount() * Integer.parseInt(settings.preferences.getString("REST_TIME", "20")) + seconds;
        int min = seconds / 60;
        int sec = seconds % 60;
        ((TextView) binding.durationText).setText(String.format("%2d:%02d", min, sec));
        // Calories count only exercise time, not rest, at 800 per hour, scaled by weight over 65.
        // For example, 300 s at weight 80 gives 300/3600*800 = 66.67, then 66.67*80/65 = 82.05,
        // shown as 82 after truncation.
        float calo = (float) planData.getTotalTime() / 3600 * 800;
        calo = (float) (settings.getWeight()) / 65 * calo;
        ((TextView) binding.caloriesText).setText("" + (int) calo);
        // The resume button appears only for partial progress. A progress of zero, or one reaching
        // the step count, shows a full bar and hides the button.
        if (savedProgress > 0 && savedProgress < planData.getStepCount()) {
            ((TextView) binding.progressButton).setVisibility(View.VISIBLE);
            // For example, 3 of 12 steps done gives 25%, and the text shows the resume label with
            // "25%" on the next line.
            float percent = ((float) savedProgress * 100f / planData.getStepCount());
            ((ProgressBar) binding.progressBar).setMax(100);
            ((ProgressBar) binding.progressBar).setProgress((int) percent);
            ((TextView) binding.progressText).setText(getString(R.string.resume) + String.format("\n%.0f", percent) + "%");
        } else {
            ((ProgressBar) binding.progressBar).setMax(100);
            ((ProgressBar) binding.progressBar).setProgress(100);
            ((TextView) binding.progressButton).setVisibility(View.GONE);
        }
    }

    @Override
    public final void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Copies the base context's configuration, including the locale applied in
        // attachBaseContext, into the override and keeps only the requested uiMode. A null
        // override is passed through unchanged.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        String lang = PreferenceManager.getDefaultSharedPreferences(newBase).getString("ST_LANGUAGE", "");
        // The stored language is used only when it is longer than two characters, and then only
        // its first two are kept. For example, "en_US" becomes "en", while an empty value or an
        // exactly two-character value such as "de" falls back to the device language.
        if (lang.isEmpty() || lang.length() <= 2) {
            lang = Locale.getDefault().getLanguage();
        } else {
            lang = lang.substring(0, 2);
        }
        super.attachBaseContext(LocaleHelper.wrap(newBase, lang));
    }

    @Override
    public final void onSettingChanged(ExerciseStep actionInfo) {
        ((Workout) ((ArrayList) planData.days).get(planData.dayIndex)).steps.set(editIndex, actionInfo);
        exerciseAdapter.notifyItemChanged(editIndex);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1010 is the exercise picker started from the add menu item. Each returned
        // exercise id is appended as a new step of 30 seconds.
        if (resultCode == Activity.RESULT_OK &&
                requestCode == 1010) {
            ArrayList<Integer> actions = data.getExtras().getIntegerArrayList("ADD_ACTIONS");
            if (actions != null && actions.size() > 0) {
                // The step count is taken before appending, so it is the position of the first
                // inserted row. For example, 8 existing steps plus 2 picks notify rows 8 and 9.
                int size = planData.getStepCount();
                for (Integer i : actions) {
                    ((Workout) ((ArrayList) planData.days).get(planData.dayIndex)).addStep(new ExerciseStep(i, 30));
                }
                exerciseAdapter.notifyItemRangeInserted(size, actions.size());
            }
        }
        // Request 1112 ends the unlock flow; on success the unlock dialog shown in onCreate is
        // closed.
        if (resultCode == Activity.RESULT_OK &&
                requestCode == 1112) {
            // This lookup relies on the dialog having been shown with the tag "UnlockTraining" in
            // onCreate. If it is not present, dialog is null and dismiss throws.
            DialogFragment dialog = (UnlockTrainingDialog) getSupportFragmentManager().findFragmentByTag("UnlockTraining");
            data.getExtras().getBoolean("PREMIUM_MEMBER", false);
            dialog.dismiss();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bind the layout views; a missing required view aborts with its resource name
        View view = getLayoutInflater().inflate(2131558453, null, false);
        // Holds the id of the view checked last, so any break out of the bind block reports that
        // view in the exception after the block.
        int missingId;
        // Leaving this block by break always ends in the NullPointerException below; the normal
        // path leaves through the return inside it.
        bind:
        {
            missingId = 2131361882;
            AdView adView = (AdView) ViewBindings.findChildViewById(view, missingId);
            if (adView == null) {
                break bind;
            }
            missingId = 2131361912;
            AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(view, missingId);
            if (appBar == null) {
                break bind;
            }
            missingId = 2131361962;
            FrameLayout startLayout = (FrameLayout) ViewBindings.findChildViewById(view, missingId);
            if (startLayout == null) {
                break bind;
            }
            missingId = 2131362034;
            View contentView = ViewBindings.findChildViewById(view, missingId);
            if (contentView == null) {
                break bind;
            }
            int missingContentId;
            // Checks the views inside the content view. A break from this inner block reports a
            // content-level id, while a break bind from within it still reports a top-level id.
            bindContent:
            {
                missingContentId = 2131362004;
                CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(contentView, missingContentId);
                if (checkBox == null) {
                    break bindContent;
                }
                missingContentId = 2131362334;
                // Checked only for presence; this view is not kept in the binding.
                if ((LinearLayout) ViewBindings.findChildViewById(contentView, missingContentId) == null) {
                    break bindContent;
                }
                missingContentId = 2131362555;
                RecyclerView exerciseList = (RecyclerView) ViewBindings.findChildViewById(contentView, missingContentId);
                if (exerciseList == null) {
                    break bindContent;
                }
                // The content view must be a NestedScrollView, or this cast throws
                // ClassCastException.
                NestedScrollView contentRoot = (NestedScrollView) contentView;
                ContentBinding content = new ContentBinding(checkBox, exerciseList);
                missingId = 2131362044;
                if ((CoordinatorLayout) ViewBindings.findChildViewById(view, missingId) == null) {
                    break bind;
                }
                missingId = 2131362221;
                if ((ImageView) ViewBindings.findChildViewById(view, missingId) == null) {
                    break bind;
                }
                missingId = 2131362230;
                ImageView headerImage = (ImageView) ViewBindings.findChildViewById(view, missingId);
                if (headerImage == null) {
                    break bind;
                }
                missingId = 2131362290;
                if ((LinearLayout) ViewBindings.findChildViewById(view, missingId) == null) {
                    break bind;
                }
                missingId = 2131362542;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, missingId);
                if (progressBar == null) {
                    break bind;
                }
                missingId = 2131362762;
                if ((Toolbar) ViewBindings.findChildViewById(view, missingId) == null) {
                    break bind;
                }
                missingId = 2131362763;
                if ((CollapsingToolbarLayout) ViewBindings.findChildViewById(view, missingId) == null) {
                    break bind;
                }
                missingId = 2131362838;
                TextView exerciseCountText = (TextView) ViewBindings.findChildViewById(view, missingId);
                if (exerciseCountText == null) {
                    break bind;
                }
                missingId = 2131362865;
                TextView caloriesText = (TextView) ViewBindings.findChildViewById(view, missingId);
                if (caloriesText == null) {
                    break bind;
                }
                missingId = 2131362872;
                TextView dayText = (TextView) ViewBindings.findChildViewById(view, missingId);
                if (dayText == null) {
                    break bind;
                }
                missingId = 2131362878;
                TextView focusText = (TextView) ViewBindings.findChildViewById(view, missingId);
                if (focusText == null) {
                    break bind;
                }
                missingId = 2131362912;
                TextView progressButton = (TextView) ViewBindings.findChildViewById(view, missingId);
                if (progressButton == null) {
                    break bind;
                }
                missingId = 2131362926;
                TextView progressText = (TextView) ViewBindings.findChildViewById(view, missingId);
                if (progressText == null) {
                    break bind;
                }
                missingId = 2131362931;
                TextView durationText = (TextView) ViewBindings.findChildViewById(view, missingId);
                if (durationText == null) {
                    break bind;
                }
                RelativeLayout root = (RelativeLayout) view;
                binding = new ActivityPreviewBinding(root, adView, appBar, startLayout, content, headerImage, progressBar,
                        exerciseCountText, caloriesText, dayText, focusText, progressButton, progressText, durationText);

                setContentView(root);
                // Looks up the toolbar again by the same id that was checked above, and uses it as
                // the action bar with an up arrow.
                setSupportActionBar((Toolbar) findViewById(2131362762));
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                settings = new SettingsStore(this);
                extras = getIntent().getExtras();
                // Everything that depends on the plan runs only when the intent carries extras,
                // including planData, the adapter and the click listeners.
                if (extras != null) {
                    category = extras.getParcelable("PLAN");
                    dayNumber = extras.getInt("DAY_NUMBER");


                    repository = ((FitnessApplication) getApplicationContext()).appHelper;
                    Glide.with(this).load(Uri.parse("file:///android_asset/demo/" + category.image)).into((ImageView) binding.headerImage);
                    // Types 1 and 3 show a one-based day number, for example "Day 3" for dayNumber
                    // 2. Type 2 shows the plan level, and any other type keeps the layout's text.
                    if (category.type == 1 || category.type == 3) {
                        ((TextView) binding.dayText).setText(getString(R.string.day) + " " + (dayNumber + 1));
                    } else if (category.type == 2) {
                        ((TextView) binding.dayText).setText("Level " + category.level);
                    }

                    this.setTitle(category.name.toUpperCase());
                    AppHelper repo = this.repository;
                    planData = new ExerciseSelection();
                    planData.repository = repo;
                    planData.days = new ArrayList<>();
                    planData.exercises = repo.getAllExercises();
                    ExerciseSelection exerciseSelection = this.planData;
                    String plan = category.plan;
                    int dayNumber = this.dayNumber;
                    // loadPlan replaces the empty list assigned just above, and dayIndex then
                    // selects the chosen day from the loaded days.
                    exerciseSelection.days = repo.loadPlan(plan);
                    exerciseSelection.dayIndex = dayNumber;
                    // originalSteps holds clones of the chosen day's steps, taken before any edit
                    // through the adapter or the menu.
                    exerciseSelection.originalSteps = new ArrayList<>();
                    Iterator it = ((Workout) ((ArrayList) exerciseSelection.days).get(exerciseSelection.dayIndex)).steps.iterator();
                    while (it.hasNext()) {
                        ((ArrayList) exerciseSelection.originalSteps).add(((ExerciseStep) it.next()).clone());
                    }
                    ((TextView) binding.focusText).setText(((Workout) ((ArrayList) planData.days).get(planData.dayIndex)).description);

                    new LinearLayoutManager(this);
                    ExerciseSelection adapterData = planData;
                    settings.preferences.getInt("PUSH_UP_LEVEL", 10);
                    // The adapter receives this activity three times together with planData, so
                    // adapter rows and the activity work on the same step lists.
                    exerciseAdapter = new PreviewAdapter(this, this, this, adapterData);
                    SwipeDismissCallback listener = new SwipeDismissCallback(exerciseAdapter);
                    itemTouchHelper = new ItemTouchHelper(listener);
                    // Attach the swipe helper to the exercise list, detaching it from any previous list first
                    RecyclerView listView = (RecyclerView) ((ContentBinding) binding.content).list;
                    itemTouchHelper.attachToRecyclerView(listView);
                    // The list uses dividers and a one-column grid, and has nested scrolling
                    // disabled so it scrolls as part of the enclosing NestedScrollView.
                    DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
                    ((RecyclerView) ((ContentBinding) binding.content).list).addItemDecoration(itemDecoration);
                    ((RecyclerView) ((ContentBinding) binding.content).list).setLayoutManager(new GridLayoutManager(this, 1));
                    ((RecyclerView) ((ContentBinding) binding.content).list).setAdapter(exerciseAdapter);
                    ((RecyclerView) ((ContentBinding) binding.content).list).setNestedScrollingEnabled(false);

                    // A plan with lock 2 shows the unlock dialog to non-premium users under the
                    // tag "UnlockTraining", which onActivityResult uses to find it. Otherwise, the
                    // first-reminder dialog may be shown.
                    if (category.lock == 2 && !settings.isPremium()) {
                        UnlockTrainingDialog dialog = new UnlockTrainingDialog();
                        dialog.show(getSupportFragmentManager(), "UnlockTraining");
                    } else if (settings.preferences.getBoolean("FIRST_REMIND", true)) {
                        // The reminder shows the exercise at index 17 of the full exercise list,
                        // so that list needs at least 18 entries.
                        Exercise exercise = (Exercise) ((ArrayList) planData.exercises).get(17);
                        MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(this);
                        View customView = LayoutInflater.from(this).inflate(R.layout.exercise_detail_dialog, null);
                        CustomVideoView icon = customView.findViewById(R.id.dialog_image);
                        TextView title = customView.findViewById(R.id.dialog_title);
                        TextView message = customView.findViewById(R.id.dialog_message);

                        // The video is a raw resource named after the exercise id. getIdentifier
                        // returns 0 when no such resource exists.
                        int id = this.getResources().getIdentifier(exercise.id + "", "raw", this.getPackageName());
                        String fileName = "android.resource://" + this.getPackageName() + "/" + id;
                        icon.setVideoURI(Uri.parse(fileName));
                        icon.setOnPreparedListener(new VideoPreparedListener(4));
                        icon.start();
                        title.setText(exercise.title);
                        message.setText(exercise.description);
                        dialog.setView(customView);
                        // The positive button goes to a DialogClickListener with code 4; the
                        // negative button has no listener and only closes the dialog.
                        dialog.setPositiveButton(getString(2131952160), new DialogClickListener(this, 4));
                        dialog.setNegativeButton(getString(2131952029), null);
                        dialog.show();
                    }
                    // Runs only after planData has been built, because the figures are computed
                    // from the chosen day.
                    updateProgressViews();

                    ((CheckBox) ((ContentBinding) binding.content).checkBox).setOnCheckedChangeListener(new CheckChangeListener(this, 3));
                    ((FrameLayout) binding.startLayout).setOnClickListener(new ClickDispatcher(this, 21));
                    ((TextView) binding.progressButton).setOnClickListener(new ClickDispatcher(this, 21));
                }
                // The audio folder depends on the language and on the voice gender, where 0
                // selects male and any other value female. For example, "en" with gender 1 checks
                // audio/en/female.
                File audioFolder = new File(this.getFilesDir(), "audio/" + LocaleHelper.getLanguageCode(this) + (settings.getVoiceGender() == 0 ? "/male" : "/female"));
                // The worker is queued only when that folder is missing. It gets the zip URL for
                // the chosen gender and a destination at the language level. For example, it gets
                // the base URL plus "en/female.zip", saved to "audio/en".
                if (!audioFolder.exists()) {
                    LinkedHashMap<String, Object> inputData = new LinkedHashMap<>();
                    // AUDIO_BASE_URL points the download at another server (a local one in tests).
                    inputData.put("audio_url", settings.getString("AUDIO_BASE_URL", "https://audio.example/kickboxing/audio/") + LocaleHelper.getLanguageCode(this) + (settings.getVoiceGender() == 0 ? "/male.zip" : "/female.zip"));
                    inputData.put("destination_folder", "audio/" + LocaleHelper.getLanguageCode(this));
                    OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(DownloadAndUnzipWorker.class)
                            .addTag("Sync")
                            .setInputData(new Data.Builder().putAll(inputData).build())
                            .build();
                    WorkManager.getInstance(this).enqueue(workRequest);
                }

                // The banner loads only when ads are enabled, allowed and switched on by the
                // "banner" remote flag; otherwise the ad view is hidden.
                if (this.settings.isAdsEnabled() && settings.canShowAds() && RemoteConfigHelper.getInstance().getBoolean("banner")) {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    ((AdView) binding.adView).loadAd(adRequest);
                    ((AdView) binding.adView).setAdListener(new AdLoadListener(this, 12));
                } else {
                    ((AdView) binding.adView).setVisibility(View.GONE);
                }

                // Interstitials go through the shared AdsManager and are requested only when none
                // is loaded yet and the "inter_start" remote flag is on.
                if (!AdsManager.getInstance().isLoaded() && this.settings.isAdsEnabled() && settings.canShowAds() && RemoteConfigHelper.getInstance().getBoolean("inter_start")) {
                    Log.d("PreviewActivity", "loadAds inter start!");
                    AdsManager.getInstance().loadAds(this, "ca-app-pub-0000000000000000/0000000001", "ca-app-pub-0000000000000000/0000000002", "ca-app-pub-0000000000000000/0000000003", new ActivityTask(25));
                }

                // A rewarded ad is requested only for plans with lock 2 and non-premium users, and
                // only while interstitialAd is null; AdLoadCallback receives this activity.
                if (interstitialAd == null && category.lock == 2 && !settings.isPremium()) {
                    AdRequest request = new AdRequest.Builder().build();
                    RewardedAd.load(this, "ca-app-pub-0000000000000000/0000000004", request, new AdLoadCallback(this));
                }
                // Returning here skips both exception throws below.
                return;
            }
            // Reached only when a view inside the content view is missing; the message names that
            // view's resource.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(contentView.getResources().getResourceName(missingContentId)));
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // The menu is kept because onOptionsItemSelected shows and hides its items; it is null
        // until this method has run.
        this.menu = menu;
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            // This save item leaves edit mode on screen: it expands the app bar, lets its behavior
            // scroll again, hides the edit group and shows the edit item.
            case 2131361874: {
                ((AppBarLayout) binding.appBar).setExpanded(true, true);
                ((CustomAppBarLayoutBehavior) ((CoordinatorLayout.LayoutParams) ((AppBarLayout) binding.appBar).getLayoutParams()).getBehavior()).shouldScroll = true;
                ((RecyclerView) ((ContentBinding) binding.content).list).setNestedScrollingEnabled(false);
                menu.findItem(R.id.edit_plan).setVisible(true);
                menu.setGroupVisible(R.id.menu_plan_edit, false);
                // Serialize every day of the plan back to JSON
                ExerciseSelection selection = planData;
                // Every day of the plan is written, not just the chosen one, as objects with name,
                // focus and an exercises array of actionId and time pairs.
                JSONArray array = new JSONArray();
                int dayIndex = 0;
                try {
                    while (dayIndex < ((ArrayList) selection.days).size()) {
                        Workout workout = (Workout) ((ArrayList) selection.days).get(dayIndex);
                        JSONObject dayObject = new JSONObject();
                        // The index is raised before naming, so names are one-based. For example,
                        // the first day is saved as "Day 1".
                        dayIndex++;
                        dayObject.put("name", "Day " + dayIndex);
                        dayObject.put("focus", workout.description);
                        JSONArray exercises = new JSONArray();
                        for (ExerciseStep step : workout.steps) {
                            JSONObject stepObject = new JSONObject();
                            stepObject.put("actionId", step.type);
                            stepObject.put("time", step.duration);
                            exercises.put(stepObject);
                        }
                        dayObject.put("exercises", exercises);
                        array.put(dayObject);
                    }
                } catch (JSONException e) {
                    // If a JSONException occurs, the day being built is skipped and the loop
                    // stops. The array still holds the days finished before it and is saved.
                    e.printStackTrace();
                }
                // The JSON replaces the stored plan under the category's plan name, and
                // updateProgressViews then refreshes the figures.
                repository.savePlan(category.plan, array.toString());
                updateProgressViews();
                Toast.makeText(this, "Save!!!", Toast.LENGTH_SHORT).show();
                return true;
            }

            case R.id.add:
                Intent intent = new Intent(this, SelectExerciseActivity.class);
                // Writes PARENT into the activity's own extras bundle and forwards that bundle.
                // The picker's result comes back as request 1010.
                extras.putInt("PARENT", 0);
                intent.putExtras(extras);
                startActivityForResult(intent, 1010);
                return true;

            case R.id.edit_plan:
                // Every row is redrawn so the adapter can render edit mode, and the save group
                // replaces the edit item in the menu.
                exerciseAdapter.editMode = true;
                exerciseAdapter.notifyDataSetChanged();
                menu.setGroupVisible(R.id.menu_plan_edit, true);
                menu.findItem(R.id.edit_plan).setVisible(false);
                return true;

            case R.id.reset: {
                // Only plans of type 2 or lower are reloaded, from the bundled asset
                // "plan/<plan>". Other types only refresh the views. Nothing is written back to
                // stored plans here.
                if (category.type <= 2) {
                    // Reload the plan's days from the bundled asset
                    ExerciseSelection selection = planData;
                    String plan = category.plan;
                    AppHelper helper = (AppHelper) selection.repository;
                    ArrayList list = new ArrayList<>();
                    try {
                        JSONArray array = new JSONArray(helper.readAsset("plan/" + plan));
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject jsonObject = array.getJSONObject(i);
                            Workout workout = new Workout();
                            workout.name = jsonObject.getString("name");
                            // stepCount is set to the day's position times 25. For example, the
                            // third day (i = 2) gets 50.
                            workout.stepCount = i * 25;
                            JSONArray exercises = jsonObject.getJSONArray("exercises");
                            for (int k = 0; k < exercises.length(); k++) {
                                JSONObject exercise = exercises.getJSONObject(k);
                                int actionId = exercise.getInt("actionId");
                                int time = exercise.getInt("time");
                                workout.addStep(new ExerciseStep(actionId, time));
                            }
                            list.add(workout);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The rebuilt list replaces all days while dayIndex is kept. If parsing failed
                    // part way, it holds only the days read before the failure.
                    selection.days = list;
                }
                updateProgressViews();
                exerciseAdapter.notifyDataSetChanged();
                return true;
            }
        }
        // Items not handled above go to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
