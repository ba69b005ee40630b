package selection;

import app.data.AppHelper;

import com.talnotec.loseweight.kickboxing.model.ExerciseStep;
import com.talnotec.loseweight.kickboxing.model.Workout;

import java.util.ArrayList;

/**
 * The plan shown in the preview: its days, the one being previewed, the exercise catalogue the
 * steps index into, and a copy of that day's steps as loaded.
 */
public final class ExerciseSelection {
    public AppHelper repository;
    public ArrayList days;
    public ArrayList exercises;
    public int dayIndex;
    public ArrayList originalSteps;

    public ExerciseStep getStep(int position) {
        return ((Workout) days.get(dayIndex)).steps.get(position);
    }

    public int getStepCount() {
        return ((Workout) days.get(dayIndex)).steps.size();
    }

    /** The sum of the day's step durations. */
    public int getTotalTime() {
        int total = 0;
        for (ExerciseStep step : ((Workout) days.get(dayIndex)).steps) {
            total += step.duration;
        }
        return total;
    }
}
