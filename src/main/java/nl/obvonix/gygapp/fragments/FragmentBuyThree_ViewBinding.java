/*
 * Assigns FragmentBuyThree's title and button-label views and sends clicks on the tickets view to
 * onTicketsButtonClicked. unbind clears both fields and the listener, and it throws if called
 * twice.
 */
package nl.obvonix.gygapp.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.obvonix.gygapp.R;

public class FragmentBuyThree_ViewBinding implements Unbinder {
    public FragmentBuyThree_ViewBinding(final FragmentBuyThree fragmentBuyThree, View view) {
        this.target = fragmentBuyThree;
        fragmentBuyThree.mTextTitle = Utils.findRequiredViewAsType(view, R.id.textView, "field 'mTextTitle'", TextView.class);
        fragmentBuyThree.mTextButton = Utils.findRequiredViewAsType(view, R.id.textButton, "field 'mTextButton'", TextView.class);
        // The clicked view is separate from the label field mTextButton, so it is stored only so
        // that unbind can detach its listener.
        View ticketsButton = Utils.findRequiredView(view, R.id.buttonTickets, "method 'onTicketsButtonClicked'");

        ticketsButtonView = ticketsButton;
        ticketsButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragmentBuyThree.onTicketsButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        FragmentBuyThree target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextTitle = null;
        target.mTextButton = null;

        ticketsButtonView.setOnClickListener(null);
        ticketsButtonView = null;
    }

    private FragmentBuyThree target;
    private View ticketsButtonView;
}
