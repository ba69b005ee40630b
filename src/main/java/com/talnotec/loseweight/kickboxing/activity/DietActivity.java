/*
 * Shows the 30-day diet plan screen. onCreate sets the layout, binds the view fields, attaches a
 * MealAdapter2 list and draws the progress bar. Progress is recounted from the IS_DONE_DIET flags
 * on every create and restart, so days marked on another screen appear on return. The banner loads
 * only when three conditions hold; otherwise it is hidden.
 */
package com.talnotec.loseweight.kickboxing.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.ClickDispatcher;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.talnotec.loseweight.kickboxing.R;
import com.talnotec.loseweight.kickboxing.activity.ui.food.AdLoadListener;
import com.talnotec.loseweight.kickboxing.activity.ui.food.DialogClickListener;
import com.talnotec.loseweight.kickboxing.activity.ui.food.MealAdapter2;

import config.RemoteConfigHelper;
import settings.SettingsStore;

/**
 * The 30-day diet plan: one row per day (MealAdapter2 kind 1, ticked when IS_DONE_DIET<day> is
 * set), the share of days done, the shopping list button and a reset in the menu.
 */
public class DietActivity extends AppCompatActivity {
    public static int defaultValue;

    public RecyclerView mMealRc;
    public ImageView mBanner;
    public ProgressBar mProgressDiet;
    public TextView mProgressTxt;
    public AdView mAdBanner;
    public DietActivity_ViewBinding binding;
    public SettingsStore prefs;
    public MealAdapter2 adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diet);
        // The view fields are not assigned anywhere else in this class, so they depend on this
        // binding. The binding must be built after setContentView and before the fields are used.
        binding = new DietActivity_ViewBinding(this, getWindow().getDecorView());
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        prefs = SettingsStore.getInstance(this);
        adapter = new MealAdapter2(this);
        mMealRc.setLayoutManager(new LinearLayoutManager(this));
        mMealRc.setAdapter(adapter);
        showProgress();
        // Ads must be enabled, ad requests allowed and the remote flag banner_diet true. If any of
        // these fails, the banner is set to GONE so it takes no space.
        if (prefs.isAdsEnabled() && prefs.canRequestAds() && RemoteConfigHelper.getInstance().getBoolean("banner_diet")) {
            mAdBanner.loadAd(new AdRequest.Builder().build());
            mAdBanner.setAdListener(new AdLoadListener(this, 1));
        } else {
            mAdBanner.setVisibility(View.GONE);
        }
    }

    /** Days done out of 30. */
    public void showProgress() {
        int done = 0;
        // The keys count days from 1 to 30, and a missing key counts as not done. Example: flags
        // set for days 1, 2 and 5 give a progress of 3 and the text 3/30.
        for (int day = 1; day <= 30; day++) {
            if (((SharedPreferences) prefs.preferences).getBoolean("IS_DONE_DIET" + day, false)) done++;
        }
        // The maximum is set before the progress so the bar always reads out of 30.
        mProgressDiet.setMax(30);
        mProgressDiet.setProgress(done);
        mProgressTxt.setText(done + "/30");
    }

    /** Coming back from a day (or after a reset) shows the new marks. */
    @Override
    public void onRestart() {
        super.onRestart();
        showProgress();
        // The whole list is redrawn because any day's tick may have changed.
        adapter.notifyDataSetChanged();
    }

    /** The shopping list button. */
    public void onClick() {
        // Hands the click to ClickDispatcher kind 9, with the banner image as the clicked view.
        new ClickDispatcher(this, 9).onClick(mBanner);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_diet, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow in the action bar acts like back.
            onBackPressed();
            return true;
        }
        if (item.getItemId() == R.id.action_reset) {
            // Only OK resets, through DialogClickListener kind 1. Cancel has a null listener, so
            // it only closes the dialog.
            new AlertDialog.Builder(this)
                    .setTitle(R.string.menu_reset)
                    .setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton(android.R.string.ok, new DialogClickListener(this, 1))
                    .show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
