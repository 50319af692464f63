/*
 * Models a ticket that Gson reads from JSON and that DBFlow stores through BaseModel, with the
 * event and qredit types it refers to loaded lazily by id. Its type picks the times that bound its
 * window: TIME_BEFORE ends it at timeBefore, TIME_AFTER starts it at timeAfter, TIME_INTERVAL does
 * both, and other types use the event's start and end. That window drives the check-in offsets,
 * the display name, the remaining-time text and the expiry test, all through EventDateFormatter.
 * save stores a loaded event first and then the ticket, taking a path by whether it exists.
 */
package nl.obvonix.gygapp.models;

import android.content.Context;

import c.e.a.a.e.e.n;
import c.e.a.a.e.e.r;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import nl.obvonix.gygapp.R;
import nl.obvonix.gygapp.enums.EnumTicket;
import nl.obvonix.gygapp.utils.EventDateFormatter;

public class Ticket extends BaseModel {

	@SerializedName("id")
	@Expose
	private int id;

	@SerializedName("type")
	@Expose
	private EnumTicket type;

	@SerializedName("active")
	@Expose
	private int active;

	@SerializedName("visible")
	@Expose
	private int visible;

	@SerializedName("promo_exclusive")
	@Expose
	private int promoExclusive;

	@SerializedName("available")
	@Expose
	private int available;

	@SerializedName("price_in_cents")
	@Expose
	private int priceInCents;

	@SerializedName("time_after")
	@Expose
	private String timeAfter;

	@SerializedName("time_before")
	@Expose
	private String timeBefore;

	@SerializedName("event_id")
	@Expose
	private int eventId;

	@SerializedName("limit")
	@Expose
	private int limit;

	@SerializedName("mandatory_user_info")
	@Expose
	private String mandatoryUserInfo;

	@SerializedName("short_description")
	@Expose
	private String shortDescription;

	@SerializedName("long_description")
	@Expose
	private String longDescription;

	@SerializedName("scanner_description")
	@Expose
	private String scannerDescription;

	/**
	 * A raw List because Gson fills it with whatever the JSON holds, numbers arriving as Double,
	 * which is why get(Object) accepts any object.
	 */
	@SerializedName("qredit_type_ids")
	@Expose
	private List   qreditTypeIds  = new ArrayList<>();
	/**
	 * Has no serialized name; getQreditTypes fills it from qreditTypeIds.
	 */
	private List<QreditType> qreditTypes = new ArrayList<>();

	@SerializedName("deleted")
	@Expose
	private boolean deleted;

	@SerializedName("ticket_type_id")
	@Expose
	private int ticketTypeId;

	@SerializedName("event")
	@Expose
	private Event   event;

	/**
	 * Returns seconds relative to the window: the negated time until start while the start is
	 * ahead, the negated time until end once the end has passed, and 0 inside it or when no event
	 * resolves. Example: a start 90 s ahead gives millisUntil of about 90000, so the result is
	 * -90.
	 */
	private double checkinOffset() {
		if (getEvent() == null) return 0;
		String startTime = getEvent().getStartTime();
		String endTime   = getEvent().getEndTime();

		// A null type makes this switch throw NullPointerException.
		switch (getType()) {
			case TIME_BEFORE:
				endTime = getTimeBefore();
				break;
			case TIME_AFTER:
				startTime = getTimeAfter();
				break;
			case TIME_INTERVAL:
				startTime = getTimeAfter();
				endTime = getTimeBefore();
				break;
			default:
				break;
		}

		if (EventDateFormatter.isInFuture(startTime)) {
			return (double) -(EventDateFormatter.millisUntil(startTime) / 1000);
		} else if (EventDateFormatter.isInPast(endTime)) {
			return (double) -(EventDateFormatter.millisUntil(endTime) / 1000);
		} else {
			return 0;
		}
	}

	public double checkinOffsetSinceEnd() {
		return checkinOffset();
	}

