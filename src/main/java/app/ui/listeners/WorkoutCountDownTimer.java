/*
 * One CountDownTimer subclass drives three workout phases, chosen by the constructor used. Kind 0
 * times an exercise, ticking every 10 ms to move the progress bar smoothly while changing the
 * clock text once per second. Kind 1 is a fixed 3.8 second lead-in that animates a falling, fading
 * count on tvDuration and posts a DelayedRunnable 2.5 seconds after it finishes. Kind 2 counts
 * down rest once per second on an arc and, with voice on, queues spoken numbers for the last three
 * seconds. Finishing an exercise calls nextStep, and finishing rest calls onReady on the
 * WorkoutActivity.
 */
package app.ui.listeners;

import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import app.util.DelayedRunnable;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.talnotec.loseweight.kickboxing.activity.ui.workout.WorkoutActivity;

public final class WorkoutCountDownTimer extends CountDownTimer {
    public final int kind;
    /**
     * An ExerciseFragment for kinds 0 and 1 or a RestFragment for kind 2, cast back in each
     * branch.
     */
    public final androidx.fragment.app.Fragment owner;

    public WorkoutCountDownTimer(RestFragment restFragment, long millis) {
        // Rest ticks once per second, matching the whole-second steps of the arc it drives.
        super(millis, 1000L);
        this.kind = 2;
        this.owner = restFragment;
    }

    public WorkoutCountDownTimer(ExerciseFragment exerciseFragment, long millis) {
        // A 10 ms interval lets the millisecond-based progress bar move smoothly.
        super(millis, 10L);
        this.kind = 0;
        this.owner = exerciseFragment;
    }

    public WorkoutCountDownTimer(ExerciseFragment exerciseFragment) {
        // With 3800 ms, the whole seconds on later ticks run 3, 2, 1, 0. The 3 shows for about 0.8
        // s, and 0 is never drawn because onTick skips counts of 0.
        super(3800L, 10L);
        this.kind = 1;
        this.owner = exerciseFragment;
    }

