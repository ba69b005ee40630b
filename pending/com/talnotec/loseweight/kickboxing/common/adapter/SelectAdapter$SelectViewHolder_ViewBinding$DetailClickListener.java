/*
 * Forwards clicks on a select row's detail image to the same holder onClick as the container. That
 * method branches on the view id to open the exercise detail screen.
 */
package com.talnotec.loseweight.kickboxing.common.adapter;

import android.view.View;

import binding.ClickListenerBase;

public final class SelectAdapter$SelectViewHolder_ViewBinding$DetailClickListener extends ClickListenerBase {
    public final SelectAdapter.SelectViewHolder holder;

    public SelectAdapter$SelectViewHolder_ViewBinding$DetailClickListener(SelectAdapter.SelectViewHolder selectViewHolder) {
        super();
        this.holder = selectViewHolder;
    }

    @Override // binding.ClickListenerBase
    public final void doClick(View view) {
        this.holder.onClick(view);
    }
}
