package decoration;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/** The divider drawn between the rows of the food screens' vertical lists. */
public class ListItemDecoration extends DividerItemDecoration {
    public ListItemDecoration(Context context) {
        // Dividers are drawn for a vertical list only; a horizontal list needs HORIZONTAL.
        super(context, VERTICAL);
    }
}
