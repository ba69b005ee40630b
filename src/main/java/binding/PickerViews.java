package binding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

/** Views of layout dialog_max_minute: cancel and done buttons and the duration picker. */
public final class PickerViews {
    public final LinearLayout root;
    public final Button cancel;
    public final Button done;
    public final NumberPicker picker;

    /**
     * This is a plain holder. The caller finds the views and must pass cancel before done.
     */
    public PickerViews(LinearLayout root, Button cancel, Button done, NumberPicker picker) {
        this.root = root;
        this.cancel = cancel;
        this.done = done;
        this.picker = picker;
    }
}
