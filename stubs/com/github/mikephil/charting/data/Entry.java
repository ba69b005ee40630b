// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by any registry here):
// plain views and objects that keep the data the app gives them; nothing is drawn.
package com.github.mikephil.charting.data;

/** One point: x and y, with optional data. */
public class Entry {
    private float x;
    private float y;
    private Object data;

    public Entry() {}

    public Entry(float x, float y) { this.x = x; this.y = y; }

    public Entry(float x, float y, Object data) { this(x, y); this.data = data; }

    public float getX() { return x; }
    public void setX(float x) { this.x = x; }
    public float getY() { return y; }
    public void setY(float y) { this.y = y; }
    public Object getData() { return data; }
    public void setData(Object data) { this.data = data; }
}
