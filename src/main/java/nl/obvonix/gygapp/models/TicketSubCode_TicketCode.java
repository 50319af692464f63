/*
 * Holds one link row that joins a TicketCode to a TicketSubCode, keyed by its own _id. The fields
 * are package-private so the adapter in this package reads and writes them directly, and _id has
 * no setter.
 */
package nl.obvonix.gygapp.models;

import com.raizlabs.android.dbflow.structure.BaseModel;

public final class TicketSubCode_TicketCode extends BaseModel {

  long _id;

  TicketCode ticketCode;

  TicketSubCode ticketSubCode;

  public final long getId() {
    return this._id;
  }

  public final TicketCode getTicketCode() {
    return ticketCode;
  }

  public final TicketSubCode getTicketSubCode() {
    return ticketSubCode;
  }

  public final void setTicketCode(TicketCode ticketCode) {
    this.ticketCode = ticketCode;
  }

  public final void setTicketSubCode(TicketSubCode ticketSubCode) {
    this.ticketSubCode = ticketSubCode;
  }
}
