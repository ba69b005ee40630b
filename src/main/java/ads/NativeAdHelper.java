package ads;

import android.content.Context;

import tasks.ActivityTask;

/** One native ad request: where it loads, which unit, and the task told of the result (AdLoadListener kinds 15/16 retry it). */
public final class NativeAdHelper {
    /**
     * Fixed at construction. A retry reads these fields to issue the same request again.
     */
    public final Context context;
    public final String adUnitId;
    public final ActivityTask task;

    public NativeAdHelper(Context context, String adUnitId, ActivityTask task) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.task = task;
    }
}
