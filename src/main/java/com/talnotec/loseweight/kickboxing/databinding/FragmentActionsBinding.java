/*
 * Holder that keeps the dialog's LinearLayout root and its two TextView buttons, all passed in
 * through the constructor.
 */
package com.talnotec.loseweight.kickboxing.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

/** Views of the Health Connect update dialog: its two buttons. */
public final class FragmentActionsBinding {
    public final LinearLayout root;
    public final TextView first;
    public final TextView second;

    public FragmentActionsBinding(LinearLayout root, TextView first, TextView second) {
        this.root = root;
        this.first = first;
        this.second = second;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
