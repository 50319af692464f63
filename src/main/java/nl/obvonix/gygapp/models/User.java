/*
 * Holds the user account, mapped to JSON keys by Gson and stored through DBFlow, with devices,
 * ticket codes, ticket scans, qredits and qredit transactions kept in lists. Each list getter
 * refills a null or empty list from the database by this user's id, and save relies on those
 * getters. save stores devices first, then each child list item by item, and only then the user
 * row. An existing row gets just its deleted column updated plus a separate UserInfo save, while a
 * new row goes through the full BaseModel save.
 */
package nl.obvonix.gygapp.models;

import c.e.a.a.e.e.n;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.o.j.f;

import java.util.ArrayList;
import java.util.List;

import nl.obvonix.gygapp.migrations.DatabaseMigrations;
import nl.obvonix.gygapp.utils.MyApp;

public class User extends BaseModel {
	/**
	 * Unlike the other fields, this one carries no Gson annotations, and it is set only through
	 * setFacebookConnected.
	 */
	private boolean isFacebookConnected;

	@Expose
	@SerializedName("id") private int id;

	@Expose
	@SerializedName("deleted") private boolean deleted;

	@Expose
	@SerializedName("user_info") private UserInfo userInfo;

	/**
	 * The list fields start empty, and the getters below treat empty exactly like null and replace
	 * the list. Code reading a field directly may therefore see an empty list where the getter
	 * would have loaded rows.
	 */
	@Expose
	@SerializedName("devices") public List<Device> devices = new ArrayList<>();

	@Expose
	@SerializedName("ticket_codes") public List<TicketCode> ticketCodes = new ArrayList<>();

	@Expose
	@SerializedName("ticket_scans") public List<TicketScan> ticketScans = new ArrayList<>();

	@Expose
	@SerializedName("qredits") List<Qredit> qredits = new ArrayList<>();

	@Expose
	@SerializedName("qredit_transactions") List<QreditTransaction> qreditTransactions = new ArrayList<>();

	public static List<User> getAll() {
		return n.c().c(User.class).o().f();
	}

	public static User getUser() {
		return n.c().c(User.class).o().h();
	}

	/**
	 * The loaded list replaces the field. An empty list passed to setDevices is discarded on the
	 * next call, and a user with no stored devices queries the database again on every call.
	 */
	public List<Device> getDevices() {
		if (devices == null || devices.isEmpty())
			this.devices = n.c().c(Device.class).p(Device_Table.userId.l(id)).f();
		return devices;
	}

	public int getId() {
		return id;
	}

	/**
	 * Returns User's full name as a single string
	 */
	public String getName() {
		// Falls back from the full name to first and last name joined by a space, then the first
		// name alone, then the last name alone. For example, an empty full name with only a first
		// name set returns just that first name; null comes back when all three are empty.
		UserInfo userInfo = getUserInfo();
		if (userInfo != null) {
			if (!userInfo.getFullName().equals("")) {
				return userInfo.getFullName();
			} else if (!userInfo.getFirstName().equals("") && !userInfo.getLastName().equals("")) {
				return userInfo.getFirstName() + " " + userInfo.getLastName();
			} else if (!userInfo.getFirstName().equals("")) {
				return userInfo.getFirstName();
			} else if (!userInfo.getLastName().equals("")) {
				return userInfo.getLastName();
			}
		}
		return null;
	}

	public List<QreditTransaction> getQreditTransactions() {
		if (qreditTransactions == null || qreditTransactions.isEmpty())
			this.qreditTransactions = n.c().c(QreditTransaction.class).p(QreditTransaction_Table.userId.l(id)).f();
		return qreditTransactions;
	}

	public List<Qredit> getQredits() {
		if (qredits == null || qredits.isEmpty())
			this.qredits = n.c().c(Qredit.class).p(Qredit_Table.userId.l(id)).f();
		return qredits;
	}

	public List<TicketCode> getTicketCodes() {
		if (ticketCodes == null || ticketCodes.isEmpty())
			this.ticketCodes = n.c().c(TicketCode.class).p(TicketCode_Table.userId.l(id)).f();
		return ticketCodes;
	}

