/*
 * Chains two animations: when the animation it listens to ends, it starts the stored fade on the
 * owning ExerciseFragment's duration text.
 */
package app.ui.listeners;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public final class FadeOutAnimationListener implements Animation.AnimationListener {
    public final AlphaAnimation fadeAnimation;
    public final WorkoutCountDownTimer timer;

    public FadeOutAnimationListener(WorkoutCountDownTimer workoutCountDownTimer, AlphaAnimation alphaAnimation) {
        this.timer = workoutCountDownTimer;
        this.fadeAnimation = alphaAnimation;
    }

    /**
     * The timer's owner is cast to ExerciseFragment; WorkoutCountDownTimer builds this listener
     * only in its kind-1 countdown, whose owner is one.
     */
    @Override
    public final void onAnimationEnd(Animation animation) {
        ((ExerciseFragment) timer.owner).binding.tvDuration.clearAnimation();
        ((ExerciseFragment) timer.owner).binding.tvDuration.startAnimation(fadeAnimation);
        // setFillAfter keeps the faded end state on screen once the fade finishes, instead of
        // snapping back to full opacity.
        fadeAnimation.setFillAfter(true);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
