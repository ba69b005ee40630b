/*
 * Lets the user pick a standard or vegetarian product list and shows the chosen list in a
 * one-column RecyclerView. The choice lives in dietPrefs under STANDARD_DIET, which defaults to
 * true. onViewCreated reads it to set both radio buttons and the adapter's first list. Only then
 * does it attach the listeners, so those setChecked calls never reach onCheckedChanged. Each later
 * toggle of the standard button saves the choice and swaps the adapter's data.
 */
package app.ui.listeners;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.loseweight.kickboxing.R;
import com.talnotec.loseweight.kickboxing.model.IdTagList;

import settings.SettingsStore;

import androidx.fragment.app.Fragment;

public class DietChoiceFragment extends Fragment implements CompoundButton.OnCheckedChangeListener
{
    public RecyclerView recyclerView;
    public IdTagList standardProduct;
    public RadioButton standardRadio;
    public SettingsStore dietPrefs;
    public IdTagList vegetarianProduct;
    public RadioButton vegetarianRadio;
    public ReminderAdapter dietAdapter;
    
    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        final Bundle arguments = this.getArguments();
        if (arguments != null) {
            // Both lists stay null when no arguments bundle was given; getParcelable also returns
            // null for a missing key.
            this.standardProduct = (IdTagList) arguments.getParcelable("STANDARD_PRODUCT");
            this.vegetarianProduct = (IdTagList) arguments.getParcelable("VEGETARIAN_PRODUCT");
        }
        // onViewCreated and onCheckedChanged both read dietPrefs, so it must be set before either runs.
        this.dietPrefs = new SettingsStore(this.requireContext());
    }
    
    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle savedInstanceState) {
        // Only lookups happen here; onViewCreated relies on these fields being set.
        final View inflate = layoutInflater.inflate(R.layout.bottom_sheet_diet_choice, viewGroup, false);
        this.recyclerView = (RecyclerView)inflate.findViewById(R.id.diet_list);
        this.standardRadio = (RadioButton)inflate.findViewById(R.id.radio_standard);
        this.vegetarianRadio = (RadioButton)inflate.findViewById(R.id.radio_vegetarian);
        return inflate;
    }
    
    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        if (((SharedPreferences)this.dietPrefs.prefs).getBoolean("STANDARD_DIET", true)) {
            this.standardRadio.setChecked(true);
            this.vegetarianRadio.setChecked(false);
        }
        else {
            this.standardRadio.setChecked(false);
            this.vegetarianRadio.setChecked(true);
        }
        // The list follows the same preference as the radio buttons, so the checked button and the
        // shown list agree when the view opens.
        this.dietAdapter = new ReminderAdapter(this, ((SharedPreferences)this.dietPrefs.prefs).getBoolean("STANDARD_DIET", true) ? this.standardProduct : this.vegetarianProduct);
        final GridLayoutManager layoutManager = new GridLayoutManager(this.requireContext(), 1);
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setAdapter(this.dietAdapter);
        this.standardRadio.setOnCheckedChangeListener(this);
        this.vegetarianRadio.setOnCheckedChangeListener(this);
    }
    
    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean b) {
        // Only events from the standard button act. Checking it stores true and shows
        // standardProduct; unchecking it stores false and shows vegetarianProduct. A vegetarian
        // button event by itself changes nothing.
        if (compoundButton.getId() == R.id.radio_standard) {
            if (b) {
                final SharedPreferences.Editor edit = (SharedPreferences.Editor)this.dietPrefs.editor;
                edit.putBoolean("STANDARD_DIET", true);
                // commit writes synchronously before the adapter switches, so the stored choice
                // and the shown list match.
                edit.commit();
                this.dietAdapter.setData(this.standardProduct);
            }
            else {
                final SharedPreferences.Editor edit2 = (SharedPreferences.Editor)this.dietPrefs.editor;
                edit2.putBoolean("STANDARD_DIET", false);
                edit2.commit();
                this.dietAdapter.setData(this.vegetarianProduct);
            }
        }
    }
}
