/*
 * Binds FragmentHelp's version text and sends clicks on the contact-us view to
 * onContactUsButtonClicked through a debouncing listener. unbind nulls the field and detaches the
 * listener, and it throws if the bindings were already cleared.
 */
package nl.obvonix.gygapp.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.obvonix.gygapp.R;

public class FragmentHelp_ViewBinding implements Unbinder {
    private FragmentHelp target;
    private View viewContactUs;

    public FragmentHelp_ViewBinding(final FragmentHelp fragmentHelp, View view) {
        this.target = fragmentHelp;
        fragmentHelp.mTextVersion = Utils.findRequiredViewAsType(view, R.id.textVersion, "field 'mTextVersion'", TextView.class);
        // The contact-us view has no field in the fragment, so the binding keeps it so that unbind
        // can remove its listener.
        viewContactUs = Utils.findRequiredView(view, R.id.buttonContactUs, "method 'onContactUsButtonClicked'");
        viewContactUs.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragmentHelp.onContactUsButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        FragmentHelp target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextVersion = null;
        viewContactUs.setOnClickListener(null);
        viewContactUs = null;
    }
}
