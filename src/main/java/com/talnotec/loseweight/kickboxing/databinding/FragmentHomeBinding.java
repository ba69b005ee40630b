/*
 * Holder for the home screen's root scroll view and four child views, all passed in through the
 * constructor and exposed as final fields.
 */
package com.talnotec.loseweight.kickboxing.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/** Views of the home screen (fragment_home) that HomeFragment and its observer use. */
public final class FragmentHomeBinding {
    public final NestedScrollView root;
    public final FrameLayout favoritesContainer;
    public final ConstraintLayout scrollView;
    public final RecyclerView store;
    public final TextView caloriesText;

    /**
     * Parameter names differ from the fields they fill: mealLayout is stored as scrollView and
     * categoryList as store, so callers reach them only by the field names.
     */
    public FragmentHomeBinding(NestedScrollView root, FrameLayout favoritesContainer, ConstraintLayout mealLayout,
                               RecyclerView categoryList, TextView caloriesText) {
        this.root = root;
        this.favoritesContainer = favoritesContainer;
        this.scrollView = mealLayout;
        this.store = categoryList;
        this.caloriesText = caloriesText;
    }

    public NestedScrollView getRoot() {
        return root;
    }
}
