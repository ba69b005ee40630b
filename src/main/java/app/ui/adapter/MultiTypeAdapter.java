/*
 * Section for a sectioned RecyclerView adapter, working in one of two modes that its constructor
 * fixes. Mode 0 shows category tiles from an ArrayList and has no header layout. Mode 1 shows
 * history entries under a text header. Both modes share the same three untyped fields, so each
 * override switches on viewType before casting them. A wrong cast would fail at bind time.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.talnotec.loseweight.kickboxing.activity.ExploreDetailActivity;
import com.talnotec.loseweight.kickboxing.model.CategoryObject;
import com.talnotec.loseweight.kickboxing.model.HistoryItem;

import listener.ActionClickListener;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import androidx.recyclerview.widget.RecyclerView;


public final class MultiTypeAdapter extends Section {

    /**
     * 0 from the category constructor, 1 from the history constructor. Every switch treats any
     * value other than 0 like 1.
     */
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
            case 0:
                // The context is captured from the created view. Mode 0 binding reads it from this
                // field, which works because RecyclerView always creates a holder before binding
                // it.
                this.listenerOrContext = view.getContext();
                DetailViewHolder This = new DetailViewHolder(view);
                This.iconView = view.findViewById(2131362258);
                This.thumbnailView = view.findViewById(2131362255);
                This.titleView = view.findViewById(2131362889);
                This.subtitleView = view.findViewById(2131362847);
                This.levelView = view.findViewById(2131362809);
                This.levelLabelView = view.findViewById(2131362872);
                This.durationView = view.findViewById(2131362935);
                This.rootView = view.findViewById(2131362031);
                return This;
            default:
                MetricViewHolder obj = new MetricViewHolder(view);
                obj.titleView = view.findViewById(2131362929);
                obj.subtitleView = view.findViewById(2131362836);
                obj.detailView  = view.findViewById(2131362898);
                obj.valueView = view.findViewById(2131362813);
                obj.iconView = view.findViewById(2131362246);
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
            case 0: {
                DetailViewHolder tile =
                        (DetailViewHolder) holder;
                CategoryObject recipeObject =
                        (CategoryObject) ((ArrayList) dataOrFormat).get(position);

                RequestOptions options = new RequestOptions();
                options.centerCrop();

                tile.titleView.setText(
                        recipeObject.name);
                tile.levelView.setText(
                        recipeObject.body
                );
                tile.levelLabelView.setText(
                        "Level " + recipeObject.level
                );
                tile.subtitleView.setText(
                        recipeObject.focus
                );
                // The duration text uses integer division by 7 when total is above 1. A total of
                // 28 gives "4 " followed by the string, and 10 gives 1. A total of 1 or less shows
                // a separate string instead.
                if (recipeObject.total > 1) {
                    tile.durationView.setText(
                            recipeObject.total / 7 + " " + ((Context) listenerOrContext).getString(2131952338));
                } else {
                    tile.durationView.setText(
                            ((Context) listenerOrContext).getText(2131952041)
                    );
                }
                // Only a lock value of 2 shows thumbnailView. Every other value hides it, and this
                // is reset on each bind.
                if (recipeObject.lock == 2) {
                    tile.thumbnailView.setVisibility(
                            View.VISIBLE
                    );
                } else {
                    tile.thumbnailView.setVisibility(
                            View.GONE);
                }
                // The image is loaded with center crop from the demo assets folder, using the
                // category's image field as the file name.
                Glide.with((Context) listenerOrContext)
                        .load(
                                Uri.parse("file:///android_asset/demo/"
                                        + recipeObject.image))
                        .apply(options)
                        .into(tile.iconView);

                // A new ActionClickListener, built with 4, this section and the tile, replaces the
                // tile's previous listener on each bind.
                View.OnClickListener clickListener =
                        new ActionClickListener(4, this, tile);
                tile.rootView.setOnClickListener(clickListener);
                return;
            }
            default: {
                MetricViewHolder maska = (MetricViewHolder) holder;
                HistoryItem item = (HistoryItem) ((List) itemsOrActivity).get(position);
                // For a null entry no text is set, so a recycled row keeps its earlier texts and
                // color. The row still gets a click listener built with the null entry.
                if (item != null) {
                    // Main Title
                    maska.titleView.setText(((SimpleDateFormat) dataOrFormat).format(item.getStartTime()));

                    // Calculate time
                    int totalSeconds = item.getRealDuration();
                    // For example, 3725 seconds splits into 1 hour, 2 minutes and 5 seconds, and
                    // shows as "01:02:05".
                    int hours = totalSeconds / 3600;
                    int minutes = (totalSeconds % 3600) / 60;
                    int seconds = totalSeconds % 60;

                    maska.detailView.setText(item.getName());
                    // Sub Title
                    maska.subtitleView.setText(String.format("%02d:%02d:%02d", hours, minutes, seconds));

                    // Fat Burn
                    maska.valueView.setText(String.format("%d kcal", item.getCalories()));

                    // A passed entry tints the icon with one fixed color. Any other entry tints it
                    // gray.
                    if (item.isPassed()) {
                        maska.iconView.setColorFilter(Color.parseColor("#0790FD"));
                    } else {
                        maska.iconView.setColorFilter(Color.GRAY);
                    }
                }

                // A new PlanClickListener, built with this section, the entry and 0, handles taps
                // on the whole row.
                PlanClickListener clickListener = new PlanClickListener(this, item, 0);
                maska.itemView.setOnClickListener(clickListener);
                return;
            }
        }


    }

    /**
     * Parameters with only an item layout. The sectioned adapter then draws no header for this
     * section.
     */
    private static SectionParameters layoutConfig(int a) {
        return SectionParameters.builder().itemResourceId(a).build();
    }

    /**
     * Parameters with both an item layout and a header layout.
     */
    private static SectionParameters layoutConfig(int a, int b) {
        return SectionParameters.builder().itemResourceId(a).headerResourceId(b).build();
    }

    /*
    *TYPE_DETAIL
    */
    public MultiTypeAdapter(ArrayList items, ExploreDetailActivity activity) {
        // Mode 0. listenerOrContext stays null until the first item holder is created.
        super(MultiTypeAdapter.layoutConfig(2131558674));
        viewType = 0;
        this.header = "d";
        this.dataOrFormat = items;
        this.itemsOrActivity = activity;
    }

    /*
    *TYPE_METRIC
    */
    public MultiTypeAdapter(String header, List items, HistoryItemListener listener) {
        // Mode 1, with both item and header layouts. The header text comes from the caller.
        super(MultiTypeAdapter.layoutConfig(2131558584, 2131558675));
        viewType = 1;
        // Each section gets its own formatter, in the device's default locale, for the entries'
        // start times.
        this.dataOrFormat = new SimpleDateFormat("dd MMM, HH:mm", Locale.getDefault());
        this.itemsOrActivity = items;
        this.header = header;
        this.listenerOrContext = listener;
    }


}
