/*
 * Binds the recycler view and the banner AdView of a CustomMyWorkoutActivity by id. Each view is
 * checked against its expected class before it is written to the activity's field.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.workout;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.gms.ads.AdView;
import com.talnotec.loseweight.kickboxing.R;

import binding.ViewBindingHelper;

public class CustomMyWorkoutActivity_ViewBinding implements Unbinder {
    public CustomMyWorkoutActivity_ViewBinding(CustomMyWorkoutActivity target, View source) {
        target.mRecyclerView = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(source, R.id.rc_custom_workout, "field 'mRecyclerView'"), R.id.rc_custom_workout, "field 'mRecyclerView'", RecyclerView.class);
        target.mAdBanner = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(source, R.id.adView, "field 'mAdBanner'"), R.id.adView, "field 'mAdBanner'", AdView.class);
    }

    /**
     * Nothing is released here, so both fields keep their views.
     */
    @Override
    public void unbind() {
    }
}
