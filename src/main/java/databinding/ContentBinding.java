package databinding;

import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

/** Views of the preview's content include: the x2 check box and the exercise list. */
public final class ContentBinding {
    public final CheckBox checkBox;
    public final RecyclerView list;

    /**
     * Both views are stored as given; nothing is looked up or checked here.
     */
    public ContentBinding(CheckBox checkBox, RecyclerView list) {
        this.checkBox = checkBox;
        this.list = list;
    }
}
