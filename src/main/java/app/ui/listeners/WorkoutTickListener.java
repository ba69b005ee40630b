/*
 * A single-method callback with no arguments and no result, so a lambda can implement it.
 */
package app.ui.listeners;

public interface WorkoutTickListener {
    void onUpdate();
}
