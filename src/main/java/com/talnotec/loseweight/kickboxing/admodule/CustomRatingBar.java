/*
 * Custom view that draws max dots and fills those whose index is below the star value. All value
 * changes go through setStars, which clamps the value, rounds up when step is set, notifies the
 * listener and redraws. When changing is enabled, lifting a finger turns the touch x into a star
 * value.
 */
package com.talnotec.loseweight.kickboxing.admodule;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** A row of max stars (drawn as dots); a touch sets the stars when changing is allowed. */
public class CustomRatingBar extends View {
    public interface OnStarChangeListener {
        void onStarChange(CustomRatingBar bar, float star);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float stars;
    private int max = 5;
    private boolean canChange;
    private boolean step;
    private OnStarChangeListener listener;

    public CustomRatingBar(Context context) {
        super(context);
    }

    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getStars() {
        return stars;
    }

    public void setStars(float stars) {
        // The value is clamped to 0..max. With step set, 2.3 first becomes 3; without it, 2.3
        // stays and fills three dots, since index 2 < 2.3.
        this.stars = Math.max(0f, Math.min(max, step ? (float) Math.ceil(stars) : stars));
        // The listener fires on every set, from code as well as from touch.
        if (listener != null) listener.onStarChange(this, this.stars);
        invalidate();
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setCanChange(boolean canChange) {
        this.canChange = canChange;
    }

    public void setStep(boolean step) {
        this.step = step;
    }

    public void setOnStarChangeListener(OnStarChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without change permission, or before layout when the width is 0 and the division below
        // would fail, the touch falls back to default View handling.
        if (!canChange || getWidth() == 0) return super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // For example, a lift at x 150 on a 300 px bar with max 5 gives 2.5 stars.
            setStars(event.getX() / getWidth() * max);
        }
        // Returning true consumes DOWN and MOVE, so the UP event is delivered here.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Math.max(1, max) keeps the division defined when max is 0. Each radius is 80% of half
        // the smaller of cell width and height, so dots stay apart.
        float cell = getWidth() / (float) Math.max(1, max);
        float radius = Math.min(cell, getHeight()) / 2f * 0.8f;
        for (int i = 0; i < max; i++) {
            paint.setColor(i < stars ? Color.rgb(255, 193, 7) : Color.LTGRAY);
            canvas.drawCircle(cell * i + cell / 2f, getHeight() / 2f, radius, paint);
        }
    }
}
