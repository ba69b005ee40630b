/*
 * Adapts a list of Tip objects to a RecyclerView. Each row inflates item_tip and shows only the
 * tip's title. The holder gets this adapter so its clicks can reach the context and the items.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.food;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.TipViewHolder;

import com.talnotec.loseweight.kickboxing.R;
import com.talnotec.loseweight.kickboxing.model.Tip;

import java.util.List;

/** The tips list of TipActivity: one TipViewHolder row per tip; its action view opens the tip. */
public final class FoodAdapter extends RecyclerView.Adapter<TipViewHolder> {
    public final Context context;
    public final List<Tip> items;

    public FoodAdapter(Context context, List<Tip> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public TipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false keeps the inflated row out of the parent; RecyclerView attaches it itself.
        return new TipViewHolder(this, LayoutInflater.from(context).inflate(R.layout.item_tip, parent, false));
    }

    @Override
    public void onBindViewHolder(TipViewHolder holder, int position) {
        // Only the title is bound here; anything else on the row is left to TipViewHolder.
        holder.titleView.setText(items.get(position).title);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
