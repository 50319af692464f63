/*
 * Records how many entries a user has for one contest rule. The pair of rule ID and user ID
 * identifies a record; id is not used for that. exists looks up that pair. save then either
 * rewrites the amount on the matching rows or inserts a new row.
 */
package nl.obvonix.gygapp.models;

import c.e.a.a.e.e.n;
import c.e.a.a.e.e.r;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.List;

public class ContestEntry extends BaseModel
{

    /**
     * Neither constructor sets id, and the lookup and save paths never read it.
     */
    private int id;
    private int userId;
    private int contestRuleId;
    private int amount;

    public ContestEntry()
    {
    }

    public ContestEntry(int contestRuleId, int userId, int amount)
    {
        this.setContestRuleId(contestRuleId);
        this.setUserId(userId);
        this.setAmount(amount);
    }

    /**
     * Return a contest entry for a contest rule of a user.
     *
     * @param ruleId Contest rule ID
     * @param userId User ID
     * @return Related contest entry.
     */
    public static ContestEntry contestEntryWithRule(int ruleId, int userId)
    {
        // Both conditions must hold, and the first matching row is returned. A null result is what
        // exists treats as absent.
        r query = n.c()
                .c(ContestEntry.class)
                .p(ContestEntry_Table.contestRuleId.l(ruleId));
        query.j(ContestEntry_Table.userId.l(userId));
        return (ContestEntry) query.h();
    }

    public static List<ContestEntry> getAll()
    {
        return n.c().c(ContestEntry.class).f();
    }

    @Override
    public boolean exists()
    {
        // A new object for a pair that is already stored counts as existing, even when its id
        // differs.
        return contestEntryWithRule(this.getContestRuleId(), this.getUserId()) != null;
    }

    /**
     * @return The amount
     */
    public int getAmount()
    {
        return amount;
    }

    public int getContestRuleId()
    {
        return contestRuleId;
    }

    /**
     * @return The id
     */
    public int getId()
    {
        return id;
    }

    /**
     * Returns user's id.
     *
     * @return User's ID.
     */
    public int getUserId()
    {
        return userId;
    }

    @Override
    public void save()
    {
        if (this.exists())
        {
            // Only amount is overwritten, on every row with this rule and user. For example,
            // saving (rule 5, user 9, amount 3) over a stored amount of 1 leaves 3, not 4.
            r query = n.e(ContestEntry.class)
                    .c(ContestEntry_Table.amount.l(amount))
                    .h(ContestEntry_Table.contestRuleId.l(contestRuleId));
            query.j(ContestEntry_Table.userId.l(userId));
            query.q();
        }
        else
        {
            // Reached only when no row holds this rule and user pair.
            super.save();
        }
    }

    /**
     * @param amount The amount
     */
    public void setAmount(int amount)
    {
        this.amount = amount;
    }

    public void setContestRuleId(int contestRuleId)
    {
        this.contestRuleId = contestRuleId;
    }

    /**
     * @param id The id
     */
    public void setId(int id)
    {
        this.id = id;
    }

    /**
     * @param userId The userId
     */
    public void setUserId(int userId)
    {
        this.userId = userId;
    }

    @Override
    public String toString()
    {
        return "UserId: " + this.getUserId() + "; ContestRuleId: " + this.getContestRuleId() + "; Amount: " + this.getAmount();
    }
}
