/*
 * Lists the tips read from the asset tips.json. Gson parses them into a Tip array that FoodAdapter
 * shows one row per tip. A banner ad loads only when both ad settings allow it; otherwise the
 * banner is hidden.
 */
package com.talnotec.loseweight.kickboxing.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.talnotec.loseweight.kickboxing.FitnessApplication;
import com.talnotec.loseweight.kickboxing.R;
import com.talnotec.loseweight.kickboxing.activity.ui.food.AdLoadListener;
import com.talnotec.loseweight.kickboxing.activity.ui.food.FoodAdapter;
import com.talnotec.loseweight.kickboxing.model.Tip;

import java.util.Arrays;

import settings.SettingsStore;

/**
 * The tips screen: the tips of asset tips.json, each row opening TipDetailActivity, and a banner that
 * AdLoadListener kind 4 shows once it loads. No first-commit line starts the screen.
 */
public class TipActivity extends AppCompatActivity {

    public AdView adView;
    public FoodAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tip);
        adView = findViewById(R.id.adView);
        RecyclerView list = findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The whole asset is read as text and parsed as a JSON array of Tip; its order is the
        // order of the rows.
        Tip[] tips = new Gson().fromJson(((FitnessApplication) getApplicationContext()).appHelper.readAssetText("tips.json"), Tip[].class);
        // Arrays.asList wraps the parsed array without copying, so the adapter's list has the same
        // fixed size as the asset's tip count.
        adapter = new FoodAdapter(this, Arrays.asList(tips));
        list.setAdapter(adapter);
        SettingsStore prefs = SettingsStore.getInstance(this);
        // An ad is requested only when ads are enabled and consent allows requests; failing either
        // check hides the banner so it takes no space.
        if (prefs.isAdsEnabled() && prefs.canRequestAds()) {
            adView.loadAd(new AdRequest.Builder().build());
            // The listener is attached after loadAd is called, with kind 4 choosing how this
            // screen reacts to the banner's events.
            adView.setAdListener(new AdLoadListener(this, 4));
        } else {
            adView.setVisibility(View.GONE);
        }
    }
}
