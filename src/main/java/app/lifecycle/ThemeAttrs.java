/*
 * Holds single-entry attribute ID arrays; NAME_ATTRS and OTHER_NAME_ATTRS contain the same ID.
 */
package app.lifecycle;

public abstract class ThemeAttrs {
    public static final int[] NAME_ATTRS = {16842755};
    public static final int[] OTHER_NAME_ATTRS = {16842755};
    public static final int[] APP_ATTRS = {2130968996};
}
