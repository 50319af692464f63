/*
 * Shows the main event list with city and event-type spinners and an active/archived toggle, and
 * drives tutorial tooltips on it. Each refresh builds or updates both spinners, then loadEvents
 * runs an EventFilterTask over the host activity's events with the current city, type and archive
 * flag, hands the result to the sticky-header adapter and recomputes the empty-state panel. The
 * two spinners feed each other: a choice in one reloads events and recomputes the other's list.
 * The host must be ActivityMain, and onResume must set rootLayout before any spinner can be built.
 * The empty panel's button label also decides what onEditButtonClicked does.
 */
package nl.obvonix.gygapp.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import nl.obvonix.gygapp.R;
import nl.obvonix.gygapp.activities.ActivityEditGenre;
import nl.obvonix.gygapp.activities.ActivityMain;
import nl.obvonix.gygapp.adapters.AdapterEvent;
import nl.obvonix.gygapp.adapters.CityAdapter;
import nl.obvonix.gygapp.adapters.EventTypeAdapter;
import nl.obvonix.gygapp.api.AnimationEndListener;
import nl.obvonix.gygapp.api.EventNavigationListener;
import nl.obvonix.gygapp.enums.EnumScreen;
import nl.obvonix.gygapp.enums.EnumTutorialElement;
import nl.obvonix.gygapp.enums.EnumTutorialPresentationType;
import nl.obvonix.gygapp.filter.EventFilterTask;
import nl.obvonix.gygapp.managers.SessionManager;
import nl.obvonix.gygapp.managers.TutorialManager;
import nl.obvonix.gygapp.models.City;
import nl.obvonix.gygapp.models.Event;
import nl.obvonix.gygapp.models.EventType;
import nl.obvonix.gygapp.utils.AppUtils;
import nl.obvonix.gygapp.utils.ConnectionManager;
import nl.obvonix.gygapp.utils.MyApp;

import org.zakariya.stickyheaders.SectioningAdapter;
import org.zakariya.stickyheaders.StickyHeaderLayoutManager;

public class FragmentHome extends Fragment {
    /**
     * Screen key given to the tutorial manager when registering and unregistering, and compared
     * with its current screen before any tooltip is shown.
     */
    public static final EnumScreen screen = EnumScreen.ScreenEventsList;

    @BindView(R.id.button_edit) LinearLayout mButtonEdit;
    @BindView(R.id.button_text_empty) TextView mButtonTextEmpty;
    @BindView(R.id.container_empty) LinearLayout mContainerEmpty;
    @BindView(R.id.radio_filter) RadioGroup mContainerFilter;
    @BindView(R.id.image_empty) TextView mImageEmpty;
    @BindView(R.id.list) RecyclerView mRecyclerView;
    @BindView(R.id.text_empty) TextView mTextEmpty;
    @BindView(R.id.text_filter) TextView mTextFilter;

    private AdapterEvent eventAdapter;
    private SessionManager filterPreferences;
    private City selectedCity;
    private EventType selectedEventType;
    /**
     * Set once the saved last city has been applied and never cleared, so spinners rebuilt after a
     * filter reset do not restore the saved city again.
     */
    private boolean cityFilterLoaded = false;
    /**
     * Gate flags for the spinner callbacks: while false, a selection report only flips the flag to
     * true and changes no filter.
     */
    private boolean eventTypeSpinnerReady = false;
    private boolean citySpinnerReady = false;
    /**
     * False lists active events, true archived ones; set by the radio buttons and passed to every
     * EventFilterTask.
     */
    private boolean showArchived = false;

    /**
     * Built lazily by the update methods; setting them to null makes the next update rebuild
     * spinner, listener and adapter.
     */
    private Spinner citySpinner;
    private Spinner eventTypeSpinner;
    /**
     * Activity container holding both spinners, fetched in onResume; until it is set,
     * refreshFilters does nothing.
     */
    private RelativeLayout rootLayout;

    // Both filter spinners have been set up
    private boolean areFiltersReady() {
        return citySpinner != null && eventTypeSpinner != null;
    }

