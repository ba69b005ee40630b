/*
 * Onboarding screen that lets the user pick an age and saves it as USER_AGE. onCreateView inflates
 * the layout, confirms the icon and the picker exist and keeps the picker in a SingleViewBinding.
 * onViewCreated then reads that binding, so it relies on onCreateView having run first.
 */
package app.onboarding;

import settings.SettingsStore;

import app.util.ViewFinder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import app.layout.SingleViewBinding;

import app.fragment.BaseFragment;

import com.talnotec.loseweight.kickboxing.R;

public class AgeFragment extends BaseFragment {

    public SingleViewBinding binding;

    public AgeFragment() {

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View root = getLayoutInflater().inflate(2131558550, null, false);
        // Holds the ID being checked, so the exception below names whichever required view was
        // missing first.
        int i = R.id.icon;
        if (((ImageView) ViewFinder.findView(root, R.id.icon)) != null) {
            i = R.id.pk_age;
            NumberPicker numberPicker = (NumberPicker) ViewFinder.findView(root, R.id.pk_age);
            if (numberPicker != null) {
                this.binding = new SingleViewBinding((LinearLayout) root, numberPicker);
                return (LinearLayout) root;
            }
        }
        String resourceName = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(Bundle bundle, View view) {
        // The store goes to an AgePickerListener of kind 0, which commits every new value as a
        // string. Because the listener is attached after setValue(20), that starting value of the
        // 6 to 50 range is not written until the user moves the picker.
        SettingsStore settingsStore = new SettingsStore(requireActivity());
        ((NumberPicker) this.binding.child).setMinValue(6);
        ((NumberPicker) this.binding.child).setMaxValue(50);
        ((NumberPicker) this.binding.child).setValue(20);
        ((NumberPicker) this.binding.child).setOnValueChangedListener(new AgePickerListener(settingsStore, 0));
    }
}
