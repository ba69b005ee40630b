/*
 * Forwards clicks on a select row's container to the holder's onClick, which tells the clickable
 * views apart by id. The holder is fixed at construction and receives every click this listener
 * gets.
 */
package com.talnotec.loseweight.kickboxing.common.adapter;

import android.view.View;

import binding.ClickListenerBase;

public final class SelectAdapter$SelectViewHolder_ViewBinding$ContainerClickListener extends ClickListenerBase {
    public final SelectAdapter.SelectViewHolder holder;

    public SelectAdapter$SelectViewHolder_ViewBinding$ContainerClickListener(SelectAdapter.SelectViewHolder selectViewHolder) {
        super();
        this.holder = selectViewHolder;
    }

    @Override // binding.ClickListenerBase
    public final void doClick(View view) {
        this.holder.onClick(view);
    }
}
