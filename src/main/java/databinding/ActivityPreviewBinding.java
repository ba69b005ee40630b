/*
 * Holds the preview screen's views as final fields so screen code reaches each one directly
 * instead of looking it up by id. The constructor stores only the references it is handed; it
 * inflates and searches nothing. The header, progress and text views sit here, while the check box
 * and exercise list are reached through the nested content binding.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;

/** Views of the preview layout that PreviewActivity uses. */
public final class ActivityPreviewBinding {
    public final RelativeLayout root;
    public final AdView adView;
    public final AppBarLayout appBar;
    public final FrameLayout startLayout;
    /**
     * A nested binding, not a single view; the check box and list are reached through its own
     * fields.
     */
    public final ContentBinding content;
    public final ImageView headerImage;
    public final ProgressBar progressBar;
    public final TextView exerciseCountText;
    public final TextView caloriesText;
    public final TextView dayText;
    public final TextView focusText;
    public final TextView progressButton;
    public final TextView progressText;
    public final TextView durationText;

    /**
     * Each argument is stored as given with no null check, so a null passed here stays null in its
     * field.
     */
    public ActivityPreviewBinding(RelativeLayout root, AdView adView, AppBarLayout appBar, FrameLayout startLayout,
            ContentBinding content, ImageView headerImage, ProgressBar progressBar, TextView exerciseCountText,
            TextView caloriesText, TextView dayText, TextView focusText, TextView progressButton, TextView progressText,
            TextView durationText) {
        this.root = root;
        this.adView = adView;
        this.appBar = appBar;
        this.startLayout = startLayout;
        this.content = content;
        this.headerImage = headerImage;
        this.progressBar = progressBar;
        this.exerciseCountText = exerciseCountText;
        this.caloriesText = caloriesText;
        this.dayText = dayText;
        this.focusText = focusText;
        this.progressButton = progressButton;
        this.progressText = progressText;
        this.durationText = durationText;
    }
}
