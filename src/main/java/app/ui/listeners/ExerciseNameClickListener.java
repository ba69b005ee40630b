/*
 * Hands a debounced tap and its view to RestFragment.onClick, and that view is how onClick tells
 * this source from the others.
 */
package app.ui.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ExerciseNameClickListener extends DebouncingOnClickListener {
    public final RestFragment fragment;

    public ExerciseNameClickListener(RestFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void doClick(View view) {
        fragment.onClick(view);
    }
}
