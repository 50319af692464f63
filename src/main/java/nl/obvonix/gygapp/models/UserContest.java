/*
 * Records one contest id per row and treats contestId, not id, as the identity of an entry, so
 * saving the same contest twice leaves a single row.
 */
package nl.obvonix.gygapp.models;

import c.e.a.a.e.e.n;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.List;

public class UserContest extends BaseModel {

	private static final String TAG = "UserContest";
	private int id;
	private int contestId;

	public UserContest() {}

	public UserContest(int contestId) {
		setContestId(contestId);
	}

	public static List<UserContest> getAll() {
		return n.c().c(UserContest.class).f();
	}

	/**
	 * Checks rows holding this contestId rather than the id primary key. A result above 0 means
	 * such a row exists, even when this instance's id is still 0.
	 */
	@Override
	public boolean exists() {
		return n.d(UserContest_Table.id).c(UserContest.class)
				.p(UserContest_Table.contestId.l(getContestId())).c() > 0;
	}

	public int getContestId() {
		return contestId;
	}

	public int getId() {
		return id;
	}

	@Override
	public void save() {
		// Inserts only when no row has this contestId, so a second save of the same contest is
		// ignored and never updates the row.
		if (!exists()) super.save();
	}

	public void setContestId(int contestId) {
		this.contestId = contestId;
	}

	public void setId(int id) {
		this.id = id;
	}
}
