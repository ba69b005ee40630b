package plan;

import com.talnotec.loseweight.kickboxing.model.ExerciseStep;
import com.talnotec.loseweight.kickboxing.model.Workout;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/** A custom plan being built or edited: one Workout per day, saved as the plan file's JSON. */
public final class CustomPlan {
    /**
     * The index is the zero-based day, so entry 0 is saved as "Day 1".
     */
    public ArrayList workouts = new ArrayList<Workout>();

    public ArrayList getWorkouts() {
        return workouts;
    }

    public ExerciseStep getStep(int day, int position) {
        // Both day and position are zero-based. Out-of-range values throw
        // IndexOutOfBoundsException.
        return ((Workout) workouts.get(day)).steps.get(position);
    }

    /** The plan file's JSON: [{name, focus, exercises: [{actionId, time}]}], days named "Day 1"… */
    public String getData() {
        JSONArray array = new JSONArray();
        try {
            for (int i = 0; i < workouts.size(); i++) {
                Workout workout = (Workout) workouts.get(i);
                JSONObject day = new JSONObject();
                day.put("name", "Day " + (i + 1));
                day.put("focus", workout.description);
                JSONArray exercises = new JSONArray();
                for (ExerciseStep step : workout.steps) {
                    // actionId is the step's type, its index in the exercise catalogue; time is
                    // its duration.
                    exercises.put(new JSONObject().put("actionId", step.type).put("time", step.duration));
                }
                day.put("exercises", exercises);
                array.put(day);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return array.toString();
    }
}
