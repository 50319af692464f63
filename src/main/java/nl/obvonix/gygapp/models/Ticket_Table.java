/*
 * Holds one static property per `Ticket` column and resolves column names to those properties.
 * getAllColumnProperties lists them in the adapter's insert order. getProperty and
 * PROPERTY_CONVERTER turn a column name back into its property and reject names that are not
 * columns of this table.
 */
package nl.obvonix.gygapp.models;

import c.e.a.a.e.e.t.a;
import c.e.a.a.e.e.t.c_2;
import c.e.a.a.e.e.t.d_2;
import c.e.a.a.e.e.t.f;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;

import java.util.List;

import nl.obvonix.gygapp.enums.EnumTicket;

public final class Ticket_Table {
  /**
   * fromName delegates to getProperty, so an unknown name throws here as well.
   */
  public static final BaseContentProvider.b_2 PROPERTY_CONVERTER = new BaseContentProvider.b_2() {
    public c_2 fromName(String columnName) {
      return Ticket_Table.getProperty(columnName);
    }
  };

  public static final d_2 id;

  public static final f<EnumTicket> type;

  public static final d_2 active;

  public static final d_2 visible;

  public static final d_2 available;

  public static final d_2 priceInCents;

  public static final f<String> timeAfter;

  public static final f<String> timeBefore;

  public static final d_2 eventId;

  public static final d_2 limit;

  public static final f<String> mandatoryUserInfo;

  public static final f<String> shortDescription;

  public static final f<String> longDescription;

  public static final f<String> scannerDescription;

  public static final f<Boolean> deleted;

  public static final f<List> qreditTypeIds;

  static {
    // Each property pairs Ticket.class with the bare column name; int columns use d_2 and the
    // others use f.
    id = new d_2(Ticket.class, "id");
    type = new f(Ticket.class, "type");
    active = new d_2(Ticket.class, "active");
    visible = new d_2(Ticket.class, "visible");
    available = new d_2(Ticket.class, "available");
    priceInCents = new d_2(Ticket.class, "priceInCents");
    timeAfter = new f(Ticket.class, "timeAfter");
    timeBefore = new f(Ticket.class, "timeBefore");
    eventId = new d_2(Ticket.class, "eventId");
    limit = new d_2(Ticket.class, "limit");
    mandatoryUserInfo = new f(Ticket.class, "mandatoryUserInfo");
    shortDescription = new f(Ticket.class, "shortDescription");
    longDescription = new f(Ticket.class, "longDescription");
    scannerDescription = new f(Ticket.class, "scannerDescription");
    deleted = new f(Ticket.class, "deleted");
    qreditTypeIds = new f(Ticket.class, "qreditTypeIds");
  }

  /**
   * A new array on each call, ordered as in the insert query.
   */
  public static final c_2[] getAllColumnProperties() {
    return new c_2[] {id,type,active,visible,available,priceInCents,timeAfter,timeBefore,eventId,limit,mandatoryUserInfo,shortDescription,longDescription,scannerDescription,deleted,qreditTypeIds};
  }

  public static a getProperty(String columnName) {
    // The name goes through q before matching, and the cases are the backquoted forms, such as
    // `limit`.
    columnName = c.e.a.a.e.c_2.q(columnName);
    switch(columnName) {
      case "`id`": {
        return id;
      }
      case "`type`": {
        return type;
      }
      case "`active`": {
        return active;
      }
      case "`visible`": {
        return visible;
      }
      case "`available`": {
        return available;
      }
      case "`priceInCents`": {
        return priceInCents;
      }
      case "`timeAfter`": {
        return timeAfter;
      }
      case "`timeBefore`": {
        return timeBefore;
      }
      case "`eventId`": {
        return eventId;
      }
      case "`limit`": {
        return limit;
      }
      case "`mandatoryUserInfo`": {
        return mandatoryUserInfo;
      }
      case "`shortDescription`": {
        return shortDescription;
      }
      case "`longDescription`": {
        return longDescription;
      }
      case "`scannerDescription`": {
        return scannerDescription;
      }
      case "`deleted`": {
        return deleted;
      }
      case "`qreditTypeIds`": {
        return qreditTypeIds;
      }
      default: {
        // Any name outside the 16 columns ends here.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
