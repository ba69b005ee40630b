/*
 * Groups the pause dialog's views into typed final fields that the constructor sets once.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.talnotec.loseweight.kickboxing.customui.CustomVideoView;

/** Views of layout fragment_exercise_video_dialog (the pause dialog). */
public final class ExerciseVideoViews {
    public final View root;
    public final AdView adView;
    public final ImageView closeView;
    public final TextView detailView;
    public final TextView titleView;
    public final TextView progressView;
    public final CustomVideoView videoView;

    /**
     * Takes views the caller has already found. Nothing is looked up or checked here, so the
     * caller decides which view lands in each field.
     */
    public ExerciseVideoViews(View root, AdView adView, ImageView closeView, TextView detailView, TextView titleView,
            TextView progressView, CustomVideoView videoView) {
        this.root = root;
        this.adView = adView;
        this.closeView = closeView;
        this.detailView = detailView;
        this.titleView = titleView;
        this.progressView = progressView;
        this.videoView = videoView;
    }
}
