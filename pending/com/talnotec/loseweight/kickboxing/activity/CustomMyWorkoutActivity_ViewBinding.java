/*
 * Sets the activity's recycler view and ad banner fields from an inflated view, and clears them
 * again on unbind so the activity stops holding those views.
 */
package com.talnotec.loseweight.kickboxing.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.gms.ads.AdView;
import com.talnotec.loseweight.kickboxing.R;

import r2.c_2;

public class CustomMyWorkoutActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null afterwards.
     */
    private CustomMyWorkoutActivity target;

    /**
     * Looks up each view by id and casts it to the field type; both views must exist in the
     * inflated layout.
     */
    public CustomMyWorkoutActivity_ViewBinding(CustomMyWorkoutActivity target, View source) {
        this.target = target;
        target.mRecyclerView = c_2.a(c_2.b(source, R.id.rc_custom_workout, "field 'mRecyclerView'"), R.id.rc_custom_workout, "field 'mRecyclerView'", RecyclerView.class);
        target.mAdBanner = c_2.a(c_2.b(source, R.id.adView, "field 'mAdBanner'"), R.id.adView, "field 'mAdBanner'", AdView.class);
    }

    @Override
    public void unbind() {
        CustomMyWorkoutActivity target = this.target;
        if (target == null) return;
        // Clearing the target first makes any later unbind call return early, so the fields are
        // reset only once.
        this.target = null;
        target.mRecyclerView = null;
        target.mAdBanner = null;
    }
}
