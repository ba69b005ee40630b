package runnables;

/**
 * Posted once by WorkoutActivity (kind 11) when the workout starts. Nothing in the recovered code
 * says what the tick did, so it does nothing.
 */
public final class TickRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public TickRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
