/*
 * Lets the user pick a gender on a setup page. The view binding wires the two option views to
 * setGenderMale and setGenderFemale, and each choice dims the other option and saves a code under
 * USER_GENDER.
 */
package com.talnotec.loseweight.kickboxing.activity.ui.firstsetup.content;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.OnClick;

import com.talnotec.loseweight.kickboxing.R;

import settings.SettingsStore;

public class GenderSetupFragment extends Fragment {

    public SettingsStore prefs;
    public View lnMale;
    public View lnFemale;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_gender_setup, container, false);
        new GenderSetupFragment_ViewBinding(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        prefs = new SettingsStore(requireContext());
    }

    @OnClick
    public void setGenderMale() {
        lnMale.setAlpha(1.0f);
        lnFemale.setAlpha(0.3f);
        // Male is stored as the string "0" and female, below, as "1". prefs is created in
        // onViewCreated, which runs before any click can reach this view.
        prefs.editor.putString("USER_GENDER", String.valueOf(0));
        prefs.editor.commit();
    }

    @OnClick
    public void setGenderFemale(){
        lnFemale.setAlpha(1.0f);
        lnMale.setAlpha(0.3f);
        prefs.editor.putString("USER_GENDER", String.valueOf(1));
        prefs.editor.commit();
    }

}
