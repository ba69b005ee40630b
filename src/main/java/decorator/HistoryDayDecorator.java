/*
 * Gives calendar days that appear in a given list the finish background. The list is copied into a
 * hash set when the decorator is built, so later changes to the caller's list are not seen, and
 * each day is checked against the set in constant time.
 */
package decorator;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.talnotec.loseweight.kickboxing.R;

import java.util.HashSet;
import java.util.List;

/**
 * Marks every history calendar day that has at least one workout with the finish background.
 */
public class HistoryDayDecorator implements DayViewDecorator {
    private final Context context;
    private final HashSet<CalendarDay> dates;

    public HistoryDayDecorator(Context context, List<CalendarDay> dates) {
        this.context = context;
        this.dates = new HashSet<>(dates);
    }

    public HistoryDayDecorator(Fragment fragment, List<CalendarDay> dates) {
        // requireContext throws if the fragment is not attached, so this constructor must be
        // called after attachment.
        this(fragment.requireContext(), dates);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Matching relies on CalendarDay equality, so a day matches by its date, not by being the
        // same object.
        return dates.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        // The drawable is looked up from the stored context each time decorate is called.
        view.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bg_finish));
    }
}
