/*
 * Feeds a sectioned list of contests to a sticky-header list. reloadSections rebuilds up to two
 * sections, ongoing then upcoming, from Contest queries. The sectioning overrides read that list
 * to size sections, create one header layout and one item layout, and bind titles and contests.
 * Item rows show the title, remaining time, header image, a share link and a badge. A tap either
 * records the contest through UserContest and forwards it to the hosting EventNavigationListener,
 * or launches a share intent. Sections stay empty until reloadSections or refresh is called.
 */
package nl.obvonix.gygapp.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import org.zakariya.stickyheaders.SectioningAdapter;

import java.util.ArrayList;
import java.util.List;

import nl.obvonix.gygapp.R;
import nl.obvonix.gygapp.api.EventNavigationListener;
import nl.obvonix.gygapp.managers.ManagerShare;
import nl.obvonix.gygapp.models.Contest;
import nl.obvonix.gygapp.models.Image;
import nl.obvonix.gygapp.models.UserContest;
import nl.obvonix.gygapp.utils.MyApp;

public class AdapterContest extends SpacerHeaderAdapter {

    /**
     * Section positions passed in by the sectioning callbacks index directly into this list, so
     * its order is the on-screen order.
     */
    private ArrayList<ContestSection> sections = new ArrayList<>();
    /**
     * Also read by the inner view holders for strings, remaining-time text and share intents.
     */
    private Context context;

    public AdapterContest(Context context) {
        this.context = context;
    }

    /**
     * Because reloadSections calls this before addUpcomingSection, ongoing contests always land
     * ahead of upcoming ones.
     */
    private void addOngoingSection(List<Contest> contests) {
        ContestSection section = new ContestSection();
        section.title = context.getString(R.string.contests_section_ongoing);
        for (Contest contest :
                contests) {
            section.contests.add(contest);
        }
        sections.add(section);
    }

    private void addUpcomingSection(List<Contest> contests) {
        ContestSection section = new ContestSection();
        section.title = context.getString(R.string.contests_section_upcoming);
        for (Contest contest :
                contests) {
            section.contests.add(contest);
        }
        sections.add(section);
    }

    /**
     * Flattens the current sections in display order, so ongoing contests come before upcoming
     * ones; the result is empty if no reload has happened yet.
     */
    public List<Contest> getAllContests() {
        List<Contest> contests = new ArrayList<>();
        for (ContestSection section: sections) {
            contests.addAll(section.contests);
        }

        return contests;
    }

    public void refresh() {
        reloadSections();
    }

    /**
     * An empty query result produces no section at all, so every section has at least one item.
     * With no ongoing contests, for example, the upcoming section becomes section 0.
     */
    public void reloadSections() {
        sections.clear();

        List<Contest> ongoingContests = Contest.getOngoing();
        List<Contest> upcomingContests = Contest.getUpcoming();

        if (!ongoingContests.isEmpty()) {
            addOngoingSection(ongoingContests);
        }

        if (!upcomingContests.isEmpty()) {
            addUpcomingSection(upcomingContests);
        }

        Q();
    }

