/*
 * Holder for the first-open language screen that stores four views as final fields and returns the
 * ConstraintLayout root through getRoot.
 */
package com.talnotec.loseweight.kickboxing.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** Views of the first-open language screen (activity_language_first_open). */
public final class ActivityLanguageFirstOpenBinding {
    public final ConstraintLayout rootView;
    public final ImageView backButton;
    public final FrameLayout adContainer;
    public final RecyclerView recyclerView;

    /**
     * Nothing is looked up here; the caller must pass views already found in the inflated layout.
     */
    public ActivityLanguageFirstOpenBinding(ConstraintLayout rootView, ImageView backButton, FrameLayout adContainer, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.adContainer = adContainer;
        this.recyclerView = recyclerView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
