/*
 * Holds a MaterialCalendarView, a ProgressBar, a RecyclerView and a TextView passed to its
 * constructor, exposing the progress bar and the text view under two field names each.
 */
package app.ui3;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public final class CalendarViewHolder {
    @NonNull
    public final MaterialCalendarView calendarView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleView;
    /** The history observers name the progress bar loadingView and the text emptyView. */
    public final ProgressBar loadingView;
    public final TextView emptyView;

    public CalendarViewHolder(@NonNull RelativeLayout root, @NonNull MaterialCalendarView calendarView, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView, @NonNull TextView titleView) {
        this.calendarView = calendarView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        // loadingView and emptyView refer to the same objects as progressBar and titleView, so
        // showing or hiding through either name changes the same view.
        this.loadingView = progressBar;
        this.emptyView = titleView;
    }
}
