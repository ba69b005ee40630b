/*
 * Runs the onboarding pager: a CustomViewPager with a TabLayout indicator, Next and Skip buttons
 * handled by PageClickListener, and back presses that step to the previous page before leaving.
 * currentPage is kept in step by a page change listener and read by onBackPressed.
 * attachBaseContext applies the saved language. onCreate logs an analytics event and uses
 * SettingsStore and remote config flags to decide whether to observe the shared nativeOnboardAd,
 * request another native ad through AdsManager, and show Skip. onDestroy clears nativeOnboardAd.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.onboarding;

import settings.SettingsStore;

import config.RemoteConfigHelper;

import locale.LocaleHelper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.preference.PreferenceManager;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.loseweight.kickboxing.FitnessApplication;
import com.talnotec.loseweight.kickboxing.customui.CustomViewPager;
import com.talnotec.loseweight.kickboxing.databinding.ActivityBoardingBinding;

import app.ui.ResultObserver;

import app.ui2.PagerFragmentAdapter;

import java.util.Locale;

import ads.AdsManager;

import boarding.PageClickListener;

import boarding.AdLoadListener;

public class BoardingActivity extends AppCompatActivity {

    public static final int START_PAGE = 0;
    /**
     * views and binding are set to the same ActivityBoardingBinding instance.
     */
    public ActivityBoardingBinding views;
    public ActivityBoardingBinding binding;
    public PagerFragmentAdapter pagerAdapter;
    public SettingsStore settings;

    /**
     * titleResIds, imageNames and subtitleResIds are parallel arrays indexed by page and must stay the
     * same length.
     */
    public final int[] titleResIds = {
            2131952294,
            2131952295,
            2131952296,
            2131952297,
            2131952298
    };
    public final String[] imageNames = {
            "onboard_intro_1.png",
            "onboard_intro_2.png",
            "onboard_intro_3.png",
            "onboard_intro_4.png",
            "onboard_intro_5.png"
    };
    public final int[] subtitleResIds = {
            2131952050,
            2131952051,
            2131952052,
            2131952053,
            2131952054
    };

    /**
     * This is the index of the page on screen, written by the page change listener and lowered by
     * onBackPressed.
     */
    public int currentPage = 0;


    @Override
    public final void attachBaseContext(final Context context) {
        // The rule matches the language screen: a stored value longer than two characters is cut
        // to its first two, so "de_DE" gives "de"; otherwise the device language is used.
        final String language = PreferenceManager.getDefaultSharedPreferences(context).getString("ST_LANGUAGE", "");
        super.attachBaseContext(LocaleHelper.wrap(context,
                !language.isEmpty() && language.length() > 2 ? language.substring(0, 2) : Locale.getDefault().getLanguage()));
    }

    @Override
    public final void onBackPressed() {
        // From page 2, a back press moves to page 1; only at page 0 does default back handling
        // run. currentPage is set before setCurrentItem, and the change listener then writes the
        // same value.
        if (this.currentPage > 0) {
            final int currentPage = this.currentPage - 1;
            this.currentPage = currentPage;
            ((CustomViewPager) this.views.viewPager).setCurrentItem(currentPage);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        final View view = this.getLayoutInflater().inflate(2131558429, null, false);
        // missingId follows each lookup, so the exception after the checks names the first view
        // that was absent. The LinearLayout is only checked, not stored.
        int missingId = 2131362289;
        final FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(view, 2131362289);
        if (adContainer != null) {
            missingId = 2131362318;
            if ((LinearLayout) ViewBindings.findChildViewById(view, 2131362318) != null) {
                missingId = 2131362510;
                final TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, 2131362510);
                if (tabLayout != null) {
                    missingId = 2131362785;
                    final TextView nextButton = (TextView) ViewBindings.findChildViewById(view, 2131362785);
                    if (nextButton != null) {
                        missingId = 2131362789;
                        final TextView skipButton = (TextView) ViewBindings.findChildViewById(view, 2131362789);
                        if (skipButton != null) {
                            missingId = 2131362973;
                            final CustomViewPager viewPager = (CustomViewPager) ViewBindings.findChildViewById(view, 2131362973);
                            if (viewPager != null) {
                                final RelativeLayout rootView = (RelativeLayout) view;
                                final ActivityBoardingBinding views = new ActivityBoardingBinding();
                                views.adContainer = adContainer;
                                views.tabLayout = tabLayout;
                                views.nextButton = nextButton;
                                views.skipButton = skipButton;
                                views.viewPager = viewPager;
                                this.views = views;
                                this.binding = views;
                                this.setContentView(rootView);
                                this.getWindow().getDecorView().setSystemUiVisibility(2);
                                this.settings = new SettingsStore(this);
                                final FragmentManager supportFragmentManager = getSupportFragmentManager();
                                this.pagerAdapter = new PagerFragmentAdapter(this, supportFragmentManager, 1);
                                // The event is logged on every onCreate, including after the
                                // activity is recreated.
                                FirebaseAnalytics.getInstance(this).logEvent("scr_onboard_0", new Bundle());

                                //COLOR
                                final float textSize = ((TextView) this.views.nextButton).getTextSize();
                                final int[] colors = {Color.parseColor("#038C09"), Color.parseColor("#4CAF50"), Color.parseColor("#8BC34A")};

                                // The gradient runs from x 0 to 200 and y 0 to the text size, with
                                // the three colours spaced evenly because positions are null.
                                // CLAMP extends the edge colours beyond that range. Both buttons'
                                // paints share this one Shader object.
                                final Shader shader = new LinearGradient(0.0F, 0.0F, 200.0F, textSize, colors, (float[]) null, Shader.TileMode.CLAMP);
                                ((TextView) this.views.skipButton).getPaint().setShader(shader);
                                ((TextView) this.views.nextButton).getPaint().setShader(shader);

                                ((TextView) this.views.skipButton).setOnClickListener(new PageClickListener(this, 0));
                                ((TextView) this.views.nextButton).setOnClickListener(new PageClickListener(this, 1));
                                ((CustomViewPager) this.views.viewPager).setAdapter(this.pagerAdapter);
                                ((TabLayout) this.views.tabLayout).setupWithViewPager((CustomViewPager) this.views.viewPager);
                                ((CustomViewPager) this.views.viewPager).addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                                    // Keeps currentPage equal to the selected page, so swipes and
                                    // tab taps are tracked as well as back presses.
                                    @Override
                                    public void onPageSelected(final int position) {
                                        currentPage = position;
                                    }
                                });
                                Log.d("HAHA", "requestNativeOnBoarding ");
                                // This uses the same three-part ad condition as the language
                                // screen, here with native_onboard; when it fails, the ad
                                // container is set to GONE.
                                if (this.settings.isAdsEnabled() && this.settings.canRequestAds() && RemoteConfigHelper.getInstance().getBoolean("native_onboard")) {
                                    ((MutableLiveData) ((FitnessApplication)this.getApplicationContext()).appRepository.nativeOnboardAd).observe(this, new ResultObserver(this, 12));
                                }
                                else {
                                    ((FrameLayout) this.views.adContainer).setVisibility(View.GONE);

                                }
                                // This check is independent of the one above: with native_step
                                // enabled, a further native ad is requested with three ad unit
                                // ids, even if the onboarding ad container was hidden.
                                if (settings.isAdsEnabled() && settings.canRequestAds() && RemoteConfigHelper.getInstance().getBoolean("native_step")) {
                                    AdsManager.getInstance().loadNative(this, "YOUR_NATIVE_AD_UNIT_ID_1", "YOUR_NATIVE_AD_UNIT_ID_2", "YOUR_NATIVE_AD_UNIT_ID_3", new AdLoadListener(this, 0));
                                }

                                // Skip is shown only when onboard_skip_enable is true. Its
                                // gradient and click listener set above stay in place either way.
                                if (RemoteConfigHelper.getInstance().getBoolean("onboard_skip_enable")) {
                                    ((TextView) views.skipButton).setVisibility(View.VISIBLE);
                                } else {
                                    ((TextView) views.skipButton).setVisibility(View.GONE);
                                }
                                return;
                            }
                        }
                    }
                }
            }
        }
        // This point is reached only when a required view is missing; the message carries that
        // view's resource name.
        final String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroy() {
        // After base teardown, the application-wide nativeOnboardAd is set to null, so a later
        // observer starts from null unless a new value is set.
        super.onDestroy();
        ((MutableLiveData)((FitnessApplication)this.getApplicationContext()).appRepository.nativeOnboardAd).setValue(null);
    }

    @Override
    public final void onWindowFocusChanged(final boolean b) {
        super.onWindowFocusChanged(b);
        // The flags are reapplied each time the window gains focus; nothing is done when focus is
        // lost.
        if (b) {
            this.getWindow().getDecorView().setSystemUiVisibility(6146);
        }
    }
}
