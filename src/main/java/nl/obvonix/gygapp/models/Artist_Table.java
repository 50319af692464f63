/*
 * Artist_Table holds one static column property for each column of the Artist table and resolves a
 * column name to its property. Artist's query helpers and save(), and Artist_Adapter's key clause,
 * build their conditions from these fields. PROPERTY_CONVERTER and the adapter's getProperty both
 * delegate to getProperty.
 */
package nl.obvonix.gygapp.models;

import c.e.a.a.e.e.t.a;
import c.e.a.a.e.e.t.c_2;
import c.e.a.a.e.e.t.d_2;
import c.e.a.a.e.e.t.f;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;

import java.util.List;

public final class Artist_Table
{
  public static final c_2[] getAllColumnProperties()
  {
    // Same order as the columns in Artist_Adapter's insert SQL.
    return new c_2[] { id, name, soundcloudUserId, artistTypeId, deleted, imageIds, isFavorite };
  }
  
  public static final BaseContentProvider.b_2 PROPERTY_CONVERTER = new BaseContentProvider.b_2()
  {
    public c_2 fromName(String columnName) {
      return Artist_Table.getProperty(columnName);
    }
  };
  public static final d_2 id = new d_2(Artist.class, "id");
  public static final f<String> name = new f(Artist.class, "name");
  public static final f<String> soundcloudUserId = new f(Artist.class, "soundcloudUserId");
  /**
   * id and artistTypeId are declared as d_2; the other columns are declared as f, typed to their
   * model value.
   */
  public static final d_2 artistTypeId = new d_2(Artist.class, "artistTypeId");
  public static final f<Boolean> deleted = new f(Artist.class, "deleted");
  public static final f<List> imageIds = new f(Artist.class, "imageIds");
  public static final f<Boolean> isFavorite = new f(Artist.class, "isFavorite");
  
  public static a getProperty(String columnName)
  {
    // The result of q is matched against backtick-quoted column names; any other value falls
    // through to the exception below.
    switch (c.e.a.a.e.c_2.q(columnName))
    {
    case "`id`": 
      return id;
    case "`name`": 
      return name;
    case "`soundcloudUserId`": 
      return soundcloudUserId;
    case "`artistTypeId`": 
      return artistTypeId;
    case "`deleted`": 
      return deleted;
    case "`imageIds`": 
      return imageIds;
    case "`isFavorite`": 
      return isFavorite;
    }
    throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
  }
}
