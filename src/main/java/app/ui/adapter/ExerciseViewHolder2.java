/*
 * Holds one exercise row. Its thumbnail, name, detail, checkbox and overlay views are found once
 * in the constructor. Clicks on the row and on one more view go to a dispatcher with code 26 and
 * this holder.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnotec.loseweight.kickboxing.R;

import app.ui.listeners.ClickDispatcher;
import androidx.recyclerview.widget.RecyclerView;

public final class ExerciseViewHolder2 extends RecyclerView.ViewHolder {
    public final ExerciseAdapter adapter;
    public final CheckBox checkBox;
    public final View selectedOverlay;
    public final TextView subtitleView;
    public final TextView titleView;
    public final ImageView thumbnailView;

    public ExerciseViewHolder2(ExerciseAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        View viewById = itemView.findViewById(R.id.img_thumbnail);
        this.thumbnailView = (ImageView) viewById;
        View viewById2 = itemView.findViewById(R.id.tvItemName);
        this.titleView = (TextView) viewById2;
        View viewById3 = itemView.findViewById(R.id.tv_detail);
        this.subtitleView = (TextView) viewById3;
        View viewById4 = itemView.findViewById(R.id.chk_enable);
        this.checkBox = (CheckBox) viewById4;
        View viewById5 = itemView.findViewById(R.id.selected_overlay);
        this.selectedOverlay = viewById5;
        // Throws NullPointerException right away if adapter is null.
        adapter.getClass();
        // The detail view is made visible once per holder here; onBindViewHolder only changes its
        // text.
        viewById3.setVisibility(0);
        // Both listeners share code 26 and this holder, so the click handling cannot tell the two
        // views apart from these arguments alone.
        itemView.findViewById(R.id.clickView).setOnClickListener(new ClickDispatcher(this, 26));
        itemView.findViewById(2131362235).setOnClickListener(new ClickDispatcher(this, 26));
    }

    /** The bound row's position, -1 when unbound, as the click dispatcher asks for it. */
    public int adapterPosition() {
        return getAdapterPosition();
    }
}
