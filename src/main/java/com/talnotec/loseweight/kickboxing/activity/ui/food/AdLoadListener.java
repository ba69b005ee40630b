/*
 * Ad callbacks for many screens, routed by an integer type chosen at construction. When a banner
 * loads, the listener casts owner to the screen that type names and makes that screen's ad view
 * visible; on a failure, types 6 and 12 hide the view instead. For native ads, type 16 holds a
 * NativeAdHelper and, on a failed load, builds one fresh loader whose own listener is type 15
 * wrapping this one, so a second failure reaches the helper's task through owner.owner. Owner and
 * type must agree, since each case casts without checking.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.food;

import android.view.View;

import ads.NativeAdCallback;
import ads.NativeAdHelper;
import tasks.ActivityTask;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.talnotec.loseweight.kickboxing.activity.DietActivity;
import com.talnotec.loseweight.kickboxing.activity.MealDetailActivity;
import com.talnotec.loseweight.kickboxing.activity.RestTimeActivity;
import com.talnotec.loseweight.kickboxing.activity.TipActivity;
import com.talnotec.loseweight.kickboxing.activity.TipDetailActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.firstsetup.UserFirstSetupActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.history.HistoryActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.report.ReportActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.workout.CustomMyWorkoutActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.workout.MyWorkoutActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.workout.PreviewActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.workout.SelectExerciseActivity;
import com.talnotec.loseweight.kickboxing.activity.ui.workout.WeekActivity;

import java.util.Collections;

public final class AdLoadListener extends AdListener {

    /**
     * The object each case casts: a screen for most types, the AdView itself for type 9, a
     * NativeAdHelper for 16, and another AdLoadListener for 15.
     */
    public final Object owner;
    /**
     * Selects the switch branch in both callbacks; values with no case, such as 6 in onAdLoaded or
     * 1 in onAdFailedToLoad, fall to default.
     */
    public final int type;

    public AdLoadListener(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public void onAdLoaded() {
        // Every branch calls super.onAdLoaded() first, so the base behaviour runs even for types
        // whose view is not touched.
        switch (type) {
            case 1:
                super.onAdLoaded();
                ((AdView) ((DietActivity) owner).binding.adView).setVisibility(View.VISIBLE);
                break;
            case 0:
                super.onAdLoaded();
                ((AddFoodActivity) owner).binding.adView.setVisibility(View.VISIBLE);
                break;
            case 2:
                super.onAdLoaded();
                ((MealDetailActivity) owner).adView.setVisibility(View.VISIBLE);
                break;
            case 4:
                super.onAdLoaded();
                ((TipActivity) owner).adView.setVisibility(View.VISIBLE);
                break;
            case 3:
                super.onAdLoaded();
                ((RestTimeActivity) owner).adView.setVisibility(View.VISIBLE);
                break;
            case 5:
                super.onAdLoaded();
                ((AdView) ((TipDetailActivity) owner).binding.adView).setVisibility(View.VISIBLE);
                break;
            case 7:
                super.onAdLoaded();
                ((HistoryActivity) owner).adView.setVisibility(View.VISIBLE);
                break;
            case 8:
                super.onAdLoaded();
                ((AdView) ((ReportActivity) owner).binding.adView).setVisibility(View.VISIBLE);
                break;
            // Type 9 has no screen cast: owner is the banner itself.
            case 9:
                super.onAdLoaded();
                ((AdView) owner).setVisibility(View.VISIBLE);
                break;
            case 10:
                super.onAdLoaded();
                ((AdView) ((CustomMyWorkoutActivity) owner).adView).setVisibility(View.VISIBLE);
                break;
            case 11:
                super.onAdLoaded();
                ((AdView) ((MyWorkoutActivity) owner).mAdBanner).setVisibility(View.VISIBLE);
                break;
            case 12:
                super.onAdLoaded();
                ((AdView) ((PreviewActivity) owner).binding.adView).setVisibility(View.VISIBLE);
                break;
            case 13:
                super.onAdLoaded();
                ((SelectExerciseActivity) owner).adView.setVisibility(View.VISIBLE);
                break;
            case 14:
                super.onAdLoaded();
                ((AdView) ((WeekActivity) owner).mAdBanner).setVisibility(View.VISIBLE);
                break;
            default:
                super.onAdLoaded();
                break;
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // Only the listed types react to a failure; for the other banner screens the view keeps
        // whatever visibility it already had.
        switch (type) {
            case 6:
                ((AdView) ((UserFirstSetupActivity) owner).binding.adView).setVisibility(View.GONE);
                break;
            case 12:
                ((AdView) ((PreviewActivity) owner).binding.adView).setVisibility(View.GONE);
                break;

            case 16:
                // Retry loading a native ad
                NativeAdHelper holder = (NativeAdHelper) owner;
                // The retry is built from the helper's context, ad unit id and task.
                AdLoader.Builder builder = new AdLoader.Builder(holder.context, holder.adUnitId);
                ActivityTask main = holder.task;
                // Loaded native ads go to a NativeAdCallback that is given the helper's task and
                // the value 2.
                builder.forNativeAd(new NativeAdCallback(main, 2));
                // The retry's listener is type 15, with this listener as owner; because 15 does
                // not retry, a failed retry ends there instead of looping.
                AdLoadListener callBack = new AdLoadListener(this, 15);
                builder.withAdListener(callBack);
                builder.withNativeAdOptions(new NativeAdOptions.Builder().build());
                AdLoader loader = builder.build();
                // The test device goes in the request configuration.
                MobileAds.setRequestConfiguration(new RequestConfiguration.Builder()
                        .setTestDeviceIds(Collections.singletonList("B3EEABB8EE11C2BE770B684D95219ECB")).build());
                loader.loadAd(new AdRequest.Builder().build());
                break;
            case 15:
                // Unwraps two levels: owner is the type 16 listener, whose owner is the
                // NativeAdHelper, and its task is told that the native ad failed.
                NativeAdHelper holder2 = (NativeAdHelper) ((AdLoadListener) owner).owner;
                holder2.task.onNativeAdFailed();
                break;


            default:
                break;
        }
    }
}
