/*
 * Screen where the user picks a weekly workout goal of 1 to 7 days and a first day of the week
 * from three localized day names, then saves both to shared preferences. onCreate loads the stored
 * values into the goalOfWeek and firstDayOfWeek fields and into the widgets, and hands the
 * activity to the picker and spinner listeners. saveGoal writes the two fields back, returns
 * RESULT_OK and closes the screen. Before creation, attachBaseContext wraps the context in the
 * saved language, and a banner ad is requested only when ads, consent and the remote "banner" flag
 * all allow it.
 */
package com.talnotec.loseweight.kickboxing.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.NumberPicker;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdView;
import com.talnotec.loseweight.kickboxing.R;

import listener.WeekGoalChangedListener;
import listener.FirstDaySelectedListener;
import listener.AdEventListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import remote.RemoteConfig;
import util.AppSettings;
import util.LocaleHelper;
import storage.PrefHelper;

public class SetGoalActivity extends AppCompatActivity {

    @BindView(R.id.npkWeekGoal)
    public NumberPicker npkWeekGoal;
    @BindView(R.id.spFirstDayOfWeek)
    public Spinner spFirstDayOfWeek;

    public AppSettings prefs;
    /**
     * These defaults match the fallbacks passed to getInt in onCreate: spinner index 0 and five
     * days.
     */
    public int firstDayOfWeek = 0;
    public int goalOfWeek = 5;
    /**
     * Spinner labels: indexes 0, 1 and 2 hold Monday, Saturday and Sunday, and the selected index
     * is what gets stored as FIRST_DAY_OF_WEEK.
     */
    public String[] weekDayNames = new String[3];

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_goal);
        // Must come after setContentView, because the binding looks the views up in the inflated
        // layout; before that npkWeekGoal and spFirstDayOfWeek would stay null.
        ButterKnife.bind(this);
        setTitle(getString(R.string.txt_week_goal));
        
        prefs = new AppSettings(this);

        // Pattern EEEE gives the full day name in the default locale, such as Monday rather than
        // Mon.
        SimpleDateFormat simpledateformat = new SimpleDateFormat("EEEE", Locale.getDefault());
        
        goalOfWeek = prefs.sharedPreferences.getInt("GOAL_OF_WEEK", 5);
        firstDayOfWeek = prefs.sharedPreferences.getInt("FIRST_DAY_OF_WEEK", 0);

        npkWeekGoal.setMinValue(1);
        npkWeekGoal.setMaxValue(7);
        npkWeekGoal.setValue(goalOfWeek);
        npkWeekGoal.setWrapSelectorWheel(false);

        // Setting DAY_OF_WEEK moves the date within the current week, so each format call yields
        // that day's name whatever today is.
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        weekDayNames[0] = simpledateformat.format(calendar.getTime());
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
        weekDayNames[1] = simpledateformat.format(calendar.getTime());
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        weekDayNames[2] = simpledateformat.format(calendar.getTime());

        spFirstDayOfWeek.setAdapter(new ArrayAdapter(this, R.layout.support_simple_spinner_dropdown_item, weekDayNames));

        // Both widget listeners receive this activity. saveGoal stores whatever goalOfWeek and
        // firstDayOfWeek hold when Save is pressed, and nothing else in this class changes them
        // after onCreate.
        spFirstDayOfWeek.setOnItemSelectedListener(new FirstDaySelectedListener(this));

        spFirstDayOfWeek.setSelection(firstDayOfWeek);

        npkWeekGoal.setOnValueChangedListener(new WeekGoalChangedListener(this));

        AdView adView = findViewById(R.id.adView);
        // Hidden by default; the branch below requests an ad but does not itself make the view
        // visible.
        adView.setVisibility(View.GONE);

        // All three checks must pass; if any one fails, no request is made and the banner stays
        // gone.
        if (prefs.isAdAllowed() && prefs.isConsentAccepted() && RemoteConfig.getInstance().getBoolean("banner")) {
            v6.e.a_2 adRequestBuilder = new v6.e.a_2();
            adView.a(new v6.e(adRequestBuilder));
            adView.setAdListener(new AdEventListener(adView));
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public final void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Copies the base resources' configuration into the override but keeps the override's own
        // uiMode, so uiMode is the only incoming value that survives.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Reads the saved language setting, with an empty string as the fallback.
        String localeSave = PrefHelper.getString(newBase, 0, "ST_LANGUAGE", "");
        // Takes the first two characters only when the saved value is longer than two, so "pt_BR"
        // gives "pt"; an empty or two-letter value falls back to the device language.
        String language = !localeSave.isEmpty() && localeSave.length() > 2 ? localeSave.substring(0, 2) : Locale.getDefault().getLanguage();
        super.attachBaseContext(LocaleHelper.wrapContext(newBase, language));
    }

    @OnClick(R.id.btn_save)
    public void saveGoal() {
        // Each put is written with commit(), which saves synchronously before the activity
        // finishes.
        prefs.editor.putInt("GOAL_OF_WEEK", goalOfWeek);
        prefs.editor.commit();
        prefs.editor.putInt("FIRST_DAY_OF_WEEK", firstDayOfWeek);
        prefs.editor.commit();
        // Reuses the launching intent, so its extras go back to the caller along with RESULT set
        // to false.
        Intent intent = getIntent();
        intent.putExtra("RESULT", false);
        setResult(RESULT_OK, intent);
        finish();
    }

}
