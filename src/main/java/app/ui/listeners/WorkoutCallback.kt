package app.ui.listeners

import model.Exercise
import com.talnotec.loseweight.kickboxing.model.ExerciseStep

/** The workout host as the exercise screen sees it. */
interface WorkoutCallback {
    val currentExercise: Exercise?
    val currentAction: ExerciseStep?

    fun updateProgress(progress: Float)
}
