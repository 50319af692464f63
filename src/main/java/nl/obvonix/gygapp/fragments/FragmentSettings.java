package nl.obvonix.gygapp.fragments;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

import nl.obvonix.gygapp.R;

/**
 * PreferenceFragment to display a list of settings for the app.
 */
public class FragmentSettings extends PreferenceFragmentCompat {

    /**
     * The toolbar title is set after the superclass step has run.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set title for toolbar
        getActivity().setTitle(R.string.settings_Title);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // rootKey is not passed on. The settings XML is used from its root.
        addPreferencesFromResource(R.xml.settings);
    }
}
