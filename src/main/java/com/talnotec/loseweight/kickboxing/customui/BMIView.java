/*
 * Draws four coloured BMI bands across the width in the lower two thirds of the height. A
 * full-height black marker sits at the current BMI, clamped into 15..40, with x mapped linearly
 * from that range.
 */
package com.talnotec.loseweight.kickboxing.customui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A BMI scale from 15 to 40 in four bands (under, healthy, over, obese) with a marker at the
 * current value.
 */
public class BMIView extends View {
    private static final float MIN = 15f;
    private static final float MAX = 40f;
    /**
     * LIMITS holds one more entry than COLORS: band i spans LIMITS[i] to LIMITS[i + 1].
     */
    private static final float[] LIMITS = {15f, 18.5f, 25f, 30f, 40f};
    private static final int[] COLORS = {Color.rgb(66, 133, 244), Color.rgb(52, 168, 83),
            Color.rgb(251, 188, 5), Color.rgb(234, 67, 53)};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float bmi;

    public BMIView(Context context) {
        super(context);
    }

    public BMIView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getBmi() {
        return bmi;
    }

    public void setBmi(float bmi) {
        this.bmi = bmi;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        for (int i = 0; i < COLORS.length; i++) {
            paint.setColor(COLORS[i]);
            canvas.drawRect(x(LIMITS[i], w), h / 3f, x(LIMITS[i + 1], w), h, paint);
        }
        paint.setColor(Color.BLACK);
        // Clamping keeps the marker on the view. For example, BMI 27.5 on a 500 px view lands at
        // (27.5 - 15) / 25 * 500 = 250.
        float mx = x(Math.max(MIN, Math.min(MAX, bmi)), w);
        canvas.drawRect(mx - 3f, 0, mx + 3f, h, paint);
    }

    private static float x(float value, float width) {
        return (value - MIN) / (MAX - MIN) * width;
    }
}