    /**
     * headerType is ignored because every section uses the same title layout.
     */
    @Override
    public SectioningAdapter.HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.cell_contest_title, parent, false);
        return new ViewHolderContestTitle(view);
    }

    @Override
    public SectioningAdapter.ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.cell_contest_item, parent, false);
        return new ViewHolderContestItem(view);
    }

    @Override
    public void onBindHeaderViewHolder(SectioningAdapter.HeaderViewHolder holder, int section, int orientation) {
        ViewHolderContestTitle vhTitle = (ViewHolderContestTitle) holder;
        vhTitle.bindTitle(sections.get(section).title);
    }

    /**
     * The cast holds because onCreateItemViewHolder only ever creates ViewHolderContestItem.
     */
    @Override
    public void onBindItemViewHolder(SectioningAdapter.ItemViewHolder holder, int section, int item, int orientation) {
        ViewHolderContestItem vhItem = (ViewHolderContestItem) holder;
        vhItem.bindContest(sections.get(section).contests.get(item));
    }

    @Override
    public int J() {
        return sections.size();
    }

    /**
     * Expects a valid section index; an index outside sections throws IndexOutOfBoundsException.
     */
    @Override
    public int I(int section) {
        return sections.get(section).contests.size();
    }

    @Override
    public boolean D(int section) {
        return true;
    }

    @Override
    public boolean C(int section) {
        return false;
    }

    public class ViewHolderContestTitle extends SectioningAdapter.HeaderViewHolder {

        @BindView(R.id.textView)
        TextView mTextView;

        public ViewHolderContestTitle(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * toUpperCase uses the device's default locale, so the casing of titles can vary with
         * language settings.
         */
        public void bindTitle(String title) {
            mTextView.setText(title.toUpperCase());
        }
    }

    /**
     * Declared as an inner class so it can use the adapter's context; each instance therefore
     * keeps a reference to its adapter.
     */
    public class ViewHolderContestItem extends SectioningAdapter.ItemViewHolder {

        @BindView(R.id.imageView)
        ImageView mImageView;

        @BindView(R.id.overlay)
        View mOverlay;

        @BindView(R.id.text_share)
        TextView mTextShare;

        @BindView(R.id.textTitle)
        TextView mTextTitle;

        @BindView(R.id.text_time)
        TextView mTextTime;

        @BindView(R.id.container_badge)
        RelativeLayout mContainerBadge;

        @BindView(R.id.image_badge)
        ImageView mImageBadge;

        @BindView(R.id.text_badge)
        TextView mTextBadge;

        @BindView(R.id.container_entry)
        LinearLayout mContainerEntry;

        @BindView(R.id.text_entry)
        TextView mTextEntry;

        /**
         * Taken from the row's context, so the hosting context must implement
         * EventNavigationListener or the constructor throws ClassCastException.
         */
        private EventNavigationListener listener;
        private Contest contest;

        public ViewHolderContestItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.listener = (EventNavigationListener) itemView.getContext();
        }

        /**
         * Holders are reused for different contests, so every branch below sets visibility
         * explicitly instead of relying on the layout's defaults.
         */
        public void bindContest(Contest contest) {
            this.contest = contest;

            mTextTitle.setText(contest.getTitle());
            mTextTime.setText(contest.getTimeRemaining(context));

            String contestUrl = contest.getUrl();
            if (contestUrl != null && !contestUrl.equals("")) {
                mTextShare.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the space the share text takes up in the row
                // when the contest has no URL.
                mTextShare.setVisibility(View.INVISIBLE);
            }

            Image image = contest.getHeaderImage();
            if (image != null) {
                Picasso.get().load("https://api.media-host.example/images/" + image.getPath()).into(mImageView);
            }

            // An entered contest takes precedence over a new one. With 2 entries the row shows the
            // entered badge and the entries line. With 0 entries it shows the new badge only if
            // the contest is unseen and hides the badge otherwise.
            int userEntries = contest.getUserEntries();
            if (userEntries > 0) {
                mTextEntry.setText(context.getString(R.string.contest_list_entries, userEntries));
                mImageBadge.setImageResource(R.drawable.ic_contest_badge_entered);
                mTextBadge.setText(R.string.contest_badge_entered);
                mContainerBadge.setVisibility(View.VISIBLE);
                mContainerEntry.setVisibility(View.VISIBLE);
            } else {
                if (Contest.isUnseen(this.contest.getId())) {
                    mImageBadge.setImageResource(R.drawable.ic_contest_badge_new);
                    mTextBadge.setText(R.string.contest_badge_new);
                    mContainerBadge.setVisibility(View.VISIBLE);
                } else {
                    mContainerBadge.setVisibility(View.GONE);
                }

                mContainerEntry.setVisibility(View.GONE);
            }
        }

        /**
         * Saves a UserContest for this contest's id before navigating; contest is set by
         * bindContest, which must have run first.
         */
        @OnClick
        public void onContestButtonClicked() {
            UserContest seenContest = new UserContest(contest.getId());
            seenContest.save();

            if (listener != null) {
                listener.onContestImageClicked(mImageView, mOverlay, contest);
            }
        }

        /**
         * Requires a bound contest with a non-null URL. It builds the share intent, hands it to
         * ManagerShare.startIfResolvable, and records the share as a generic target from the
         * "Contest List" screen.
         */
        @OnClick
        public void onShareButtonClicked() {
            if (contest != null && contest.getUrl() != null) {
                Intent intent = ManagerShare.createContestShareIntent(contest, context);
                ManagerShare.startIfResolvable(context, intent);
                MyApp.getPlayerManager().trackContestShared(contest, ManagerShare.ShareTarget.GENERIC, "Contest List");
            }
        }
    }

    /**
     * Title starts as an empty string and contests as an empty list; addOngoingSection or
     * addUpcomingSection fills both.
     */
    private class ContestSection {
        String title = "";
        List<Contest> contests = new ArrayList<>();
    }
}
