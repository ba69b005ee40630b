package exercises;

import com.talnotec.loseweight.kickboxing.model.ExerciseStep;
import com.talnotec.loseweight.kickboxing.model.Workout;

/** Fills workouts with catalogue exercises. */
public final class ExerciseDataStore {
    private ExerciseDataStore() {
    }

    /** Appends exercise id with the given time (seconds or repetitions) to the workout. */
    public static void addExercise(int id, int time, Workout workout) {
        // Steps are appended in call order, so the call order is the workout's exercise order.
        workout.addStep(new ExerciseStep(id, time));
    }
}
