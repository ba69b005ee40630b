/*
 * Onboarding screen with two tappable layouts for choosing gender. onCreateView inflates the
 * layout, checks that the icon, both layouts and the greeting text exist, and builds a
 * FragmentGenderBinding. onViewCreated creates the SettingsStore and gives each layout a
 * GenderClickListener, and those listeners read binding and preferences back from this fragment on
 * every click.
 */
package app.onboarding;

import settings.SettingsStore;

import app.databinding.FragmentGenderBinding;

import app.util.ViewFinder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.fragment.BaseFragment;

import com.talnotec.loseweight.kickboxing.R;

public class GenderFragment extends BaseFragment {

    public FragmentGenderBinding binding;
    /**
     * GenderClickListener reads this at click time to reach the shared preferences editor.
     */
    public SettingsStore preferences;

    public GenderFragment() {

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View root = getLayoutInflater().inflate(2131558533, null, false);
        // Tracks the ID under test, so the thrown message names the first missing view.
        int i = R.id.icon;
        if (((ImageView) ViewFinder.findView(root, R.id.icon)) != null) {
            i = R.id.img_female;
            LinearLayout femaleLayout = (LinearLayout) ViewFinder.findView(root, R.id.img_female);
            if (femaleLayout != null) {
                i = R.id.img_male;
                LinearLayout maleLayout = (LinearLayout) ViewFinder.findView(root, R.id.img_male);
                if (maleLayout != null) {
                    i = R.id.txt_hello;
                    if (((TextView) ViewFinder.findView(root, R.id.txt_hello)) != null) {
                        this.binding = new FragmentGenderBinding((LinearLayout) root, femaleLayout, maleLayout, 10);
                        return (LinearLayout) root;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(Bundle bundle, View view) {
        // This must be assigned before the listeners are attached, because a click would otherwise
        // find preferences still null.
        this.preferences = new SettingsStore(requireContext());
        ((LinearLayout) this.binding.secondChild).setOnClickListener(new GenderClickListener(this, 0));
        ((LinearLayout) this.binding.firstChild).setOnClickListener(new GenderClickListener(this, 1));
    }
}
