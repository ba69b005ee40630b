/*
 * Holds references to the views of layout fragment_exercise so the screen reaches them through
 * fields; it has no logic of its own.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talnotec.loseweight.kickboxing.customui.CustomVideoView;

/** Views of layout fragment_exercise, as ExerciseFragment finds them. */
public final class FragmentExerciseBinding {
    public final ConstraintLayout rootView;
    public final Switch autoSwitch;
    public final ImageView ibChange;
    public final ImageView ibNext;
    public final ImageView ibPause;
    public final ImageView ibPrevious;
    public final ImageView ivRotate;
    public final ImageView ivSound;
    public final ProgressBar pgExercise;
    public final TextView tvAddTime;
    public final TextView tvDuration;
    public final TextView tvInstruction;
    public final TextView tvSpeed;
    public final TextView tvTitle;
    public final CustomVideoView videoView;

    /**
     * Each argument is assigned to the field of the same name, in the same order. Swapping two
     * views of one type compiles but wires the wrong controls.
     */
    public FragmentExerciseBinding(ConstraintLayout rootView, Switch autoSwitch, ImageView ibChange, ImageView ibNext,
            ImageView ibPause, ImageView ibPrevious, ImageView ivRotate, ImageView ivSound, ProgressBar pgExercise,
            TextView tvAddTime, TextView tvDuration, TextView tvInstruction, TextView tvSpeed, TextView tvTitle,
            CustomVideoView videoView) {
        this.rootView = rootView;
        this.autoSwitch = autoSwitch;
        this.ibChange = ibChange;
        this.ibNext = ibNext;
        this.ibPause = ibPause;
        this.ibPrevious = ibPrevious;
        this.ivRotate = ivRotate;
        this.ivSound = ivSound;
        this.pgExercise = pgExercise;
        this.tvAddTime = tvAddTime;
        this.tvDuration = tvDuration;
        this.tvInstruction = tvInstruction;
        this.tvSpeed = tvSpeed;
        this.tvTitle = tvTitle;
        this.videoView = videoView;
    }

    /**
     * Returns the rootView passed first to the constructor, the top of the layout.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
