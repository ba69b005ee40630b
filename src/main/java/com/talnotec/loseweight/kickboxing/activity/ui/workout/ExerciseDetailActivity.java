/*
 * Shows one exercise's video, name and description, with optional native and interstitial ads.
 * onCreate checks the nested layout, builds the binding, reads the Exercise parcel and plays the
 * raw video resource it names. It then requests an interstitial and sets up the native ad. Back,
 * from the key or the toolbar arrow, may show the interstitial first, and onResume completes the
 * back step when showAdOnResume has been set.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.workout;

import settings.SettingsStore;

import app.ui.listeners.VideoPreparedListener;

import config.RemoteConfigHelper;

import databinding.ActivityExerciseDetailBinding;

import locale.LocaleHelper;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.preference.PreferenceManager;
import androidx.viewbinding.ViewBindings;

import tasks.ActivityTask;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.talnotec.loseweight.kickboxing.R;
import com.talnotec.loseweight.kickboxing.customui.CustomVideoView;
import model.Exercise;

import java.util.Locale;

import app.workout.listeners.ExerciseDetailTask;

import ads.AdsManager;

public class ExerciseDetailActivity extends AppCompatActivity {

    public Exercise exercise;
    public SettingsStore settings;
    /**
     * Compared with exercise.counter % 2, so an interstitial is offered only for even counters.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * When true, the next onResume clears it and performs the default back action.
     */
    public Boolean showAdOnResume = false;
    public ActivityExerciseDetailBinding binding;

    /**
     * Runs at the end of onCreate's setup, after settings and binding exist. If any ad condition
     * fails, the ad container is hidden instead.
     */
    public final void setupNativeAd() {
        if (settings.shouldShowAds() && settings.shouldShowSplash() && RemoteConfigHelper.getInstance().isEnabled("native_exercise_detail")) {
            AdsManager.getInstance().loadNativeAd(this,
                    "YOUR_NATIVE_AD_UNIT_ID_1",
                    "YOUR_NATIVE_AD_UNIT_ID_2",
                    "YOUR_NATIVE_AD_UNIT_ID_3",
                    new ExerciseDetailTask(this, 1)
            );
        } else {
            ((FrameLayout) binding.adContainer).setVisibility(View.GONE);
        }
    }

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

        // For example "es_ES" becomes "es"; a value of two characters or fewer uses the device
        // language.
        if (!stLang.isEmpty() && stLang.length() > 2)
            stLang = stLang.substring(0, 2);
        else
            stLang = Locale.getDefault().getLanguage();

        super.attachBaseContext(LocaleHelper.wrapContext(base, stLang));

    }

    @Override
    public final void onBackPressed() {
        // The ad needs ads to be on, the inter_exercise_detail flag and an even counter. A counter
        // of 4 shows the ad and 3 goes straight back. When the ad is shown, this method does not
        // call the default back action.
        if (settings.shouldShowAds()
                && RemoteConfigHelper.getInstance().isEnabled("inter_exercise_detail")
                && exercise.counter % 2 == DEFAULT_VALUE) {
            AdsManager.getInstance().showInterstitialAd(this, new ExerciseDetailTask(this, 0));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Routing home through onBackPressed applies the same ad check as the Back key.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onCreate(Bundle b) {
        super.onCreate(b);
        View view = getLayoutInflater().inflate(2131558434, null, false);

        // Every required child view must be present, otherwise report the first missing id
        int missingId = 2131361912;
        // These are the views kept for the binding. videoView is assigned only after every other
        // lookup succeeds, so a null videoView shows that some top-level view is missing.
        TextView firstTextView = null;
        TextView secondTextView = null;
        FrameLayout nativeContainer = null;
        FrameLayout adContainer = null;
        CustomVideoView videoView = null;
        if ((AppBarLayout) ViewBindings.findChildViewById(view, 2131361912) != null) {
            missingId = 2131362036;
            View content = ViewBindings.findChildViewById(view, 2131362036);
            if (content != null) {
                // The content view's children are checked separately, and a missing one is
                // reported with its own id from the content view's resources.
                int missingChildId = 2131362165;
                nativeContainer = (FrameLayout) ViewBindings.findChildViewById(content, 2131362165);
                if (nativeContainer != null) {
                    missingChildId = 2131362839;
                    firstTextView = (TextView) ViewBindings.findChildViewById(content, 2131362839);
                    if (firstTextView != null) {
                        missingChildId = 2131362882;
                        secondTextView = (TextView) ViewBindings.findChildViewById(content, 2131362882);
                    }
                }
                if (secondTextView == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(content.getResources().getResourceName(missingChildId)));
                }
                // The content view must be a NestedScrollView, or this cast throws.
                NestedScrollView scrollView = (NestedScrollView) content;

                missingId = 2131362230;
                if ((ImageView) ViewBindings.findChildViewById(view, 2131362230) != null) {
                    missingId = 2131362289;
                    adContainer = (FrameLayout) ViewBindings.findChildViewById(view, 2131362289);
                    if (adContainer != null) {
                        missingId = 2131362293;
                        if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362293) != null) {
                            missingId = 2131362762;
                            if ((Toolbar) ViewBindings.findChildViewById(view, 2131362762) != null) {
                                missingId = 2131362763;
                                if ((CollapsingToolbarLayout) ViewBindings.findChildViewById(view, 2131362763) != null) {
                                    missingId = 2131362962;
                                    videoView = (CustomVideoView) ViewBindings.findChildViewById(view, 2131362962);
                                }
                            }
                        }
                    }
                }
            }
        }
        if (videoView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }

        RelativeLayout layout = (RelativeLayout) view;
        binding = new ActivityExerciseDetailBinding(layout, nativeContainer, firstTextView, secondTextView, adContainer, videoView);
        setContentView(layout);

        // The toolbar must become the action bar before getSupportActionBar() is used; otherwise
        // that call can return null.
        setSupportActionBar((Toolbar) findViewById(2131362762));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // settings must exist before setupNativeAd and onBackPressed read it.
        settings = new SettingsStore(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {

            // Any exception here, such as one from a missing ExerciseObject parcel, is only
            // printed and skips the rest of the setup, including both ad steps.
            try {
                exercise = (Exercise) extras.getParcelable("ExerciseObject");
                // The video is the raw resource that the exercise's video field names.
                // getIdentifier returns 0 when no such resource exists.
                int videoId = getResources().getIdentifier(exercise.video + "", "raw", getPackageName());
                String url = "android.resource://" + getPackageName() + "/" + videoId;

                binding.videoView.setVideoURI(Uri.parse(url));
                binding.videoView.setOnPreparedListener(new VideoPreparedListener(3));
                // The prepared listener is set before start, so it is in place when preparation
                // finishes.
                binding.videoView.start();

                binding.nameText.setText(exercise.name);
                setTitle(exercise.name);

                binding.descriptionText.setText(exercise.description);

                // The interstitial is requested here, before any Back press that might show it.
                if (settings.shouldShowAds() && settings.shouldShowSplash() && RemoteConfigHelper.getInstance().isEnabled("inter_exercise_detail")) {
                    AdsManager.getInstance().loadInterstitialChain(this,
                            "YOUR_INTERSTITIAL_AD_UNIT_ID_1",
                            "YOUR_INTERSTITIAL_AD_UNIT_ID_2",
                            "YOUR_INTERSTITIAL_AD_UNIT_ID_3",
                            new ActivityTask(25));
                }
                setupNativeAd();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public final void onResume() {
        // Calling super.onBackPressed skips this class's ad check, so the screen closes directly.
        super.onResume();
        if (showAdOnResume) {
            showAdOnResume = false;
            super.onBackPressed();
        }
    }
}
