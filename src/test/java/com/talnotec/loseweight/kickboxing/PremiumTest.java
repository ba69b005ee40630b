/*
 * Drives the app from its launcher under Robolectric to check the premium screen, what a purchase
 * unlocks, the preview banner, and the rating dialog, with no billing store or ad service
 * reachable. Before each test, PlansTest.laterOpen prepares the app and returns the preferences
 * that the assertions read. PlansTest.dropSingletons runs after each test. The helpers open,
 * premium and preview build each screen from the intent the previous screen started, taken with
 * PlansTest.next, so a test follows the same path a user would. A purchase is delivered straight
 * to the premium screen's view model, and its effect is then read back from the preferences and
 * from whether plan 6's preview still shows the unlock fragment.
 */
package com.talnotec.loseweight.kickboxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.test.core.app.ApplicationProvider;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.google.android.material.navigation.NavigationView;
import com.talnotec.loseweight.kickboxing.activity.SplashActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.main.FitnessActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.premium.PremiumActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.settings.SettingFragment;
import com.talnotec.loseweight.kickboxing.activity.ui.workout.PreviewActivity;
import com.talnotec.loseweight.kickboxing.admodule.AppOpenManager;
import com.talnotec.loseweight.kickboxing.admodule.CustomRatingBar;
import com.talnotec.loseweight.kickboxing.model.CategoryObject;

import app.dialog.PreRatingDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

