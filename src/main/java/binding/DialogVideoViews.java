/*
 * Holds the views of two different dialog layouts under shared positional fields, so code that
 * shows either sheet reads the same root, three controls and video view. Each static factory
 * inflates its layout and looks up the views by id.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;

import com.talnotec.loseweight.kickboxing.R;
import com.talnotec.loseweight.kickboxing.customui.CustomVideoView;

/**
 * Views of the two in-workout sheets with a looping video: the how-to sheet (close button,
 * description, name) and the speed dialog (cancel, ok, speed picker).
 */
public final class DialogVideoViews {
    public final View root;
    /**
     * What the three positional fields hold depends on the factory that built the object, so
     * callers must know which sheet they have.
     */
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final CustomVideoView videoView;

    public DialogVideoViews(View root, View firstView, View secondView, View thirdView, CustomVideoView videoView) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.videoView = videoView;
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the caller must attach root itself,
     * for example as a dialog's content.
     */
    public static DialogVideoViews inflateExercise(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_demo_layout, null, false);
        return new DialogVideoViews(root, root.findViewById(R.id.btn_close), root.findViewById(R.id.txt_exercise_description),
                root.findViewById(R.id.txt_exercise_name), root.findViewById(R.id.videoView));
    }

    /**
     * Uses the same order as inflateExercise: cancel goes to firstView, OK to secondView and the
     * speed picker to thirdView.
     */
    public static DialogVideoViews inflateSpeed(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_choose_speed, null, false);
        return new DialogVideoViews(root, root.findViewById(R.id.btCancel), root.findViewById(R.id.btnOk),
                root.findViewById(R.id.npk_speed), root.findViewById(R.id.videoView));
    }
}
