package databinding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Views of LogMealActivity's layout, filled in by the activity as it looks them up. */
public final class ActivityLogMealBinding {
    /**
     * These are not final and start null. Reading one before LogMealActivity assigns it gives
     * null.
     */
    public Button addButton;
    public Button saveButton;
    public LinearLayout container;
    public RecyclerView foodList;
    public TextView titleView;
    public TextView caloriesText;
    public TextView macrosText;
    public TextView actionView;
    public TextView timeView;
}
