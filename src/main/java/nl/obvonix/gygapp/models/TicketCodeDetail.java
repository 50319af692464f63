/*
 * Groups ticket codes under the event their ticket belongs to, and answers questions per event:
 * how many places are still unscanned, how many passengers there are in total, whether the event
 * has ended, and a random code image to show. getTicketCodeDetails builds the groups and uses
 * hasEvent as a linear lookup by event id. It creates a detail the first time an event is seen and
 * appends to that detail afterwards.
 */
package nl.obvonix.gygapp.models;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import nl.obvonix.gygapp.utils.EventDateFormatter;

public class TicketCodeDetail {

    private Event                mEvent;
    private List<TicketCode>     mTicketCodes;

    /**
     * Copies the given list into a fresh ArrayList, so later changes to the caller's list do not
     * show up here.
     */
    public TicketCodeDetail(Event event, List<TicketCode> ticketCodeList) {
        mTicketCodes = new ArrayList<>();
        mEvent = event;
        mTicketCodes.addAll(ticketCodeList);
    }

    public TicketCodeDetail(Event event, TicketCode ticketCode) {
        mTicketCodes = new ArrayList<>();
        mEvent = event;
        mTicketCodes.add(ticketCode);
    }

    // Groups the ticket codes by the event of their ticket.
    public static List<TicketCodeDetail> getTicketCodeDetails(List<TicketCode> ticketCodes) {
        // Groups keep the order in which events first appear: codes A (event 5), B (event 7) and C
        // (event 5) give [5: A, C] and [7: B]. Each code costs one pass over the groups built so
        // far.
        List<TicketCodeDetail> ticketCodeDetails = new ArrayList<>();

        for (TicketCode ticketCode : ticketCodes) {
            try {
                Event event = ticketCode.getTicket().getEvent();
                int index = hasEvent(event, ticketCodeDetails);
                if (index == -1) {
                    ticketCodeDetails.add(new TicketCodeDetail(event, ticketCode));
                } else {
                    ticketCodeDetails.get(index).addTicketCode(ticketCode);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ticketCodeDetails;
    }

    // Returns the index of the detail for the given event, or -1 if there is none.
    public static int hasEvent(Event event, List<TicketCodeDetail> ticketCodeDetails) {
        for (int i = 0; i < ticketCodeDetails.size(); i++) {
            if (ticketCodeDetails.get(i).getEvent().getId() == event.getId()) {
                return i;
            }
        }
        return -1;
    }

    public void addTicketCode(TicketCode ticketCode) {
        this.mTicketCodes.add(ticketCode);
    }

    public Event getEvent() {
        return mEvent;
    }

    public String getTicketCodeImage() {
        // Picks one code's image at random on each call; an empty list makes nextInt(0) throw
        // IllegalArgumentException.
        int index = new Random().nextInt(mTicketCodes.size());
        return mTicketCodes.get(index).getImage();
    }

    public List<TicketCode> getTicketCodes() {
        return mTicketCodes;
    }

    public int getTotalAmount() {
        int total = 0;
        for (TicketCode ticketCode : mTicketCodes) {
            // Counts only what is left: amounts 3 and 2 with 1 and 2 scanned give 2 + 0 = 2.
            total += ticketCode.getAmount() - ticketCode.getScanned();
        }
        return total;
    }

    public int getTotalAmountOfPassangers() {
        int total = 0;
        for (TicketCode ticketCode : mTicketCodes) {
            total += ticketCode.getAmount();
        }
        return total;
    }

    public boolean hasExpired() {
        EventDateFormatter eventDateFormatter = new EventDateFormatter(mEvent);
        long expiredDateInMillis = eventDateFormatter.getEndMillis();
        // An end time equal to the current millisecond still counts as not expired.
        return expiredDateInMillis < System.currentTimeMillis();
    }

    public boolean isAvailable() {
        return hasExpired() == false && getTotalAmount() > 0;
    }

    public void setEvent(Event event) {
        this.mEvent = event;
    }

    public void setTicketCodes(List<TicketCode> ticketCodes) {
        // Unlike the constructors, this stores the given list itself, so the caller and this
        // detail share it afterwards.
        this.mTicketCodes = ticketCodes;
    }

    @Override
    public String toString() {

        return mEvent.getId() + " - " + mEvent.getTitle() + " - TicketCodes: " + mTicketCodes.size();
    }
}
