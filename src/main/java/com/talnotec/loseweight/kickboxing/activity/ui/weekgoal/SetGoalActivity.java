/*
 * Shows a screen for choosing a weekly workout goal and the weekday a week starts on, using saved
 * preferences. onCreate inflates the layout, checks that each required child view exists and
 * builds the binding. It then fills a 1–7 number picker from GOAL_OF_WEEK and a three-item weekday
 * spinner from FIRST_DAY_OF_WEEK. Picker changes, spinner selections and the button press go to
 * listener objects that receive this activity. A banner ad is requested only when the settings and
 * remote config allow it.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.weekgoal;

import settings.SettingsStore;

import bindings.PreRatingBinding;

import config.RemoteConfigHelper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBindings;

import locale.LocaleHelper;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.talnotec.loseweight.kickboxing.R;
import com.talnotec.loseweight.kickboxing.activity.ui.food.AdLoadListener;
import com.talnotec.loseweight.kickboxing.activity.ui.food.SpinnerItemListener;

import app.onboarding.PickerValueListener;

import app.ui.listeners.ClickDispatcher;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import androidx.preference.PreferenceManager;

public class SetGoalActivity extends AppCompatActivity {

    /**
     * Index into dayNames and the spinner position, so it must be 0, 1 or 2 to name a spinner
     * item.
     */
    public int firstDayOfWeek = 0; //0: Monday, 1: Saturday, 2: Sunday
    public int goalOfWeek = 5; //5days

    /**
     * Localized full names of Monday, Saturday and Sunday, in that order, so index i matches
     * firstDayOfWeek value i.
     */
    public final String[] dayNames = new String[3];
    public SettingsStore spHelper;

    public PreRatingBinding binding;
    /**
     * Copies the base context's configuration over every field of the incoming override except
     * uiMode. Only the override's day or night mode is applied, and other settings, such as the
     * language, come from the base context.
     */
    @Override
    public final void applyOverrideConfiguration(Configuration overrideConfiguration) {

        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public final void attachBaseContext(Context base) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(base);
        String stLang = sharedPreferences.getString("ST_LANGUAGE", "");

        // Only a stored language longer than two characters is used, and it is cut to its first
        // two; for example "de_DE" becomes "de". A value of two characters or fewer, including the
        // empty default, uses the device language.
        if (!stLang.isEmpty() && stLang.length() > 2)
            stLang = stLang.substring(0, 2);
        else
            stLang = Locale.getDefault().getLanguage();

        // The wrapped context carries that language, so this screen's resources resolve in it.
        super.attachBaseContext(LocaleHelper.wrapContext(base, stLang));

    }

    @Override
    public final void onCreate(Bundle b) {
        super.onCreate(b);
        View view = getLayoutInflater().inflate(2131558459, null, false);

        // Every required child view must be present, otherwise report the first missing id
        int missingId = 2131361882;
        // These stay null until their lookups succeed. spinner is assigned only after every
        // earlier view is found, so a null spinner alone shows that some required view is missing.
        Button button = null;
        NumberPicker picker = null;
        Spinner spinner = null;
        if ((AdView) ViewBindings.findChildViewById(view, 2131361882) != null) {
            missingId = 2131361942;
            if ((LinearLayout) ViewBindings.findChildViewById(view, 2131361942) != null) {
                missingId = 2131361972;
                button = (Button) ViewBindings.findChildViewById(view, 2131361972);
                if (button != null) {
                    missingId = 2131362221;
                    if ((ImageView) ViewBindings.findChildViewById(view, 2131362221) != null) {
                        missingId = 2131362476;
                        picker = (NumberPicker) ViewBindings.findChildViewById(view, 2131362476);
                        if (picker != null) {
                            missingId = 2131362674;
                            spinner = (Spinner) ViewBindings.findChildViewById(view, 2131362674);
                        }
                    }
                }
            }
        }
        if (spinner == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }

        RelativeLayout layout = (RelativeLayout) view;
        binding = new PreRatingBinding(layout, button, picker, spinner, null, null, null);
        setContentView(layout);

        setTitle(getString(R.string.workout_goal_of_week));

        spHelper = new SettingsStore(this);

        Locale locale = Locale.getDefault();
        // "EEEE" formats a date as its full weekday name in the default locale.
        DateFormat inputFormat = new SimpleDateFormat("EEEE", locale);

        // When nothing has been saved, the defaults are a goal of 5 days and first-day index 0.
        goalOfWeek = spHelper.prefs.getInt("GOAL_OF_WEEK", 5);
        firstDayOfWeek = spHelper.prefs.getInt("FIRST_DAY_OF_WEEK", 0);

        ((NumberPicker) binding.second).setMinValue(1);
        ((NumberPicker) binding.second).setMaxValue(7);
        ((NumberPicker) binding.second).setValue(goalOfWeek);
        ((NumberPicker) binding.second).setWrapSelectorWheel(false);

        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        // Setting DAY_OF_WEEK moves the date within the current week, so each format call below
        // gives that weekday's name; only the name is kept.
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);

        dayNames[0] = inputFormat.format(calendar.getTime());
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
        dayNames[1] = inputFormat.format(calendar.getTime());
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        dayNames[2] = inputFormat.format(calendar.getTime());

        // The adapter shows dayNames in index order, so a spinner position equals the stored
        // first-day index.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.item_weekly_select_spinner, dayNames);

        ((Spinner) binding.third).setAdapter(adapter);
        ((Spinner) binding.third).setOnItemSelectedListener(new SpinnerItemListener(this, 4));

        ((Spinner) binding.third).setSelection(firstDayOfWeek);

        ((NumberPicker) binding.second).setOnValueChangedListener(new PickerValueListener(this, 2));
        ((Button) binding.first).setOnClickListener(new ClickDispatcher(this, 18));

        // The banner starts hidden. A request is made only when ads and splash are enabled in
        // settings and the remote "banner" flag is on.
        AdView adView = findViewById(R.id.adView);
        adView.setVisibility(View.GONE);
        if (spHelper.shouldShowAds() && spHelper.shouldShowSplash() && RemoteConfigHelper.getInstance().isEnabled("banner")) {
            adView.loadAd(new AdRequest.Builder().build());
            adView.setAdListener(new AdLoadListener(adView, 9));
        }
    }
}
