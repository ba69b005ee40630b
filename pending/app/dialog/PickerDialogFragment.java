package app.dialog;

import A5.O_2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import app.onboarding.AgePickerListener;
import app.ui.listeners.ClickDispatcher;
import com.talnotec.loseweight.kickboxing.R;
import com.talnotec.loseweight.kickboxing.model.ExerciseStep;

/**
 * Dialog with a NumberPicker for an ExerciseStep's duration, reporting changes through
 * OnSettingChangedListener.
 */
public class PickerDialogFragment extends y0.l_2 {
    public ExerciseStep action;

    public O_2 binding;
    public OnSettingChangedListener listener;

    @Override
    public final void L(Context context) {
        super.L(context);
        // The host must implement the listener; any other context fails on attach.
        if (context instanceof OnSettingChangedListener) {
            this.listener = (OnSettingChangedListener) context;
            return;
        }
        throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
    }

    @Override
    public final View N(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = w().inflate(R.layout.dialog_max_minute, null, false);
        int i = R.id.cancel;
        Button button = (Button) T8.n_2.y(inflate, R.id.cancel);
        if (button != null) {
            i = R.id.done;
            Button button2 = (Button) T8.n_2.y(inflate, R.id.done);
            if (button2 != null) {
                i = R.id.np;
                NumberPicker numberPicker = (NumberPicker) T8.n_2.y(inflate, R.id.np);
                if (numberPicker != null) {
                    // The final argument 9 is passed unchanged to O_2.
                    this.binding = new O_2((LinearLayout) inflate, button, button2, numberPicker, 9);
                    return (LinearLayout) inflate;
                }
            }
        }
        // i names the first required view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void P() {
        // Clear the dismiss message so the dialog is not leaked on retain
        if (C0 != null && A()) {
            C0.setDismissMessage(null);
        }
        super.P();
    }

    @Override
    public final void Q() {
        super.Q();
        this.listener = null;
    }

    @Override
    public final void Y(Bundle bundle, View view) {
        ((NumberPicker) this.binding.d).setMaxValue(300);
        ((NumberPicker) this.binding.d).setMinValue(10);
        ((NumberPicker) this.binding.d).setValue(this.action.duration);
        ((NumberPicker) this.binding.d).setOnValueChangedListener(new AgePickerListener(this, 1));
        ((Button) this.binding.c).setOnClickListener(new ClickDispatcher(this, 29));
        ((Button) this.binding.b).setOnClickListener(new ClickDispatcher(this, 29));
    }

    @Override
    public final Dialog p0(Bundle bundle) {
        Dialog onCreateDialog = super.p0(bundle);
        // Feature 1 is Window.FEATURE_NO_TITLE, which has to be requested before any content is
        // set.
        onCreateDialog.getWindow().requestFeature(1);
        Bundle bundle2 = this.z;
        // The step is read here, before Y runs; without an "ACTION" argument action stays null and
        // Y fails on action.duration.
        if (bundle2 != null) {
            this.action = (ExerciseStep) bundle2.getParcelable("ACTION");
        }
        O_2.J(v());
        return onCreateDialog;
    }
}
