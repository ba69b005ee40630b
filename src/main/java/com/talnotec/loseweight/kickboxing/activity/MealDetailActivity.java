/*
 * Shows one day of the diet. It parses diet.json from assets into an array of days, takes the
 * entry for the DAY extra, and lists it through MealAdapter2 kind 2 under the day title. The done
 * button runs DialogClickListener kind 2 directly, without showing a dialog. The banner follows
 * the same three conditions as the diet list.
 */
package com.talnotec.loseweight.kickboxing.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.talnotec.loseweight.kickboxing.FitnessApplication;
import com.talnotec.loseweight.kickboxing.R;
import com.talnotec.loseweight.kickboxing.activity.ui.food.AdLoadListener;
import com.talnotec.loseweight.kickboxing.activity.ui.food.DialogClickListener;
import com.talnotec.loseweight.kickboxing.activity.ui.food.MealAdapter2;
import com.talnotec.loseweight.kickboxing.model.NamedTypedList;
import com.talnotec.loseweight.kickboxing.model.StringTagList;

import config.RemoteConfigHelper;

import java.util.ArrayList;
import java.util.Arrays;

import settings.SettingsStore;

/**
 * One day of the diet plan (DAY, 1 to 30): its meals (that day's entry of asset diet.json,
 * MealAdapter2 kind 2) and a button that marks the day done (DialogClickListener kind 2).
 */
public class MealDetailActivity extends AppCompatActivity {
    public int day;
    public SettingsStore prefs;
    public AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meal_detail);
        prefs = SettingsStore.getInstance(this);
        // A missing DAY extra opens day 1.
        day = getIntent().getIntExtra("DAY", 1);
        setTitle(getString(R.string.day) + " " + day);

        // The whole file is parsed each time the screen opens. Each outer element is one day, and
        // its inner array holds that day's entries.
        StringTagList[][] days = new Gson().fromJson(((FitnessApplication) getApplicationContext()).appHelper.readAssetText("diet.json"), StringTagList[][].class);
        NamedTypedList meals = new NamedTypedList();
        // The list's name is the title set above: the day label followed by the number.
        meals.name = getTitle().toString();
        // Days count from 1 but the array counts from 0, so DAY 3 reads days[2]. A DAY below 1 or
        // past the array's length throws ArrayIndexOutOfBoundsException.
        meals.items = new ArrayList<>(Arrays.asList(days[day - 1]));
        MealAdapter2 adapter = new MealAdapter2(2);
        adapter.data = meals;
        RecyclerView list = findViewById(R.id.rc_meal_detail);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        Button done = findViewById(R.id.btn_done);
        // Passes a null dialog and button 0 in place of a real dialog click.
        done.setOnClickListener(v -> new DialogClickListener(this, 2).onClick(null, 0));

        adView = findViewById(R.id.adView);
        // Ads must be enabled, ad requests allowed and banner_diet true; otherwise the banner is
        // set to GONE.
        if (prefs.isAdsEnabled() && prefs.canRequestAds() && RemoteConfigHelper.getInstance().getBoolean("banner_diet")) {
            adView.loadAd(new AdRequest.Builder().build());
            adView.setAdListener(new AdLoadListener(this, 2));
        } else {
            adView.setVisibility(View.GONE);
        }
    }
}