	public double checkinOffsetUntilStart() {
		// Negated so that the same 90 s example reads 90 here and -90 from checkinOffsetSinceEnd.
		return -1 * checkinOffset();
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof Ticket) {
			Ticket ticket = (Ticket) obj;
			// Only these seven fields count; type, times and descriptions are ignored, so two
			// tickets that differ only there are equal.
			if (this.getId() == ticket.getId() &&
					this.getActive() == ticket.getActive() &&
					this.getAvailable() == ticket.getAvailable() &&
					this.getPriceInCents() == ticket.getPriceInCents() &&
					this.getEventId() == ticket.getEventId() &&
					this.getLimit() == ticket.getLimit() &&
					this.isDeleted() == ticket.isDeleted()) {
				return true;
			}
		}
		return false;
	}

	public int getActive() {
		return active;
	}

	public int getAvailable() {
		return available;
	}

	public String getDisplayName(Context context) {
		EventDateFormatter eventDateFormatter = new EventDateFormatter(getEvent());
		// Like checkinOffset this needs a non-null type; types not listed fall to the generic
		// ticket string.
		switch (getType()) {
			case TIME_BEFORE:
				return context.getString(R.string.buyticket_type_time_before, eventDateFormatter.formatTime(getTimeBefore()));
			case TIME_AFTER:
				return context.getString(R.string.buyticket_type_time_after, eventDateFormatter.formatTime(getTimeAfter()));
			case TIME_INTERVAL:
				// timeBefore is passed as the first format argument and timeAfter as the second.
				return context.getString(R.string.buyticket_type_time_interval, eventDateFormatter.formatTime(getTimeBefore()), eventDateFormatter.formatTime(getTimeAfter()));
			case RESERVATION:
				return context.getString(R.string.buyticket_type_reservation);
			case REGULAR:
				return context.getString(R.string.buyticket_type_general_admission);
			case FREE:
				return context.getString(R.string.buyticket_type_free);
			default:
				return context.getString(R.string.buyticket_type_ticket);
		}
	}

	// The id may arrive as any number type (e.g. a Double from JSON), so it is parsed from its string form
	public static Ticket get(Object id) {
		// Example: 12.0 becomes "12.0" and then 12, 12.7 is truncated to 12, and null or
		// non-numeric text throws NumberFormatException.
		int      ticketId = Double.valueOf(String.valueOf(id)).intValue();
		r query    = n.c().c(Ticket.class).p(Ticket_Table.id.l(ticketId));
		// Besides the id, false is passed for deleted and 1 for active, the same three conditions
		// as in get(int).
		query.j(Ticket_Table.deleted.l(false));
		query.j(Ticket_Table.active.l(1));
		return (Ticket) query.h();
	}

	public static Ticket get(int id) {
		r query = n.c().c(Ticket.class).p(Ticket_Table.id.l(id));
		query.j(Ticket_Table.deleted.l(false));
		query.j(Ticket_Table.active.l(1));
		return (Ticket) query.h();
	}

	public static List<Ticket> getAll(List ticketIds) {

		// A null list gives an empty result, and ids whose lookup returns null are skipped, so the
		// result can be shorter than the input.
		if (ticketIds == null) return new ArrayList<>();
		List<Ticket> result = new ArrayList<>();
		for (Object id : ticketIds) {
			Ticket ticket = Ticket.get(id);
			if (ticket != null) result.add(ticket);
		}
		return result;
	}

	public Event getEvent() {

		// Cached after the first lookup by eventId; while the lookup yields null, every later call
		// looks up again.
		if (event == null) {
			event = Event.get(eventId);
		}
		return event;
	}

	public int getEventId() {

		return eventId;
	}

	public int getId() {

		return id;
	}

	public int getLimit() {

		return limit;
	}

	public String getLongDescription() {

		return longDescription;
	}

	public String getMandatoryUserInfo() {
		// Both a real null and the literal text null become an empty string.
		return mandatoryUserInfo != null && !mandatoryUserInfo.equals("null") ? mandatoryUserInfo : "";
	}

	public String getName() {
		final Event event = getEvent();
		// Needs an event with a venue, or this throws NullPointerException; the enum type is
		// printed through its toString.
		return String.format(Locale.getDefault(), "%s - %s - %s", event.getVenue().getName(), event.getTitle(), type);
	}

	public int getPriceInCents() {
		return priceInCents;
	}

	public int getPromoExclusive() {

		return promoExclusive;
	}

	public List getQreditTypeIds() {
		// A new empty list is returned when the field is null or empty, so items added to that
		// returned list are not kept.
		if (qreditTypeIds != null && !qreditTypeIds.isEmpty()) {
			return qreditTypeIds;
		} else {
			return new ArrayList<>();
		}
	}

	public List<QreditType> getQreditTypes() {
		// Reloads from qreditTypeIds on every call while the cached list is null or empty.
		if (qreditTypes == null || qreditTypes.isEmpty()) {
			qreditTypes = QreditType.getAll(qreditTypeIds);
		}
		return qreditTypes;
	}

	public String getScannerDescription() {
		return scannerDescription;
	}

	public String getShortDescription() {
		return shortDescription;
	}

	public int getTicketTypeId() {
		return ticketTypeId;
	}

	public String getTicketsAvailableString(Context context) {
		// Example: 1 gives the one-left text, 2 to 5 give the count, 6 to 9 give the text with a
		// fixed 10, and 10 or more give null; 0 and negative values also reach the count branch.
		if (getAvailable() == 1) {
			return context.getString(R.string.Event_TicketsLeft_OneLeft);
		} else if (getAvailable() <= 5) {
			return context.getString(R.string.Event_TicketsLeft_MultipleLeft, getAvailable());
		} else if (getAvailable() < 10) {
			return context.getString(R.string.Event_TicketsLeft_UnavailableQuantity, 10);
		}
		return null;
	}

	public String getTimeAfter() {
		return timeAfter;
	}

	public String getTimeBefore() {
		return timeBefore;
	}

	public String getTimeRemaining(Context context) {
		// Only types with an end time produce text; other types, and times 12 hours or more ahead,
		// give null.
		if (getType() == EnumTicket.TIME_BEFORE || getType() == EnumTicket.TIME_INTERVAL) {
			final double timeRemaining = EventDateFormatter.secondsUntil(getTimeBefore());

			if (timeRemaining <= 0) {
				return context.getString(R.string.Event_TimeLeft_ToolLate);
			} else if (timeRemaining < 60) {
				if ((int) timeRemaining == 1) {
					return context.getString(R.string.Event_TimeLeft_OneSecond);
				}
				return context.getString(R.string.Event_TimeLeft_Seconds, (int) timeRemaining);
			} else if (timeRemaining < 3600) {
				// Minutes and hours are rounded up by adding 1 after truncating: 125 s gives 2 + 1
				// = 3 minutes, and 3700 s gives 1 + 1 = 2 hours.
				return context.getString(R.string.Event_TimeLeft_Minutes, (int) (timeRemaining / 60) + 1);
			} else if (timeRemaining < 43200) {
				return context.getString(R.string.Event_TimeLeft_Hours, (int) (timeRemaining / 3600) + 1);
			}
		}

		return null;
	}

	public EnumTicket getType() {
		return type;
	}

	public int getVisible() {
		return visible;
	}

	public boolean isDeleted() {

		return deleted;
	}

	public boolean isExpired() {
		// Needs the event to resolve; the event end applies to every type, and timeBefore is an
		// extra cut-off for TIME_BEFORE and TIME_INTERVAL.
		if (EventDateFormatter.secondsUntil(getEvent().getEndTime()) < 0) {
			return true;
		}

		if (getType() == EnumTicket.TIME_BEFORE || getType() == EnumTicket.TIME_INTERVAL) {
			if (EventDateFormatter.secondsUntil(getTimeBefore()) < 0) {
				return true;
			}
		}
		return false;
	}

	public boolean isFree() {
		return getType() == EnumTicket.FREE;
	}

	public boolean isSoldOut() {
		// Only exactly 0 counts as sold out.
		return getAvailable() == 0;
	}

	@Override
	public void save() {
		// Uses the field rather than getEvent, so only an event already loaded or set is saved,
		// before the ticket, and no lookup happens here.
		if (event != null) event.save();

		// A new row goes through BaseModel.save; an existing one gets only the fields passed
		// below, tied to this id, and promoExclusive and ticketTypeId are not among them.
		if (!exists()) {
			super.save();
		} else {
			n.e(Ticket.class)
					.c(Ticket_Table.type.l(type),
					   Ticket_Table.active.l(active),
					   Ticket_Table.visible.l(visible),
					   Ticket_Table.available.l(available),
					   Ticket_Table.priceInCents.l(priceInCents),
					   Ticket_Table.timeAfter.l(timeAfter),
					   Ticket_Table.timeBefore.l(timeBefore),
					   Ticket_Table.eventId.l(eventId),
					   Ticket_Table.limit.l(limit),
					   Ticket_Table.mandatoryUserInfo.l(mandatoryUserInfo),
					   Ticket_Table.shortDescription.l(shortDescription),
					   Ticket_Table.longDescription.l(longDescription),
					   Ticket_Table.scannerDescription.l(scannerDescription),
					   Ticket_Table.qreditTypeIds.l(qreditTypeIds),
					   Ticket_Table.deleted.l(deleted))
					.h(Ticket_Table.id.l(id))
					.q();
		}
	}

	public void setActive(int active) {
		this.active = active;
	}

	public void setAvailable(int available) {
		this.available = available;
	}

	public void setDeleted(boolean deleted) {
		this.deleted = deleted;
	}

	public void setEvent(Event event) {
		this.event = event;
	}

	public void setEventId(int eventId) {
		this.eventId = eventId;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

	public void setLongDescription(String longDescription) {
		this.longDescription = longDescription;
	}

	public void setMandatoryUserInfo(String mandatoryUserInfo) {
		this.mandatoryUserInfo = mandatoryUserInfo;
	}

	public void setPriceInCents(int priceInCents) {
		this.priceInCents = priceInCents;
	}

	public void setPromoExclusive(int promoExclusive) {

		this.promoExclusive = promoExclusive;
	}

	public void setQreditTypeIds(List qreditTypeIds) {
		this.qreditTypeIds = qreditTypeIds;
	}

	public void setScannerDescription(String scannerDescription) {
		this.scannerDescription = scannerDescription;
	}

	public void setShortDescription(String shortDescription) {
		this.shortDescription = shortDescription;
	}

	public void setTicketTypeId(int ticketTypeId) {
		this.ticketTypeId = ticketTypeId;
	}

	public void setTimeAfter(String timeAfter) {
		this.timeAfter = timeAfter;
	}

	public void setTimeBefore(String timeBefore) {
		this.timeBefore = timeBefore;
	}

	public void setType(EnumTicket type) {
		this.type = type;
	}

	public void setVisible(int visible) {
		this.visible = visible;
	}

	@Override
	public String toString() {
		// Leaves out type, promoExclusive, ticketTypeId, the event and every description except
		// mandatoryUserInfo.
		return "ID: " + id + "; Active: " + active + "; Available: " + available + "; PriceInCents: " + priceInCents + "; TimeAfter: " + timeAfter + "; TimeBefore: " + timeBefore + "; EventId: " +
				eventId + "; Limit: " + limit + "; MandatoryUserInfo: " + mandatoryUserInfo + "; QreditTypeIds: " + qreditTypeIds + "; Deleted: " + deleted;
	}
}
