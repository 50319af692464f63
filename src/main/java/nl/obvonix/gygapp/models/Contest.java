package nl.obvonix.gygapp.models;

import android.content.Context;

import c.e.a.a.e.e.n;
import c.e.a.a.e.e.r;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.ArrayList;
import java.util.List;

import nl.obvonix.gygapp.R;
import nl.obvonix.gygapp.utils.EventDateFormatter;

/**
 * Contest model. Rules, images, header image and prize event are cached on the instance after
 * their first lookup, and none of these caches is ever cleared.
 */
public class Contest extends BaseModel
{

    public List<Image> images = new ArrayList<>();

    public List<ContestRule> contestRules = new ArrayList<>();

    private List<ContestRule> activeRules = new ArrayList<>();
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("prize")
    @Expose
    private String prize;
    @SerializedName("start_time")
    @Expose
    private String startTime;
    @SerializedName("end_time")
    @Expose
    private String endTime;
    @SerializedName("visible")
    @Expose
    private int visible;
    @SerializedName("header_image_id")
    @Expose
    private int headerImageId;
    private Image headerImage;
    @SerializedName("image_ids")
    @Expose
    private List imageIds = new ArrayList<>();
    @SerializedName("contest_rule_ids")
    @Expose
    private List contestRuleIds = new ArrayList<>();
    @SerializedName("prize_event_id")
    @Expose
    private int prizeEventId;
    private Event event;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("deleted")
    @Expose
    private boolean deleted;

    /**
     * Returns a contest for a given id.
     *
     * @param id Contest ID
     * @return Contest
     */
    public static Contest get(int id)
    {
        return (Contest) n.c()
                .c(Contest.class)
                .p(Contest_Table.id.l(id))
                .h();
    }

    /**
     * Returns all visible contests.
     *
     * @return List of all visible contests
     */
    public static List<Contest> getAll()
    {
        // Each query method reads the current UTC timestamp once, so all of its time conditions
        // share the same now. This query sets no ordering of its own.
        String now = EventDateFormatter.nowUtcTimestamp();

        r query = n.c()
                .c(Contest.class)
                .p(Contest_Table.visible.l(1));
        query.j(Contest_Table.endTime.m(now));
        return query.f();
    }

    /**
     * Returns all unseen contests.
     *
     * @return Amount of unseen contests.
     */
    public static long getNumberOfUnseenOngoingContests()
    {
        String now = EventDateFormatter.nowUtcTimestamp();

        // return amount of contests that are ongoing and are not related to an entry for the user
        r query = n.d(Contest_Table.id)
                .c(Contest.class)
                .p(Contest_Table.startTime.p(now));  // started
        query.j(Contest_Table.endTime.m(now));   // not ended
        query.j(Contest_Table.visible.l(1));
        query.j(Contest_Table.id.h(n.c(UserContest_Table.contestId).c(UserContest.class)));
        return query.c();
    }

    /**
     * Returns all current contests.
     *
     * @return List of all ongoing contests
     */
    public static List<Contest> getOngoing()
    {
        String now = EventDateFormatter.nowUtcTimestamp();

        r query = n.c()
                .c(Contest.class)
                .p(Contest_Table.startTime.p(now)); // started
        query.j(Contest_Table.endTime.m(now)); // not ended
        query.j(Contest_Table.visible.l(1));
        query.p(Contest_Table.endTime, true);
        query.p(Contest_Table.title, true);
        query.p(Contest_Table.startTime, true);
        return query.f();
    }

    /**
     * Return upcoming contests.
     *
     * @return List of upcoming contests.
     */
    public static List<Contest> getUpcoming()
    {
        r query = n.c()
                .c(Contest.class)
                .p(Contest_Table.startTime.n(EventDateFormatter.nowUtcTimestamp())); // starting in the future
        query.j(Contest_Table.visible.l(1));
        query.p(Contest_Table.startTime, true);
        query.p(Contest_Table.title, true);
        query.p(Contest_Table.endTime, false);
        return query.f();
    }

    /**
     * Check whether a contest has not been seen yet.
     *
     * @param contestId Contest ID.
     * @return True if contest has not been seen.
     */
    public static boolean isUnseen(int contestId)
    {
        // A contest counts as unseen only while no UserContest row carries its id.
        return n.d(UserContest_Table.id)
                .c(UserContest.class)
                .p(UserContest_Table.contestId.l(contestId))
                .c() == 0;
    }

    /**
     * Returns list of active contest rules.
     *
     * @return List of all active contest.
     */
    public List<ContestRule> getActiveRules()
    {
        // An empty list counts as not loaded, so a contest with no active rules is looked up again
        // on every call.
        if (activeRules.isEmpty())
        {
            activeRules = ContestRule.getActiveRules(this.getId());
        }

        return activeRules;
    }

    /**
     * @return The contestRuleIds
     */
    public List getContestRuleIds()
    {
        return contestRuleIds;
    }

