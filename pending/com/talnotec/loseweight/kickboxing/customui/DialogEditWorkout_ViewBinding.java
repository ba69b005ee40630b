/*
 * Wires a DialogEditWorkout's reps picker and its cancel and OK buttons from an inflated layout,
 * keeping both buttons in fields so that unbind can detach their listeners later.
 */
package com.talnotec.loseweight.kickboxing.customui;

import android.view.View;
import android.widget.NumberPicker;

import butterknife.Unbinder;

import com.talnotec.loseweight.kickboxing.R;

import t2.c_2;

public class DialogEditWorkout_ViewBinding implements Unbinder {
    /**
     * Kept only so that unbind can clear its listener; it is null after unbind.
     */
    public View btnCancel;
    public View btnOk;

    /**
     * Binds the picker and routes cancel and OK to onClick; a missing id in the layout throws.
     */
    public DialogEditWorkout_ViewBinding(final DialogEditWorkout workout, View view) {
        workout.numberPicker = c_2.a(c_2.b(view, R.id.npk_reps_number, "field 'numberPicker'"), R.id.npk_reps_number, "field 'numberPicker'", NumberPicker.class);
        View view2 = c_2.b(view, R.id.btn_cancel, "method 'onClick'");
        btnCancel = view2;
        // Each button gets its own listener object that holds the same dialog.
        view2.setOnClickListener(new CancelClickListener(workout));
        View view3 = c_2.b(view, R.id.btn_ok, "method 'onClick'");
        btnOk = view3;
        view3.setOnClickListener(new OkClickListener(workout));
    }

    @Override
    public void unbind() {
        // Unbind must run at most once: it nulls the fields without checking them, so a second
        // call throws NullPointerException.
        btnCancel.setOnClickListener(null);
        btnCancel = null;
        btnOk.setOnClickListener(null);
        btnOk = null;
    }
}
