/*
 * Holds views handed in by the caller and looks nothing up itself, unlike the inflate-based
 * bindings, so whoever constructs it decides which view fills each field.
 */
package databinding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

/** Views of layout activity_done that DoneActivity uses. */
public final class ActivityDoneBinding {
    public final RelativeLayout rootLayout;
    public final Button btnShare;
    public final FrameLayout layAds;
    public final Switch swGoogleFit;
    public final TextView txtCalories;
    public final TextView txtTitle;
    public final TextView txtExerciseCount;
    public final TextView txtDuration;

    /**
     * Stores each argument in the field of the same position. The four TextViews share a type, so
     * swapping two of them still compiles but shows each value in the other view.
     */
    public ActivityDoneBinding(RelativeLayout rootLayout, Button btnShare, FrameLayout layAds, Switch swGoogleFit,
            TextView txtCalories, TextView txtTitle, TextView txtExerciseCount, TextView txtDuration) {
        this.rootLayout = rootLayout;
        this.btnShare = btnShare;
        this.layAds = layAds;
        this.swGoogleFit = swGoogleFit;
        this.txtCalories = txtCalories;
        this.txtTitle = txtTitle;
        this.txtExerciseCount = txtExerciseCount;
        this.txtDuration = txtDuration;
    }
}
