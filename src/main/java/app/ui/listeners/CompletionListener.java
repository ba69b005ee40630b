/*
 * Handles a media player reaching the end of its clip for one of two kinds of target, chosen by an
 * integer. Kinds 0 to 2 treat the target as an ExerciseFragment that plays a count-based exercise.
 * Each finished clip raises the fragment's remaining counter, and once it reaches action.duration
 * control passes to WorkoutActivity.nextStep. Otherwise the title, progress bar and activity
 * progress are updated and the video is started again. Any other kind treats the target as an
 * AudioAppManager and steps through its pendingTexts queue, playing the next entry or resetting
 * the index and clearing the queue at the end.
 */
package app.ui.listeners;

import android.media.MediaPlayer;

import com.talnotec.loseweight.kickboxing.activity.ui.workout.WorkoutActivity;
import com.talnotec.loseweight.kickboxing.utils.AudioAppManager;

import java.util.ArrayList;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    /**
     * Selects which branch of onCompletion runs and what type target is cast to; kinds 0, 1 and 2
     * run identical steps.
     */
    public final int kind;

    public CompletionListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * An ExerciseFragment for kinds 0 to 2 or an AudioAppManager for any other kind; a mismatched
     * pairing fails with ClassCastException on the first completion.
     */
    public final Object target;

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (kind) {
            case 0:
                ExerciseFragment exerciseFragment = (ExerciseFragment) target;
                // remaining counts finished clips here. With duration 10, the tenth completion
                // makes it 10 and moves to the next step, while the ninth makes it 9 and shows
                // 10/10.
                int count = exerciseFragment.remaining + 1;
                exerciseFragment.remaining = count;
                // The test uses >=, so a duration of 0 or 1 ends the exercise on the first
                // completion.
                if (count >= exerciseFragment.action.duration) {
                    ((WorkoutActivity) exerciseFragment.listener).nextStep();
                } else {
                    // The shown step is remaining + 1, the clip about to play, not the count
                    // already finished.
                    exerciseFragment.binding.tvTitle.setText((exerciseFragment.remaining + 1) + "/" + exerciseFragment.action.duration);
                    exerciseFragment.binding.pgExercise.setProgress(exerciseFragment.remaining + 1);
                    if (exerciseFragment.listener != null) {
                        WorkoutActivity workoutActivity = (WorkoutActivity) exerciseFragment.listener;
                        int step = exerciseFragment.remaining + 1;
                        workoutActivity.announceHalfway(step);
                        WorkoutActivity workoutActivity2 = (WorkoutActivity) exerciseFragment.listener;
                        // The count is cast to float before dividing so the division is not
                        // integer; with 3 clips done of 10 it gives 0.4.
                        float progress = ((float) (exerciseFragment.remaining + 1)) / exerciseFragment.action.duration;
                        workoutActivity2.updateProgress(progress);
                    }
                    // The clip is started again by hand after each completion so the next
                    // repetition plays.
                    exerciseFragment.binding.videoView.start();
                }
                return;
            case 1:
                ExerciseFragment exerciseFragment2 = (ExerciseFragment) target;
                int count2 = exerciseFragment2.remaining + 1;
                exerciseFragment2.remaining = count2;
                if (count2 >= exerciseFragment2.action.duration) {
                    ((WorkoutActivity) exerciseFragment2.listener).nextStep();
                } else {
                    exerciseFragment2.binding.tvTitle.setText((exerciseFragment2.remaining + 1) + "/" + exerciseFragment2.action.duration);
                    exerciseFragment2.binding.pgExercise.setProgress(exerciseFragment2.remaining + 1);
                    if (exerciseFragment2.listener != null) {
                        WorkoutActivity workoutActivity3 = (WorkoutActivity) exerciseFragment2.listener;
                        int step2 = exerciseFragment2.remaining + 1;
                        workoutActivity3.announceHalfway(step2);
                        WorkoutActivity workoutActivity4 = (WorkoutActivity) exerciseFragment2.listener;
                        float progress2 = ((float) (exerciseFragment2.remaining + 1)) / exerciseFragment2.action.duration;
                        workoutActivity4.updateProgress(progress2);
                    }
                    exerciseFragment2.binding.videoView.start();
                }
                return;
            case 2:
                ExerciseFragment exerciseFragment3 = (ExerciseFragment) target;
                int count3 = exerciseFragment3.remaining + 1;
                exerciseFragment3.remaining = count3;
                if (count3 >= exerciseFragment3.action.duration) {
                    ((WorkoutActivity) exerciseFragment3.listener).nextStep();
                } else {
                    exerciseFragment3.binding.tvTitle.setText((exerciseFragment3.remaining + 1) + "/" + exerciseFragment3.action.duration);
                    exerciseFragment3.binding.pgExercise.setProgress(exerciseFragment3.remaining + 1);
                    if (exerciseFragment3.listener != null) {
                        WorkoutActivity workoutActivity5 = (WorkoutActivity) exerciseFragment3.listener;
                        int step3 = exerciseFragment3.remaining + 1;
                        workoutActivity5.announceHalfway(step3);
                        WorkoutActivity workoutActivity6 = (WorkoutActivity) exerciseFragment3.listener;
                        float progress3 = ((float) (exerciseFragment3.remaining + 1)) / exerciseFragment3.action.duration;
                        workoutActivity6.updateProgress(progress3);
                    }
                    exerciseFragment3.binding.videoView.start();
                }
                return;
            default:
                AudioAppManager audioAppManager = (AudioAppManager) target;
                // currentIndex is advanced before the bounds check, so it names the entry to play
                // next. With three texts, finishing index 1 plays index 2, and finishing index 2
                // resets to 0.
                int index = audioAppManager.currentIndex + 1;
                audioAppManager.currentIndex = index;
                ArrayList arrayList = audioAppManager.pendingTexts;
                if (index < arrayList.size()) {
                    audioAppManager.playCurrent();
                    return;
                } else {
                    // Reaching the end resets the index and empties the queue, so entries added
                    // later start from index 0.
                    audioAppManager.currentIndex = 0;
                    arrayList.clear();
                    return;
                }
        }
    }
}
