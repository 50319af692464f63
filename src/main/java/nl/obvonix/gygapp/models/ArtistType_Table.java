/*
 * ArtistType_Table exposes one column property per ArtistType column and resolves a column name to
 * its property; the adapter's getProperty and PROPERTY_CONVERTER both delegate to that lookup.
 */
package nl.obvonix.gygapp.models;

import c.e.a.a.e.e.t.a;
import c.e.a.a.e.e.t.c_2;
import c.e.a.a.e.e.t.d_2;
import c.e.a.a.e.e.t.f;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;

public final class ArtistType_Table
{
  public static final c_2[] getAllColumnProperties()
  {
    // Same order as the columns in the adapter's insert SQL.
    return new c_2[] { id, type, displayName };
  }
  
  public static final BaseContentProvider.b_2 PROPERTY_CONVERTER = new BaseContentProvider.b_2()
  {
    public c_2 fromName(String columnName) {
      return ArtistType_Table.getProperty(columnName);
    }
  };
  public static final d_2 id = new d_2(ArtistType.class, "id");
  public static final f<String> type = new f(ArtistType.class, "type");
  public static final f<String> displayName = new f(ArtistType.class, "displayName");
  
  public static a getProperty(String columnName)
  {
    String str = c.e.a.a.e.c_2.q(columnName);int i = -1;
    // The first switch branches on the hash of the string returned by q and confirms each match
    // with equals, so a name that only shares a hash keeps i at -1. The second switch maps 0, 1 or
    // 2 to id, type or displayName.
    switch (str.hashCode())
    {
    case -797874189: 
      if (str.equals("`displayName`")) {
        i = 2;
      }
      break;
    case -1435724794: 
      if (str.equals("`type`")) {
        i = 1;
      }
      break;
    case 2964037: 
      if (str.equals("`id`")) {
        i = 0;
      }
      break;
    }
    
    switch (i)
    {
    case 0: 
      return id;
    case 1: 
      return type;
    case 2: 
      return displayName;
    }
    // Any name not matched by the three cases ends here.
    throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
  }
}
