/*
 * Shows events in a sticky-header list split into day sections. setEvents groups the events by
 * their day label from EventDateFormatter into EventGroup sections, and the count overrides and
 * the bind methods read only those sections. Each ViewHolderEventItem fills its row from one
 * Event. It gets the location and the audio player by casting its Context to ActivityMain, and it
 * reports taps through the same Context cast to EventNavigationListener. The showCity and wishList
 * flags and the qredit fetched in the constructor belong to the adapter and are read while a row
 * binds, so rows that are already shown keep their old state until they bind again.
 */
package nl.obvonix.gygapp.adapters;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import nl.obvonix.gygapp.R;
import nl.obvonix.gygapp.activities.ActivityMain;
import nl.obvonix.gygapp.api.EventNavigationListener;
import nl.obvonix.gygapp.enums.EnumTutorialElement;
import nl.obvonix.gygapp.managers.ManagerShare;
import nl.obvonix.gygapp.models.Event;
import nl.obvonix.gygapp.models.Qredit;
import nl.obvonix.gygapp.models.Venue;
import nl.obvonix.gygapp.services.ServiceAudioPlayer;
import nl.obvonix.gygapp.utils.AppUtils;
import nl.obvonix.gygapp.utils.EventDateFormatter;
import nl.obvonix.gygapp.utils.MyApp;

public class AdapterEvent extends SpacerHeaderAdapter {

    /**
     * The very list passed to setEvents, with no copy made. getEvents hands that list back, and
     * clearEvents empties the caller's list itself.
     */
    private List<Event> events = new ArrayList<>();
    /**
     * One EventGroup for each run of adjacent events that share a day label; setEvents rebuilds it
     * from scratch.
     */
    private ArrayList<EventGroup> sections = new ArrayList<>();
    private Context context;
    private boolean showCity = false;
    private boolean wishList = false;
    /**
     * Fetched only once, in the constructor. Rows show their container only when this is non-null
     * and its amount is above zero.
     */
    private Qredit tMobileQredit;

    public AdapterEvent(Context context) {
        this.context = context;
        tMobileQredit = Qredit.getTMobileQredit();
    }

    /**
     * The number of events in the section at this index; an index outside sections throws from
     * get.
     */
    @Override
    public int I(int section) {
        return sections.get(section).events.size();
    }

    /**
     * The number of day sections: zero before setEvents and after clearEvents.
     */
    @Override
    public int J() {
        return sections.size();
    }

    /**
     * Returns false for every section index; D below returns true for every index.
     */
    @Override
    public boolean C(int section) {
        return false;
    }

    @Override
    public boolean D(int section) {
        return true;
    }

    @Override
    public void onBindHeaderViewHolder(org.zakariya.stickyheaders.SectioningAdapter.HeaderViewHolder holder, int section, int headerIndex) {
        // The cast holds because onCreateHeaderViewHolder only ever creates ViewHolderEventTitle; change both together.
        ViewHolderEventTitle h = (ViewHolderEventTitle) holder;
        h.bindTitle(sections.get(section).title);
    }

    @Override
    public void onBindItemViewHolder(org.zakariya.stickyheaders.SectioningAdapter.ItemViewHolder holder, int section, int item, int position) {
        // The cast holds because onCreateItemViewHolder only ever creates ViewHolderEventItem; change both together.
        ViewHolderEventItem h = (ViewHolderEventItem) holder;
        h.bindEvent(sections.get(section).events.get(item));
    }

