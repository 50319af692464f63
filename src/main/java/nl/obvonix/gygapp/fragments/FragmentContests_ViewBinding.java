/*
 * Binds FragmentContests' empty-state container and list, and sends clicks on the home view to
 * onHomeButtonClicked. ButterKnife.bind creates this binding during onCreateView. unbind clears
 * the two fields and the listener, and it throws on a second call because target is nulled first.
 */
package nl.obvonix.gygapp.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.obvonix.gygapp.R;

public class FragmentContests_ViewBinding implements Unbinder {
    public FragmentContests_ViewBinding(final FragmentContests fragmentContests, View view) {
        this.target = fragmentContests;
        fragmentContests.mContainerEmpty = Utils.findRequiredViewAsType(view, R.id.containerEmpty, "field 'mContainerEmpty'", LinearLayout.class);
        fragmentContests.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // The home view is a click target only, so it is kept in homeButtonView just so that
        // unbind can detach its listener.
        View homeButton = Utils.findRequiredView(view, R.id.buttonHome, "method 'onHomeButtonClicked'");

        homeButtonView = homeButton;
        homeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragmentContests.onHomeButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        FragmentContests target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContainerEmpty = null;
        target.mRecyclerView = null;

        homeButtonView.setOnClickListener(null);
        homeButtonView = null;
    }

    private FragmentContests target;
    private View homeButtonView;
}
