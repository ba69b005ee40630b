/*
 * Forwards clicks on a row's container view to the bound DemoViewHolder's onClick, which picks its
 * action from the clicked view's id.
 */
package com.talnotec.loseweight.kickboxing.common.adapter;

import android.view.View;

import binding.ClickListenerBase;

public final class ContainerClickListener extends ClickListenerBase {

    public final DemoAdapter.DemoViewHolder holder;

    public ContainerClickListener(DemoAdapter.DemoViewHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public final void doClick(View v) {
        this.holder.onClick(v);
    }
}
