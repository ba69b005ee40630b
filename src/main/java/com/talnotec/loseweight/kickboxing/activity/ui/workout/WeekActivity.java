/*
 * Shows one training plan, received as the PLAN parcelable, as a list of days with a banner image,
 * a progress bar and a count of days left. loadPlan reads the plan's days from the application's
 * data manager and the finished-day count from SettingsStore, then fills the adapter and views
 * from them. The goto button opens the first unfinished day in RestTimeActivity or
 * PreviewActivity. openDay sets needsRefresh, so onResume reruns loadPlan on return and shows
 * updated progress. The options menu offers a restart dialog and, for premium users, a
 * starting-day picker.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.workout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.talnotec.loseweight.kickboxing.FitnessApplication;
import com.talnotec.loseweight.kickboxing.R;
import com.talnotec.loseweight.kickboxing.activity.RestTimeActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.food.AdLoadListener;
import com.talnotec.loseweight.kickboxing.activity.ui.food.DialogClickListener;
import com.talnotec.loseweight.kickboxing.activity.ui.food.MealDialogClickListener;
import com.talnotec.loseweight.kickboxing.activity.ui.premium.PremiumActivity;
import com.talnotec.loseweight.kickboxing.model.CategoryObject;
import com.talnotec.loseweight.kickboxing.model.Workout;

import app.ui.adapter.WeekAdapter;

import java.util.ArrayList;
import java.util.Locale;

import locale.LocaleHelper;

import settings.SettingsStore;

@SuppressLint({"NonConstantResourceId", "SetTextI18n"})
public class WeekActivity extends AppCompatActivity {

    @BindView(R.id.rc_week)
    public RecyclerView mWeekRc;
    @BindView(R.id.img_banner)
    public ImageView mBanner;
    @BindView(R.id.plan_progressBar)
    public ProgressBar mPlanProgress;
    @BindView(R.id.txt_plan_progress)
    public TextView mPlanCount;
    @BindView(R.id.adView)
    public AdView mAdBanner;

    // Read from the PLAN extra; its id keys the stored progress, its plan field selects the day
    // list, and its name and image fill the title and banner.
    public CategoryObject plan;
    public WeekAdapter adapter;
    // Set when a day screen is opened and cleared in onResume, so returning from that screen
    // reloads the plan once.
    public boolean needsRefresh = false;
    // The launching intent's extras, still holding PLAN; openDay adds DAY_NUMBER to this same
    // bundle and passes it on to the day screen.
    public Bundle extras;
    public ArrayList workouts;
    public int workoutCount;
    // Count of finished days, which is also the zero-based index of the next day to open: 3
    // finished days means index 3, the fourth day.
    public int completedDays;
    public SettingsStore prefsHelper;
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void attachBaseContext(Context newBase) {
        String lang = PreferenceManager.getDefaultSharedPreferences(newBase).getString("ST_LANGUAGE", "");
        // A stored tag longer than two characters keeps only its first two, so "pt_BR" gives "pt";
        // empty or shorter tags use the device language.
        if (lang.isEmpty()) {
            lang = Locale.getDefault().getLanguage();
        } else {
            if (lang.length() > 2)
                lang = lang.substring(0, 2);
            else
                lang = Locale.getDefault().getLanguage();
        }
        Context context = LocaleHelper.wrap(newBase, lang);
        super.attachBaseContext(context);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_week);
        // Binding must come before loadPlan, which writes to the bound views.
        ButterKnife.bind(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        loadPlan();

        mAdBanner = findViewById(R.id.adView);
        mAdBanner.setVisibility(View.GONE);
        // This check relies on loadPlan having created prefsHelper as its first step.
        if (prefsHelper.isAdEnabled() && prefsHelper.canRequestAds()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdBanner.loadAd(adRequest);

            mAdBanner.setAdListener(new AdLoadListener(WeekActivity.this, 14));
        }
    }

    public final void loadPlan() {
        // All steps share one try block: any exception, such as a null plan when PLAN is absent,
        // is printed and the views not yet reached keep their old state.
        try {
            prefsHelper = new SettingsStore(this);
            extras = getIntent().getExtras();
            if (extras != null)
                plan = (CategoryObject) extras.getParcelable("PLAN");

            FitnessApplication app = ((FitnessApplication) getApplicationContext());
            // The plan file chooses which set of days is loaded. workoutCount is the number of days in
            // the plan.
            workouts = app.dataManager.getPlanDays(plan.plan);
            workoutCount = workouts.size();

            // Progress is stored per plan id, so each plan keeps its own count.
            completedDays = prefsHelper.getPlanProgress(plan.id);

            setTitle(plan.name.toUpperCase());

            mWeekRc.setLayoutManager(new GridLayoutManager(this, 1));
            mWeekRc.setNestedScrollingEnabled(false);
            // A new adapter is built on each call, so a reload from onResume replaces the old one.
            adapter = new WeekAdapter();
            adapter.weekActivity = this;
            adapter.dayTextIds = new int[]{R.id.day1, R.id.day2, R.id.day3, R.id.day4, R.id.day5, R.id.day6, R.id.day7};
            adapter.dayViewIds = new int[]{R.id.line1, R.id.line2, R.id.line3, R.id.line4, R.id.line5, R.id.line6, R.id.line7};
            mWeekRc.setAdapter(adapter);
            adapter.totalDays = workoutCount;
            adapter.currentDay = completedDays;
            Glide.with(getApplicationContext()).load(Uri.parse("file:///android_asset/demo/" + plan.image))
                    .into(mBanner);
            // Example: a 28-day plan with 5 days finished shows the bar at 5 of 28 and the text
            // "23" followed by the day-left string.
            mPlanProgress.setMax(workoutCount);
            mPlanProgress.setProgress(completedDays);
            mPlanCount.setText((workoutCount - completedDays) + " " + getString(R.string.txt_day_left));

            // A finished plan offers a restart at once; an empty plan also gets here, since 0
            // finished days is not below 0 days.
            if (completedDays >= workouts.size()) {
                showRestartDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showRestartDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(WeekActivity.this);
        // The title is the restart text, a space, then the plan name.
        String desc = getString(R.string.txt_restart_progress) + " " + plan.name;
        // The dialog message names the plan. OK hands the restart to DialogClickListener, while
        // Cancel just closes the dialog.
        dialog.setTitle(desc);

        dialog.setNegativeButton(getString(android.R.string.cancel), null);
        dialog.setPositiveButton(getString(android.R.string.ok), new DialogClickListener(this, 5));
        dialog.show();
    }

    @Override
    public final void applyOverrideConfiguration(Configuration override) {
        if (override != null) {
            // Do not let the override configuration's uiMode have an effect.
            int originalUiMode = override.uiMode;
            override.setTo(getBaseContext().getResources().getConfiguration());
            override.uiMode = originalUiMode;
        }
        super.applyOverrideConfiguration(override);
    }

    @OnClick(R.id.btn_goto)
    public void onClick() {
        // Opens the first day not yet finished; once all days are done, openDay shows the restart
        // dialog instead.
        openDay(completedDays);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_week, menu);
        // The edit item is hidden each time the menu is built.
        menu.findItem(R.id.action_edit).setVisible(false);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_edit: {
                Intent intent = new Intent(this, CustomMyWorkoutActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("PLAN", plan);
                intent.putExtras(bundle);
                startActivity(intent);
                return true;
            }
            case R.id.action_reset:
                showRestartDialog();
                return true;
            case R.id.action_set_progress: {
                // Users who are not premium get a toast and the premium screen instead of the
                // picker.
                if (prefsHelper.isPremium()) {
                    NumberPicker picker = new NumberPicker(this);
                    // Picker values run from 0 to the day count minus one, labelled "Day 1" to
                    // "Day n" through the txt_day string; the start value is the stored progress.
                    picker.setMaxValue(workouts.size() - 1);
                    picker.setMinValue(0);
                    picker.setValue(prefsHelper.getPlanProgress(plan.id));
                    String[] countries = new String[workouts.size()];
                    for (int index = 0; index < workouts.size(); index++) {
                        String text = getString(R.string.txt_day);
                        countries[index] = text + " " + (index + 1);
                    }
                    picker.setDisplayedValues(countries);

                    AlertDialog.Builder dialog = new AlertDialog.Builder(WeekActivity.this);
                    dialog.setTitle("Start from day");
                    dialog.setMessage("Choose a day :");
                    dialog.setView(picker);

                    // The picker itself is handed to the OK listener along with this activity and
                    // the value 4.
                    dialog.setPositiveButton("OK", new MealDialogClickListener(this, picker, 4));
                    dialog.setNegativeButton("CANCEL", null);
                    dialog.show();
                } else {
                    Toast.makeText(WeekActivity.this, "Please join Premium member", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(this, PremiumActivity.class));
                }
            }
            // Both branches of the set-progress case end here and return true.
            return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }

    }

    public final void openDay(int day) {
        try {
            // Checks run in order: no days gives only a toast, and an index past the last day
            // gives a toast plus the restart dialog.
            if (workouts.size() == 0) {
                Toast.makeText(this, "No Workout!", Toast.LENGTH_SHORT).show();
                return;
            }
            if (day >= workouts.size()) {
                Toast.makeText(this, "Full Workout!", Toast.LENGTH_SHORT).show();
                showRestartDialog();
                return;
            }

            // A day without exercises is a rest day.
            if (((Workout) workouts.get(day)).steps.size() == 0) {
                // DAY_NUMBER goes into the shared extras, which still hold PLAN, so the rest
                // screen receives both.
                extras.putInt("DAY_NUMBER", day);
                needsRefresh = true;
                Intent intent = new Intent(this, RestTimeActivity.class);
                intent.putExtras(extras);
                startActivity(intent);
            } else {
                // Set before the screen starts, so onResume reloads progress when the user comes
                // back.
                needsRefresh = true;
                Intent intent = new Intent(this, PreviewActivity.class);
                extras.putInt("DAY_NUMBER", day);
                intent.putExtras(extras);
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The flag is cleared before reloading, so later resumes without a newly opened day do no
        // work.
        if (needsRefresh) {
            needsRefresh = false;
            loadPlan();
        }
    }
}
