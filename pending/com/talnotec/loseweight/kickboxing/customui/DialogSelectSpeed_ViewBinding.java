/*
 * Connects a DialogSelectSpeed to its inflated view. The constructor fills mSpeedNpk and
 * mVideoView by id and sends clicks on both btn_cancel and btn_ok to the single onClick(View)
 * method, which tells them apart by view id. Both button views are kept so unbind() can remove
 * their listeners.
 */
package com.talnotec.loseweight.kickboxing.customui;

import android.view.View;
import android.widget.NumberPicker;

import butterknife.Unbinder;

import com.talnotec.loseweight.kickboxing.R;

import binding.ClickListenerBase;
import binding.ViewBindingHelper;

public class DialogSelectSpeed_ViewBinding implements Unbinder {
    public View cancelButton;
    public View okButton;

    public DialogSelectSpeed_ViewBinding(final DialogSelectSpeed dialog, View view) {
        dialog.mSpeedNpk = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(view, R.id.npk_speed, "field 'mSpeedNpk'"), R.id.npk_speed, "field 'mSpeedNpk'", NumberPicker.class);
        dialog.mVideoView = ViewBindingHelper.castView(ViewBindingHelper.findRequiredView(view, R.id.videoView, "field 'mVideoView'"), R.id.videoView, "field 'mVideoView'", CustomVideoView.class);
        View cancel = ViewBindingHelper.findRequiredView(view, R.id.btn_cancel, "method 'onClick'");
        this.cancelButton = cancel;
        cancel.setOnClickListener(new ClickListenerBase() {
            @Override
            public final void doClick(View v) {
                dialog.onClick(v);
            }
        });
        View ok = ViewBindingHelper.findRequiredView(view, R.id.btn_ok, "method 'onClick'");
        this.okButton = ok;
        ok.setOnClickListener(new ClickListenerBase() {
            @Override
            public final void doClick(View v) {
                dialog.onClick(v);
            }
        });

    }

    @Override
    public void unbind() {
        // Both buttons are used without a null check, so unbind() expects the fields the
        // constructor set and can run only once.
        this.cancelButton.setOnClickListener(null);
        this.cancelButton = null;
        this.okButton.setOnClickListener(null);
        this.okButton = null;
    }
}
