/*
 * Maps lifecycle event ordinals to case numbers: 1 to 4 for ON_CREATE, ON_RESUME, ON_STOP and
 * ON_DESTROY, and 0 for every other event.
 */
package app.lifecycle;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventMap {
    // Ordinal lookup table for switches over lifecycle events.
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] table = new int[Lifecycle.Event.values().length];
        // Each entry is guarded, so a constant missing from the runtime enum raises
        // NoSuchFieldError, which is swallowed. That slot stays 0 instead of failing class setup.
        try {
            table[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            table[Lifecycle.Event.ON_RESUME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            table[Lifecycle.Event.ON_STOP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            table[Lifecycle.Event.ON_DESTROY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = table;
    }
}
