package ads;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.talnotec.loseweight.kickboxing.admodule.AppOpenManager;

/**
 * App-wide ad flags set by screens: skip the app-open ad once after an in-app click that leaves
 * the app (store, share, policy, settings pages), the store or rating dialog having been left,
 * and whether the app-open ad may show on resume at all (off while buying premium).
 */
public final class AdStateManager {
    private static AdStateManager instance;

    public boolean skipNextAd;
    public boolean storeOpened;
    public boolean ratingDialogClosed;
    public boolean appOpenResumeEnabled = true;
    // The app-open ad being shown and its callbacks (AdEventListener's default kind clears them).
    public AppOpenAd appOpenAd;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public FullScreenContentCallback fullScreenCallback;
    /**
     * Static, unlike the other flags, which live on the singleton instance.
     */
    public static boolean isShowingAd;

    /** After an app-open ad is dismissed the next one is fetched. */
    public void clearAd() {
        // Only requests the next ad. The fields of this class are left as they are.
        AppOpenManager.getInstance().loadAd();
    }

    /**
     * Synchronized so that only one instance is ever created. The fields themselves are read and
     * written without a lock.
     */
    public static synchronized AdStateManager getInstance() {
        if (instance == null) {
            instance = new AdStateManager();
        }
        return instance;
    }
}
