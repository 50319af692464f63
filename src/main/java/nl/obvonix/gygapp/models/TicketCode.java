/*
 * Models a ticket code that Gson reads from JSON and DBFlow stores through BaseModel, linked to
 * its user and ticket by id and carrying its sub codes. Static helpers look codes up by id or code
 * text, and three query chains join each code to its Ticket and that ticket's Event and compare
 * the event end time with EventDateFormatter.nowLocalTimestamp(). The user and ticket are fetched
 * lazily and cached, and save stores a loaded ticket before the code itself.
 */
package nl.obvonix.gygapp.models;

import c.e.a.a.e.e.n;
import c.e.a.a.e.e.r;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.ArrayList;
import java.util.List;

import nl.obvonix.gygapp.utils.EventDateFormatter;

public class TicketCode extends BaseModel {

	@SerializedName("id")
	@Expose
	private int id;

	@SerializedName("code")
	@Expose
	private String code;

	@SerializedName("amount")
	@Expose
	private int amount;

	@SerializedName("scanned")
	@Expose
	private int scanned;

	@SerializedName("user_id")
	@Expose
	private int userId;

	@SerializedName("ticket_id")
	@Expose
	private int ticketId;

	@SerializedName("deleted")
	@Expose
	private boolean deleted;

	@SerializedName("image")
	@Expose
	private String image;

	@SerializedName("user")
	@Expose
	private User user;

	@SerializedName("ticket")
	@Expose
	private Ticket ticket;

	/**
	 * Filled only from JSON or setTicketSubCodes; save does not pass it.
	 */
	@SerializedName("ticket_sub_codes")
	@Expose
	private List<TicketSubCode> ticketSubCodes = new ArrayList<>();

	public static TicketCode get(int id) {
		return (TicketCode) n.c().c(TicketCode.class).p(TicketCode_Table.id.l(id)).h();
	}

	public static TicketCode get(String code) {
		return (TicketCode) n.c().c(TicketCode.class).p(TicketCode_Table.code.l(code)).h();
	}

	public static List<TicketCode> getAll() {
		return n.c().c(TicketCode.class).f();
	}

	public static List<TicketCode> getAvailableTicketCodes() {
		// Joins through ticketId to Ticket and eventId to Event, passing the current local
		// timestamp to n on endTime; getExpiredTicketCodes differs only in using o there and false
		// instead of true in the second p call.
		r query = n.c().c(TicketCode.class)
				.m(Ticket.class)
				.c(TicketCode_Table.ticketId.j().m(Ticket_Table.id.j()))
				.m(Event.class)
				.c(Ticket_Table.eventId.j().m(Event_Table.id.j()))
				.p(Event_Table.endTime.j().n(EventDateFormatter.nowLocalTimestamp()));
		query.p(Event_Table.endTime.j(), true);
		return query.f();
	}

	public static List<TicketCode> getExpiredTicketCodes() {
		r query = n.c().c(TicketCode.class)
				.m(Ticket.class)
				.c(TicketCode_Table.ticketId.j().m(Ticket_Table.id.j()))
				.m(Event.class)
				.c(Ticket_Table.eventId.j().m(Event_Table.id.j()))
				.p(Event_Table.endTime.j().o(EventDateFormatter.nowLocalTimestamp()));
		query.p(Event_Table.endTime.j(), false);
		return query.f();
	}

	public static long getNumberOfAvailableTicketCodes() {
		// Repeats the joins and condition of getAvailableTicketCodes, starting from n.d with the
		// id property and ending in c() as a long, so both chains need the same change for the
		// list and the count to agree.
		r query = n.d(TicketCode_Table.id.j()).c(TicketCode.class)
				.m(Ticket.class)
				.c(TicketCode_Table.ticketId.j().m(Ticket_Table.id.j()))
				.m(Event.class)
				.c(Ticket_Table.eventId.j().m(Event_Table.id.j()))
				.p(Event_Table.endTime.j().n(EventDateFormatter.nowLocalTimestamp()));
		query.p(Event_Table.endTime.j(), true);
		return query.c();
	}

