/*
 * Holder for one week row of WeekAdapter. It keeps the label, the two icons and the background
 * view that onBindViewHolder changes. It gives each of seven cell views its own ClickDispatcher,
 * built with this holder and code 27, and the dispatcher reads the row's position through
 * adapterPosition.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.listeners.ClickDispatcher;

import androidx.recyclerview.widget.RecyclerView;

public final class WeekViewHolder extends RecyclerView.ViewHolder {

    public final TextView weekLabel;

    public final ImageView statusIcon;

    public final ImageView lockIcon;

    public final View dayBackground;

    public final WeekAdapter weekAdapter;

    public WeekViewHolder(WeekAdapter adapter, View itemView) {
        super(itemView);
        weekAdapter = adapter;

        weekLabel = itemView.findViewById(2131362948);
        statusIcon = itemView.findViewById(2131362232);
        lockIcon = itemView.findViewById(2131362249);
        dayBackground = itemView.findViewById(2131362977);

        // Seven views get separate dispatcher objects with identical arguments.
        itemView.findViewById(2131362062).setOnClickListener(new ClickDispatcher(this, 27));
        itemView.findViewById(2131362063).setOnClickListener(new ClickDispatcher(this, 27));
        itemView.findViewById(2131362064).setOnClickListener(new ClickDispatcher(this, 27));
        itemView.findViewById(2131362065).setOnClickListener(new ClickDispatcher(this, 27));
        itemView.findViewById(2131362066).setOnClickListener(new ClickDispatcher(this, 27));
        itemView.findViewById(2131362067).setOnClickListener(new ClickDispatcher(this, 27));
        itemView.findViewById(2131362068).setOnClickListener(new ClickDispatcher(this, 27));
    }

    /** The bound row's position, -1 when unbound, as the click dispatcher asks for it. */
    public int adapterPosition() {
        return getAdapterPosition();
    }
}
