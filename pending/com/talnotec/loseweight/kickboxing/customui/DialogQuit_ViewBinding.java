/*
 * Attaches listeners to the quit and keep-going buttons of DialogQuit's layout, and keeps both
 * buttons so that unbind can remove those listeners.
 */
package com.talnotec.loseweight.kickboxing.customui;

import android.view.View;

import butterknife.Unbinder;

import com.talnotec.loseweight.kickboxing.R;

import t2.c_2;

public class DialogQuit_ViewBinding implements Unbinder {
    public View btnQuit;
    public View btnNoQuit;

    /**
     * Both buttons are routed to onClick; a missing id in the layout throws during binding.
     */
    public DialogQuit_ViewBinding(final DialogQuit quit, View view) {
        View view2 = c_2.b(view, R.id.btn_quit, "method 'onClick'");
        btnQuit = view2;
        view2.setOnClickListener(new QuitClickListener(quit));
        // btn_quit is wired first, so if this lookup throws, btnQuit already holds a listener.
        View view3 = c_2.b(view, R.id.btn_no_quit, "method 'onClick'");
        btnNoQuit = view3;
        view3.setOnClickListener(new NoQuitClickListener(quit));
    }

    @Override
    public void unbind() {
        // The null checks let unbind run more than once without throwing.
        if (btnQuit != null) {
            btnQuit.setOnClickListener(null);
            btnQuit = null;
        }
        if (btnNoQuit != null) {
            btnNoQuit.setOnClickListener(null);
            btnNoQuit = null;
        }
    }
}
