/*
 * Draws a grey background, then each fraction in progress as a coloured segment starting where the
 * previous one ended, cycling through three colours. An empty array draws only the background.
 */
package com.talnotec.loseweight.kickboxing.customui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A bar of side-by-side parts, each as wide as its fraction (carbs, fat, protein on the food screen). */
public class StackedView extends View {
    private static final int[] COLORS = {Color.rgb(251, 188, 5), Color.rgb(234, 67, 53), Color.rgb(52, 168, 83)};
    private final Paint paint = new Paint();
    private Float[] progress = new Float[0];

    public StackedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(Float[] progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        float left = 0;
        for (int i = 0; i < progress.length; i++) {
            // Each right edge is capped at the view width. For example, 0.5, 0.3 and 0.4 on 200 px
            // give segments 0-100, 100-160 and 160-200.
            float right = Math.min(getWidth(), left + getWidth() * progress[i]);
            paint.setColor(COLORS[i % COLORS.length]);
            canvas.drawRect(left, 0, right, getHeight(), paint);
            left = right;
        }
    }
}
