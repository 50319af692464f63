/*
 * Maps Venue objects to and from rows of the Venue table, and saves, inserts, updates or deletes
 * each venue's images together with the venue. Writes bind twelve fields in a fixed order that
 * matches the creation and insert queries and Venue_Table.getAllColumnProperties. Booleans are
 * stored as 1 or 0, and an IntegerListConverter turns the imageIds list into text and back. Every
 * write and delete override first runs the same operation on each image from getImages, then on
 * the venue itself.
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
import com.raizlabs.android.dbflow.structure.h;
import com.raizlabs.android.dbflow.structure.o.f;

import java.util.Iterator;
import java.util.List;

import nl.obvonix.gygapp.converters.IntegerListConverter;

public final class Venue_Adapter extends h<Venue> {
  /**
   * One converter per adapter, used to write the imageIds list as a string and to read it back;
   * all three write paths share it.
   */
  private final IntegerListConverter typeConverterIntegerListConverter = new IntegerListConverter();

  public Venue_Adapter(final d_2 databaseDefinition,
      final c_2 databaseConfig) {
    super(databaseConfig);
  }

  @Override
  public final Class<Venue> getModelClass() {
    return Venue.class;
  }

  @Override
  public final String getTableName() {
    return "`Venue`";
  }

  @Override
  public final c.e.a.a.e.e.t.a getProperty(String columnName) {
    return Venue_Table.getProperty(columnName);
  }

  @Override
  public final c.e.a.a.e.e.t.c_2[] getAllColumnProperties() {
    return Venue_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToStatement(f _statement,
      Venue model) {
    // Positions are 1-based in insert-query order; with _start 0, id is at 1 and isFavorite at 12.
    int _start = 0;
    _statement.e(1 + _start, model.getId());
    if (model.getName() != null) {
      _statement.b(2 + _start, model.getName());
    } else {
      _statement.g(2 + _start);
    }

    if (model.getAddress() != null) {
      _statement.b(3 + _start, model.getAddress());
    } else {
      _statement.g(3 + _start);
    }

    _statement.d(4 + _start, model.getLatitude());
    _statement.d(5 + _start, model.getLongitude());
    _statement.e(6 + _start, model.getVenueTypeId());
    _statement.e(7 + _start, model.getCityId());
    _statement.e(8 + _start, model.getLogoImageId());
    _statement.e(9 + _start, model.getNotOnQrash());
    // deleted is bound as a number: true becomes 1 and false becomes 0.
    _statement.e(10 + _start, model.isDeleted() ? 1L : 0L);
    // A null list skips the converter, and a null result from the converter is handled the same
    // way as a null list.
    String refimageIds = null;
    List modelimageIds = model.imageIds;
    if (modelimageIds != null) {
      refimageIds = typeConverterIntegerListConverter.getDBValue(modelimageIds);
    }
    if (refimageIds != null) {
      _statement.b(11 + _start, refimageIds);
    } else {
      _statement.g(11 + _start);
    }
    _statement.e(12 + _start, model.isFavorite() ? 1L : 0L);
  }

  @Override
  public final void bindToInsertStatement(f _statement,
      Venue model, int start) {
    // start shifts all twelve positions; with start 12, id goes to 13 and isFavorite to 24.
    int _start = start;
    _statement.e(1 + _start, model.getId());
    if (model.getName() != null) {
      _statement.b(2 + _start, model.getName());
    } else {
      _statement.g(2 + _start);
    }

    if (model.getAddress() != null) {
      _statement.b(3 + _start, model.getAddress());
    } else {
      _statement.g(3 + _start);
    }

    _statement.d(4 + _start, model.getLatitude());
    _statement.d(5 + _start, model.getLongitude());
    _statement.e(6 + _start, model.getVenueTypeId());
    _statement.e(7 + _start, model.getCityId());
    _statement.e(8 + _start, model.getLogoImageId());
    _statement.e(9 + _start, model.getNotOnQrash());
    _statement.e(10 + _start, model.isDeleted() ? 1L : 0L);
    String refimageIds = null;
    List modelimageIds = model.imageIds;
    if (modelimageIds != null) {
      refimageIds = typeConverterIntegerListConverter.getDBValue(modelimageIds);
    }
    if (refimageIds != null) {
      _statement.b(11 + _start, refimageIds);
    } else {
      _statement.g(11 + _start);
    }
    _statement.e(12 + _start, model.isFavorite() ? 1L : 0L);
  }

  @Override
  public final void bindToContentValues(ContentValues values,
      Venue model) {
    // Reuses the insert mapping, so the id and all other columns are included.
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertValues(ContentValues values,
      Venue model) {
    values.put(Venue_Table.id.d(), model.getId());
    if (model.getName() != null) {
      values.put(Venue_Table.name.d(), model.getName());
    } else {
      values.putNull(Venue_Table.name.d());
    }

    if (model.getAddress() != null) {
      values.put(Venue_Table.address.d(), model.getAddress());
    } else {
      values.putNull(Venue_Table.address.d());
    }

    values.put(Venue_Table.latitude.d(), model.getLatitude());
    values.put(Venue_Table.longitude.d(), model.getLongitude());
    values.put(Venue_Table.venueTypeId.d(), model.getVenueTypeId());
    values.put(Venue_Table.cityId.d(), model.getCityId());
    values.put(Venue_Table.logoImageId.d(), model.getLogoImageId());
    values.put(Venue_Table.notOnQrash.d(), model.getNotOnQrash());
    // Booleans go in as the Integer 1 or 0, matching the INTEGER column.
    values.put(Venue_Table.deleted.d(), model.isDeleted() ? 1 : 0);
    String refimageIds = null;
    List modelimageIds = model.imageIds;
    if (modelimageIds != null) {
      refimageIds = typeConverterIntegerListConverter.getDBValue(modelimageIds);
    }
    if (refimageIds != null) {
      values.put(Venue_Table.imageIds.d(), refimageIds);
    } else {
      // putNull keeps the imageIds key with a null value, so the column is set to NULL rather than
      // left out.
      values.putNull(Venue_Table.imageIds.d());
    }

    values.put(Venue_Table.isFavorite.d(), model.isFavorite() ? 1 : 0);
  }

  @Override
  public final void loadFromCursor(Cursor cursor,
      Venue model) {
    // A column missing from the cursor (index -1) or holding NULL sets the default, 0, null or
    // false, so every field is reset on each load.
    final int _id = cursor.getColumnIndex("id");
    if (_id != -1 && !cursor.isNull(_id)) {
      model.setId(cursor.getInt(_id));
    } else {
      model.setId(0);
    }
    final int _name = cursor.getColumnIndex("name");
    if (_name != -1 && !cursor.isNull(_name)) {
      model.setName(cursor.getString(_name));
    } else {
      model.setName(null);
    }
    final int _address = cursor.getColumnIndex("address");
    if (_address != -1 && !cursor.isNull(_address)) {
      model.setAddress(cursor.getString(_address));
    } else {
      model.setAddress(null);
    }
    final int _latitude = cursor.getColumnIndex("latitude");
    if (_latitude != -1 && !cursor.isNull(_latitude)) {
      model.setLatitude(cursor.getFloat(_latitude));
    } else {
      model.setLatitude(0);
    }
    final int _longitude = cursor.getColumnIndex("longitude");
    if (_longitude != -1 && !cursor.isNull(_longitude)) {
      model.setLongitude(cursor.getFloat(_longitude));
    } else {
      model.setLongitude(0);
    }
    final int _venueTypeId = cursor.getColumnIndex("venueTypeId");
    if (_venueTypeId != -1 && !cursor.isNull(_venueTypeId)) {
      model.setVenueTypeId(cursor.getInt(_venueTypeId));
    } else {
      model.setVenueTypeId(0);
    }
    final int _cityId = cursor.getColumnIndex("cityId");
    if (_cityId != -1 && !cursor.isNull(_cityId)) {
      model.setCityId(cursor.getInt(_cityId));
    } else {
      model.setCityId(0);
    }
    final int _logoImageId = cursor.getColumnIndex("logoImageId");
    if (_logoImageId != -1 && !cursor.isNull(_logoImageId)) {
      model.setLogoImageId(cursor.getInt(_logoImageId));
    } else {
      model.setLogoImageId(0);
    }
    final int _notOnQrash = cursor.getColumnIndex("notOnQrash");
    if (_notOnQrash != -1 && !cursor.isNull(_notOnQrash)) {
      model.setNotOnQrash(cursor.getInt(_notOnQrash));
    } else {
      model.setNotOnQrash(0);
    }
    final int _deleted = cursor.getColumnIndex("deleted");
    if (_deleted != -1 && !cursor.isNull(_deleted)) {
      // Only a stored 1 reads as true; 0 or any other number, for example 2, reads as false.
      model.setDeleted(cursor.getInt(_deleted) == 1);
    } else {
      model.setDeleted(false);
    }
    final int _imageIds = cursor.getColumnIndex("imageIds");
    if (_imageIds != -1 && !cursor.isNull(_imageIds)) {
      // The stored text goes back through the same converter that wrote it.
      model.imageIds = typeConverterIntegerListConverter.getModelValue(cursor.getString(_imageIds));
    } else {
      model.imageIds = null;
    }
    final int _isFavorite = cursor.getColumnIndex("isFavorite");
    if (_isFavorite != -1 && !cursor.isNull(_isFavorite)) {
      model.setFavorite(cursor.getInt(_isFavorite) == 1);
    } else {
      model.setFavorite(false);
    }
    // Runs only after every column, imageIds included, has been set on the model.
    model.getImages();
  }

  @Override
  public final boolean exists(Venue model,
      com.raizlabs.android.dbflow.structure.database.DatabaseWrapper wrapper) {
    // True only when the value returned for the id-only clause is greater than zero.
    return new o(j.t()).c(Venue.class).p(getPrimaryConditionClause(model)).d(wrapper) > 0;
  }

  @Override
  public final e getPrimaryConditionClause(
      Venue model) {
    e clause = e.s();
    // The id alone identifies a row, matching PRIMARY KEY(`id`) in the creation query.
    clause.q(Venue_Table.id.l(model.getId()));
    return clause;
  }

  @Override
  public final Venue newInstance() {
    return new Venue();
  }

  @Override
  public final String getCreationQuery() {
    // Twelve columns: ids, flags and booleans are INTEGER, the coordinates are REAL, and the image
    // id list is TEXT.
    return "CREATE TABLE IF NOT EXISTS `Venue`(`id` INTEGER,`name` TEXT,`address` TEXT,`latitude` REAL,`longitude` REAL,`venueTypeId` INTEGER,`cityId` INTEGER,`logoImageId` INTEGER,`notOnQrash` INTEGER,`deleted` INTEGER,`imageIds` TEXT,`isFavorite` INTEGER, PRIMARY KEY(`id`));";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `Venue`(`id`,`name`,`address`,`latitude`,`longitude`,`venueTypeId`,`cityId`,`logoImageId`,`notOnQrash`,`deleted`,`imageIds`,`isFavorite`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Same text as the insert query.
    return "INSERT INTO `Venue`(`id`,`name`,`address`,`latitude`,`longitude`,`venueTypeId`,`cityId`,`logoImageId`,`notOnQrash`,`deleted`,`imageIds`,`isFavorite`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void delete(Venue model) {
    // Each image is deleted before the venue row; a null image list skips this step.
    if (model.getImages() != null) {
      Iterator<? extends BaseModel> imagesItr = model.getImages().iterator();
      while (imagesItr.hasNext()) {
        BaseModel imagesItrRaw = imagesItr.next();
        imagesItrRaw.delete();
      }
    }
    // The images field is set to null after its entries are deleted, so the model no longer refers
    // to them.
    model.images = null;
    super.delete(model);
  }

  @Override
  public void insert(Venue model) {
    // Images are inserted before the venue, so if an image insert throws, the venue row is never
    // inserted.
    if (model.getImages() != null) {
      Iterator<? extends BaseModel> imagesItr = model.getImages().iterator();
      while (imagesItr.hasNext()) {
        BaseModel imagesItrRaw = imagesItr.next();
        imagesItrRaw.insert();
      }
    }
    super.insert(model);
  }

  @Override
  public void save(Venue model) {
    // Each image is saved first; the venue's own save comes last.
    if (model.getImages() != null) {
      Iterator<? extends BaseModel> imagesItr = model.getImages().iterator();
      while (imagesItr.hasNext()) {
        BaseModel imagesItrRaw = imagesItr.next();
        imagesItrRaw.save();
      }
    }
    super.save(model);
  }

  @Override
  public void update(Venue model) {
    // Updates every image first, then the venue row.
    if (model.getImages() != null) {
      Iterator<? extends BaseModel> imagesItr = model.getImages().iterator();
      while (imagesItr.hasNext()) {
        BaseModel imagesItrRaw = imagesItr.next();
        imagesItrRaw.update();
      }
    }
    super.update(model);
  }

  @Override
  public void insert(Venue model,
      com.raizlabs.android.dbflow.structure.database.DatabaseWrapper wrapper) {
    // Same order as insert(Venue), but every image and the venue use the given DatabaseWrapper.
    if (model.getImages() != null) {
      Iterator<? extends BaseModel> imagesItr = model.getImages().iterator();
      while (imagesItr.hasNext()) {
        BaseModel imagesItrRaw = imagesItr.next();
        imagesItrRaw.insert(wrapper);
      }
    }
    super.insert(model,wrapper);
  }

  @Override
  public void save(Venue model,
      com.raizlabs.android.dbflow.structure.database.DatabaseWrapper wrapper) {
    // Saves the images and then the venue, all through the given wrapper.
    if (model.getImages() != null) {
      Iterator<? extends BaseModel> imagesItr = model.getImages().iterator();
      while (imagesItr.hasNext()) {
        BaseModel imagesItrRaw = imagesItr.next();
        imagesItrRaw.save(wrapper);
      }
    }
    super.save(model,wrapper);
  }

  @Override
  public void update(Venue model,
      com.raizlabs.android.dbflow.structure.database.DatabaseWrapper wrapper) {
    // Updates the images and then the venue, all through the given wrapper.
    if (model.getImages() != null) {
      Iterator<? extends BaseModel> imagesItr = model.getImages().iterator();
      while (imagesItr.hasNext()) {
        BaseModel imagesItrRaw = imagesItr.next();
        imagesItrRaw.update(wrapper);
      }
    }
    super.update(model,wrapper);
  }

  @Override
  public void delete(Venue model,
      com.raizlabs.android.dbflow.structure.database.DatabaseWrapper wrapper) {
    // Deletes the images through the wrapper before the venue row, then clears images as
    // delete(Venue) does.
    if (model.getImages() != null) {
      Iterator<? extends BaseModel> imagesItr = model.getImages().iterator();
      while (imagesItr.hasNext()) {
        BaseModel imagesItrRaw = imagesItr.next();
        imagesItrRaw.delete(wrapper);
      }
    }
    model.images = null;
    super.delete(model,wrapper);
  }
}