    @Override
    public final void onFinish() {
        switch (kind) {
            case 0:
                ExerciseFragment exerciseFragment = (ExerciseFragment) owner;
                // The last tick need not reach 0 seconds, so onFinish sets the end state itself:
                // remaining 0, clock 00:00 and the bar at duration*1000.
                exerciseFragment.remaining = 0;
                TextView textView = exerciseFragment.binding.tvTitle;
                textView.setText("00:00");
                exerciseFragment.binding.pgExercise.setProgress(exerciseFragment.duration * 1000);
                WorkoutCallback workoutCallback = exerciseFragment.listener;
                if (workoutCallback != null) {
                    ((WorkoutActivity) workoutCallback).nextStep();
                    return;
                }
                return;
            case 1:
                ExerciseFragment exerciseFragment2 = (ExerciseFragment) owner;
                exerciseFragment2.binding.tvDuration.setVisibility(View.INVISIBLE);
                // Picks voice prompt 4 when the exercise unit contains "s" and prompt 3 otherwise.
                String str = exerciseFragment2.exercise.unit.contains("s") ? (String) exerciseFragment2.voicePrompts.get(4) : (String) exerciseFragment2.voicePrompts.get(3);
                if (exerciseFragment2.listener != null) {
                    String.format(str, exerciseFragment2.exercise.name, Integer.valueOf(exerciseFragment2.action.duration));
                }
                // Stored on the fragment so the pending post can be reached from there; new
                // Handler() binds to the calling thread's Looper.
                Handler handler = new Handler();
                exerciseFragment2.handler = handler;
                DelayedRunnable runnable = new DelayedRunnable(this, 7);
                exerciseFragment2.pendingRunnable = runnable;
                handler.postDelayed(runnable, 2500L);
                return;
            default:
                RestFragment restFragment = (RestFragment) owner;
                ArcProgress arcProgress = restFragment.mRestTimeProgress;
                // Clears the arc at the end so it reads empty before onReady moves on.
                arcProgress.setProgress(0);
                WorkoutListener workoutListener = restFragment.listener;
                if (workoutListener != null) {
                    ((WorkoutActivity) workoutListener).onReady();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        boolean shouldSpeak = false;
        switch (kind) {
            case 0:
                ExerciseFragment exerciseFragment = (ExerciseFragment) owner;
                int previous = exerciseFragment.remaining;
                // Whole seconds left, truncated, so 12,345 ms gives 12. The long is narrowed to
                // int before dividing, which holds for timers under Integer.MAX_VALUE ms.
                int seconds = (int) millisUntilFinished / 1000;
                // The text and callbacks run only when the whole second changes, not on every 10
                // ms tick.
                if (previous != seconds) {
                    exerciseFragment.remaining = seconds;
                    // 75 seconds gives 1 minute and 15 seconds, shown as 01:15; the % 3600 drops
                    // whole hours.
                    int minutes = (seconds % 3600) / 60;
                    int secondsPart = seconds % 60;
                    String format = String.format("%02d:%02d", Integer.valueOf(minutes), Integer.valueOf(secondsPart));
                    TextView textView = exerciseFragment.binding.tvTitle;
                    textView.setText(format);
                    // The elapsed fraction of duration seconds; with duration 60 and 45 seconds
                    // left it is 0.25.
                    float progress = ((float) (exerciseFragment.duration - exerciseFragment.remaining)) / exerciseFragment.duration;
                    WorkoutCallback workoutCallback = exerciseFragment.listener;
                    if (workoutCallback != null) {
                        ((WorkoutActivity) workoutCallback).updateProgress(progress);
                        ((WorkoutActivity) exerciseFragment.listener).announceHalfway(exerciseFragment.remaining);
                    }
                }
                // Updated on every tick with the elapsed milliseconds. With duration 60 and 45,500
                // ms left it is set to 14,500, on the same scale as the duration*1000 that
                // onFinish sets.
                exerciseFragment.binding.pgExercise.setProgress((int) ((exerciseFragment.duration * 1000) - millisUntilFinished));
                return;
            case 1:
                ExerciseFragment exerciseFragment2 = (ExerciseFragment) owner;
                int current = (int) (millisUntilFinished / 1000);
                if (exerciseFragment2.counter != current) {
                    exerciseFragment2.counter = ((int) millisUntilFinished) / 1000;
                    // A count of 0 is neither drawn nor spoken; onFinish handles the end.
                    if (exerciseFragment2.counter > 0) {
                        try {
                            TextView textView2 = exerciseFragment2.binding.tvDuration;
                            textView2.setText("" + exerciseFragment2.counter);
                            // The number drops from 200 px above its place to 100 px below over
                            // 450 ms, and FadeOutAnimationListener starts the 250 ms fade when the
                            // drop ends.
                            TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, -200.0f, 100.0f);
                            translateAnimation.setDuration(450L);
                            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                            alphaAnimation.setDuration(250L);
                            FadeOutAnimationListener listener = new FadeOutAnimationListener(this, alphaAnimation);
                            translateAnimation.setAnimationListener(listener);
                            // Any animation still running from the previous second is cleared so
                            // the new one starts from its beginning.
                            exerciseFragment2.binding.tvDuration.clearAnimation();
                            exerciseFragment2.binding.tvDuration.startAnimation(translateAnimation);
                            if (exerciseFragment2.listener != null) {
                                ((WorkoutActivity) exerciseFragment2.listener).announceHalfway(exerciseFragment2.counter);
                                return;
                            }
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                    return;
                }
                return;
            default:
                RestFragment restFragment = (RestFragment) owner;
                int previousSeconds = restFragment.remainingTime;
                int restSeconds = (int) (millisUntilFinished / 1000);
                // Work runs only when the whole second changes, once per second at this interval.
                if (previousSeconds != restSeconds) {
                    restFragment.remainingTime = restSeconds;
                    ArcProgress arcProgress = restFragment.mRestTimeProgress;
                    arcProgress.setProgress(restSeconds);
                    WorkoutListener workoutListener = restFragment.listener;
                    if (workoutListener != null) {
                        int secondsLeft = restFragment.remainingTime;
                        WorkoutActivity workoutActivity = (WorkoutActivity) workoutListener;
                        try {
                            workoutActivity.isActive = false;
                            // VOICE_ON counts as true when the preference was never stored.
                            if (((SharedPreferences) workoutActivity.preferences.sharedPreferences).getBoolean("VOICE_ON", true)) {
                                // Only 3, 2 and 1 are spoken; 0 and larger counts stay silent.
                                if (secondsLeft > 0 && secondsLeft < 4) {
                                    shouldSpeak = true;
                                }
                                if (shouldSpeak) {
                                    workoutActivity.speaker.addText("" + secondsLeft);
                                    return;
                                }
                                return;
                            }
                            return;
                        } catch (Exception e2) {
                            e2.printStackTrace();
                            return;
                        }
                    }
                    return;
                }
                return;
        }
    }
}
