/*
 * Forwards a debounced tap with its view to RestFragment.onClick, the handler that the add-time
 * and exercise-name listeners also call.
 */
package app.ui.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SkipClickListener extends DebouncingOnClickListener {
    public final RestFragment fragment;

    public SkipClickListener(RestFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void doClick(View view) {
        fragment.onClick(view);
    }
}
