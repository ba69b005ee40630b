/*
 * Holds one food row's views, each looked up once by resource id when the holder is built, so
 * binding code reaches them without searching again. The subtitle starts as GONE, so it takes no
 * space until something makes it visible.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.food;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class FoodViewHolder extends RecyclerView.ViewHolder {

    public final View overlayView;
    public final View badgeView;
    public final ProgressBar progressBar;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView thumbnail;

    public FoodViewHolder(View view) {
        super(view);

        this.overlayView = view.findViewById(2131362031);
        this.badgeView = view.findViewById(2131362032);
        this.progressBar = (ProgressBar)view.findViewById(2131362543);
        this.titleText = (TextView)view.findViewById(2131362850);
        this.subtitleText = (TextView)view.findViewById(2131362849);
        this.thumbnail = (ImageView)view.findViewById(2131362241);

        this.subtitleText.setVisibility(View.GONE);
    }
}
