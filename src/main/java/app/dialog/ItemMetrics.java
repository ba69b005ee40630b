/*
 * Immutable holder of a width, height, index, count and label, all set in the constructor.
 */
package app.dialog;

public final class ItemMetrics {
    public final int count;
    public final int index;
    public final String label;
    public final float width;
    public final float height;

    public ItemMetrics(float width, float height, int index, int count, String label) {
        this.index = index;
        this.count = count;
        this.label = label;
        this.width = width;
        this.height = height;
    }

    /**
     * Looks up a dimension by its argument, not the index field: 0 gives width, 1 gives height,
     * and any other value gives 0.0f.
     */
    public final float getDimension(int index) {
        return index == 0 ? this.width : index == 1 ? this.height : 0.0f;
    }
}
