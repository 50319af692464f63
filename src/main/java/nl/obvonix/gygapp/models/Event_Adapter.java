/*
 * Maps Event objects onto a 25-column SQLite table named Event and back again. Writes go through
 * bindToInsertValues, which fills ContentValues keyed by column names taken from Event_Table, or
 * through bindToInsertStatement, which fills 25 numbered placeholders in the column order of the
 * INSERT query text. loadFromCursor reads the same columns by name. The four id-list columns are
 * stored as text through one shared IntegerListConverter. Each insert, save, update and delete
 * override first applies the same operation to every element of the model's genre, artist, ticket
 * and image lists, and only then passes the event itself to the parent class.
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
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import nl.obvonix.gygapp.converters.IntegerListConverter;

/**
 * Binds {@link Event} to database statements and content values and loads it from cursors.
 */
public final class Event_Adapter extends h<Event> {
    /**
     * Shared by every read and write of the genreIds, artistIds, ticketIds and imageIds columns.
     * getDBValue turns a list into the String stored in a TEXT column, and getModelValue turns
     * that stored String back into a list.
     */
    private final IntegerListConverter integerListConverter;

    /**
     * The converter is created once per adapter, so every bind and load on this instance uses the
     * same one; only databaseDefinition is passed to the parent constructor.
     */
    public Event_Adapter(d_2 holderDefinition, c_2 databaseDefinition){
        super(databaseDefinition);
        integerListConverter = new IntegerListConverter();
    }

    @Override
    public final c.e.a.a.e.e.t.c_2[] getAllColumnProperties(){
        return Event_Table.getAllColumnProperties();
    }

    @Override
    public final Class<Event> getModelClass(){
        return Event.class;
    }

    /**
     * Looks up a column by name through Event_Table, so how an unknown name is handled is decided
     * there, not here.
     */
    @Override
    public final c.e.a.a.e.e.t.a getProperty(String str){
        return Event_Table.getProperty(str);
    }

    /**
     * Reuses the insert binding, so any ContentValues built here carry the same 25 keys, including
     * keys whose value is null.
     */
    @Override
    public final void bindToContentValues(ContentValues contentValues, Event model){
        bindToInsertValues(contentValues, model);
    }

    /**
     * Passes an offset of 0, so positions 1 to 25 receive id through isFavorite in the column
     * order of the INSERT query.
     */
    public final void bindToStatement(f databaseStatement, Event model){
        bindToInsertStatement(databaseStatement, model, 0);
    }

    /**
     * Builds a query limited by the id clause from getPrimaryConditionClause and treats any
     * positive result as existence. An Event whose id has no row gives 0 and returns false. The
     * match is on id only, so the other columns may differ from the stored row.
     */
    @Override
    public final boolean exists(Event model, DatabaseWrapper databaseWrapper){
        return (new o(j.t()).c(Event.class)
            .p(getPrimaryConditionClause(model))).d(databaseWrapper) > 0;
    }

    /**
     * Matches on id alone, which is the single PRIMARY KEY column in getCreationQuery. A model
     * loaded from a cursor that lacked an id column carries id 0, so its clause targets the row
     * with id 0.
     */
    @Override
    public final e getPrimaryConditionClause(Event model){
        e clause = e.s();
        clause.q(Event_Table.id.l(model.getId()));
        return clause;
    }

    /**
     * The backticks quote the name the same way the CREATE and INSERT texts quote it.
     */
    @Override
    public final String getTableName(){
        return "`Event`";
    }

