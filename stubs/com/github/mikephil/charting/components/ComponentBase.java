// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by any registry here):
// plain views and objects that keep the data the app gives them; nothing is drawn.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.utils.Utils;

/** Enabled flag, offsets, text size and colour shared by axes, legend and description. */
public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected float mXOffset = 5f;
    protected float mYOffset = 5f;
    protected float mTextSize = 10f;
    protected int mTextColor = 0xFF000000;

    public boolean isEnabled() { return mEnabled; }
    public void setEnabled(boolean enabled) { mEnabled = enabled; }
    public void setXOffset(float xOffset) { mXOffset = Utils.convertDpToPixel(xOffset); }
    public void setYOffset(float yOffset) { mYOffset = Utils.convertDpToPixel(yOffset); }
    public float getYOffset() { return mYOffset; }
    /**
     * The size stays in dp, while MPAndroidChart also converts the clamped size to pixels.
     */
    public void setTextSize(float size) { mTextSize = Math.max(6f, Math.min(size, 24f)); }
    public float getTextSize() { return mTextSize; }
    public void setTextColor(int color) { mTextColor = color; }
    public int getTextColor() { return mTextColor; }
}
