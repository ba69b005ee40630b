/*
 * Binding that inflates activity_fitness and keeps its DrawerLayout root for the caller to set as
 * content.
 */
package com.talnotec.loseweight.kickboxing.databinding;

import android.view.LayoutInflater;

import androidx.drawerlayout.widget.DrawerLayout;

import com.talnotec.loseweight.kickboxing.R;

/** The main screen's layout (activity_fitness): toolbar, navigation host and drawer. */
public final class ActivityFitnessBinding {
    public final DrawerLayout root;

    private ActivityFitnessBinding(DrawerLayout root) {
        this.root = root;
    }

    public static ActivityFitnessBinding inflate(LayoutInflater inflater) {
        // With no parent, inflate returns the layout's own root; that root must be a DrawerLayout
        // or the cast throws.
        return new ActivityFitnessBinding((DrawerLayout) inflater.inflate(R.layout.activity_fitness, null, false));
    }

    public DrawerLayout getRoot() {
        return root;
    }
}