	public int getAmount() {

		return amount;
	}

	public int getAvailable() {
		// Example: amount 4 with 1 scanned gives 3; nothing here keeps scanned at or below amount,
		// so the result can go negative.
		return getAmount() - getScanned();
	}

	public String getCode() {
		return code;
	}

	public int getId() {

		return id;
	}

	public String getImage() {
		return image;
	}

	public int getScanned() {
		return scanned;
	}

	public Ticket getTicket() {
		if (ticket == null) {
			// Passes only the id condition, not the deleted and active ones Ticket.get adds; the
			// result is cached, and a null result is looked up again on the next call.
			ticket = (Ticket) n.c().c(Ticket.class).p(Ticket_Table.id.l(ticketId)).h();
		}
		return ticket;
	}

	public int getTicketId() {
		return ticketId;
	}

	public String getTicketSubCodeIds() {
		// Null or empty sub codes give null rather than "[]"; otherwise the ids are joined by
		// List.toString, so 3 and 7 become "[3, 7]".
		if (getTicketSubCodes() == null || getTicketSubCodes().isEmpty()) return null;
		List<Integer> ticketSubCodeIds = new ArrayList<>();
		for (TicketSubCode ticketSubCode : getTicketSubCodes()) {
			ticketSubCodeIds.add(ticketSubCode.getId());
		}
		return ticketSubCodeIds.toString();
	}

	public TicketSubCode getTicketSubCodeWithCode(String code) {
		for(TicketSubCode ticketSubCode : getTicketSubCodes()) {
			// Returns the first match; a null list or a sub code with a null code throws
			// NullPointerException.
			if (ticketSubCode.getCode().equals(code)) return ticketSubCode;
		}
		return null;
	}

	public List<TicketSubCode> getTicketSubCodes() {
		return ticketSubCodes;
	}

	public User getUser() {
		if (user == null) {
			user = (User) n.c().c(User.class).p(User_Table.id.l(userId)).h();
		}
		return user;
	}

	public int getUserId() {
		return userId;
	}

	public boolean isDeleted() {

		return deleted;
	}

	@Override
	public void save() {
		// The cached ticket, if any, is saved first through Ticket.save, which in turn saves its
		// own loaded event.
		if (ticket != null) ticket.save();

		if (!exists()) {
			super.save();
		} else {
			// When image is null or the text null it is left out of the passed fields; otherwise
			// it is passed with the rest. The user and the sub codes are passed on neither path.
			if (image == null || image.equals("null")) {
				n.e(TicketCode.class).c(
						TicketCode_Table.code.l(code),
						TicketCode_Table.amount.l(amount),
						TicketCode_Table.scanned.l(scanned),
						TicketCode_Table.userId.l(userId),
						TicketCode_Table.ticketId.l(ticketId),
						TicketCode_Table.deleted.l(deleted))
						.h(TicketCode_Table.id.l(id))
						.q();
			} else {
				n.e(TicketCode.class).c(
						TicketCode_Table.code.l(code),
						TicketCode_Table.amount.l(amount),
						TicketCode_Table.scanned.l(scanned),
						TicketCode_Table.userId.l(userId),
						TicketCode_Table.ticketId.l(ticketId),
						TicketCode_Table.deleted.l(deleted),
						TicketCode_Table.image.l(image))
						.h(TicketCode_Table.id.l(id))
						.q();
			}

		}
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setDeleted(boolean deleted) {
		this.deleted = deleted;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setScanned(int scanned) {
		this.scanned = scanned;
	}

	public void setTicket(Ticket ticket) {
		this.ticket = ticket;
	}

	public void setTicketId(int ticketId) {
		this.ticketId = ticketId;
	}

	public void setTicketSubCodes(List<TicketSubCode> ticketSubCodes) {
		this.ticketSubCodes = ticketSubCodes;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	@Override
	public String toString() {
		return code;
	}
}