    /**
     * Builds the city spinner on the first call, or just replaces its list, using cities derived
     * from the activity's events for the selected event type. A city pick saves its id, reloads
     * events and recomputes the event-type list for that city.
     */
    private void updateCityFilter() {
        int i;
        List<City> cityList = City.getAll(getContext(), ((ActivityMain) getActivity()).getEvents(), selectedEventType);

        if (citySpinner == null) {
            // The first selection callback after attaching the listener is ignored
            citySpinnerReady = false;
            citySpinner = rootLayout.findViewById(R.id.spinner_city);
            citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
                    if (citySpinnerReady) {
                        // selectedCity is read back through the adapter; a null item skips saving
                        // the id, but events still reload with no city filter.
                        CityAdapter cityAdapter = (CityAdapter) citySpinner.getAdapter();
                        cityAdapter.setSelectedPosition(position);
                        selectedCity = cityAdapter.getItem(position);
                        if (selectedCity != null) {
                            filterPreferences.setLastCitySelected(selectedCity.getId());
                        }
                        loadEvents(false);
                        updateEventTypeFilter();
                    }
                    citySpinnerReady = true;
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });

            ArrayAdapter<City> cityAdapter = new CityAdapter(getContext(), R.layout.spinner_item_small, cityList);
            cityAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
            citySpinner.setAdapter(cityAdapter);

