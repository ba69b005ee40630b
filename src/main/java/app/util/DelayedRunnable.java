package app.util;

import app.ui.listeners.ExerciseFragment;
import app.ui.listeners.WorkoutCountDownTimer;

/**
 * Delayed step posted by a countdown; kind 7 starts the exercise once the get-ready countdown of
 * an ExerciseFragment is over.
 */
public final class DelayedRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * The kind is not read. The target must be a WorkoutCountDownTimer whose owner is an
     * ExerciseFragment, or a cast throws.
     */
    @Override
    public void run() {
        ((ExerciseFragment) ((WorkoutCountDownTimer) target).owner).loadVideo();
    }
}
