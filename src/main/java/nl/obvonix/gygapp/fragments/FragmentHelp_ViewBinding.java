package nl.obvonix.gygapp.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.obvonix.gygapp.R;

public class FragmentHelp_ViewBinding implements Unbinder {
    public FragmentHelp_ViewBinding(FragmentHelp fragmentHelp, View view) {
        // Throws if textVersion is missing from fragment_help.
        fragmentHelp.mTextVersion = Utils.findRequiredViewAsType(view, R.id.textVersion, "field 'mTextVersion'", TextView.class);
    }
}