	public List<TicketScan> getTicketScans() {
		if (ticketScans == null || ticketScans.isEmpty())
			this.ticketScans = n.c().c(TicketScan.class).p(TicketScan_Table.userId.l(id)).f();
		return ticketScans;
	}

	/**
	 * The blank placeholder is not stored in the field, so changes made to it are lost and save
	 * still sees userInfo as null.
	 */
	public UserInfo getUserInfo() {
		return userInfo == null ? new UserInfo() : userInfo;
	}

	/**
	 * True when Facebook is connected or the email is non-empty.
	 */
	public boolean hasImportantData() {
		return isFacebookConnected || !getUserInfo().getEmail().equals("");
	}

	public boolean isDeleted() {
		return deleted;
	}

	public boolean isFacebookConnected() {
		return isFacebookConnected;
	}

	@Override
	public void save() {
		// Devices are saved before any of the other child lists.
		Device.saveDevices(this);
		com.raizlabs.android.dbflow.config.c_2 database = FlowManager.d(DatabaseMigrations.class);
		// Each child list is read through its getter, so an empty list is first reloaded from the
		// database and those stored rows are saved again. processModel saves the items one at a
		// time.
		f.b_2<TicketCode> ticketCodeListModelTransaction = new f.b_2<TicketCode>(new f.d_2<TicketCode>() {
			@Override
			public void processModel(TicketCode ticketCode) {
				ticketCode.save();
			}
		});
		ticketCodeListModelTransaction.d(getTicketCodes());
		database.c(ticketCodeListModelTransaction.e()).b().b();

		f.b_2<TicketScan> ticketScanListModelTransaction = new f.b_2<TicketScan>(new f.d_2<TicketScan>() {
			@Override
			public void processModel(TicketScan ticketScan) {
				ticketScan.save();
			}
		});
		ticketScanListModelTransaction.d(getTicketScans());
		database.c(ticketScanListModelTransaction.e()).b().b();

		f.b_2<Qredit> qreditListModelTransaction = new f.b_2<Qredit>(new f.d_2<Qredit>() {
			@Override
			public void processModel(Qredit qredit) {
				qredit.save();
			}
		});
		qreditListModelTransaction.d(getQredits());
		database.c(qreditListModelTransaction.e()).b().b();

		f.b_2<QreditTransaction> qreditTransactionListModelTransaction = new f.b_2<QreditTransaction>(new f.d_2<QreditTransaction>() {
			@Override
			public void processModel(QreditTransaction qreditTransaction) {
				qreditTransaction.save();
			}
		});
		qreditTransactionListModelTransaction.d(getQreditTransactions());
		database.c(qreditTransactionListModelTransaction.e()).b().b();

		// For an existing row only the deleted column is written, matched by id; all other user
		// columns keep their stored values.
		if (exists()) {
			n.e(User.class).c(User_Table.deleted.l(deleted)).h(User_Table.id.l(id)).q();
			// The field is used rather than getUserInfo, so a missing UserInfo saves nothing
			// instead of inserting a blank placeholder.
			if (userInfo != null) userInfo.save(); // We'll leave the fields untouched (except 'deleted'); only save the UserInfo.
		} else
			super.save();

		// Runs after both the update branch and the insert branch.
		MyApp.getPlayerManager().updateUserProperties();
	}

	public void setDeleted(boolean deleted) {
		this.deleted = deleted;
	}

	public void setDevices(List<Device> devices) {
		this.devices = devices;
	}

	public void setFacebookConnected(boolean facebookConnected) {
		isFacebookConnected = facebookConnected;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setQreditTransactions(List<QreditTransaction> qreditTransactions) {
		this.qreditTransactions = qreditTransactions;
	}

	public void setQredits(List<Qredit> qredits) {
		this.qredits = qredits;
	}

	public void setTicketCodes(List<TicketCode> ticketCodes) {
		this.ticketCodes = ticketCodes;
	}

	public void setTicketScans(List<TicketScan> ticketScans) {
		this.ticketScans = ticketScans;
	}

	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}
}
