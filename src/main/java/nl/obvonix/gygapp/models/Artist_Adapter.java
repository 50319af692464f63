/*
 * Artist_Adapter maps Artist objects to the `Artist` table. It binds the seven columns into
 * ContentValues or a prepared statement, reads them back from a Cursor, and supplies the creation
 * and insert SQL. The image id list is stored in a single TEXT column through
 * IntegerListConverter. Every insert, save, update and delete first walks artist.getImages() and
 * applies the same operation to each image, so a write on an artist also writes its images, and
 * the wrapper overloads pass the same DatabaseWrapper on to the images.
 */
package nl.obvonix.gygapp.models;

import android.content.ContentValues;
import android.database.Cursor;

import c.e.a.a.e.e.e;
import c.e.a.a.e.e.j;
import c.e.a.a.e.e.o;

import com.raizlabs.android.dbflow.config.c_2;
import com.raizlabs.android.dbflow.config.d_2;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.g;
import com.raizlabs.android.dbflow.structure.h;
import com.raizlabs.android.dbflow.structure.o.f;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.Iterator;

import nl.obvonix.gygapp.converters.IntegerListConverter;

public final class Artist_Adapter
  extends h<Artist>
{
  /**
   * Converts imageIds between the List and its TEXT form, both when writing and when loading.
   */
  private final IntegerListConverter integerListConverter = new IntegerListConverter();
  
  public Artist_Adapter(d_2 holder, c_2 databaseDefinition) {
    super(databaseDefinition);
  }
  
  public final void bindToInsertValues(ContentValues values, Artist artist)
  {
    // id, artistTypeId, deleted and isFavorite are always written, and the two boolean fields go
    // in as 1 or 0.
    values.put(Artist_Table.id.d(), Integer.valueOf(artist.getId()));
    if (artist.getName() != null) {
      values.put(Artist_Table.name.d(), artist.getName());
    } else {
      values.putNull(Artist_Table.name.d());
    }
    // Uses the getter, so an empty soundcloud id is stored as NULL.
    if (artist.getSoundcloudUserId() != null) {
      values.put(Artist_Table.soundcloudUserId.d(), artist.getSoundcloudUserId());
    } else {
      values.putNull(Artist_Table.soundcloudUserId.d());
    }
    values.put(Artist_Table.artistTypeId.d(), Integer.valueOf(artist.getArtistTypeId()));
    values.put(Artist_Table.deleted.d(), Integer.valueOf(artist.isDeleted() ? 1 : 0));

    String listString;

    // A null list or a null converted value both leave the imageIds column NULL.
    if(artist.getImageIds() != null) {
       listString = integerListConverter.getDBValue(artist.getImageIds());
    }else{
        listString = null;
    }
    if (listString != null) {
      values.put(Artist_Table.imageIds.d(), listString);
    } else {
      values.putNull(Artist_Table.imageIds.d());
    }
    values.put(Artist_Table.isFavorite.d(), Integer.valueOf(artist.isFavorite() ? 1 : 0));
  }
  
  public void bindToInsertValues(ContentValues values, g model)
  {
    bindToInsertValues(values, (Artist)model);
  }
  
  @Override
  public final void bindToContentValues(ContentValues values, Artist artist)
  {
    bindToInsertValues(values, artist);
  }
  
  @Override
  public final void bindToInsertStatement(f statement, Artist artist, int start)
  {
    // With start 0 the positions follow the insert query: id 1, name 2, soundcloudUserId 3,
    // artistTypeId 4, deleted 5, imageIds 6, isFavorite 7.
    statement.e(start + 1, artist.getId());
    if (artist.getName() != null) {
      statement.b(start + 2, artist.getName());
    } else {
      statement.g(start + 2);
    }
    if (artist.getSoundcloudUserId() != null) {
      statement.b(start + 3, artist.getSoundcloudUserId());
    } else {
      statement.g(start + 3);
    }
    statement.e(start + 4, artist.getArtistTypeId());
    statement.e(start + 5, artist.isDeleted() ? 1L : 0L);

		String listString;

    if(artist.getImageIds() != null) {
      listString = integerListConverter.getDBValue(artist.getImageIds());
    }else{
      listString = null;
    }
    if (listString != null) {
      statement.b(start + 6, listString);
    } else {
      statement.g(start + 6);
    }
    statement.e(start + 7, artist.isFavorite() ? 1L : 0L);
  }
  
  public void bindToStatement(f statement, g model)
  {
    bindToStatement(statement, (Artist)model);
  }
  
  public final void bindToStatement(f statement, Artist artist)
  {
    bindToInsertStatement(statement, artist, 0);
  }
  
  @Override
  public final void delete(Artist artist)
  {
    // getImages loads the images from imageIds when the cache is null or empty, so deleting an
    // artist first reads and then deletes each of its images.
    if (artist.getImages() != null)
    {
      Iterator iterator = artist.getImages().iterator();
      while (iterator.hasNext()) {
        BaseModel image = (BaseModel)iterator.next();
        image.delete();
      }
    }
    // Clearing the cache makes a later getImages reload from imageIds.
    artist.images = null;
    super.delete(artist);
  }
  
  @Override
  public final void delete(Artist artist, DatabaseWrapper wrapper)
  {
    if (artist.getImages() != null)
    {
      Iterator iterator = artist.getImages().iterator();
      while (iterator.hasNext()) {
        BaseModel image = (BaseModel)iterator.next();
        image.delete(wrapper);
      }
    }
    artist.images = null;
    super.delete(artist, wrapper);
  }
  
  @Override
  public final boolean exists(Artist artist, DatabaseWrapper wrapper)
  {
    // True when d(wrapper) on the query keyed by getPrimaryConditionClause returns more than zero.
    return new o(j.t()).c(Artist.class).p(getPrimaryConditionClause(artist)).d(wrapper) > 0L;
  }
  
  @Override
  public final Class<Artist> getModelClass()
  {
    return Artist.class;
  }
  
  @Override
  public final e getPrimaryConditionClause(Artist artist)
  {
    e clause = e.s();
    clause.q(Artist_Table.id.l(artist.getId()));
    return clause;
  }
  
  @Override
  public final c.e.a.a.e.e.t.a getProperty(String columnName)
  {
    return Artist_Table.getProperty(columnName);
  }
  
  @Override
  public final void insert(Artist artist)
  {
    // Images are inserted before the artist row, and the same image-first order holds for save and
    // update below; getImages may load the images from the database at this point.
    if (artist.getImages() != null)
    {
      Iterator iterator = artist.getImages().iterator();
      while (iterator.hasNext()) {
        BaseModel image = (BaseModel)iterator.next();
        image.insert();
      }
    }
    super.insert(artist);
  }
  
  @Override
  public final void insert(Artist artist, DatabaseWrapper wrapper)
  {
    if (artist.getImages() != null)
    {
      Iterator iterator = artist.getImages().iterator();
      while (iterator.hasNext()) {
        BaseModel image = (BaseModel)iterator.next();
        image.insert(wrapper);
      }
    }
    super.insert(artist, wrapper);
  }
  
  @Override
  public final void save(Artist artist)
  {
    if (artist.getImages() != null)
    {
      Iterator iterator = artist.getImages().iterator();
      while (iterator.hasNext()) {
        BaseModel image = (BaseModel)iterator.next();
        image.save();
      }
    }
    super.save(artist);
  }
  
  @Override
  public final void save(Artist artist, DatabaseWrapper wrapper)
  {
    if (artist.getImages() != null)
    {
      Iterator iterator = artist.getImages().iterator();
      while (iterator.hasNext()) {
        BaseModel image = (BaseModel)iterator.next();
        image.save(wrapper);
      }
    }
    super.save(artist, wrapper);
  }
  
  @Override
  public final void update(Artist artist)
  {
    if (artist.getImages() != null)
    {
      Iterator iterator = artist.getImages().iterator();
      while (iterator.hasNext()) {
        BaseModel image = (BaseModel)iterator.next();
        image.update();
      }
    }
    super.update(artist);
  }
  
  @Override
  public final void update(Artist artist, DatabaseWrapper wrapper)
  {
    if (artist.getImages() != null)
    {
      Iterator iterator = artist.getImages().iterator();
      while (iterator.hasNext()) {
        BaseModel image = (BaseModel)iterator.next();
        image.update(wrapper);
      }
    }
    super.update(artist, wrapper);
  }
  
  @Override
  public final void loadFromCursor(Cursor cursor, Artist artist)
  {
    int i = cursor.getColumnIndex("id");
    // favorite starts true and is cleared unless the column holds exactly 1, so 0 or 2 both load
    // as not favorite.
    boolean favorite = true;
    if ((i != -1) && (!cursor.isNull(i))) {
      artist.setId(cursor.getInt(i));
    } else {
      artist.setId(0);
    }
    i = cursor.getColumnIndex("name");
    if ((i != -1) && (!cursor.isNull(i))) {
      artist.setName(cursor.getString(i));
    } else {
      artist.setName(null);
    }
    i = cursor.getColumnIndex("soundcloudUserId");
    if ((i != -1) && (!cursor.isNull(i))) {
      artist.setSoundcloudUserId(cursor.getString(i));
    } else {
      artist.setSoundcloudUserId(null);
    }
    i = cursor.getColumnIndex("artistTypeId");
    if ((i != -1) && (!cursor.isNull(i))) {
      artist.setArtistTypeId(cursor.getInt(i));
    } else {
      artist.setArtistTypeId(0);
    }
    i = cursor.getColumnIndex("deleted");
    if ((i != -1) && (!cursor.isNull(i))) {
      // Only a stored 1 counts as deleted; 0, 2 or NULL load as false.
      artist.setDeleted(cursor.getInt(i) == 1);
    } else {
      artist.setDeleted(false);
    }
    i = cursor.getColumnIndex("imageIds");
    if ((i != -1) && (!cursor.isNull(i))) {
      // The stored TEXT is turned back into a list by the same converter used when writing.
      artist.setImageIds(this.integerListConverter.getModelValue(cursor.getString(i)));
    } else {
      artist.setImageIds(null);
    }
    i = cursor.getColumnIndex("isFavorite");
    if ((i != -1) && (!cursor.isNull(i))) {
      if (cursor.getInt(i) != 1) {
        favorite = false;
      }
      artist.setFavorite(favorite);
    } else {
      artist.setFavorite(false);
    }
    // Fills the images cache from the imageIds just loaded, so each cursor load also runs the
    // image lookup.
    artist.getImages();
  }
  
  @Override
  public final Artist newInstance()
  {
    return new Artist();
  }
  
  @Override
  public final c.e.a.a.e.e.t.c_2[] getAllColumnProperties()
  {
    return Artist_Table.getAllColumnProperties();
  }
  
  @Override
  public final String getCompiledStatementQuery()
  {
    // This column order is the binding order used by bindToInsertStatement.
    return "INSERT INTO `Artist`(`id`,`name`,`soundcloudUserId`,`artistTypeId`,`deleted`,`imageIds`,`isFavorite`) VALUES (?,?,?,?,?,?,?)";
  }
  
  @Override
  public final String getCreationQuery()
  {
    // id is the primary key; the booleans are stored as INTEGER and the image id list as TEXT.
    return "CREATE TABLE IF NOT EXISTS `Artist`(`id` INTEGER,`name` TEXT,`soundcloudUserId` TEXT,`artistTypeId` INTEGER,`deleted` INTEGER,`imageIds` TEXT,`isFavorite` INTEGER, PRIMARY KEY(`id`));";
  }
  
  @Override
  public final String getInsertStatementQuery()
  {
    return "INSERT INTO `Artist`(`id`,`name`,`soundcloudUserId`,`artistTypeId`,`deleted`,`imageIds`,`isFavorite`) VALUES (?,?,?,?,?,?,?)";
  }
  
  @Override
  public final String getTableName()
  {
    return "`Artist`";
  }
}