            // Only on the very first build, the list is scanned for the saved city id, e.g. saved
            // id 7 found at index 3 selects index 3; with no match nothing is selected. Setting
            // the ready flag here, rather than waiting for a first ignored callback, means the
            // next selection report is handled as a real choice.
            if (!cityFilterLoaded) {
                for (i = 0; i < cityList.size(); i++) {
                    if (cityList.get(i).getId() == filterPreferences.getLastCitySelected()) {
                        citySpinner.setSelection(i, true);
                        break;
                    }
                }
                cityFilterLoaded = true;
                citySpinnerReady = true;
            }
        } else {
            ((CityAdapter) citySpinner.getAdapter()).setCities(cityList);
        }
    }

    /**
     * Mirrors updateCityFilter for event types, with the list derived from the activity's events
     * for the selected city; there is no saved-choice restore, so a new spinner starts at its
     * first entry.
     */
    private void updateEventTypeFilter() {
        List<EventType> eventTypeList = EventType.getAll(getContext(), ((ActivityMain) requireActivity()).getEvents(), selectedCity);

        if (eventTypeSpinner == null) {
            eventTypeSpinnerReady = false;
            eventTypeSpinner = rootLayout.findViewById(R.id.spinner_type);
            eventTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
                    if (eventTypeSpinnerReady) {
                        EventTypeAdapter eventTypeAdapter = (EventTypeAdapter) eventTypeSpinner.getAdapter();
                        eventTypeAdapter.setSelectedPosition(position);
                        selectedEventType = eventTypeAdapter.getItem(position);
                        // Reloads events, then recomputes the city list for the newly chosen type.
                        loadEvents(false);
                        updateCityFilter();
                    }
                    eventTypeSpinnerReady = true;
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });

            ArrayAdapter<EventType> eventTypeAdapter = new EventTypeAdapter(getContext(), R.layout.spinner_item_large, eventTypeList);
            eventTypeAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
            eventTypeSpinner.setAdapter(eventTypeAdapter);
        } else {
            ((EventTypeAdapter) eventTypeSpinner.getAdapter()).setEventTypes(eventTypeList);
        }
    }

    /**
     * Hides the empty panel when the adapter holds events; otherwise title, message and button are
     * chosen from the sync state first and the filters second. Example: sync idle, active view,
     * city id 5 chosen, no events gives dialog_title_no_events, the city-filter message with type
     * and city names, and a reset-filters button.
     */
    private void updateEmptyState() {
        // Reachable from filter task callbacks, and getString needs the fragment to be attached.
        if (!isAdded()) {
            return;
        }
        if (eventAdapter != null && eventAdapter.getEvents().size() > 0) {
            mContainerEmpty.setVisibility(View.GONE);
        } else {
            int title;
            String message;
            String button;

            // No button while syncing or connecting, since onEditButtonClicked ignores a retry in
            // those states anyway.
            ConnectionManager.SyncState syncState = MyApp.getFacebookManager().getSyncState();
            if (syncState == ConnectionManager.SyncState.SYNCING || syncState == ConnectionManager.SyncState.CONNECTING) {
                title = R.string.dialog_title_almost;
                message = getString(R.string.dialog_message_syncing_events);
                button = null;
            } else if (syncState == ConnectionManager.SyncState.FAILED) {
                title = R.string.dialog_title_try_again;
                message = getString(R.string.dialog_message_failed_syncing_events);
                button = getString(R.string.button_check_again);
            } else {
                String eventTypeName;
                // An id of 0 or below counts as no type filter and uses the generic all-types
                // name; the same id rule is applied to cities below.
                if (selectedEventType != null && selectedEventType.getId() > 0) {
                    eventTypeName = selectedEventType.getDisplayNamePlural();
                } else {
                    eventTypeName = getString(R.string.event_type_all_name);
                }
                if (showArchived) {
                    title = R.string.dialog_title_empty;
                    if (selectedCity != null && selectedCity.getId() > 0) {
                        message = getString(R.string.dialog_message_all_filters_empty, eventTypeName, selectedCity.getName());
                    } else {
                        message = getString(R.string.dialog_message_event_type_filter_empty, eventTypeName);
                    }
                    button = getString(R.string.button_edit_genres);
                } else {
                    title = R.string.dialog_title_no_events;
                    if (selectedCity != null && selectedCity.getId() > 0) {
                        message = getString(R.string.dialog_message_city_filter_empty, eventTypeName, selectedCity.getName());
                        button = getString(R.string.button_reset_filters);
                    } else if (selectedEventType != null && selectedEventType.getId() > 0) {
                        message = getString(R.string.dialog_message_open_event_type_filter_empty, eventTypeName);
                        button = getString(R.string.button_reset_filters);
                    } else {
                        message = getString(R.string.dialog_message_no_events, eventTypeName);
                        button = getString(R.string.button_check_again);
                    }
                }
            }

            mImageEmpty.setText(title);
            mTextEmpty.setText(message);
            // A null button hides the button row; the label set here is what onEditButtonClicked
            // compares to pick its action, so these strings must match the ones it checks.
            if (button != null) {
                mButtonTextEmpty.setText(button);
                mButtonEdit.setVisibility(View.VISIBLE);
            } else {
                mButtonEdit.setVisibility(View.GONE);
            }
            mContainerEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called when the tutorial manager asks for a tooltip on this screen. The play-button and
     * event elements anchor on the event-row holder returned by the sticky-header layout manager's
     * N1(true); for the event element that holder's event id must also equal getPendingDelay().
     * When no anchor is found it calls handleTooltipResult instead, with false for the play and
     * menu buttons and true for the event element and any other element.
     */
    private void handleTutorial() {
        TutorialManager navigationManager = MyApp.getNavigationManager();
        if (navigationManager.getCurrentScreen() != screen) {
            return;
        }
        if (navigationManager.getCurrentType() == EnumTutorialPresentationType.TutorialPresentationTypeTooltip) {
            View view = null;
            if (navigationManager.getCurrentElement() == EnumTutorialElement.TutorialElementEventPlayButton) {
                SectioningAdapter adapter = eventAdapter;
                if (adapter != null && adapter.getItemCount() > 0) {
                    StickyHeaderLayoutManager stickyHeaderLayoutManager = ((StickyHeaderLayoutManager) mRecyclerView.getLayoutManager());
                    if (stickyHeaderLayoutManager != null) {
                        AdapterEvent.ViewHolderEventItem holder = (AdapterEvent.ViewHolderEventItem) stickyHeaderLayoutManager.N1(true);
                        if (holder != null) {
                            view = holder.getTutorialView(navigationManager.getCurrentElement());
                        }
                    }
                }
                if (view != null) {
                    navigationManager.showTooltip(view, Gravity.RIGHT | Gravity.END, true);
                } else {
                    navigationManager.handleTooltipResult(false);
                }
            } else if (navigationManager.getCurrentElement() == EnumTutorialElement.TutorialElementEvent) {
                SectioningAdapter adapter = eventAdapter;
                if (adapter != null && adapter.getItemCount() > 0) {
                    StickyHeaderLayoutManager stickyHeaderLayoutManager = ((StickyHeaderLayoutManager) mRecyclerView.getLayoutManager());
                    if (stickyHeaderLayoutManager != null) {
                        AdapterEvent.ViewHolderEventItem holder = (AdapterEvent.ViewHolderEventItem) stickyHeaderLayoutManager.N1(true);
                        if (holder != null && holder.getEventId() == navigationManager.getPendingDelay()) {
                            view = holder.getTutorialView(navigationManager.getCurrentElement());
                        }
                    }
                }
                if (view != null) {
                    navigationManager.showTooltip(view, Gravity.BOTTOM, false);
                } else {
                    navigationManager.handleTooltipResult(true);
                }
            } else if (navigationManager.getCurrentElement() == EnumTutorialElement.TutorialElementMenuButton) {
                if (getActivity() != null) {
                    ViewGroup toolbar = ((ActivityMain) getActivity()).getToolbar();
                    if (toolbar != null) {
                        // Child index 1 of the activity toolbar is the menu-button anchor; a
                        // toolbar with fewer children yields null and the false result.
                        view = toolbar.getChildAt(1);
                    }
                }
                if (view != null) {
                    navigationManager.showTooltip(view, Gravity.RIGHT | Gravity.END, false);
                } else {
                    navigationManager.handleTooltipResult(false);
                }
            } else {
                navigationManager.handleTooltipResult(true);
            }
        } else if (navigationManager.isTooltipShowing()) {
            navigationManager.dismissTooltip();
        }
    }

    /**
     * The filter action slides the active/archived radio group in or out; other items go to the
     * default handler.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i == R.id.action_filter) {

            // Hidden while the group animates; after a hide it returns only when archived events
            // are shown, carrying the archived filter label.
            mTextFilter.setVisibility(View.GONE);

            final boolean wasVisible = mContainerFilter.getVisibility() == View.VISIBLE;
            int animation = wasVisible ? R.anim.translate_up : R.anim.translate_down;

            Animation anim = AnimationUtils.loadAnimation(getActivity(), animation);
            anim.setAnimationListener(new AnimationEndListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    super.onAnimationEnd(animation);
                    if (wasVisible) {
                        mContainerFilter.setVisibility(View.GONE);
                        if (showArchived) {
                            mTextFilter.setText(AppUtils.capitalize(getString(R.string.activity_title_filter_general, getString(R.string.filter_archived))));
                        }
                        mTextFilter.setVisibility(showArchived ? View.VISIBLE : View.GONE);
                    }
                }
            });
            mContainerFilter.startAnimation(anim);

            // Showing makes the group visible at once so the slide-down is seen; hiding leaves it
            // visible until the animation ends, when the listener sets it to GONE.
            if (!wasVisible) {
                mContainerFilter.setVisibility(View.VISIBLE);
            }

            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Unregistering here and registering in onResume limit tutorial callbacks to while this screen
     * is in front.
     */
    @Override
    public void onPause() {
        unregisterTutorialListener();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        registerTutorialListener();
        // Fetched before refresh so refreshFilters has a container in which to build the spinners.
        rootLayout = ((ActivityMain) getActivity()).getContainerSpinner();
        refresh();
    }

    /**
     * Also used after a filter reset, where the null spinners make refreshFilters rebuild both
     * before events reload.
     */
    public void refresh() {
        refreshFilters();
        loadEvents(false);
    }

    /**
     * Filters the activity's current events by city, type and archive flag and pushes the result
     * into the adapter; both outcomes end in updateEmptyState. scrollToTop is true only from the
     * radio buttons, so switching between active and archived jumps to the first row, while
     * spinner changes keep the scroll position.
     */
    public void loadEvents(boolean scrollToTop) {
        List<Event> events = ((ActivityMain) requireActivity()).getEvents();
        EventFilterTask eventLoaderTaskCompat = new EventFilterTask(events, selectedCity, selectedEventType, showArchived);
        eventLoaderTaskCompat.setListener(new EventFilterTask.EventFilterListener() {
            @Override
            public void onFilterFailed() {
                eventAdapter.clearEvents();
                updateEmptyState();
            }

            @Override
            public void onFilterSucceeded(List<Event> events) {
                // An empty result just clears the list, skipping the scroll and the city-display
                // setting.
                if (events.isEmpty()) {
                    eventAdapter.clearEvents();
                } else {
                    if (scrollToTop) {
                        mRecyclerView.scrollToPosition(0);
                    }
                    // A city with a negative id turns on the adapter's city display; a null city
                    // or a non-negative id turns it off.
                    eventAdapter.setShowCity(selectedCity != null && selectedCity.getId() < 0);
                    eventAdapter.setEvents(events);
                }
                updateEmptyState();
            }
        });
        eventLoaderTaskCompat.execute();
    }

    /**
     * Does nothing until onResume has set rootLayout; the container is shown only if both spinners
     * exist afterwards.
     */
    public void refreshFilters() {
        if (rootLayout != null) {
            updateCityFilter();
            updateEventTypeFilter();
            rootLayout.setVisibility(areFiltersReady() ? View.VISIBLE : View.GONE);
        }
    }

    public void registerTutorialListener() {
        MyApp.getNavigationManager().onScreenShown(screen, new TutorialManager.TutorialListener() {
            @Override
            public void onTooltipShown() {
                handleTutorial();
            }
        });
    }

    /**
     * Chooses the action from the button's current label as set by updateEmptyState: retry the
     * sync, reset the filters, or open genre editing, which needs the host to implement
     * EventNavigationListener.
     */
    @OnClick(R.id.button_edit)
    public void onEditButtonClicked() {
        if (mButtonTextEmpty.getText().equals(getString(R.string.button_check_again))) {

            ConnectionManager.SyncState syncState = MyApp.getFacebookManager().getSyncState();
            // A retry while syncing or connecting is ignored.
            if (syncState == ConnectionManager.SyncState.SYNCING || syncState == ConnectionManager.SyncState.CONNECTING) {
                return;
            }

            MyApp.getFacebookManager().reconnect();
            // Re-run straight away so the panel follows the sync state reported after reconnect.
            updateEmptyState();

        } else if (mButtonTextEmpty.getText().equals(getString(R.string.button_reset_filters))) {

            // reset filters and refresh
            selectedCity = null;
            selectedEventType = null;
            // Nulling the spinners makes refresh rebuild both; cityFilterLoaded stays true, so the
            // saved city is not restored, and the ready flags start false, so both filters stay
            // null until the user picks again.
            citySpinner = null;
            eventTypeSpinner = null;
            refresh();

        } else if (mButtonTextEmpty.getText().equals(getString(R.string.button_edit_genres))) {

            ((EventNavigationListener) getActivity()).startIntent(new Intent(getActivity(), ActivityEditGenre.class));

        }
    }

    /**
     * Runs on each click of either radio button; only a checked button changes the title and
     * archive flag, but events reload and scroll to the top every time.
     */
    @OnClick({ R.id.radio_active, R.id.radio_archived })
    public void onFilterItemClicked(View view) {
        boolean checked = ((RadioButton) view).isChecked();

        switch (view.getId()) {
            case R.id.radio_active:
                if (checked) {
                    getActivity().setTitle(R.string.fragment_title_home);
                    showArchived = false;
                }
                break;
            case R.id.radio_archived:
                if (checked) {
                    getActivity().setTitle(R.string.fragment_title_archived);
                    showArchived = true;
                }
                break;
        }

        loadEvents(true);
    }

    public void unregisterTutorialListener() {
        MyApp.getNavigationManager().onScreenHidden(screen);
    }

    /**
     * Does nothing before onCreateView has created the adapter.
     */
    public void clearEventSelection() {
        if (eventAdapter != null) {
            eventAdapter.Q();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_filter, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);

        // Required for onCreateOptionsMenu and the filter action to reach this fragment.
        setHasOptionsMenu(true);
        getActivity().setTitle(R.string.fragment_title_home);

        // Stores and supplies the last selected city id used by updateCityFilter.
        filterPreferences = new SessionManager(getContext());

        eventAdapter = new AdapterEvent(getContext());
        mRecyclerView.setLayoutManager(new StickyHeaderLayoutManager());
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(eventAdapter);
        // When scrolling stops, a pending tooltip is shown on the current row if it qualifies: the
        // play-button element needs isAvailable() on the holder, the event element a matching
        // event id. Starting a drag dismisses any tooltip except the menu-button one, whose
        // toolbar anchor is outside the list.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                TutorialManager navigationManager = MyApp.getNavigationManager();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (navigationManager.hasPendingTooltip() && eventAdapter != null && eventAdapter.getItemCount() > 0) {
                        StickyHeaderLayoutManager stickyHeaderLayoutManager = ((StickyHeaderLayoutManager) mRecyclerView.getLayoutManager());
                        if (stickyHeaderLayoutManager != null) {
                            AdapterEvent.ViewHolderEventItem holder = (AdapterEvent.ViewHolderEventItem) stickyHeaderLayoutManager.N1(true);
                            View view = null;
                            if (navigationManager.getCurrentElement() == EnumTutorialElement.TutorialElementEventPlayButton &&
                                    (holder != null && holder.isAvailable())) {
                                view = holder.getTutorialView(navigationManager.getCurrentElement());
                            } else if (navigationManager.getCurrentElement() == EnumTutorialElement.TutorialElementEvent &&
                                    (holder != null && holder.getEventId() == navigationManager.getPendingDelay())) {
                                view = holder.getTutorialView(navigationManager.getCurrentElement());
                            }

                            if (view != null) {
                                // Play-button tooltips sit right/end of the anchor and event
                                // tooltips below it, the same placement handleTutorial uses.
                                navigationManager.showPendingTooltip(view, navigationManager.getCurrentElement() == EnumTutorialElement.TutorialElementEventPlayButton ?
                                        Gravity.RIGHT | Gravity.END : Gravity.BOTTOM);
                            }
                        }
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (navigationManager.getCurrentElement() != EnumTutorialElement.TutorialElementMenuButton) {
                        navigationManager.dismissTooltip();
                    }
                }
            }
        });

        return view;
    }
}
