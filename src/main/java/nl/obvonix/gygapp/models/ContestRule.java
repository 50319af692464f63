/*
 * Represents one rule of a contest, read from JSON through Gson's annotated field names and stored
 * through its DBFlow base model. Static finders query the ContestRule table by id or by contest
 * id. getActiveRules adds the deleted flag false to the contest id condition and also applies the
 * mandatory, entries and displayName columns. getContest loads the owning contest once and keeps
 * it. getUserEntries combines the rule's limit and entries with the amount stored in the current
 * user's ContestEntry.
 */
package nl.obvonix.gygapp.models;

import c.e.a.a.e.e.n;
import c.e.a.a.e.e.r;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.List;

public class ContestRule extends BaseModel {
    @Expose
    @SerializedName("id")
    private int id;
    @Expose @SerializedName("entries") private int entries;
    @Expose @SerializedName("deleted") private boolean deleted;
    @Expose @SerializedName("url") private String url;
    @Expose @SerializedName("display_name") private String displayName;
    @Expose @SerializedName("limit") private int limit;
    @Expose @SerializedName("mandatory") private int mandatory;
    @Expose @SerializedName("contest_id") private int contestId;

    /**
     * Cache for getContest. It has no column in ContestRule_Table and is filled on first use.
     */
    private Contest contest;

    public static List<ContestRule> getAll() {
        return n.c()
                .c(ContestRule.class)
                .f();
    }

    public static List<ContestRule> getActiveRules(int contestId) {
        r query = n.c()
                .c(ContestRule.class)
                .p(ContestRule_Table.contestId.l(contestId), ContestRule_Table.deleted.l(false));
        query.p(ContestRule_Table.mandatory, false);
        query.p(ContestRule_Table.entries, false);
        query.p(ContestRule_Table.displayName, true);

        return query.f();
    }
    public static List<ContestRule> getAll(int contestId) {
        return n.c()
                .c(ContestRule.class)
                .p(ContestRule_Table.contestId.l(contestId))
                .f();
    }

    public static ContestRule get(Object id) {
        // The id may arrive as any object. For example, the Double 12.0 becomes "12.0", then 12.0,
        // then 12. A fractional value is truncated, so 3.9 becomes 3, and a null or non-numeric
        // input makes Double.valueOf throw NumberFormatException.
        final String idString = String.valueOf(id);
        final Double idDouble = Double.valueOf(idString);
        final int idInt = idDouble.intValue();

        return n.c()
                .c(ContestRule.class)
                .p(ContestRule_Table.id.l(idInt))
                .h();
    }
    /**
     * @return int
     */
    public int getContestId() {
        return contestId;
    }

    /**
     * @param contestId
     */
    public void setContestId(int contestId) {
        this.contestId = contestId;
    }
    /**
     * @return
     * The displayName
     */
    public String getDisplayName() {
        return displayName;
    }

    /**
     * @param displayName
     * The displayName
     */
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * @return
     * The id
     */
    public int getId() {
        return id;
    }

    /**
     * @param id
     * The id
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * @return
     * The limit
     */
    public int getLimit() {
        return limit;
    }

    /**
     * @param limit
     * The limit
     */
    public void setLimit(int limit) {
        this.limit = limit;
    }

    /**
     * Get the mandatory flag of this rule (1 = mandatory)
     * @return int
     */
    public int getMandatory() {
        return this.mandatory;
    }
    /**
     * @return boolean
     */
    public boolean isMandatory() {
        // Only the value 1 counts as mandatory; any other number, such as 0 or 2, gives false.
        return mandatory == 1;
    }

    /**
     * @param mandatory int
     */
    public void setMandatory(int mandatory) {
        this.mandatory = mandatory;
    }

    /**
     * How many entries this contest rule awards the user
     * @return int
     */
    public int getEntries() {
        return entries;
    }

    /**
     * @param entries entries
     */
    public void setEntries(int entries) {
        this.entries = entries;
    }

    /**
     * @return boolean true if deleted
     */
    public boolean isDeleted() {
        return deleted;
    }

    /**
     * @param deleted deleted
     */
    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    /**
     * @return String the url, or an empty string if none is set
     */
    public String getUrl() {
        // A missing url is reported as an empty string, so callers never get null from this
        // getter.
        if (url == null) {
            return "";
        }

        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Contest getContest() {
        // The contest is looked up only on first use, and the same object is returned afterwards.
        if (this.contest == null) {
            this.contest = Contest.get(this.contestId);
        }

        return this.contest;
    }

    public int getUserEntries() {
        final User user = User.getUser();
        final ContestEntry entry = ContestEntry.contestEntryWithRule(this.getId(), user.getId());

        if (entry != null) {
            // The user's amount is capped at the rule's limit and then multiplied by the entries
            // per unit. For example, limit 3, amount 5 and entries 2 give min(3, 5) * 2 = 6.
            return Math.min(this.getLimit(), entry.getAmount()) * this.getEntries();
        }

        // If there is no stored entry for this rule and user, the user has earned nothing from it.
        return 0;
    }


    @Override
    public String toString() {
        // Produces one line such as "ID: 4; Limit: 3; Entries: 2; DisplayName: Share". A null
        // display name prints as null.
        return "ID: " + this.getId() + "; " +
                "Limit: " + this.getLimit() + "; " +
                "Entries: " + this.getEntries() + "; " +
                "DisplayName: " + this.getDisplayName();
    }
}
