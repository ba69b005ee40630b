/*
 * Routes clicks on btn_close in a DialogSound's view to its onClick(View) and keeps that view so
 * unbind() can remove the listener. unbind() has no null check, so it must run only once.
 */
package com.talnotec.loseweight.kickboxing.customui;

import android.view.View;

import butterknife.Unbinder;

import com.talnotec.loseweight.kickboxing.R;

import binding.ClickListenerBase;
import binding.ViewBindingHelper;

public class DialogSound_ViewBinding implements Unbinder {
    public View closeButton;

    public DialogSound_ViewBinding(final DialogSound sound, View view) {
        View close = ViewBindingHelper.findRequiredView(view, R.id.btn_close, "method 'onClick'");
        this.closeButton = close;
        close.setOnClickListener(new ClickListenerBase() {
            @Override
            public final void doClick(View v) {
                sound.onClick(v);
            }
        });

    }

    @Override
    public void unbind() {
        this.closeButton.setOnClickListener(null);
        this.closeButton = null;
    }
}
