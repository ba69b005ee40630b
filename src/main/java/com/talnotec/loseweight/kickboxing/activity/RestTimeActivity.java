package com.talnotec.loseweight.kickboxing.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.talnotec.loseweight.kickboxing.R;
import com.talnotec.loseweight.kickboxing.activity.ui.food.AdLoadListener;
import com.talnotec.loseweight.kickboxing.model.CategoryObject;

import settings.SettingsStore;

/**
 * A plan's rest day (a day without exercises, extras PLAN and DAY_NUMBER): finishing it unlocks
 * the next day, as a finished workout does.
 */
public class RestTimeActivity extends AppCompatActivity {
    public AdView adView;
    public InterstitialAd interstitialAd;
    public CategoryObject plan;
    public int dayNumber;
    public SettingsStore settings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rest_time);
        settings = new SettingsStore(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            plan = extras.getParcelable("PLAN");
            // A missing DAY_NUMBER reads as 0, so finishing unlocks day 1.
            dayNumber = extras.getInt("DAY_NUMBER", 0);
            setTitle(plan.name);
        }
        findViewById(R.id.btn_finish).setOnClickListener(v -> proceed());
        adView = findViewById(R.id.adView);
        // The banner is hidden from the start and stays hidden when ads are off or can't be
        // requested.
        adView.setVisibility(View.GONE);
        if (settings.isAdsEnabled() && settings.canRequestAds()) {
            adView.loadAd(new AdRequest.Builder().build());
            adView.setAdListener(new AdLoadListener(this, 3));
        }
    }

    /** The rest day is done: the next day is unlocked and the screen closes. */
    public void proceed() {
        // Only moves forward: a stored count already at or above dayNumber + 1 is kept, so redoing
        // an earlier rest day never locks later days. Without extras there is no plan and nothing
        // is stored.
        if (plan != null && dayNumber + 1 > settings.getUnlockedDays(plan.id)) {
            settings.setUnlockedDay(plan.id, dayNumber + 1);
        }
        finish();
    }
}