    /**
     * @return List of all related contest rules
     */
    public List<ContestRule> getContestRules()
    {
        // Same rule as getActiveRules: an empty list is reloaded on each call.
        if (contestRules.isEmpty())
        {
            contestRules = ContestRule.getAll(this.getId());
        }

        return contestRules;
    }

    /**
     * @return The description
     */
    public String getDescription()
    {
        return description;
    }

    /**
     * @return The endTime
     */
    public String getEndTime()
    {
        return endTime;
    }

    /**
     * Returns related prize event.
     *
     * @return Prize event
     */
    public Event getEvent()
    {
        // A prizeEventId of 0 or less means there is no prize event, so nothing is looked up and
        // null is returned.
        if (event == null && prizeEventId > 0)
        {
            event = Event.get(prizeEventId);
        }
        return event;
    }

    /**
     * Return contest header image object.
     *
     * @return Header image object.
     */
    public Image getHeaderImage()
    {
        // This is looked up even when headerImageId is 0. A null result is not kept, so the next
        // call looks it up again.
        if (headerImage == null)
        {
            headerImage = Image.get(headerImageId);
        }
        return headerImage;
    }

    /**
     * Return contest header image id.
     *
     * @return ID of header image
     */
    public int getHeaderImageId()
    {
        return headerImageId;
    }

    /**
     * Return contest ID.
     *
     * @return Contest ID
     */
    public int getId()
    {
        return id;
    }

    /**
     * Returns list of all image IDs
     *
     * @return List of image IDs
     */
    public List getImageIds()
    {
        return imageIds;
    }

    /**
     * Returns list of image objects
     *
     * @return List of images
     */
    public List<Image> getImages()
    {
        // Same empty-means-not-loaded rule. The assignment inside the conditional keeps the loaded
        // list as the cache.
        return images.isEmpty() ? images = Image.getAll(imageIds) : images;
    }

    /**
     * @return The prize
     */
    public String getPrize()
    {
        return prize;
    }

    /**
     * @return The prizeEventId
     */
    public int getPrizeEventId()
    {
        return prizeEventId;
    }

    /**
     * @return The startTime
     */
    public String getStartTime()
    {
        return startTime;
    }

    /**
     * Return time remaining, even if the contest has not yet started
     *
     * @param context Android context
     * @return Time remaining
     */
    public String getTimeRemaining(Context context)
    {
        // delta is whole seconds, truncated from milliseconds. Below an hour it shows minutes,
        // below a day hours, below a week days, each as whole units plus one. For example, 90 s
        // gives 2 minutes, 59 s gives the one-minute string, and exactly 3600 s gives 2 hours.
        // Weeks are not rounded up: 604800 to 1209599 s give the one-week string and 1209600 s
        // gives 2 weeks.
        long delta;
        String timeLeft;

        if (this.hasStarted())
        {
            // Only this started branch has a zero-or-less case, so an end time already reached
            // shows the ended string instead of a count.
            delta = EventDateFormatter.millisUntil(this.getEndTime()) / 1000;

            // do checks for specific strings
            if (delta <= 0)
            {
                timeLeft = context.getString(R.string.contests_time_ended);
            }
            else if (delta < 3600)
            {
                timeLeft = ((int) (delta / 60)) == 0 ?
                        context.getString(R.string.contests_time_one_minute) :
                        context.getString(
                                R.string.contests_time_minutes,
                                (int) (delta / 60) + 1 // always round up
                        );
            }
            else if (delta < 86400)
            {
                timeLeft = context.getString(
                        R.string.contests_time_hours,
                        (int) (delta / 3600) + 1 // round up
                );
            }
            else if (delta < 604800)
            {
                timeLeft = context.getString(
                        R.string.contests_time_days,
                        (int) (delta / 86400) + 1 // round up
                );
            }
            else
            {
                // for the rest just use weeks
                timeLeft = (int) (delta / 604800) == 1
                        ? context.getString(R.string.contests_time_one_week)
                        : context.getString(R.string.contests_time_weeks, (int) (delta / 604800));
            }
        }
        else // contest has not yet started
        {
            // Not started yet, so it counts down to the start time with the same thresholds and
            // rounding, and has no ended case.
            delta = EventDateFormatter.millisUntil(this.getStartTime()) / 1000;

            // do checks for specific strings
            if (delta < 3600)
            {
                timeLeft = ((int) (delta / 60)) == 0 ?
                        context.getString(R.string.contests_time_starting_in_a_minute) :
                        context.getString(
                                R.string.contests_time_starting_in_minutes,
                                (int) (delta / 60) + 1 // always round up
                        );
            }
            else if (delta < 86400)
            {
                timeLeft = context.getString(
                        R.string.contests_time_starting_in_hours,
                        (int) (delta / 3600) + 1 // round up
                );
            }
            else if (delta < 604800)
            {
                timeLeft = context.getString(
                        R.string.contests_time_starting_in_days,
                        (int) (delta / 86400) + 1 // round up
                );
            }
            else
            {
                // for the rest just use weeks
                timeLeft = (int) (delta / 604800) == 1
                        ? context.getString(R.string.contests_time_starting_in_a_week)
                        : context.getString(R.string.contests_time_starting_in_weeks, (int) (delta / 604800));
            }
        }

        return timeLeft;
    }