    /**
     * Each column is found by name, so the cursor may hold its columns in any order or leave some
     * out. A column that is absent (index -1) or SQL NULL sets the field to a default instead of
     * keeping the model's earlier value: 0 for ints, null for strings and lists, false for
     * booleans. A model reused across rows therefore keeps nothing from the previous row.
     */
    @Override
    public final void loadFromCursor(Cursor cursor, Event model){
        // id falls back to 0 because it is an int field, so a missing id cannot be told apart from
        // a stored id of 0.
        int index29 = cursor.getColumnIndex("id");
        if (index29 != -1 && !cursor.isNull(index29)){
            model.setId(cursor.getInt(index29));
        }else{
            model.setId(0);
        }
        // String fields become null when missing or NULL, never an empty string.
        int index28 = cursor.getColumnIndex("title");
        if (index28 != -1 && !cursor.isNull(index28)){
            model.setTitle(cursor.getString(index28));
        }else{
            model.setTitle( null);
        }
        int index27 = cursor.getColumnIndex("description");
        if (index27 != -1 && !cursor.isNull(index27)){
            model.setDescription(cursor.getString(index27));
        }else{
            model.setDescription( null);
        }
        int index26 = cursor.getColumnIndex("importantInfo");
        if (index26 != -1 && !cursor.isNull(index26)){
            model.setImportantInfo(cursor.getString(index26));
        }else{
            model.setImportantInfo(null);
        }
        // active is read as a raw int rather than a boolean, so a stored 2 comes back as 2.
        int index25 = cursor.getColumnIndex("active");
        if (index25 != -1 && !cursor.isNull(index25)){
            model.setActive(cursor.getInt(index25));
        }else{
            model.setActive( 0);
        }
        // startTime and endTime are kept as the stored text; no date parsing happens here.
        int index24 = cursor.getColumnIndex("startTime");
        if (index24 != -1 && !cursor.isNull(index24)){
            model.setStartTime(cursor.getString(index24));
        }else{
            model.setStartTime(null);
        }
        int index23 = cursor.getColumnIndex("endTime");
        if (index23 != -1 && !cursor.isNull(index23)){
            model.setEndTime(cursor.getString(index23));
        }else{
            model.setEndTime( null);
        }
        int index22 = cursor.getColumnIndex("eventTypeId");
        if (index22 != -1 && !cursor.isNull(index22)){
            model.setEventTypeId(cursor.getInt(index22));
        }else{
            model.setEventTypeId( 0);
        }
        int index21 = cursor.getColumnIndex("venueId");
        if (index21 != -1 && !cursor.isNull(index21)){
            model.setVenueId(cursor.getInt(index21));
        }else{
            model.setVenueId( 0);
        }
        int index20 = cursor.getColumnIndex("organizerId");
        if (index20 != -1 && !cursor.isNull(index20)){
            model.setOrganizerId(cursor.getInt(index20));
        }else{
            model.setOrganizerId( 0);
        }
        int index19 = cursor.getColumnIndex("headerImageId");
        if (index19 != -1 && !cursor.isNull(index19)){
            model.setHeaderImageId(cursor.getInt(index19));
        }else{
            model.setHeaderImageId( 0);
        }
        int index18 = cursor.getColumnIndex("notOnQrash");
        if (index18 != -1 && !cursor.isNull(index18)){
            model.setNotOnQrash(cursor.getInt(index18));
        }else{
            model.setNotOnQrash( 0);
        }
        // Only a stored 1 gives true. A stored 2 or -1 reads as false, while the write paths only
        // ever store 1 or 0.
        int index17 = cursor.getColumnIndex("deleted");
        if (index17 != -1 && !cursor.isNull(index17)){
            model.setDeleted(cursor.getInt(index17) == 1);
        }else{
            model.setDeleted(false);
        }
        int index16 = cursor.getColumnIndex("free");
        if (index16 != -1 && !cursor.isNull(index16)){
            model.setFree(cursor.getInt(index16));
        }else{
            model.setFree( 0);
        }
        int index15 = cursor.getColumnIndex("promoExclusive");
        if (index15 != -1 && !cursor.isNull(index15)){
            model.setPromoExclusive(cursor.getInt(index15));
        }else{
            model.setPromoExclusive( 0);
        }
        int index14 = cursor.getColumnIndex("doorsaleOnly");
        if (index14 != -1 && !cursor.isNull(index14)){
            model.setDoorsaleOnly(cursor.getInt(index14));
        }else{
            model.setDoorsaleOnly(0);
        }
        int index13 = cursor.getColumnIndex("externalTicketUrl");
        if (index13 != -1 && !cursor.isNull(index13)){
            model.setExternalTicketUrl(cursor.getString(index13));
        }else{
            model.setExternalTicketUrl(null);
        }
        int index12 = cursor.getColumnIndex("liveStreamURL");
        if (index12 != -1 && !cursor.isNull(index12)){
            model.setLiveStreamURL( cursor.getString(index12));
        }else{
            model.setLiveStreamURL( null);
        }
        int index11 = cursor.getColumnIndex("liveStreamStart");
        if (index11 != -1 && !cursor.isNull(index11)){
            model.setLiveStreamStart(cursor.getString(index11));
        }else{
            model.setLiveStreamStart( null);
        }
        int index10 = cursor.getColumnIndex("liveStreamEnd");
        if (index10 != -1 && !cursor.isNull(index10)){
            model.setLiveStreamEnd(cursor.getString(index10));
        }else{
            model.setLiveStreamEnd( null);
        }
        // The stored TEXT is turned back into a list by the shared converter. A NULL or missing
        // column gives a null list, not an empty one.
        int index9 = cursor.getColumnIndex("genreIds");
        if (index9 != -1 && !cursor.isNull(index9)){
            model.setGenreIds(this.integerListConverter.getModelValue(cursor.getString(index9)));
        }else{
            model.setGenreIds( null);
        }
        int index8 = cursor.getColumnIndex("artistIds");
        if (index8 != -1 && !cursor.isNull(index8)){
            model.setArtistIds(this.integerListConverter.getModelValue(cursor.getString(index8)));
        }else{
            model.setArtistIds( null);
        }
        int index7 = cursor.getColumnIndex("ticketIds");
        if (index7 != -1 && !cursor.isNull(index7)){
            model.setTicketIds(this.integerListConverter.getModelValue(cursor.getString(index7)));
        }else{
            model.setTicketIds( null);
        }
        int index6 = cursor.getColumnIndex("imageIds");
        if (index6 != -1 && !cursor.isNull(index6)){
            model.setImageIds(this.integerListConverter.getModelValue(cursor.getString(index6)));
        }else{
            model.setImageIds(null);
        }
        // Same rule as deleted: only a stored 1 maps to true.
        int index5 = cursor.getColumnIndex("isFavorite");
        if (index5 != -1 && !cursor.isNull(index5)){
            model.setFavorite(cursor.getInt(index5) == 1);
        }else{
            model.setFavorite(false);
        }
        // These four getters run only after every column, including the four id lists, has been
        // set; their return values are discarded.
        model.getGenres();
        model.getArtists();
        model.getTickets();
        model.getImages();
    }