    @Override
    public org.zakariya.stickyheaders.SectioningAdapter.HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.cell_event_title, parent, false);
        return new ViewHolderEventTitle(v);
    }

    @Override
    public org.zakariya.stickyheaders.SectioningAdapter.ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.cell_event_item, parent, false);
        return new ViewHolderEventItem(v);
    }

    /**
     * Empties both the held list, which is the caller's list from setEvents, and the sections,
     * before calling Q.
     */
    public void clearEvents() {
        events.clear();
        sections.clear();
        Q();
    }

    public List<Event> getEvents() {
        return events;
    }

    public void setShowCity(boolean b) {
        this.showCity = b;
    }

    /**
     * Only events next to each other with equal labels share a section. For example, labels Today,
     * Today, Tomorrow, Today give three sections: Today with 2 events, Tomorrow with 1, and Today
     * with 1.
     */
    public void setEvents(List<Event> eventList) {
        this.events = eventList;

        sections.clear();

        // This seed group is never added to sections; it only provides the first title to compare
        // against.
        EventGroup eventGroup = new EventGroup();
        // Computed once so that every event in the list is labelled against the same day boundary.
        long boundary = EventDateFormatter.getDayBoundary(context, true);

        for (Event event : eventList) {
            EventDateFormatter eventDate = new EventDateFormatter(event);
            String title = eventDate.getDayLabel(context, boundary);

            // Start a new section whenever the day label changes
            if (!eventGroup.title.equals(title)) {
                eventGroup = new EventGroup();
                eventGroup.title = title;
                sections.add(eventGroup);
            }
            eventGroup.events.add(event);
        }
        Q();
    }

    public void setWishList(boolean b) {
        this.wishList = b;
    }

    /**
     * A day label together with the events shown under it; the header holder gets title, and the
     * row holders get the items of events.
     */
    private class EventGroup {
        String title = "";
        ArrayList<Event> events = new ArrayList<>();
    }

    public class ViewHolderEventTitle extends org.zakariya.stickyheaders.SectioningAdapter.HeaderViewHolder {

        @BindView(R.id.textView)
        TextView mTextView;

        public ViewHolderEventTitle(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The label is shown upper-cased, whatever case getDayLabel returns.
         */
        public void bindTitle(String text) {
            mTextView.setText(text.toUpperCase());
        }
    }

    /**
     * Holds one event row. The generated binding fills the annotated fields and calls the handler
     * methods. bindEvent must run before any handler or getter, because they all read event.
     */
    public class ViewHolderEventItem extends org.zakariya.stickyheaders.SectioningAdapter.ItemViewHolder {

        @BindView(R.id.imageView)
        ImageView mImageView;
        @BindView(R.id.overlay)
        View mOverlay;
        @BindView(R.id.textTitle)
        TextView mTextTitle;
        @BindView(R.id.textSubtitle)
        TextView mTextSubtitle;
        @BindView(R.id.textCity)
        TextView mTextCity;
        @BindView(R.id.textTime)
        TextView mTextTime;
        @BindView(R.id.textDuration)
        TextView mTextDuration;
        @BindView(R.id.textPrice)
        TextView mTextPrice;
        @BindView(R.id.imageCurrency)
        TextView mImageCurrency;
        @BindView(R.id.imagePin)
        TextView mImagePin;
        @BindView(R.id.textTicket)
        TextView mTextTicket;
        @BindView(R.id.textShare)
        TextView mTextShare;
        @BindView(R.id.checkboxStar)
        CheckBox mCheckboxStar;
        @BindView(R.id.recyclerView)
        RecyclerView mRecyclerView;
        @BindView(R.id.containerTMobile)
        RelativeLayout mContainerTMobile;
        @BindView(R.id.buttonPlay)
        FrameLayout mButtonPlay;
        @BindView(R.id.checkboxPlay)
        CheckBox mCheckboxPlay;
        @BindView(R.id.progressBar)
        ProgressBar mProgressBar;

        /**
         * The row's Context cast to EventNavigationListener in the constructor, so the host must
         * implement that interface or creating a holder throws ClassCastException.
         */
        private EventNavigationListener listener;
        private Event event;
        private Context context;
        /**
         * False while bindEvent runs, so that its setChecked call is not taken as a user toggle.
         */
        private boolean bound;

        public ViewHolderEventItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            context = this.itemView.getContext();
            listener = (EventNavigationListener) context;
        }

        /**
         * True when either the venue or the event reports isNotOnQrash; bindEvent then hides the
         * price even if a price exists.
         */
        private boolean isQrashRestricted(Event event) {
            return event.getVenue().isNotOnQrash() || event.isNotOnQrash();
        }

        /**
         * Builds a new layout manager and a non-compact GenreAdapter on every bind, so a reused
         * row never keeps the genres of its previous event.
         */
        private void setupGenres() {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(1);
            mRecyclerView.setLayoutManager(layoutManager);

            GenreAdapter adapter = new GenreAdapter(event.getGenres(), false);
            mRecyclerView.setAdapter(adapter);
        }

        /**
         * Each bind first resets to the play label and hides the progress bar, because holders are
         * reused across events. The text colour is mint when the event has available artists and
         * azure otherwise.
         */
        private void updatePlayState() {
            int color = event.hasAvailableArtists() ? R.color.mint : R.color.azure;
            mCheckboxPlay.setTextColor(androidx.core.content.ContextCompat.getColor(context, color));
            mCheckboxPlay.setText(context.getString(R.string.event_play_button));
            mCheckboxPlay.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.GONE);


            // The row's Context must be ActivityMain. When getAudioPlayer returns null, or the
            // player is on another event, the defaults set above stay.
            ServiceAudioPlayer audioPlayer = ((ActivityMain) context).getAudioPlayer();

            if (audioPlayer != null && audioPlayer.isPlayingEvent(event)) {
                // Only these three states change the defaults. LOADING swaps the checkbox for the
                // progress bar, and onPlayButtonClicked reads that progress bar to ignore taps
                // while it shows.
                switch (audioPlayer.getState()) {
                    case PAUSED:
                        mCheckboxPlay.setText(context.getString(R.string.event_play_button));
                        break;
                    case PLAYING:
                        mCheckboxPlay.setText(context.getString(R.string.event_stop_button));
                        break;
                    case LOADING:
                        mCheckboxPlay.setVisibility(View.GONE);
                        mProgressBar.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }

        /**
         * Returns null when the event has no available artists, since bindEvent hides the play
         * button then. Otherwise it returns the play button for the play-button element and the
         * distance text for any other element.
         */
        public View getTutorialView(EnumTutorialElement element) {
            if (!event.hasAvailableArtists())
                return null;

            return element == EnumTutorialElement.TutorialElementEventPlayButton ? mButtonPlay : mTextDuration;
        }

        public Event getEvent() {
            return event;
        }

        public int getEventId() {
            return event.getId();
        }

        public boolean isAvailable() {
            return event.hasAvailableArtists();
        }

        /**
         * Sets every view on each call, because holders are reused for other events. bound frames
         * the work so the checkbox reset below is not saved as a user change.
         */
        public void bindEvent(Event event) {
            bound = false;

            this.event = event;

            Venue venue = event.getVenue();

            // Location.distanceTo gives metres, and dividing the float by 1000 gives kilometres.
            // For example, 2345.6 m is passed to formatTwoDecimals as 2.3456. Without a location,
            // the distance and pin views are hidden.
            Location location = ((ActivityMain) context).getLocation();
            if (location != null) {
                // The venue address fills the provider argument of the constructor; only the
                // latitude and longitude set next affect distanceTo.
                Location venueLocation = new Location(venue.getAddress());
                venueLocation.setLatitude(venue.getLatitude());
                venueLocation.setLongitude(venue.getLongitude());
                float distance = location.distanceTo(venueLocation);
                mTextDuration.setText(context.getString(R.string.event_distance, AppUtils.formatTwoDecimals(distance / 1000)));
                mTextDuration.setVisibility(View.VISIBLE);
                mImagePin.setVisibility(View.VISIBLE);
            } else {
                mTextDuration.setVisibility(View.GONE);
                mImagePin.setVisibility(View.GONE);
            }

            String title = "";
            String subtitle = "";
            // For festivals the event title leads and the venue name plus the type's display name
            // forms the subtitle. For any other type, the venue name leads and the event title
            // becomes the subtitle.
            if (this.event.getEventType().getType().equals("festival")) {
                title = this.event.getTitle();
                subtitle = context.getString(R.string.event_venue_and_type, venue.getName(), this.event.getEventType().getDisplayName());
            } else {
                title = venue.getName();
                subtitle = this.event.getTitle();
            }

            mTextTitle.setText(title);
            mTextSubtitle.setText(subtitle);

            EventDateFormatter dateFormatter = new EventDateFormatter(this.event);


            // An event happening now shows only its end time. Otherwise an event lasting days adds
            // the day count: 2 days gives event_range_time filled with the range and 2, while 0
            // gives the plain range.
            if (dateFormatter.isHappeningNow()) {
                mTextTime.setText(context.getString(R.string.event_day_time, dateFormatter.formatTime(this.event.getEndTime())));
            } else {
                long durationDays = dateFormatter.getDurationDays();
                if (durationDays > 0)
                    mTextTime.setText(context.getString(R.string.event_range_time, dateFormatter.getTimeRange(), durationDays));
                else
                    mTextTime.setText(dateFormatter.getTimeRange());
            }

            String price = this.event.getLowestTicket(context);

            // The price and currency views are hidden when there is no price text or when the
            // event is restricted.
            if (price.equals("") || isQrashRestricted(this.event)) {
                mTextPrice.setVisibility(View.GONE);
                mImageCurrency.setVisibility(View.GONE);
            } else {
                mTextPrice.setText(price);
                mTextPrice.setVisibility(View.VISIBLE);
                mImageCurrency.setVisibility(View.VISIBLE);
            }

            if (showCity) {
                mTextCity.setText(this.event.getVenue().getCity().getName().toUpperCase());
                mTextCity.setVisibility(View.VISIBLE);
            } else {
                mTextCity.setVisibility(View.GONE);
            }

            mCheckboxStar.setChecked(this.event.isFavorite());

            // The container shows only when the event has such a ticket and the adapter's qredit
            // exists with an amount above zero.
            mContainerTMobile.setVisibility(event.hasTMobileTicket() && tMobileQredit != null && tMobileQredit.getAmount() > 0 ? View.VISIBLE : View.GONE);

            // The ticket text is hidden in both branches; only the share text depends on wishList.
            if (wishList) {
                mTextTicket.setVisibility(View.GONE);
                mTextShare.setVisibility(View.VISIBLE);
            } else {
                mTextTicket.setVisibility(View.GONE);
                mTextShare.setVisibility(View.GONE);
            }

            if (!this.event.hasAvailableArtists()) {
                mButtonPlay.setVisibility(View.GONE);
            } else {
                mButtonPlay.setVisibility(View.VISIBLE);
            }

            String eventImage = "https://api.eventapp.example/images/" + this.event.getHeaderImage().getPath();

            // Picasso loads the image without blocking and replaces any earlier request still
            // pending for the same ImageView, so a reused row does not end up with the previous
            // event's image.
            Picasso.get()
                    .load(eventImage)
                    .into(mImageView);

            // These calls read this.event, so they run after it is set. bound is set true last, so
            // only later checkbox changes count as user toggles.
            updatePlayState();
            setupGenres();

            bound = true;
        }

        @OnClick(R.id.button)
        public void onEventButtonClicked() {
            // Passes the image and overlay views along with the event so the listener can work
            // with the row's own views.
            listener.onEventShareRequested(mImageView, mOverlay, event);
        }

        @OnCheckedChanged(R.id.checkboxStar)
        public void onFavoriteCheckedChanged(boolean checked) {

            String title;
            String toast;
            if (checked) {
                title = context.getString(R.string.event_favorite_yes);
                toast = context.getString(R.string.toast_added_to_favorites);
            } else {
                title = context.getString(R.string.event_favorite_no);
                toast = context.getString(R.string.toast_removed_from_favorites);
            }

            mCheckboxStar.setText(title);

            // Ignore changes made by setChecked while the item is being bound
            if (bound) {
                // The favorite flag is stored on the event and update is called on it; the toast
                // and the listener call follow only after that.
                event.setFavorite(checked);
                event.update();

                AppUtils.showToast(context, toast);

                listener.onEventSelected(event);
            }
        }

        @OnClick(R.id.buttonPlay)
        public void onPlayButtonClicked() {
            // Taps are ignored while the progress bar shows, meaning the player is loading this
            // event. Events without artists get a toast instead.
            if (event.hasAvailableArtists()) {
                if (mProgressBar.getVisibility() != View.VISIBLE) {
                    listener.onEventItemClicked(this);
                }
            } else {
                AppUtils.showToast(context, context.getString(R.string.toast_event_no_audio));
            }
        }

        @OnClick(R.id.textShare)
        public void onShareButtonClicked() {
            // The share intent is started from the row's Context. The share is then tracked with a
            // source label that depends on whether the adapter shows the wish list.
            Intent intent = ManagerShare.createEventShareIntent(event, context);
            context.startActivity(intent);
            MyApp.getPlayerManager().trackEventShared(event, ManagerShare.ShareTarget.GENERIC, wishList ? "My Wish List" : "Home");
        }
    }
}
