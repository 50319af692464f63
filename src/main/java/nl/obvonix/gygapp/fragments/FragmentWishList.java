/*
 * Shows the user's favourite events in a sticky-header list, or an empty-state panel when there
 * are none, and returns home when the home button is tapped. onCreateView inflates the layout,
 * binds the views, sets the host's title and sets up the adapter and list. onResume runs after it
 * each time the screen comes back and refills the list from the events held by ActivityMain, so
 * the host must be an ActivityMain.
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

import java.util.List;

import nl.obvonix.gygapp.R;
import nl.obvonix.gygapp.activities.ActivityMain;
import nl.obvonix.gygapp.adapters.AdapterEvent;
import nl.obvonix.gygapp.models.Event;

import org.zakariya.stickyheaders.StickyHeaderLayoutManager;

public class FragmentWishList extends Fragment {

    private AdapterEvent adapter;

    @BindView(R.id.container_wish_list_empty) LinearLayout mContainerEmpty;
    @BindView(R.id.recycler_list) RecyclerView mRecyclerView;

    @Override
    public void onResume() {
        super.onResume();

        // Bind data
        List<Event> favorites = Event.getFavorites(((ActivityMain)getActivity()).getEvents());
        // Favourites are recomputed on every resume, so changes made on other screens show up when
        // the user returns here.
        if (!favorites.isEmpty()) {
            mContainerEmpty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            adapter.setEvents(favorites);
        }
        else {
            mContainerEmpty.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * FragmentWishList_ViewBinding wires this to button_wish_list_home; it asks the host
     * ActivityMain to show the home screen.
     */
    @OnClick public void onHomeButtonClicked() {
        ((ActivityMain)getActivity()).showHomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_wish_list, container, false);
        // Binding must come before any use of mContainerEmpty or mRecyclerView below;
        // FragmentWishList_ViewBinding fills them.
        ButterKnife.bind(this, view);

        // Set title
        getActivity().setTitle(R.string.wish_list_title);

        // Events List
        adapter = new AdapterEvent(getContext());
        adapter.setShowCity(true);
        adapter.setWishList(true);
        StickyHeaderLayoutManager layoutManager = new StickyHeaderLayoutManager();
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(adapter);

        return view;
    }
}