    /**
     * Returns a fresh Event on each call, with nothing cached.
     */
    @Override
    public final Event newInstance(){
        return new Event();
    }

    /**
     * Children go first. For each of genres, artists, tickets and images, a non-null list has
     * every element deleted, and then the field is set to null. Only after all four does the event
     * go to the parent delete. An exception from a child delete stops the sequence before the
     * parent delete runs.
     */
    @Override
    public final void delete(Event model){
        if (model.getGenres() != null){
            for (BaseModel modelContainer : model.getGenres()){
                modelContainer.delete();
            }
        }
        // The field is cleared directly, and also when the getter returned null, so after delete
        // the model no longer holds any of these child lists.
        model.genres = null;
        if (model.getArtists() != null){
            for (BaseModel modelContainer : model.getArtists()){
                modelContainer.delete();
            }
        }
        model.artists = null;
        if (model.getTickets() != null){
            for (BaseModel modelContainer : model.getTickets()){
                modelContainer.delete();
            }
        }
        model.tickets = null;
        if (model.getImages() != null){
            for (BaseModel modelContainer : model.getImages()){
                modelContainer.delete();
            }
        }
        model.images = null;
        super.delete(model);
    }

    /**
     * Every child is inserted before the event. A null list is skipped, and an empty list loops
     * zero times.
     */
    @Override
    public final void insert(Event model){
        if (model.getGenres() != null){
            for (BaseModel modelContainer : model.getGenres()){
                modelContainer.insert();
            }
        }
        if (model.getArtists() != null){
            for (BaseModel modelContainer : model.getArtists()){
                modelContainer.insert();
            }
        }
        if (model.getTickets() != null){
            for (BaseModel modelContainer : model.getTickets()){
                modelContainer.insert();
            }
        }
        if (model.getImages() != null){
            for (BaseModel modelContainer : model.getImages()){
                modelContainer.insert();
            }
        }
        super.insert(model);
    }

