package ads;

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

    public static synchronized AdStateManager getInstance() {
        if (instance == null) {
            instance = new AdStateManager();
        }
        return instance;
    }
}
