/*
 * Robolectric tests that reach the app's shared objects through the FitnessApplication instance.
 * They check counts in the bundled catalogue, a saved plan read back, settings flags and progress,
 * and a remote config default. They also open a tip from the list and check that ad callbacks
 * still fire when no ad can load.
 */
package com.talnotec.loseweight.kickboxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import com.talnotec.loseweight.kickboxing.activity.TipActivity;
import com.talnotec.loseweight.kickboxing.activity.TipDetailActivity;

import ads.AdsManager;
import config.RemoteConfigHelper;
import tasks.ActivityTask;

/** The application's shared pieces: catalogue, plans, settings, remote defaults, tips. */
@RunWith(RobolectricTestRunner.class)
public class CoreTest {
    @Test
    public void catalogueAndPlans() {
        FitnessApplication app = ApplicationProvider.getApplicationContext();
        assertEquals(11, app.dataManager.getCategoryMap().size());
        assertEquals(122, app.appHelper.getExercises().size());
        assertEquals(7, app.dataManager.getPlanDays("plan_1.json").size());
        // Saves a one-day plan with one exercise under plan_4.json and reads it back; one step
        // means the JSON survived the round trip.
        app.appHelper.savePlan("plan_4.json", "[{\"name\":\"Day 1\",\"focus\":\"Legs\",\"exercises\":[{\"actionId\":5,\"time\":30}]}]");
        assertEquals(1, app.appHelper.loadPlan("plan_4.json").get(0).steps.size());
    }

    @Test
    public void settingsAndRemoteDefaults() {
        FitnessApplication app = ApplicationProvider.getApplicationContext();
        assertTrue(app.appHelper.settings.canShowAds());
        // With default settings canShowAds is true; committing PREMIUM_MEMBER through the
        // settings' own editor then turns ads off.
        app.appHelper.settings.editor.putBoolean("PREMIUM_MEMBER", true).commit();
        assertFalse(app.appHelper.settings.isAdsEnabled());
        // setUnlockedDay(3, 2) followed by getProgress(3) returning 2 shows that the first
        // argument picks the plan and the second sets its progress.
        app.appHelper.settings.setUnlockedDay(3, 2);
        assertEquals(2, app.appHelper.settings.getProgress(3));
        assertTrue(RemoteConfigHelper.getInstance().isEnabled("inter_start"));
    }

    @Test
    public void tipRowOpensItsDetail() {
        TipActivity tips = Robolectric.buildActivity(TipActivity.class).setup().get();
        // Clicks the second tip row (position 1). The detail screen is then built by hand from the
        // intent the list started.
        PlansTest.row(tips.findViewById(R.id.recyclerView), 1).itemView.findViewById(R.id.clickView).performClick();
        TipDetailActivity detail = Robolectric.buildActivity(TipDetailActivity.class, PlansTest.next(tips)).setup().get();
        assertEquals("Drink water", detail.mTipTitle.getText().toString());
    }

    @Test
    public void adLoadsFailThroughEveryUnit() {
        List<String> calls = new ArrayList<>();
        // A null context with three unit names: the test expects a single onNativeAdFailed once
        // all of them have failed.
        AdsManager.loadNativeAd(null, "a", "b", "c", new ActivityTask(0) {
            @Override
            public void onNativeAdFailed() {
                calls.add("failed");
            }
        });
        AdsManager.getInstance().showInterstitial(null, new ActivityTask(0) {
            @Override
            public void onAdClosed() {
                calls.add("closed");
            }
        });
        // Both callbacks run on the main looper. Idling it delivers them, and the expected list
        // shows the interstitial's close comes before the native failure.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[closed, failed]", calls.toString());
    }
}
