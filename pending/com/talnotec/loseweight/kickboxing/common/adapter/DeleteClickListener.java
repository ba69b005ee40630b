/*
 * Routes clicks on a row's delete icon to the holder's shared onClick handler, which removes that
 * row while more than one action remains.
 */
package com.talnotec.loseweight.kickboxing.common.adapter;

import android.view.View;

import binding.ClickListenerBase;

public final class DeleteClickListener extends ClickListenerBase {

    public final DemoAdapter.DemoViewHolder holder;

    public DeleteClickListener(DemoAdapter.DemoViewHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public final void doClick(View v) {
        this.holder.onClick(v);
    }
}
