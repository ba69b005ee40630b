/*
 * Holds views handed in by its caller; nothing here inflates the layout or looks up ids.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnotec.loseweight.kickboxing.customui.CustomVideoView;

/** Views of layout activity_exercise_detail that ExerciseDetailActivity uses. */
public final class ActivityExerciseDetailBinding {
    public final RelativeLayout root;
    public final FrameLayout nativeContainer;
    public final TextView descriptionText;
    public final TextView nameText;
    public final FrameLayout adContainer;
    public final CustomVideoView videoView;

    /**
     * nativeContainer and adContainer are both FrameLayouts, and the name and description are both
     * TextViews. Passing either pair in the wrong order still compiles but fills the other view.
     */
    public ActivityExerciseDetailBinding(RelativeLayout root, FrameLayout nativeContainer, TextView descriptionText,
            TextView nameText, FrameLayout adContainer, CustomVideoView videoView) {
        this.root = root;
        this.nativeContainer = nativeContainer;
        this.descriptionText = descriptionText;
        this.nameText = nameText;
        this.adContainer = adContainer;
        this.videoView = videoView;
    }
}
