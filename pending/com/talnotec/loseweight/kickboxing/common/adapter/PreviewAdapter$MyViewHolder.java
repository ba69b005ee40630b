/*
 * Declares a view holder subclass whose only constructor hands null to BaseViewHolder as its item
 * view.
 */
package com.talnotec.loseweight.kickboxing.common.adapter;

import base.BaseViewHolder;

class PreviewAdapter$MyViewHolder extends BaseViewHolder {

    protected PreviewAdapter$MyViewHolder() {
        super(null);
    }

}
