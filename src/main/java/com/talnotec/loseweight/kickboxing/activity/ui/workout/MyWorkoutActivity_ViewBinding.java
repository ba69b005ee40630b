/*
 * Binds the list, the add floating action button and the banner ad of a MyWorkoutActivity through
 * ButterKnife's Utils. Utils throws IllegalStateException, naming the field in the message, when
 * an id is absent or holds a view of the wrong class.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.workout;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talnotec.loseweight.kickboxing.R;

import butterknife.internal.Utils;

public class MyWorkoutActivity_ViewBinding implements Unbinder {
    public MyWorkoutActivity_ViewBinding(MyWorkoutActivity target, View source) {
        target.mRcWorkout = Utils.castView(Utils.findRequiredView(source, R.id.rc_my_workout, "field 'mRcWorkout'"), R.id.rc_my_workout, "field 'mRcWorkout'", RecyclerView.class);
        // The mAddWorkout button is only assigned here, and no listener is attached to it in this
        // class.
        target.mAddWorkout = Utils.castView(Utils.findRequiredView(source, R.id.fb_add, "field 'mAddWorkout'"), R.id.fb_add, "field 'mAddWorkout'", FloatingActionButton.class);
        target.mAdBanner = Utils.castView(Utils.findRequiredView(source, R.id.adView, "field 'mAdBanner'"), R.id.adView, "field 'mAdBanner'", AdView.class);
    }

    @Override
    public void unbind() {
    }
}
