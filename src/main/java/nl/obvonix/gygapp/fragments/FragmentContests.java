/*
 * Shows contests in a sticky-header list, or an empty-state panel with a home button when there
 * are none. onCreateView creates the adapter and wires up the list. onResume refreshes the adapter
 * every time the screen returns and then shows either the list or the empty panel, based on the
 * adapter's contests.
 */
package nl.obvonix.gygapp.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import nl.obvonix.gygapp.R;
import nl.obvonix.gygapp.activities.ActivityMain;
import nl.obvonix.gygapp.adapters.AdapterContest;

import org.zakariya.stickyheaders.StickyHeaderLayoutManager;

public class FragmentContests extends Fragment {

    @BindView(R.id.containerEmpty)
    LinearLayout mContainerEmpty;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private AdapterContest contestAdapter;

    /**
     * The host must be ActivityMain; any other activity makes this cast throw.
     */
    @OnClick
    public void onHomeButtonClicked() {
        ((ActivityMain) getActivity()).showHomeFragment();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshing before the check means the choice between the panel and the list is made
        // again on every resume, and exactly one of the two is left visible.
        contestAdapter.refresh();

        if (contestAdapter.getAllContests().isEmpty()) {
            mContainerEmpty.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mContainerEmpty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contests, container, false);
        ButterKnife.bind(this, view);
        getActivity().setTitle(R.string.action_contests);

        contestAdapter = new AdapterContest(getContext());
        mRecyclerView.setLayoutManager(new StickyHeaderLayoutManager());
        // Tells the RecyclerView that changes to its content do not change its own size.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(contestAdapter);
        return view;
    }

}
