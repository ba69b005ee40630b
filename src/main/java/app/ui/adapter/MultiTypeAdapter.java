package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import com.talnotec.loseweight.kickboxing.model.CategoryObject;
import com.talnotec.loseweight.kickboxing.model.HistoryItem;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import androidx.recyclerview.widget.RecyclerView;


/**
 * Section adapter with two modes chosen by constructor: type 0 lists explore categories, type 1
 * lists history entries; the shared fields change meaning by mode.
 */
public final class MultiTypeAdapter extends Section {

    public final int viewType;
    public final String header;
    // category list for type 0, date format for type 1
    public final Object dataOrFormat;
    // explore activity for type 0, history list for type 1
    public final Object itemsOrActivity;
    // context for type 0 (set when item holders are created), history listener for type 1
    public Object listenerOrContext;

    @Override
    public final int getContentItemsTotal() {
        switch (viewType) {
            case 0:
                // Type 0 counts categories, while the other mode counts history entries.
                return ((ArrayList) dataOrFormat).size();
            default:
                return ((List) itemsOrActivity).size();
        }

    }

    @Override
    public final TitleViewHolder getHeaderViewHolder(View view) {
        switch (viewType) {
            case 0:
                return new TitleViewHolder(view);
            default:
                return new TitleViewHolder(view);
        }
    }

    @Override
    public final RecyclerView.ViewHolder getItemViewHolder(View view) {
        switch (viewType) {
            default:
                MetricViewHolder obj = new MetricViewHolder(view);
                obj.titleView = view.findViewById(2131362929);
                obj.subtitleView = view.findViewById(2131362836);
                obj.detailView  = view.findViewById(2131362898);
                obj.valueView = view.findViewById(2131362813);
                obj.iconView = view.findViewById(2131362246);
                // Looked up but left unused; no listener is set on it.
                View imgFoodLike = view.findViewById(2131362245);
                return obj;
        }
    }

    @Override
    public final void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        switch (viewType) {
            case 0: {
                ((TitleViewHolder) holder).titleView.setText(header);
                return;
            }
            default: {
                ((TitleViewHolder) holder).titleView.setText(header);
                return;
            }
        }
    }

    @Override
    public final void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            default: {
                MetricViewHolder maska = (MetricViewHolder) holder;
                HistoryItem item = (HistoryItem) ((List) itemsOrActivity).get(position);
                // A null entry keeps whatever the recycled row showed but still gets a click
                // listener.
                if (item != null) {
                    // Main Title
                    maska.titleView.setText(((SimpleDateFormat) dataOrFormat).format(item.getStartTime()));

                    // Calculate time
                    int totalSeconds = item.getRealDuration();
                    // Splits seconds for display; 3725 gives 01:02:05.
                    int hours = totalSeconds / 3600;
                    int minutes = (totalSeconds % 3600) / 60;
                    int seconds = totalSeconds % 60;

                    maska.detailView.setText(item.getName());
                    // Sub Title
                    maska.subtitleView.setText(String.format("%02d:%02d:%02d", hours, minutes, seconds));

                    // Fat Burn
                    maska.valueView.setText(String.format("%d kcal", item.getCalories()));

                    if (item.isPassed()) {
                        maska.iconView.setColorFilter(Color.parseColor("#0790FD"));
                    } else {
                        maska.iconView.setColorFilter(Color.GRAY);
                    }
                }

                // The click listener is given the entry itself, which may be null.
                PlanClickListener clickListener = new PlanClickListener(this, item, 0);
                maska.itemView.setOnClickListener(clickListener);
                return;
            }
        }


    }

    private static SectionParameters layoutConfig(int a, int b) {
        return SectionParameters.builder().itemResourceId(a).headerResourceId(b).build();
    }

    /*
    *TYPE_METRIC
    */
    public MultiTypeAdapter(String header, List items, HistoryItemListener listener) {
        super(MultiTypeAdapter.layoutConfig(2131558584, 2131558675));
        viewType = 1;
        // Dates follow the device locale, such as "05 Mar, 14:30".
        this.dataOrFormat = new SimpleDateFormat("dd MMM, HH:mm", Locale.getDefault());
        this.itemsOrActivity = items;
        this.header = header;
        this.listenerOrContext = listener;
    }


}