/** Premium, ads and rating (issue 11), reached from the start with no store and no ad service. */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {

    /**
     * Preferences from PlansTest.laterOpen; the tests read PREMIUM_MEMBER, IS_SHOW_ADS and
     * IS_RATED from them.
     */
    private SharedPreferences prefs;

    @Before
    public void laterOpen() {
        prefs = PlansTest.laterOpen();
        // The permission is granted up front so the main screen does not take the denied path,
        // which ReminderTest shows leads to a permission request.
        shadowOf((android.app.Application) ApplicationProvider.getApplicationContext())
                .grantPermissions("android.permission.POST_NOTIFICATIONS");
    }

    @After
    public void forgetDatabases() {
        PlansTest.dropSingletons();
    }

    /** One open of the app in a new process: the launcher, then the main screen it starts. */
    private static FitnessActivity open() {
        // A static keeps its value between opens in the same test JVM, so it is set back to true
        // each time to match the start of a new process.
        ReflectionHelpers.setStaticField(FitnessActivity.class, "firstOpenInSession", true);
        // setup() takes the splash screen through create, start and resume, so the intent it
        // starts is ready for PlansTest.next.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return Robolectric.buildActivity(FitnessActivity.class, PlansTest.next(splash)).setup().get();
    }

    private static PremiumActivity premium(Intent i) {
        // Fails here if the intent names another screen, so a wrong navigation shows up as a clear
        // class-name mismatch rather than a failure later in setup.
        assertEquals(PremiumActivity.class.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(PremiumActivity.class, i).setup().get();
    }

    private static PreviewActivity preview(int categoryId) {
        FitnessApplication app = ApplicationProvider.getApplicationContext();
        // The plan is looked up by category id in the application's data manager and passed as the
        // "PLAN" parcelable for day 0, the extras PreviewActivity is built from.
        CategoryObject plan = app.dataManager.getCategoryMap().get(categoryId);
        Bundle bundle = new Bundle();
        bundle.putParcelable("PLAN", plan);
        bundle.putInt("DAY_NUMBER", 0);
        Intent i = new Intent(app, PreviewActivity.class).putExtras(bundle);
        PreviewActivity p = Robolectric.buildActivity(PreviewActivity.class, i).setup().get();
        // Runs the work that setup posted to the main looper, such as fragment transactions, so
        // callers can look up fragments like "UnlockTraining" right away.
        ShadowLooper.idleMainLooper();
        return p;
    }

    @Test
    public void premiumOpensOnThirdOpenWithItsOffers() {
        FitnessActivity first = open();
        // The first two opens start no further screen. The third open below is the one that leads
        // to the premium screen.
        assertNull(shadowOf(first).getNextStartedActivity());
        assertNull(shadowOf(open()).getNextStartedActivity());
        PremiumActivity p = premium(PlansTest.next(open()));
        // Every offer and the purchase button must be shown even though no store is connected.
        for (int id : new int[]{R.id.layout_monthly, R.id.layout_yearly, R.id.layout_lifetime, R.id.btn_purchase}) {
            assertEquals(View.VISIBLE, p.findViewById(id).getVisibility());
        }
        // the lifetime offer is the one chosen at first
        assertEquals(View.VISIBLE, p.findViewById(R.id.img_lifetime).getVisibility());
        assertEquals(View.INVISIBLE, p.findViewById(R.id.img_monthly).getVisibility());
    }

    @Test
    public void purchaseWithoutStoreLeavesLocked() {
        FitnessActivity main = open();
        // With no billing client connected, the remove-ads drawer item only shows this toast.
        shadowOf(main).clickMenuItem(R.id.remove_ads);
        assertEquals("BillingClient not ready!", ShadowToast.getTextOfLatestToast());
        shadowOf(main).clickMenuItem(R.id.nav_premium_custom);
        PremiumActivity p = premium(PlansTest.next(main));
        // Picks the yearly offer first, so the check after the failed purchase shows that the
        // choice survives it.
        p.findViewById(R.id.layout_yearly).performClick();
        p.findViewById(R.id.btn_purchase).performClick();
        ShadowLooper.idleMainLooper();
        // With no store, the purchase click changes nothing: the yearly marker stays selected.
        assertEquals(View.VISIBLE, p.findViewById(R.id.img_yearly).getVisibility());
        // The defaults match the locked state, so a key that was never written also counts as
        // still locked and still showing ads.
        assertFalse(prefs.getBoolean("PREMIUM_MEMBER", false));
        assertTrue(prefs.getBoolean("IS_SHOW_ADS", true));
        // Plan 6 still asks to be unlocked: its preview adds the "UnlockTraining" fragment.
        assertNotNull(preview(6).getSupportFragmentManager().findFragmentByTag("UnlockTraining"));
    }

    @Test
    public void testMadePurchaseUnlocksLockedPlan() throws Exception {
        FitnessActivity main = open();
        shadowOf(main).clickMenuItem(R.id.nav_premium_custom);
        PremiumActivity p = premium(PlansTest.next(main));
        // A purchase is built from JSON for the yearly product, with purchaseState 1 (purchased in
        // the billing library) and already acknowledged, and an empty signature.
        Purchase bought = new Purchase("{\"productId\":\"hazard.premium.member.yearly\",\"purchaseToken\":\"t1\","
                + "\"purchaseState\":1,\"acknowledged\":true}", "");
        // Response code 0 is the billing library's OK. The result is handed straight to the view
        // model's purchase listener, which a store would otherwise call.
        p.viewModel.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(0).build(), Collections.singletonList(bought));
        // Lets the main-looper work that follows the purchase run before the preferences and plan
        // 6's preview are checked.
        ShadowLooper.idleMainLooper();
        assertTrue(prefs.getBoolean("PREMIUM_MEMBER", false));
        assertFalse(prefs.getBoolean("IS_SHOW_ADS", true));
        assertNull(preview(6).getSupportFragmentManager().findFragmentByTag("UnlockTraining"));
    }

    /** The preview's banner fails to load (no ad service): it is hidden and the screen goes on. */
    @Test
    public void adFailsAndScreenGoesOn() {
        FitnessActivity main = open();
        // Opening the main screen makes it the current activity of the AppOpenManager singleton.
        assertSame(main, AppOpenManager.getInstance().currentActivity);
        PreviewActivity p = preview(4);
        // The banner's view is GONE after its load fails, yet the preview stays open.
        assertEquals(View.GONE, p.findViewById(R.id.adView).getVisibility());
        assertFalse(p.isFinishing());
    }

    /**
     * Opens Settings from the drawer, clicks the "ST_RATE" preference and returns the dialog shown
     * under the tag "rate".
     */
    private static PreRatingDialog rate(FitnessActivity main) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.nav_setting, 0);
        ShadowLooper.idleMainLooper();
        // The settings fragment is the primary navigation fragment of the NavHostFragment's child
        // manager, not of the activity's own manager.
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host);
        SettingFragment s = (SettingFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        s.findPreference("ST_RATE").performClick();
        ShadowLooper.idleMainLooper();
        // The dialog is added to the activity's fragment manager, not the NavHost's child manager.
        return (PreRatingDialog) main.getSupportFragmentManager().findFragmentByTag("rate");
    }

    @Test
    public void fiveStarsGoToStoreTwoStarsToFeedback() {
        FitnessActivity main = open();
        PreRatingDialog dialog = rate(main);
        ((CustomRatingBar) dialog.requireView().findViewById(R.id.rating)).setStars(5);
        // With five stars, Yes starts the store page for this package and sets IS_RATED.
        dialog.requireView().findViewById(R.id.btnYes).performClick();
        Intent store = PlansTest.next(main);
        assertEquals("market://details?id=" + main.getPackageName(), store.getDataString());
        assertTrue(prefs.getBoolean("IS_RATED", false));

        // The dialog is opened a second time from Settings, now for a low rating.
        dialog = rate(main);
        ((CustomRatingBar) dialog.requireView().findViewById(R.id.rating)).setStars(2);
        // With two stars, Yes starts no activity and shows a second dialog tagged "rating"
        // instead.
        dialog.requireView().findViewById(R.id.btnYes).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertNotNull((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("rating"));
    }
}
