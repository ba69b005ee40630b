/*
 * Wraps a MealDetailActivity as an ActivityTask so that an ad's close event ends that screen.
 */
package app.ui2;

import com.talnotec.loseweight.kickboxing.activity.MealDetailActivity;

import tasks.ActivityTask;

/**
 * On onAdClosed(), finishes the held MealDetailActivity whatever kind is.
 */
public final class ActivityFinisher extends ActivityTask {
    /**
     * Only onAdClosed() uses it, and finish() runs on it every time that callback fires.
     */
    public final MealDetailActivity activity;
    public final int kind;
    public ActivityFinisher(MealDetailActivity activity, int i) {
        super(25);
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onAdClosed() {
        switch (this.kind) {
            case 0:
            default:
                this.activity.finish();
                break;
        }
    }
}
