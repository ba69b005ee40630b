// Stand-in for Section of the sectioned RecyclerView adapter library
// (io.github.luizgrp.sectionedrecyclerviewadapter), which no registry here serves: an optional
// header row, the content rows and an optional footer row, each from its own layout.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class Section {
    final SectionParameters parameters;

    public Section(SectionParameters parameters) {
        this.parameters = parameters;
    }

    public abstract int getContentItemsTotal();

    public abstract RecyclerView.ViewHolder getItemViewHolder(View view);

    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        throw new UnsupportedOperationException("no header view holder");
    }

    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
    }

    public RecyclerView.ViewHolder getFooterViewHolder(View view) {
        throw new UnsupportedOperationException("no footer view holder");
    }

    public void onBindFooterViewHolder(RecyclerView.ViewHolder holder) {
    }

    public final boolean hasHeader() {
        return parameters.headerResourceId != null;
    }

    public final boolean hasFooter() {
        return parameters.footerResourceId != null;
    }

    /** Rows this section takes: header, content rows, footer. */
    public final int getSectionItemsTotal() {
        // Unlike the library, there is no visibility or loading, failed or empty state here, so
        // content rows always count.
        return (hasHeader() ? 1 : 0) + getContentItemsTotal() + (hasFooter() ? 1 : 0);
    }
}
