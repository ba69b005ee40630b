// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by any registry here):
// plain views and objects that keep the data the app gives them; nothing is drawn.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    private float mLineWidth = 1f;
    private float mCircleRadius = 4f;
    private int mCircleColor = 0xFF8CEAFF;
    private boolean mDrawFilled;

    public LineDataSet(List<Entry> yVals, String label) { super(yVals, label); }

    public void setLineWidth(float width) { mLineWidth = width; }
    public void setCircleRadius(float radius) { mCircleRadius = radius; }
    public void setCircleColor(int color) { mCircleColor = color; }
    public void setDrawFilled(boolean filled) { mDrawFilled = filled; }
}
