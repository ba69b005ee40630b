/*
 * Inflates the workout layout and keeps three views found in it, so the workout screen reaches
 * them as fields. Call inflate to build the binding, then pass getRoot to the screen as its
 * content view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnotec.loseweight.kickboxing.R;
import com.talnotec.loseweight.kickboxing.customui.ProgressLineView;

/** Views of layout activity_workout that WorkoutActivity uses: progress line, step counter, background. */
public final class PreRatingBinding {
    public final View root;
    public final ProgressLineView progressLine;
    public final TextView counterText;
    public final ImageView backgroundImage;

    public PreRatingBinding(View root, ProgressLineView progressLine, TextView counterText, ImageView backgroundImage) {
        this.root = root;
        this.progressLine = progressLine;
        this.counterText = counterText;
        this.backgroundImage = backgroundImage;
    }

    public static PreRatingBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must attach the returned root
        // itself.
        View root = inflater.inflate(R.layout.activity_workout, null, false);
        // findViewById returns null for an id absent from the layout, and that null is stored as
        // is, whereas ReportBinding throws in that case.
        return new PreRatingBinding(root, root.findViewById(R.id.workout_progress),
                root.findViewById(R.id.txt_progress), root.findViewById(R.id.img_workout));
    }

    public View getRoot() {
        return root;
    }
}
