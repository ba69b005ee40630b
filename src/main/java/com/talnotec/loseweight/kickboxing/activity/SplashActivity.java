package com.talnotec.loseweight.kickboxing.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.talnotec.loseweight.kickboxing.R;
import com.talnotec.loseweight.kickboxing.activity.ui.language.LanguageFirstOpenActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.main.FitnessActivity;

import java.util.Locale;

import ads.AdsManager;
import app.ui.listeners.ClickDispatcher;
import app.ui2.AdEventListener;
import app.ui2.AdShowRunnable;
import app.ui2.ConsentUpdateListener;
import app.ui2.InterstitialLoadCallback;
import app.ui2.NativeAdLoader;
import config.RemoteConfigHelper;
import locale.LocaleHelper;
import settings.SettingsStore;

/**
 * The launcher: the consent step, then loadAds(), then navigateNext(): the first open goes to the
 * language screen, a later one to the main screen. Its steps run in app/ui2.
 */
public class SplashActivity extends AppCompatActivity {
    public static int defaultValue;
    // Polls the three interstitial loads every 500 ms, for at most 16 polls.
    private static final long POLL_MS = 500;
    private static final int MAX_POLLS = 16;

    public SettingsStore splashState;
    public InterstitialAd highInterstitialAd;
    public InterstitialAd mediumInterstitialAd;
    public InterstitialAd interstitialAd;
    public int failCount;
    public boolean interstitialShown;
    private boolean navigated;
    private int polls;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void attachBaseContext(Context context) {
        String language = PreferenceManager.getDefaultSharedPreferences(context).getString("ST_LANGUAGE", "");
        // Only a value longer than two characters is used, cut to its first two: "pt-BR" gives
        // "pt". An empty or two-character value falls back to the device language.
        super.attachBaseContext(LocaleHelper.wrap(context,
                !language.isEmpty() && language.length() > 2 ? language.substring(0, 2) : Locale.getDefault().getLanguage()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        splashState = new SettingsStore(this);
        findViewById(android.R.id.content).setOnClickListener(new ClickDispatcher(this, 10));
        ConsentUpdateListener listener = new ConsentUpdateListener(this);
        // One ConsentUpdateListener is both the success and the failure listener of the consent
        // update.
        UserMessagingPlatform.getConsentInformation(this).requestConsentInfoUpdate(this,
                new ConsentRequestParameters.Builder().build(), listener, listener);
    }

    /** Loads the splash interstitials and the natives of the next screens, then waits for them. */
    public void loadAds() {
        // With ads off or requests not allowed, this goes straight on as kind 3 (no ad), with no
        // polling.
        if (!splashState.isAdsEnabled() || !splashState.canRequestAds()) {
            handler.post(new AdShowRunnable(this, 3));
            return;
        }
        // All three loads start at once; showAds takes high, then medium, then plain, whichever
        // has arrived by the time it runs.
        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/splash_high", new AdRequest.Builder().build(), new InterstitialLoadCallback(this, 0));
        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/splash_medium", new AdRequest.Builder().build(), new InterstitialLoadCallback(this, 1));
        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/splash", new AdRequest.Builder().build(), new InterstitialLoadCallback(this, 2));
        // Natives for the next screens load only on the first run, each behind its own
        // remote-config flag.
        if (splashState.isFirstRun()) {
            if (RemoteConfigHelper.getInstance().getBoolean("native_language")) {
                AdsManager.getInstance().loadNative(this, "YOUR_NATIVE_AD_UNIT_ID_1", "YOUR_NATIVE_AD_UNIT_ID_2", "YOUR_NATIVE_AD_UNIT_ID_3", new NativeAdLoader(this, 1));
            }
            if (RemoteConfigHelper.getInstance().getBoolean("native_onboard")) {
                AdsManager.getInstance().loadNative(this, "YOUR_NATIVE_AD_UNIT_ID_1", "YOUR_NATIVE_AD_UNIT_ID_2", "YOUR_NATIVE_AD_UNIT_ID_3", new NativeAdLoader(this, 0));
            }
        }
        // The first poll runs 500 ms after the loads start.
        handler.postDelayed(this::showAds, POLL_MS);
    }

    // Shows the highest loaded interstitial; goes on without an ad when all three failed or the
    // wait is over.
    private void showAds() {
        int kind = highInterstitialAd != null ? 0 : mediumInterstitialAd != null ? 1 : interstitialAd != null ? 2 : 3;
        // polls is incremented before the compare, so showAds runs at most 16 times, 500 ms apart:
        // about 8 s in all. Three counted failures end the wait at once, and polls only counts
        // while no ad has loaded.
        if (kind == 3 && failCount < 3 && ++polls < MAX_POLLS) {
            handler.postDelayed(this::showAds, POLL_MS);
            return;
        }
        handler.post(new AdShowRunnable(this, kind));
    }

    /** Hands the dismiss/show callbacks to every loaded splash interstitial before one is shown. */
    public void prepareShow() {
        // Every loaded ad gets the callbacks, not only the one that will be shown; null slots are
        // skipped.
        for (InterstitialAd ad : new InterstitialAd[]{highInterstitialAd, mediumInterstitialAd, interstitialAd}) {
            if (ad != null) {
                ad.setFullScreenContentCallback(new AdEventListener(this, 1));
            }
        }
    }

    /** Leaves the splash once: the first open goes to the language screen, later ones to the main screen. */
    public void navigateNext() {
        // navigated makes this run once however often it is called; a finishing activity starts
        // nothing.
        if (navigated || isFinishing()) {
            return;
        }
        navigated = true;
        Class<?> next = splashState.isFirstRun() ? LanguageFirstOpenActivity.class : FitnessActivity.class;
        startActivity(new Intent(this, next));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Drops pending polls and posted runnables so none runs after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
