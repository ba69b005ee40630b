/*
 * A calendar decorator that gives Saturdays and Sundays the background built from highlightColor.
 * shouldDecorate picks those days by Calendar.DAY_OF_WEEK, and decorate applies the drawable to
 * each day the calendar passes in.
 */
package app.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Calendar;

public final class WeekendDecorator implements DayViewDecorator {
    public static final int highlightColor = Color.parseColor("#228BC34A");
    /**
     * One drawable instance is shared by every decorated day rather than created per day.
     */
    public final ColorDrawable drawable = new ColorDrawable(highlightColor);

    @Override
    public final boolean shouldDecorate(CalendarDay day) {
        int dayOfWeek = day.getCalendar().get(Calendar.DAY_OF_WEEK);
        // Only these two days qualify, whatever day the calendar starts its week on.
        return dayOfWeek == Calendar.SATURDAY || dayOfWeek == Calendar.SUNDAY;
    }

    @Override
    public final void decorate(DayViewFacade facade) {
        ColorDrawable colorDrawable = this.drawable;
        if (colorDrawable != null) {
            facade.setBackgroundDrawable(colorDrawable);
            return;
        }
        throw new IllegalArgumentException("Cannot be null");
    }
}
