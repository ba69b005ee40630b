/*
 * Row holder with a name label and a stacked progress view; the constructor sets neither, so both
 * stay null until they are assigned elsewhere.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.food;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.loseweight.kickboxing.customui.ProgressStackedView;

public final class StackedProgressViewHolder extends RecyclerView.ViewHolder {

    public TextView nameText;

    public ProgressStackedView progressView;

    public StackedProgressViewHolder(View p0) {
        super(p0);
    }
}
