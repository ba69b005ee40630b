/*
 * Draws a grey bar over the full width, then a red part from the left whose width is progress /
 * max of the view, capped at the full width.
 */
package com.talnotec.loseweight.kickboxing.customui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** The workout's progress line: the part progress / max of the width is filled. */
public class ProgressLineView extends View {
    private final Paint paint = new Paint();
    private int max = 1;
    private float progress;

    public ProgressLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        setProgress((float) progress);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setColor(Color.rgb(229, 57, 53));
        // max counts as at least 1, so 0 doesn't divide. For example, progress 3 of max 12 on 400
        // px fills 100 px; progress beyond max fills the whole width.
        canvas.drawRect(0, 0, getWidth() * Math.min(1f, progress / Math.max(1, max)), getHeight(), paint);
    }
}
