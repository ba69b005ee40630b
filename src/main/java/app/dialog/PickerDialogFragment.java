/*
 * A title-less dialog with a NumberPicker that sets an exercise step's duration within 10 to 300.
 * onCreateDialog reads the ExerciseStep from the "ACTION" argument, onCreateView inflates the
 * layout and builds the PickerViews binding, and onViewCreated seeds the picker from the step and
 * wires its listeners. The host activity must implement OnSettingChangedListener; onAttach takes
 * that reference and onDetach drops it.
 */
package app.dialog;

import binding.PickerViews;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import app.onboarding.AgePickerListener;
import app.ui.listeners.ClickDispatcher;
import com.talnotec.loseweight.kickboxing.R;
import com.talnotec.loseweight.kickboxing.model.ExerciseStep;

import settings.SettingsStore;

public class PickerDialogFragment extends DialogFragment {
    /**
     * Step being edited, read from the "ACTION" argument; its duration is the picker's starting
     * value.
     */
    public ExerciseStep action;

    public PickerViews binding;
    public OnSettingChangedListener listener;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface fails at attach time rather than later,
        // when the listener is used.
        if (context instanceof OnSettingChangedListener) {
            this.listener = (OnSettingChangedListener) context;
            return;
        }
        throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View inflate = getLayoutInflater().inflate(R.layout.dialog_max_minute, null, false);
        // i always holds the id currently being looked up, so the exception below names the first
        // view missing from the layout.
        int i = R.id.cancel;
        Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.cancel);
        if (button != null) {
            i = R.id.done;
            Button button2 = (Button) ViewBindings.findChildViewById(inflate, R.id.done);
            if (button2 != null) {
                i = R.id.np;
                NumberPicker numberPicker = (NumberPicker) ViewBindings.findChildViewById(inflate, R.id.np);
                if (numberPicker != null) {
                    this.binding = new PickerViews((LinearLayout) inflate, button, button2, numberPicker);
                    return (LinearLayout) inflate;
                }
            }
        }
        // Reached only when the cancel, done or np view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        // Clear the dismiss message so the dialog is not leaked on retain
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to an activity it has left.
        this.listener = null;
    }

    /**
     * Runs after onCreateView, so binding is set, and after onCreateDialog, so action is set when
     * an argument was given. Value changes go to an AgePickerListener in mode 1, and done and
     * cancel share the same ClickDispatcher mode.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        ((NumberPicker) this.binding.picker).setMaxValue(300);
        ((NumberPicker) this.binding.picker).setMinValue(10);
        ((NumberPicker) this.binding.picker).setValue(this.action.duration);
        ((NumberPicker) this.binding.picker).setOnValueChangedListener(new AgePickerListener(this, 1));
        ((Button) this.binding.done).setOnClickListener(new ClickDispatcher(this, 29));
        ((Button) this.binding.cancel).setOnClickListener(new ClickDispatcher(this, 29));
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        // 1 is Window.FEATURE_NO_TITLE; window features have to be requested before content is
        // set, so this happens before the dialog is returned.
        onCreateDialog.getWindow().requestFeature(1);
        Bundle bundle2 = getArguments();
        // The step is read here, before onViewCreated runs; without an "ACTION" argument action
        // stays null and onViewCreated fails on action.duration.
        if (bundle2 != null) {
            this.action = (ExerciseStep) bundle2.getParcelable("ACTION");
        }
        SettingsStore.getInstance(requireContext());
        return onCreateDialog;
    }
}
