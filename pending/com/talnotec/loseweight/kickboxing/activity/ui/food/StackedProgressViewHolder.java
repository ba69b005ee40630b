package com.talnotec.loseweight.kickboxing.activity.ui.food;

import android.view.View;
import android.widget.TextView;

import com.talnotec.loseweight.kickboxing.customui.ProgressStackedView;

public final class StackedProgressViewHolder extends u1.a0_2 {

    public TextView nameText;

    public ProgressStackedView progressView;

    /**
     * The constructor binds no views. nameText and progressView start null and must be assigned
     * before use.
     */
    public StackedProgressViewHolder(View p0) {
        super(p0);
    }
}
