/*
 * Passes a debounced click with its view to RestFragment.onClick, which the skip and exercise-name
 * listeners also call.
 */
package app.ui.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class AddTimeClickListener extends DebouncingOnClickListener {
    public final RestFragment fragment;

    public AddTimeClickListener(RestFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void doClick(View view) {
        fragment.onClick(view);
    }
}
