/*
 * Declares one static property per column of the Event table and resolves column names to those
 * properties. Integer columns are d_2 instances, while text, Boolean and List columns are typed f
 * instances, each tied to Event.class and its column name. getProperty maps a name to its
 * property, PROPERTY_CONVERTER offers the same lookup through BaseContentProvider, and
 * getAllColumnProperties lists all 25 in the order Event_Container binds them.
 */
package nl.obvonix.gygapp.models;

import c.e.a.a.e.e.t.a;
import c.e.a.a.e.e.t.c_2;
import c.e.a.a.e.e.t.d_2;
import c.e.a.a.e.e.t.f;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;

import java.util.List;

public final class Event_Table {
  public static final d_2 id = new d_2(Event.class, "id");

  public static final f<String> title = new f<>(Event.class, "title");

  public static final f<String> description = new f<>(Event.class, "description");

  public static final f<String> importantInfo = new f<>(Event.class, "importantInfo");

  public static final d_2 active = new d_2(Event.class, "active");

  public static final f<String> startTime = new f<>(Event.class, "startTime");

  public static final f<String> endTime = new f<>(Event.class, "endTime");

  public static final d_2 eventTypeId = new d_2(Event.class, "eventTypeId");

  public static final d_2 venueId = new d_2(Event.class, "venueId");

  public static final d_2 organizerId = new d_2(Event.class, "organizerId");

  public static final d_2 headerImageId = new d_2(Event.class, "headerImageId");

  public static final d_2 notOnQrash = new d_2(Event.class, "notOnQrash");

  /**
   * deleted is typed Boolean here, although the statement path in Event_Container binds it as 1 or
   * 0.
   */
  public static final f<Boolean> deleted = new f<>(Event.class, "deleted");

  public static final d_2 free = new d_2(Event.class, "free");

  public static final d_2 promoExclusive = new d_2(Event.class, "promoExclusive");

  public static final d_2 doorsaleOnly = new d_2(Event.class, "doorsaleOnly");

  public static final f<String> externalTicketUrl = new f<>(Event.class, "externalTicketUrl");

  public static final f<String> liveStreamURL = new f<>(Event.class, "liveStreamURL");

  public static final f<String> liveStreamStart = new f<>(Event.class, "liveStreamStart");

  public static final f<String> liveStreamEnd = new f<>(Event.class, "liveStreamEnd");

  /**
   * The list properties use raw List, matching the raw List type registered for these columns in
   * the Event_Container constructor.
   */
  public static final f<List> genreIds = new f<>(Event.class, "genreIds");

  public static final f<List> artistIds = new f<>(Event.class, "artistIds");

  public static final f<List> ticketIds = new f<>(Event.class, "ticketIds");

  public static final f<List> imageIds = new f<>(Event.class, "imageIds");

  public static final f<Boolean> isFavorite = new f<>(Event.class, "isFavorite");

  /**
   * Delegates fromName to getProperty, so an unknown name throws IllegalArgumentException through
   * this converter too.
   */
  public static final BaseContentProvider.b_2 PROPERTY_CONVERTER = new BaseContentProvider.b_2() {
    @Override
    public c_2 fromName(String s) {
      return getProperty(s);
    }
  };

  /**
   * The name is first passed through c.e.a.a.e.c_2.q, and the result is matched against
   * back-quoted labels. A name therefore resolves only if q's result has that exact back-quoted
   * form; a result of `venueId`, for example, returns venueId. A String switch compares exactly,
   * so case must match too.
   */
  public static a getProperty(String columnName) {
    columnName = c.e.a.a.e.c_2.q(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`title`": {
        return title;
      }
      case "`description`": {
        return description;
      }
      case "`importantInfo`": {
        return importantInfo;
      }
      case "`active`": {
        return active;
      }
      case "`startTime`": {
        return startTime;
      }
      case "`endTime`": {
        return endTime;
      }
      case "`eventTypeId`": {
        return eventTypeId;
      }
      case "`venueId`": {
        return venueId;
      }
      case "`organizerId`": {
        return organizerId;
      }
      case "`headerImageId`": {
        return headerImageId;
      }
      case "`notOnQrash`": {
        return notOnQrash;
      }
      case "`deleted`": {
        return deleted;
      }
      case "`free`": {
        return free;
      }
      case "`promoExclusive`": {
        return promoExclusive;
      }
      case "`doorsaleOnly`": {
        return doorsaleOnly;
      }
      case "`externalTicketUrl`": {
        return externalTicketUrl;
      }
      case "`liveStreamURL`": {
        return liveStreamURL;
      }
      case "`liveStreamStart`": {
        return liveStreamStart;
      }
      case "`liveStreamEnd`": {
        return liveStreamEnd;
      }
      case "`genreIds`": {
        return genreIds;
      }
      case "`artistIds`": {
        return artistIds;
      }
      case "`ticketIds`": {
        return ticketIds;
      }
      case "`imageIds`": {
        return imageIds;
      }
      case "`isFavorite`": {
        return isFavorite;
      }
      // Any name outside the 25 labels, including a column of another table, ends here with an
      // exception rather than a null return.
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  /**
   * A new array is built on each call, so a caller changing it affects no other caller. Its order,
   * from id first to isFavorite last, is the same as the binding positions in
   * Event_Container.bindToInsertStatement.
   */
  public static final c_2[] getAllColumnProperties() {
    return new c_2[]{id, title, description, importantInfo, active, startTime, endTime, eventTypeId, venueId, organizerId, headerImageId, notOnQrash, deleted, free, promoExclusive, doorsaleOnly, externalTicketUrl, liveStreamURL, liveStreamStart, liveStreamEnd, genreIds, artistIds, ticketIds, imageIds, isFavorite};
  }
}
