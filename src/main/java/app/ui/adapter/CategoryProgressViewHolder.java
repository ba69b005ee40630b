/*
 * Holds one category-progress row. Its name, count and progress views are looked up once in the
 * constructor, and clicks on the reset button, the mark-completed button and the whole row all go
 * to one dispatcher with code 25 and this holder.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talnotec.loseweight.kickboxing.R;

import app.ui.listeners.ClickDispatcher;
import androidx.recyclerview.widget.RecyclerView;

public final class CategoryProgressViewHolder extends RecyclerView.ViewHolder {
    /**
     * The owning adapter, kept public so code that is handed this holder, such as the click
     * dispatcher, can reach it.
     */
    public final WorkoutAdapter adapter;
    public final TextView countView;
    public final TextView nameView;
    public final ProgressBar progressBar;

    public CategoryProgressViewHolder(WorkoutAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        View viewById = itemView.findViewById(R.id.tvItemName);
        this.nameView = (TextView) viewById;
        View viewById2 = itemView.findViewById(R.id.tvProgress);
        this.countView = (TextView) viewById2;
        View viewById3 = itemView.findViewById(2131362529);
        this.progressBar = (ProgressBar) viewById3;
        // All three listeners get the same code 25 and the same holder, so nothing set up here
        // tells which of the three views was clicked.
        itemView.findViewById(R.id.btn_reset).setOnClickListener(new ClickDispatcher(this, 25));
        itemView.findViewById(R.id.btn_mark_completed).setOnClickListener(new ClickDispatcher(this, 25));
        itemView.findViewById(R.id.clickView).setOnClickListener(new ClickDispatcher(this, 25));
    }

    /** The bound row's position, -1 when unbound, as the click dispatcher asks for it. */
    public int adapterPosition() {
        return getAdapterPosition();
    }
}
