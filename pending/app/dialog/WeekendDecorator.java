package app.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

/**
 * Calendar decorator that gives Saturdays and Sundays a translucent green background.
 */
public final class WeekendDecorator implements Q7.i_2 {
    /**
     * ARGB value: alpha 0x22 keeps the highlight faint under the day label.
     */
    public static final int highlightColor = Color.parseColor("#228BC34A");
    public final ColorDrawable drawable = new ColorDrawable(highlightColor);

    @Override
    public final boolean b(Q7.b_2 day) {
        Y8.d_2 dayOfWeek = day.a_2.E();
        return dayOfWeek == Y8.d_2.SATURDAY || dayOfWeek == Y8.d_2.SUNDAY;
    }

    @Override
    public final void a(r2.r_2 facade) {
        ColorDrawable colorDrawable = this.drawable;
        // The drawable is final and set at construction, so this check always passes.
        if (colorDrawable != null) {
            facade.c = colorDrawable;
            facade.b = true;
            return;
        }
        throw new IllegalArgumentException("Cannot be null");
    }
}