    /**
     * Same order as insert: children are saved first, then the event. Unlike delete, the list
     * fields are left in place.
     */
    @Override
    public final void save(Event model){
        if (model.getGenres() != null){
            for (BaseModel modelContainer : model.getGenres()){
                modelContainer.save();
            }
        }
        if (model.getArtists() != null){
            for (BaseModel modelContainer : model.getArtists()){
                modelContainer.save();
            }
        }
        if (model.getTickets() != null){
            for (BaseModel modelContainer : model.getTickets()){
                modelContainer.save();
            }
        }
        if (model.getImages() != null){
            for (BaseModel modelContainer : model.getImages()){
                modelContainer.save();
            }
        }
        super.save(model);
    }

    /**
     * Children are updated before the event, and the list fields are not cleared.
     */
    @Override
    public final void update(Event model){
        if (model.getGenres() != null){
            for (BaseModel modelContainer : model.getGenres()){
                modelContainer.update();
            }
        }
        if (model.getArtists() != null){
            for (BaseModel modelContainer : model.getArtists()){
                modelContainer.update();
            }
        }
        if (model.getTickets() != null){
            for (BaseModel modelContainer : model.getTickets()){
                modelContainer.update();
            }
        }
        if (model.getImages() != null){
            for (BaseModel modelContainer : model.getImages()){
                modelContainer.update();
            }
        }
        super.update(model);
    }

    /**
     * Takes an explicit DatabaseWrapper and hands the same wrapper to every child call and to the
     * parent call.
     */
    @Override
    public final void insert(Event model, DatabaseWrapper databaseWrapper){
        if (model.getGenres() != null){
            for (BaseModel modelContainer : model.getGenres()){
                modelContainer.insert(databaseWrapper);
            }
        }
        if (model.getArtists() != null){
            for (BaseModel modelContainer : model.getArtists()){
                modelContainer.insert(databaseWrapper);
            }
        }
        if (model.getTickets() != null){
            for (BaseModel modelContainer : model.getTickets()){
                modelContainer.insert(databaseWrapper);
            }
        }
        if (model.getImages() != null){
            for (BaseModel modelContainer : model.getImages()){
                modelContainer.insert(databaseWrapper);
            }
        }
        super.insert(model, databaseWrapper);
    }

    /**
     * Same as save(Event), with the wrapper passed to each child and then to the parent.
     */
    @Override
    public final void save(Event model, DatabaseWrapper databaseWrapper){
        if (model.getGenres() != null){
            for (BaseModel modelContainer : model.getGenres()){
                modelContainer.save(databaseWrapper);
            }
        }
        if (model.getArtists() != null){
            for (BaseModel modelContainer : model.getArtists()){
                modelContainer.save(databaseWrapper);
            }
        }
        if (model.getTickets() != null){
            for (BaseModel modelContainer : model.getTickets()){
                modelContainer.save(databaseWrapper);
            }
        }
        if (model.getImages() != null){
            for (BaseModel modelContainer : model.getImages()){
                modelContainer.save(databaseWrapper);
            }
        }
        super.save(model, databaseWrapper);
    }

    /**
     * Same as update(Event), with the wrapper passed to each child and then to the parent.
     */
    @Override
    public final void update(Event model, DatabaseWrapper databaseWrapper){
        if (model.getGenres() != null){
            for (BaseModel modelContainer : model.getGenres()){
                modelContainer.update(databaseWrapper);
            }
        }
        if (model.getArtists() != null){
            for (BaseModel modelContainer : model.getArtists()){
                modelContainer.update(databaseWrapper);
            }
        }
        if (model.getTickets() != null){
            for (BaseModel modelContainer : model.getTickets()){
                modelContainer.update(databaseWrapper);
            }
        }
        if (model.getImages() != null){
            for (BaseModel modelContainer : model.getImages()){
                modelContainer.update(databaseWrapper);
            }
        }
        super.update(model, databaseWrapper);
    }

