package selection;

import com.talnotec.loseweight.kickboxing.model.ExerciseStep;
import com.talnotec.loseweight.kickboxing.model.Workout;

import java.util.ArrayList;

import model.Exercise;

/**
 * The plan shown by the preview screen: its days, the day being previewed (dayIndex), the
 * catalogue the steps' types index into, and that day's steps as they were before editing.
 */
public class ExerciseSelection {
    public ArrayList<Workout> days;
    public int dayIndex;
    public ArrayList<Exercise> exercises;
    public ArrayList<ExerciseStep> originalSteps;
    /** The plan store (AppHelper) the days were loaded from. */
    public Object repository;

    public ExerciseStep getStep(int position) {
        // dayIndex must be a valid index into days, and position into that day's steps.
        return days.get(dayIndex).steps.get(position);
    }

    public int getStepCount() {
        return days.get(dayIndex).steps.size();
    }

    /** The previewed day's steps' durations summed, in seconds. */
    public int getTotalTime() {
        int total = 0;
        for (ExerciseStep step : days.get(dayIndex).steps) {
            // For example, three steps of 30 s give 90.
            total += step.duration;
        }
        return total;
    }
}
