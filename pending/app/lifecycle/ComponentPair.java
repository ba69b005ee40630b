/*
 * Holds a Component and a ComponentHandler together in two final fields, each assigned once by the
 * constructor.
 */
package app.lifecycle;

import app.component.Component;

public final class ComponentPair {
    public final ComponentHandler second;
    public final Component first;

    public ComponentPair(Component first, ComponentHandler second) {
        this.first = first;
        this.second = second;
    }
}