    /**
     * Mirrors delete(Event): the wrapper is passed to each child delete and to the parent, and the
     * four list fields are cleared in the same order.
     */
    @Override
    public final void delete(Event model, DatabaseWrapper databaseWrapper){
        if (model.getGenres() != null){
            for (BaseModel modelContainer : model.getGenres()){
                modelContainer.delete(databaseWrapper);
            }
        }
        model.genres = null;
        if (model.getArtists() != null){
            for (BaseModel modelContainer : model.getArtists()){
                modelContainer.delete(databaseWrapper);
            }
        }
        model.artists = null;
        if (model.getTickets() != null){
            for (BaseModel modelContainer : model.getTickets()){
                modelContainer.delete(databaseWrapper);
            }
        }
        model.tickets = null;
        if (model.getImages() != null){
            for (BaseModel modelContainer : model.getImages()){
                modelContainer.delete(databaseWrapper);
            }
        }
        model.images = null;
        super.delete(model, databaseWrapper);
    }

    /**
     * Identical to getInsertStatementQuery. Its 25 placeholders run from id at 1 to isFavorite at
     * 25, which is the order bindToInsertStatement fills. Adding a column means changing both
     * query strings, getCreationQuery, both bind methods and loadFromCursor together.
     */
    @Override
    public final String getCompiledStatementQuery(){
        return "INSERT INTO `Event`(`id`,`title`,`description`,`importantInfo`,`active`,`startTime`,`endTime`,`eventTypeId`,`venueId`,`organizerId`,`headerImageId`,`notOnQrash`,`deleted`,`free`,`promoExclusive`,`doorsaleOnly`,`externalTicketUrl`,`liveStreamURL`,`liveStreamStart`,`liveStreamEnd`,`genreIds`,`artistIds`,`ticketIds`,`imageIds`,`isFavorite`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * id is the only key and has no AUTOINCREMENT, so every row's id comes from the model. With IF
     * NOT EXISTS, a second run leaves an existing table as it is, even if its columns differ.
     * Booleans are stored as INTEGER, and the times and id lists as TEXT.
     */
    @Override
    public final String getCreationQuery(){
        return "CREATE TABLE IF NOT EXISTS `Event`(`id` INTEGER,`title` TEXT,`description` TEXT,`importantInfo` TEXT,`active` INTEGER,`startTime` TEXT,`endTime` TEXT,`eventTypeId` INTEGER,`venueId` INTEGER,`organizerId` INTEGER,`headerImageId` INTEGER,`notOnQrash` INTEGER,`deleted` INTEGER,`free` INTEGER,`promoExclusive` INTEGER,`doorsaleOnly` INTEGER,`externalTicketUrl` TEXT,`liveStreamURL` TEXT,`liveStreamStart` TEXT,`liveStreamEnd` TEXT,`genreIds` TEXT,`artistIds` TEXT,`ticketIds` TEXT,`imageIds` TEXT,`isFavorite` INTEGER, PRIMARY KEY(`id`));";
    }

    /**
     * This is a plain INSERT with no conflict clause, so inserting an id that already exists fails
     * under SQLite's default constraint handling.
     */
    @Override
    public final String getInsertStatementQuery(){
        return "INSERT INTO `Event`(`id`,`title`,`description`,`importantInfo`,`active`,`startTime`,`endTime`,`eventTypeId`,`venueId`,`organizerId`,`headerImageId`,`notOnQrash`,`deleted`,`free`,`promoExclusive`,`doorsaleOnly`,`externalTicketUrl`,`liveStreamURL`,`liveStreamStart`,`liveStreamEnd`,`genreIds`,`artistIds`,`ticketIds`,`imageIds`,`isFavorite`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Every column gets a key even when its value is null, through putNull, so writing these
     * values also clears any column the model left null. Int fields and the two booleans are
     * always present.
     */
    public final void bindToInsertValues(ContentValues contentValues, Event model){
        // id is always written, including 0.
        contentValues.put(Event_Table.id.d(), Integer.valueOf(model.getId()));
        if (model.getTitle() != null){
            contentValues.put(Event_Table.title.d(), model.getTitle());
        }else{
            contentValues.putNull(Event_Table.title.d());
        }
        if (model.getDescription() != null){
            contentValues.put(Event_Table.description.d(), model.getDescription());
        }else{
            contentValues.putNull(Event_Table.description.d());
        }
        if (model.getImportantInfo() != null){
            contentValues.put(Event_Table.importantInfo.d(), model.getImportantInfo());
        }else{
            contentValues.putNull(Event_Table.importantInfo.d());
        }
        contentValues.put(Event_Table.active.d(), Integer.valueOf(model.getActive()));
        if (model.getStartTime() != null){
            contentValues.put(Event_Table.startTime.d(), model.getStartTime());
        }else{
            contentValues.putNull(Event_Table.startTime.d());
        }
        if (model.getEndTime() != null){
            contentValues.put(Event_Table.endTime.d(), model.getEndTime());
        }else{
            contentValues.putNull(Event_Table.endTime.d());
        }
        // These references are ints, so a NULL read by loadFromCursor comes back as 0 and is
        // written out again as 0, not NULL.
        contentValues.put(Event_Table.eventTypeId.d(), Integer.valueOf(model.getEventTypeId()));
        contentValues.put(Event_Table.venueId.d(), Integer.valueOf(model.getVenueId()));
        contentValues.put(Event_Table.organizerId.d(), Integer.valueOf(model.getOrganizerId()));
        contentValues.put(Event_Table.headerImageId.d(), Integer.valueOf(model.getHeaderImageId()));
        contentValues.put(Event_Table.notOnQrash.d(), Integer.valueOf(model.getNotOnQrash()));
        // Stored as 1 for true and 0 for false, matching the == 1 test in loadFromCursor.
        contentValues.put(Event_Table.deleted.d(), Integer.valueOf(model.isDeleted() ? 1 : 0));
        contentValues.put(Event_Table.free.d(), Integer.valueOf(model.getFree()));
        contentValues.put(Event_Table.promoExclusive.d(), Integer.valueOf(model.getPromoExclusive()));
        contentValues.put(Event_Table.doorsaleOnly.d(), Integer.valueOf(model.getDoorsaleOnly()));
        if (model.getExternalTicketUrl() != null){
            contentValues.put(Event_Table.externalTicketUrl.d(), model.getExternalTicketUrl());
        }else{
            contentValues.putNull(Event_Table.externalTicketUrl.d());
        }
        if (model.getLiveStreamURL() != null){
            contentValues.put(Event_Table.liveStreamURL.d(), model.getLiveStreamURL());
        }else{
            contentValues.putNull(Event_Table.liveStreamURL.d());
        }
        if (model.getLiveStreamStart() != null){
            contentValues.put(Event_Table.liveStreamStart.d(), model.getLiveStreamStart());
        }else{
            contentValues.putNull(Event_Table.liveStreamStart.d());
        }
        if (model.getLiveStreamEnd() != null){
            contentValues.put(Event_Table.liveStreamEnd.d(), model.getLiveStreamEnd());
        }else{
            contentValues.putNull(Event_Table.liveStreamEnd.d());
        }
        // One local holds each converted list in turn. A null list skips the converter, and a null
        // result from the converter is also stored as NULL.
        String _liveStreamEnd =
            model.getGenreIds() != null ? this.integerListConverter.getDBValue(model.getGenreIds()) : null;
        if (_liveStreamEnd != null){
            contentValues.put(Event_Table.genreIds.d(), _liveStreamEnd);
        }else{
            contentValues.putNull(Event_Table.genreIds.d());
        }
        _liveStreamEnd =
            model.getArtistIds() != null ? this.integerListConverter.getDBValue(model.getArtistIds()) : null;
        if (_liveStreamEnd != null){
            contentValues.put(Event_Table.artistIds.d(), _liveStreamEnd);
        }else{
            contentValues.putNull(Event_Table.artistIds.d());
        }
        _liveStreamEnd =
            model.getTicketIds() != null ? this.integerListConverter.getDBValue(model.getTicketIds()) : null;
        if (_liveStreamEnd != null){
            contentValues.put(Event_Table.ticketIds.d(), _liveStreamEnd);
        }else{
            contentValues.putNull(Event_Table.ticketIds.d());
        }
        _liveStreamEnd =
            model.getImageIds() != null ? this.integerListConverter.getDBValue(model.getImageIds()) : null;
        if (_liveStreamEnd != null){
            contentValues.put(Event_Table.imageIds.d(), _liveStreamEnd);
        }else{
            contentValues.putNull(Event_Table.imageIds.d());
        }
        contentValues
            .put(Event_Table.isFavorite.d(), Integer.valueOf(model.isFavorite() ? 1 : 0));
    }

    /**
     * start shifts every position, so a caller that has already used some placeholders passes that
     * count. With start 0, title lands at 2 and isFavorite at 25. Each nullable field takes one of
     * two calls at the same position depending on whether it is null, so every position from start
     * + 1 to start + 25 gets exactly one call. The order must stay in step with the column list in
     * the INSERT query text.
     */
    @Override
    public final void bindToInsertStatement(f statement, Event model, int start){
        statement.e(start + 1, model.getId());
        if (model.getTitle() != null){
            statement.b(start + 2, model.getTitle());
        }else{
            statement.g(start + 2);
        }
        if (model.getDescription() != null){
            statement.b(start + 3, model.getDescription());
        }else{
            statement.g(start + 3);
        }
        if (model.getImportantInfo() != null){
            statement.b(start + 4, model.getImportantInfo());
        }else{
            statement.g(start + 4);
        }
        statement.e(start + 5, model.getActive());
        if (model.getStartTime() != null){
            statement.b(start + 6, model.getStartTime());
        }else{
            statement.g(start + 6);
        }
        if (model.getEndTime() != null){
            statement.b(start + 7, model.getEndTime());
        }else{
            statement.g(start + 7);
        }
        statement.e(start + 8, model.getEventTypeId());
        statement.e(start + 9, model.getVenueId());
        statement.e(start + 10, model.getOrganizerId());
        statement.e(start + 11, model.getHeaderImageId());
        statement.e(start + 12, model.getNotOnQrash());
        // Booleans go in as 1 or 0, the same as on the ContentValues path.
        statement.e(start + 13, model.isDeleted() ? 1 : 0);
        statement.e(start + 14, model.getFree());
        statement.e(start + 15, model.getPromoExclusive());
        statement.e(start + 16, model.getDoorsaleOnly());
        if (model.getExternalTicketUrl() != null){
            statement.b(start + 17, model.getExternalTicketUrl());
        }else{
            statement.g(start + 17);
        }
        if (model.getLiveStreamURL() != null){
            statement.b(start + 18, model.getLiveStreamURL());
        }else{
            statement.g(start + 18);
        }
        if (model.getLiveStreamStart() != null){
            statement.b(start + 19, model.getLiveStreamStart());
        }else{
            statement.g(start + 19);
        }
        if (model.getLiveStreamEnd() != null){
            statement.b(start + 20, model.getLiveStreamEnd());
        }else{
            statement.g(start + 20);
        }
        // Same converter handling as bindToInsertValues: one local carries each converted list in
        // turn, and a null list or a null result binds as NULL.
        String _activeCol =
            model.getGenreIds() != null ? this.integerListConverter.getDBValue(model.getGenreIds()) : null;
        if (_activeCol != null){
            statement.b(start + 21, _activeCol);
        }else{
            statement.g(start + 21);
        }
        _activeCol =
            model.getArtistIds() != null ? this.integerListConverter.getDBValue(model.getArtistIds()) : null;
        if (_activeCol != null){
            statement.b(start + 22, _activeCol);
        }else{
            statement.g(start + 22);
        }
        _activeCol =
            model.getTicketIds() != null ? this.integerListConverter.getDBValue(model.getTicketIds()) : null;
        if (_activeCol != null){
            statement.b(start + 23, _activeCol);
        }else{
            statement.g(start + 23);
        }
        _activeCol =
            model.getImageIds() != null ? this.integerListConverter.getDBValue(model.getImageIds()) : null;
        if (_activeCol != null){
            statement.b(start + 24, _activeCol);
        }else{
            statement.g(start + 24);
        }
        // The last position, start + 25, matches the final isFavorite placeholder in the INSERT
        // query.
        statement.e(start + 25, model.isFavorite() ? 1 : 0);
    }
}
