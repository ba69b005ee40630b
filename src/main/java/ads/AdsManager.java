/*
 * Keeps one process-wide instance whose only state is interstitialAd. A load stores the first ad
 * that fills, and a show takes the ad out and clears the field before showing it, so each loaded
 * ad shows at most once. Loads walk an array of three unit ids by index, calling themselves again
 * on each failure. Native ads are not stored but go straight to the task, and showNativeAd
 * inflates the chosen layout and fills its asset views looked up by resource name. Several public
 * methods only forward to these.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import tasks.ActivityTask;

/**
 * Loads the app's interstitial and native ads. Each load tries three ad units in turn (high,
 * medium, then low floor) and stops at the first that fills; one interstitial is kept until shown.
 */
public final class AdsManager {
    /**
     * Created lazily by getInstance, which is synchronized so concurrent first calls get the same
     * object.
     */
    private static AdsManager instance;
    /**
     * Null when nothing is loaded; a later successful load replaces any ad still held.
     */
    public InterstitialAd interstitialAd;

    public static synchronized AdsManager getInstance() {
        if (instance == null) {
            instance = new AdsManager();
        }
        return instance;
    }

    /**
     * True from a successful load until showInterstitial takes the ad.
     */
    public boolean isLoaded() {
        return interstitialAd != null;
    }

    public boolean hasPendingAd() {
        return isLoaded();
    }

    /** Loads an interstitial from the first of the units that fills; the task is not called. */
    public void loadInterstitial(Activity activity, String high, String medium, String low, ActivityTask task) {
        loadInterstitial(activity, new String[]{high, medium, low}, 0);
    }

    /**
     * Tries units[index], and on failure the callback calls this again with index + 1, so high,
     * medium and low are tried in that order. Once index reaches 3 it returns with nothing loaded
     * and interstitialAd left as it was.
     */
    private void loadInterstitial(Context context, String[] units, int index) {
        if (index >= units.length) {
            return;
        }
        InterstitialAd.load(context, units[index], new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // The next unit is requested only after this one reports failure, so no two units
                // load at once.
                loadInterstitial(context, units, index + 1);
            }
        });
    }

    public void loadAd(Activity activity, String high, String medium, String low, ActivityTask task) {
        loadInterstitial(activity, high, medium, low, task);
    }

    public void loadAds(Activity activity, String high, String medium, String low, ActivityTask task) {
        loadInterstitial(activity, high, medium, low, task);
    }

    public void loadInterstitialChain(Activity activity, String high, String medium, String low, ActivityTask task) {
        loadInterstitial(activity, high, medium, low, task);
    }

    /** Shows the loaded interstitial, then calls task.onAdClosed(); at once when none is loaded. */
    public void showInterstitial(Activity activity, ActivityTask task) {
        InterstitialAd ad = interstitialAd;
        if (ad == null) {
            task.onAdClosed();
            return;
        }
        // Cleared before showing, so a second call while the ad is on screen finds no ad and calls
        // the task at once.
        interstitialAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            // Dismissal and failure to show both end in onAdClosed, so the caller continues either
            // way.
            @Override
            public void onAdDismissedFullScreenContent() {
                task.onAdClosed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                task.onAdClosed();
            }
        });
        ad.show(activity);
    }

    public void showInterstitialAd(Activity activity, ActivityTask task) {
        showInterstitial(activity, task);
    }

    public void showAd(Activity activity, ActivityTask task) {
        showInterstitial(activity, task);
    }

    /** Loads a native ad from the first unit that fills: task.loadAd(ad), or task.onNativeAdFailed(). */
    public static void loadNativeAd(Activity activity, String high, String medium, String low, ActivityTask task) {
        loadNativeAd(activity, new String[]{high, medium, low}, 0, task);
    }

    /**
     * The same chain as the interstitial load, but running past the last unit tells the task
     * through onNativeAdFailed.
     */
    private static void loadNativeAd(Context context, String[] units, int index, ActivityTask task) {
        if (index >= units.length) {
            task.onNativeAdFailed();
            return;
        }
        // forNativeAd hands a filled ad straight to task.loadAd; only a failure moves on to the
        // next unit.
        new AdLoader.Builder(context, units[index])
                .forNativeAd(task::loadAd)
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        loadNativeAd(context, units, index + 1, task);
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder().build())
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    public void loadNative(Activity activity, String high, String medium, String low, ActivityTask task) {
        loadNativeAd(activity, high, medium, low, task);
    }

    public void showWithCallback(Activity activity, String high, String medium, String low, ActivityTask task) {
        loadNativeAd(activity, high, medium, low, task);
    }

    /** Shows a native ad in the container, in the given layout (a NativeAdView at its root). */
    public static void showNativeAd(Activity activity, NativeAd nativeAd, int layoutId, FrameLayout container) {
        // Inflated without attaching, so the cast applies to the layout's own root; a layout whose
        // root is not a NativeAdView throws ClassCastException.
        NativeAdView adView = (NativeAdView) LayoutInflater.from(activity).inflate(layoutId, container, false);
        getInstance().populateNativeAd(nativeAd, adView);
        // Old views are removed first, so the container shows only the newest ad.
        container.removeAllViews();
        container.addView(adView);
        container.setVisibility(View.VISIBLE);
    }

    public static void populateNativeAd(Activity activity, NativeAd nativeAd, int layoutId, FrameLayout container) {
        showNativeAd(activity, nativeAd, layoutId, container);
    }

    /** Fills the ad views of the layout (ids ad_headline, ad_body, ad_call_to_action, ad_app_icon, ad_media). */
    public void populateNativeAd(NativeAd nativeAd, NativeAdView adView) {
        adView.setHeadlineView(find(adView, "ad_headline"));
        adView.setBodyView(find(adView, "ad_body"));
        adView.setCallToActionView(find(adView, "ad_call_to_action"));
        adView.setIconView(find(adView, "ad_app_icon"));
        adView.setMediaView((MediaView) find(adView, "ad_media"));
        // Each asset is filled only when its view exists and has the expected type; a view missing
        // from the layout is null and fails instanceof.
        if (adView.getHeadlineView() instanceof TextView) {
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        }
        if (adView.getBodyView() instanceof TextView) {
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
        if (adView.getCallToActionView() instanceof Button) {
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        // An ad without an icon leaves the icon view as the layout drew it.
        if (adView.getIconView() instanceof ImageView && nativeAd.getIcon() != null) {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
        }
        if (adView.getMediaView() != null) {
            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        }
        // Called after the asset views are registered, so the SDK ties them to this ad.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Looks up a view id by name at runtime. getIdentifier returns 0 for an unknown name, which
     * yields null instead of a search.
     */
    private static View find(View root, String idName) {
        int id = root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName());
        return id == 0 ? null : root.findViewById(id);
    }
}