    /**
     * @return The title
     */
    public String getTitle()
    {
        return title;
    }

    /**
     * @return The URL
     */
    public String getUrl()
    {
        return url;
    }

    /**
     * Return number of user entries.
     * If there are active mandatory rules which the user has not done, 0 is returned.
     *
     * @return The user's number of entries.
     */
    public int getUserEntries()
    {
        // Any active mandatory rule with zero entries makes the result 0, whatever the other rules
        // hold. For example, mandatory 2 plus optional 3 gives 5, while mandatory 0 plus optional
        // 3 gives 0. No active rules also gives 0.
        int totalEntries = 0;
        for (ContestRule r : this.getActiveRules())
        {
            if (r.isMandatory())
            {
                // if rule is mandatory and user did not yet enter in order to participate, return 0
                if (r.getUserEntries() == 0)
                {
                    return 0;
                }
            }
            totalEntries += r.getUserEntries();
        }

        return totalEntries;
    }

    /**
     * @return the visible
     */
    public int getVisible()
    {
        return visible;
    }

    /**
     * Check whether contest has ended.
     *
     * @return True if contest has ended.
     */
    public boolean hasEnded()
    {
        return EventDateFormatter.isInPast(this.getEndTime());
    }

    /**
     * Check whether contest has started.
     *
     * @return True if contest has started.
     */
    public boolean hasStarted()
    {
        return EventDateFormatter.isInPast(this.getStartTime());
    }

    /**
     * Return deletion status.
     *
     * @return Deletion status.
     */
    public boolean isDeleted()
    {
        return deleted;
    }

    /**
     * Check if contest is ongoing (started but has not yet ended).
     *
     * @return True if ongoing.
     */
    public boolean isInProgress()
    {
        // Reads the clock twice, once per check. hasEnded is only consulted when hasStarted is
        // true.
        return this.hasStarted() && !this.hasEnded();
    }


    /**
     * Checks whether the user participates in the contest.
     *
     * @return True if user participates.
     */
    public boolean isUserParticipating()
    {
        // Uses the same mandatory gate as getUserEntries, so this returns true exactly when
        // getUserEntries would return more than 0.
        List<ContestRule> activeContestRules = this.getActiveRules();
        // if no active rules, user cannot enter
        if (activeContestRules.isEmpty())
        {
            return false;
        }

        int totalEntries = 0;
        // loop through rules
        for (ContestRule r : activeContestRules)
        {
            // user must have done all mandatory rules in order to participate
            if (r.isMandatory())
            {
                // if rule is mandatory and user did not yet enter in order to participate, return false
                if (r.getUserEntries() == 0)
                {
                    return false;
                }
            }
            totalEntries += r.getUserEntries();
        }

        // if user has at least 1 entry, he/she participates in the contest
        return totalEntries > 0;
    }

    /**
     * Check whether contest is visible.
     *
     * @return True if visible.
     */
    public boolean isVisible()
    {
        // Only the value 1 counts as visible, the same value the queries above filter on.
        return visible == 1;
    }

    /**
     * @param contestRuleIds the contestRuleIds
     */
    public void setContestRuleIds(List contestRuleIds)
    {
        this.contestRuleIds = contestRuleIds;
    }

    /**
     * Set deletion status.
     *
     * @param deleted True for deleted.
     */
    public void setDeleted(boolean deleted)
    {
        this.deleted = deleted;
    }

    /**
     * @param description The description
     */
    public void setDescription(String description)
    {
        this.description = description;
    }

    /**
     * @param endTime The endTime
     */
    public void setEndTime(String endTime)
    {
        this.endTime = endTime;
    }

    /**
     * Set header image id.
     *
     * @param headerImageId Header image ID.
     */
    public void setHeaderImageId(int headerImageId)
    {
        this.headerImageId = headerImageId;
    }

    /**
     * @param id The id
     */
    public void setId(int id)
    {
        this.id = id;
    }

    /**
     * Set image IDs.
     *
     * @param imageIds Image IDs.
     */
    public void setImageIds(List imageIds)
    {
        this.imageIds = imageIds;
    }

    /**
     * @param prize The prize
     */
    public void setPrize(String prize)
    {
        this.prize = prize;
    }

    /**
     * @param prizeEventId The prizeEventId
     */
    public void setPrizeEventId(int prizeEventId)
    {
        this.prizeEventId = prizeEventId;
    }

    /**
     * @param startTime The startTime
     */
    public void setStartTime(String startTime)
    {
        this.startTime = startTime;
    }

    /**
     * @param title The title
     */
    public void setTitle(String title)
    {
        this.title = title;
    }

    /**
     * @param url The URL
     */
    public void setUrl(String url)
    {
        this.url = url;
    }

    /**
     * Set visibility.
     *
     * @param visible 1 for visible.
     */
    public void setVisible(int visible)
    {
        this.visible = visible;
    }
}
