package app.ui.listeners

import com.talnotec.loseweight.kickboxing.model.ExerciseStep
import model.Exercise

/** The workout host as its rest and exercise screens use it. */
interface WorkoutListener {
    /**
     * Both values are nullable: the host may have no current exercise or step.
     */
    val currentExercise: Exercise?
    val currentAction: ExerciseStep?

    fun onReady()

    fun updateProgress(progress: Float)
}
