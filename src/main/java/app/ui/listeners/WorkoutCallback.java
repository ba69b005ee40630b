/*
 * Declares no methods; callers cast the exercise fragment's listener to WorkoutActivity before
 * calling it.
 */
package app.ui.listeners;

public interface WorkoutCallback {
}
