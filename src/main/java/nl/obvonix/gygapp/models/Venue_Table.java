/*
 * Declares one static property per Venue column, each built from Venue.class and the column name
 * used in the creation query, and maps back-quoted column names to those properties. Venue_Adapter
 * uses the properties as ContentValues keys, for the id clause and for column lookups.
 */
package nl.obvonix.gygapp.models;

import c.e.a.a.e.e.t.a;
import c.e.a.a.e.e.t.b_2;
import c.e.a.a.e.e.t.c_2;
import c.e.a.a.e.e.t.d_2;
import c.e.a.a.e.e.t.f;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;

import java.util.List;

public final class Venue_Table {
  public static final d_2 id = new d_2(Venue.class, "id");

  public static final f<String> name = new f(Venue.class, "name");

  public static final f<String> address = new f(Venue.class, "address");

  public static final b_2 latitude = new b_2(Venue.class, "latitude");

  public static final b_2 longitude = new b_2(Venue.class, "longitude");

  public static final d_2 venueTypeId = new d_2(Venue.class, "venueTypeId");

  public static final d_2 cityId = new d_2(Venue.class, "cityId");

  public static final d_2 logoImageId = new d_2(Venue.class, "logoImageId");

  public static final d_2 notOnQrash = new d_2(Venue.class, "notOnQrash");

  public static final f<Boolean> deleted = new f(Venue.class, "deleted");

  public static final f<List> imageIds = new f(Venue.class, "imageIds");

  public static final f<Boolean> isFavorite = new f(Venue.class, "isFavorite");

  /**
   * Resolves a name through getProperty, so unknown names throw the same exception there too.
   */
  public static final BaseContentProvider.b_2 PROPERTY_CONVERTER = new BaseContentProvider.b_2() {
    public c_2 fromName(String s) {
      return Venue_Table.getProperty(s);
    }
  };

  public static a getProperty(String columnName) {
    columnName = c.e.a.a.e.c_2.q(columnName);
    // Each of the twelve columns has a back-quoted case; any other name throws
    // IllegalArgumentException.
    switch(columnName) {
      case "`id`": {
        return id;
      }
      case "`name`": {
        return name;
      }
      case "`address`": {
        return address;
      }
      case "`latitude`": {
        return latitude;
      }
      case "`longitude`": {
        return longitude;
      }
      case "`venueTypeId`": {
        return venueTypeId;
      }
      case "`cityId`": {
        return cityId;
      }
      case "`logoImageId`": {
        return logoImageId;
      }
      case "`notOnQrash`": {
        return notOnQrash;
      }
      case "`deleted`": {
        return deleted;
      }
      case "`imageIds`": {
        return imageIds;
      }
      case "`isFavorite`": {
        return isFavorite;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  public static final c_2[] getAllColumnProperties() {
    // Twelve entries in the creation query's order; a new array is built on each call.
    return new c_2[]{id,name,address,latitude,longitude,venueTypeId,cityId,logoImageId,notOnQrash,deleted,imageIds,isFavorite};
  }
}
