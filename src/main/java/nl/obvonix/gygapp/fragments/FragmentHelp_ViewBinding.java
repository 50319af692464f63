package nl.obvonix.gygapp.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.obvonix.gygapp.R;

public class FragmentHelp_ViewBinding implements Unbinder {
    private FragmentHelp target;

    public FragmentHelp_ViewBinding(FragmentHelp fragmentHelp, View view) {
        this.target = fragmentHelp;
        // Throws if textVersion is missing from fragment_help.
        fragmentHelp.mTextVersion = Utils.findRequiredViewAsType(view, R.id.textVersion, "field 'mTextVersion'", TextView.class);
    }

    @Override
    public void unbind() {
        FragmentHelp target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextVersion = null;
    }
}
