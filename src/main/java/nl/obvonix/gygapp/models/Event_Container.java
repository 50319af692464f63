/*
 * Maps the Event model to and from rows of the `Event` table for the DBFlow library. The
 * constructor records each column's Java type. The bind methods copy 25 fields out of a model
 * wrapper into either a positional statement or ContentValues. loadFromCursor copies a cursor row
 * back into a wrapper, and toModel turns that wrapper into a new Event. The four integer-list
 * fields pass through one shared IntegerListConverter, as strings on the way to the table and as
 * lists on the way back, while row identity rests on id alone in both getPrimaryConditionClause
 * and toForeignKeyContainer.
 */
package nl.obvonix.gygapp.models;

import android.content.ContentValues;
import android.database.Cursor;

import c.e.a.a.e.e.e;
import c.e.a.a.e.e.j;
import c.e.a.a.e.e.o;

import com.raizlabs.android.dbflow.config.c_2;
import com.raizlabs.android.dbflow.structure.n.b_2;
import com.raizlabs.android.dbflow.structure.n.d_2;
import com.raizlabs.android.dbflow.structure.o.f;

import java.util.List;

import nl.obvonix.gygapp.converters.IntegerListConverter;

/**
 * Parameterised on Event, so every wrapper passed to these methods carries an Event and every
 * model built here is an Event.
 */
public final class Event_Container extends d_2<Event> {
    /**
     * One converter instance serves all four list columns in both directions, for writing in both
     * bind methods and for reading in loadFromCursor; each container creates its own.
     */
    private final IntegerListConverter integerListConverter = new IntegerListConverter();

    /**
     * Each put pairs a column name with the Java type that column holds on the model side. The 25
     * names are the same literals the bind and load methods use, so a new column has to be added
     * here, in every bind and load method, and in Event_Table to stay consistent.
     */
    public Event_Container(com.raizlabs.android.dbflow.config.d_2 databaseHolder, c_2 databaseDefinition) {
        super(databaseDefinition);
        // id
        this.columnMap.put("id", int.class);

        // title
        this.columnMap.put("title", String.class);

        // description
        this.columnMap.put("description", String.class);

        // important info
        this.columnMap.put("importantInfo", String.class);

        // active
        this.columnMap.put("active", int.class);

        // start time
        this.columnMap.put("startTime", String.class);

        // end time
        this.columnMap.put("endTime", String.class);

        // eventTypeId
        this.columnMap.put("eventTypeId", int.class);

        // venueId
        this.columnMap.put("venueId", int.class);

        // organizerId
        this.columnMap.put("organizerId", int.class);

        // headerImageId
        this.columnMap.put("headerImageId", int.class);

        // notOnQrash
        this.columnMap.put("notOnQrash", int.class);

        // deleted
        this.columnMap.put("deleted", boolean.class);

        // free
        this.columnMap.put("free", int.class);

        // promoExclusive
        this.columnMap.put("promoExclusive", int.class);

        // doorsaleOnly
        this.columnMap.put("doorsaleOnly", int.class);

        // externalTicketUrl
        this.columnMap.put("externalTicketUrl", String.class);

        // liveStreamURL
        this.columnMap.put("liveStreamURL", String.class);

        // liveStreamStart
        this.columnMap.put("liveStreamStart", String.class);

        // liveStreamEnd
        this.columnMap.put("liveStreamEnd", String.class);

        // The four list columns are registered as raw List, although the bind methods write them
        // as the strings IntegerListConverter.getDBValue produces.
        this.columnMap.put("genreIds", List.class);

        this.columnMap.put("artistIds", List.class);

        this.columnMap.put("ticketIds", List.class);

        this.columnMap.put("imageIds", List.class);

        // isFavorite
        this.columnMap.put("isFavorite", boolean.class);
    }

    @Override
    public final Class<Event> getModelClass() {
        return Event.class;
    }

    @Override
    public final String getTableName() {
        // The table name is returned already wrapped in back-quotes, the same quoted form that the
        // case labels in Event_Table.getProperty use for column names.
        return "`Event`";
    }

    /**
     * Delegates to bindToInsertValues, so this path and the insert path fill ContentValues
     * identically, id column included.
     */
    @Override
    public final void bindToContentValues(ContentValues contentValues, com.raizlabs.android.dbflow.structure.n.c_2<Event, ?> modelWrapper) {
        bindToInsertValues(contentValues, modelWrapper);
    }

    /**
     * Binds the 25 columns at fixed positions startBindIndex+1 through startBindIndex+25, in the
     * same order as Event_Table.getAllColumnProperties. With startBindIndex 0, id goes to position
     * 1, title to 2 and isFavorite to 25. Integer fields are bound directly. Every string or
     * converted list field takes one of two branches: a non-null value goes to b at its position,
     * and a null one goes to g at that same position, so no slot is left unbound.
     */
    @Override
    public final void bindToInsertStatement(f databaseStatement, com.raizlabs.android.dbflow.structure.n.c_2<Event, ?> modelWrapper, int startBindIndex) {
        databaseStatement.e(startBindIndex + 1, modelWrapper.b("id"));
        // Position startBindIndex+2 is the title slot; both title branches below use this index.
        int _synced_id_index = startBindIndex + 2;
        String _title_index = modelWrapper.a("title");
        if (_title_index != null) {
            databaseStatement.b(_synced_id_index, _title_index);
        } else {
            databaseStatement.g(_synced_id_index);
        }

        int _description_index = startBindIndex + 3;
        String _description = modelWrapper.a("description");
        if (_description != null) {
            databaseStatement.b(_description_index, _description);
        } else {
            databaseStatement.g(_description_index);
        }

        int _importantInfo_index = startBindIndex + 4;
        String _importantInfo = modelWrapper.a("importantInfo");
        if (_importantInfo != null) {
            databaseStatement.b(_importantInfo_index, _importantInfo);
        } else {
            databaseStatement.g(_importantInfo_index);
        }
        // active, like every other integer column here, is bound without a null branch, straight
        // from the wrapper's b result.
        databaseStatement.e(startBindIndex + 5, modelWrapper.b("active"));

        int _startTime_index = startBindIndex + 6;
        String _startTime = modelWrapper.a("startTime");
        if (_startTime != null) {
            databaseStatement.b(_startTime_index, _startTime);
        } else {
            databaseStatement.g(_startTime_index);
        }

        int _endTime_index = startBindIndex + 7;
        String _endTime = modelWrapper.a("endTime");
        if (_endTime != null) {
            databaseStatement.b(_endTime_index, _endTime);
        } else {
            databaseStatement.g(_endTime_index);
        }
        // Positions 8 to 12 and 14 to 16 hold the remaining integer fields, each bound like active
        // with no null check.
        databaseStatement.e(startBindIndex + 8, modelWrapper.b("eventTypeId"));
        databaseStatement.e(startBindIndex + 9, modelWrapper.b("venueId"));
        databaseStatement.e(startBindIndex + 10, modelWrapper.b("organizerId"));
        databaseStatement.e(startBindIndex + 11, modelWrapper.b("headerImageId"));
        databaseStatement.e(startBindIndex + 12, modelWrapper.b("notOnQrash"));
        // The ternary shows that e yields a boolean. This statement path turns deleted into 1 for
        // true and 0 for false, whereas bindToInsertValues stores it as a Boolean object.
        databaseStatement.e(startBindIndex + 13, modelWrapper.e("deleted") ? 1 : 0);
        databaseStatement.e(startBindIndex + 14, modelWrapper.b("free"));
        databaseStatement.e(startBindIndex + 15, modelWrapper.b("promoExclusive"));
        databaseStatement.e(startBindIndex + 16, modelWrapper.b("doorsaleOnly"));

        // The URL and live-stream text fields at positions 17 to 20 follow the same null branch as
        // the earlier strings.
        int _externalTicketUrl_index = startBindIndex + 17;
        String _externalTicketUrl = modelWrapper.a("externalTicketUrl");
        if (_externalTicketUrl != null) {
            databaseStatement.b(_externalTicketUrl_index, _externalTicketUrl);
        } else {
            databaseStatement.g(_externalTicketUrl_index);
        }

        int _liveStreamURL_index = startBindIndex + 18;
        String _liveStreamURL = modelWrapper.a("liveStreamURL");
        if (_liveStreamURL != null) {
            databaseStatement.b(_liveStreamURL_index, _liveStreamURL);
        } else {
            databaseStatement.g(_liveStreamURL_index);
        }

        int _liveStreamStart_index = startBindIndex + 19;
        String _liveStreamStart = modelWrapper.a("liveStreamStart");
        if (_liveStreamStart != null) {
            databaseStatement.b(_liveStreamStart_index, _liveStreamStart);
        } else {
            databaseStatement.g(_liveStreamStart_index);
        }

        int _liveStreamEnd_index = startBindIndex + 20;
        String _liveStreamEnd = modelWrapper.a("liveStreamEnd");
        if (_liveStreamEnd != null) {
            databaseStatement.b(_liveStreamEnd_index, _liveStreamEnd);
        } else {
            databaseStatement.g(_liveStreamEnd_index);
        }

        // Each list field is first turned into a string by integerListConverter.getDBValue. When
        // that call yields null, the slot goes through g just as a null string does.
        int _genreIds_index = startBindIndex + 21;
        String _genreIds = integerListConverter.getDBValue((List) modelWrapper.d("genreIds"));
        if (_genreIds != null) {
            databaseStatement.b(_genreIds_index, _genreIds);
        } else {
            databaseStatement.g(_genreIds_index);
        }

        int _artistsIds_index = startBindIndex + 22;
        String _artistsIds = integerListConverter.getDBValue((List) modelWrapper.d("artistIds"));
        if (_artistsIds != null) {
            databaseStatement.b(_artistsIds_index, _artistsIds);
        } else {
            databaseStatement.g(_artistsIds_index);
        }

        int _ticketsIds_index = startBindIndex + 23;
        String _ticketsIds = integerListConverter.getDBValue((List) modelWrapper.d("ticketIds"));
        if (_ticketsIds != null) {
            databaseStatement.b(_ticketsIds_index, _ticketsIds);
        } else {
            databaseStatement.g(_ticketsIds_index);
        }

        int _imagesIds_index = startBindIndex + 24;
        String _imagesIds = integerListConverter.getDBValue((List) modelWrapper.d("imageIds"));
        if (_imagesIds != null) {
            databaseStatement.b(_imagesIds_index, _imagesIds);
        } else {
            databaseStatement.g(_imagesIds_index);
        }

        // isFavorite takes the last slot, startBindIndex+25, as 1 or 0 in the same way as deleted;
        // a new column after it would need offset 26.
        databaseStatement.e(startBindIndex + 25, modelWrapper.e("isFavorite") ? 1 : 0);
    }

    /**
     * Fills ContentValues keyed by each Event_Table property's d() result rather than by literal
     * names. Every null string or null converted list gets an explicit putNull, so the key is
     * present either way. Unlike the statement path, deleted and isFavorite go in as Boolean
     * objects.
     */
    public final void bindToInsertValues(ContentValues contentValues, com.raizlabs.android.dbflow.structure.n.c_2<Event, ?> modelWrapper) {
        // id is written here as well, so ContentValues built by either bind method always carry
        // the id column.
        contentValues.put(Event_Table.id.d(), Integer.valueOf(modelWrapper.b("id")));

        String _title_index = modelWrapper.a("title");
        if (_title_index != null) {
            contentValues.put(Event_Table.title.d(), _title_index);
        } else {
            // putNull keeps the title key in the values with a null instead of leaving it out, so
            // the column is set to NULL rather than skipped.
            contentValues.putNull(Event_Table.title.d());
        }

        String _description = modelWrapper.a("description");
        if (_description != null) {
            contentValues.put(Event_Table.description.d(), _description);
        } else {
            contentValues.putNull(Event_Table.description.d());
        }

        String _importantInfo = modelWrapper.a("importantInfo");
        if (_importantInfo != null) {
            contentValues.put(Event_Table.importantInfo.d(), _importantInfo);
        } else {
            contentValues.putNull(Event_Table.importantInfo.d());
        }

        contentValues.put(Event_Table.active.d(), Integer.valueOf(modelWrapper.b("active")));

        String _startTime = modelWrapper.a("startTime");
        if (_startTime != null) {
            contentValues.put(Event_Table.startTime.d(), _startTime);
        } else {
            contentValues.putNull(Event_Table.startTime.d());
        }

        String _endTime = modelWrapper.a("endTime");
        if (_endTime != null) {
            contentValues.put(Event_Table.endTime.d(), _endTime);
        } else {
            contentValues.putNull(Event_Table.endTime.d());
        }

        contentValues.put(Event_Table.eventTypeId.d(), Integer.valueOf(modelWrapper.b("eventTypeId")));

        contentValues.put(Event_Table.venueId.d(), Integer.valueOf(modelWrapper.b("venueId")));

        contentValues.put(Event_Table.organizerId.d(), Integer.valueOf(modelWrapper.b("organizerId")));

        contentValues.put(Event_Table.headerImageId.d(), Integer.valueOf(modelWrapper.b("headerImageId")));

        contentValues.put(Event_Table.notOnQrash.d(), Integer.valueOf(modelWrapper.b("notOnQrash")));

        // deleted is stored as a Boolean here, while bindToInsertStatement binds it as 1 or 0.
        contentValues.put(Event_Table.deleted.d(), Boolean.valueOf(modelWrapper.e("deleted")));

        contentValues.put(Event_Table.free.d(), Integer.valueOf(modelWrapper.b("free")));

        contentValues.put(Event_Table.promoExclusive.d(), Integer.valueOf(modelWrapper.b("promoExclusive")));

        contentValues.put(Event_Table.doorsaleOnly.d(), Integer.valueOf(modelWrapper.b("doorsaleOnly")));

        String _externalTicketUrl = modelWrapper.a("externalTicketUrl");
        if (_externalTicketUrl != null) {
            contentValues.put(Event_Table.externalTicketUrl.d(), _externalTicketUrl);
        } else {
            contentValues.putNull(Event_Table.externalTicketUrl.d());
        }

        String _liveStreamURL = modelWrapper.a("liveStreamURL");
        if (_liveStreamURL != null) {
            contentValues.put(Event_Table.liveStreamURL.d(), _liveStreamURL);
        } else {
            contentValues.putNull(Event_Table.liveStreamURL.d());
        }

        String _liveStreamStart = modelWrapper.a("liveStreamStart");
        if (_liveStreamStart != null) {
            contentValues.put(Event_Table.liveStreamStart.d(), _liveStreamStart);
        } else {
            contentValues.putNull(Event_Table.liveStreamStart.d());
        }

        String _liveStreamEnd = modelWrapper.a("liveStreamEnd");
        if (_liveStreamEnd != null) {
            contentValues.put(Event_Table.liveStreamEnd.d(), _liveStreamEnd);
        } else {
            contentValues.putNull(Event_Table.liveStreamEnd.d());
        }

        // Lists go through the same getDBValue call as in the statement path. A null result is
        // stored as an explicit null under the list's key.
        String _genreIds = integerListConverter.getDBValue((List) modelWrapper.d("genreIds"));
        if (_genreIds != null) {
            contentValues.put(Event_Table.genreIds.d(), _genreIds);
        } else {
            contentValues.putNull(Event_Table.genreIds.d());
        }

        String _artistIds = integerListConverter.getDBValue((List) modelWrapper.d("artistIds"));
        if (_artistIds != null) {
            contentValues.put(Event_Table.artistIds.d(), _artistIds);
        } else {
            contentValues.putNull(Event_Table.artistIds.d());
        }

        String _ticketIds = integerListConverter.getDBValue((List) modelWrapper.d("ticketIds"));
        if (_ticketIds != null) {
            contentValues.put(Event_Table.ticketIds.d(), _ticketIds);
        } else {
            contentValues.putNull(Event_Table.ticketIds.d());
        }

        String _imageIds = integerListConverter.getDBValue((List) modelWrapper.d("imageIds"));
        if (_imageIds != null) {
            contentValues.put(Event_Table.imageIds.d(), _imageIds);
        } else {
            contentValues.putNull(Event_Table.imageIds.d());
        }

        // isFavorite is the last key written and, like deleted, goes in as a Boolean.
        contentValues.put(Event_Table.isFavorite.d(), Boolean.valueOf(modelWrapper.e("isFavorite")));
    }

    /**
     * Passes offset 0, so the 25 values land at positions 1 to 25 of the statement.
     */
    public final void bindToStatement(f databaseStatement, com.raizlabs.android.dbflow.structure.n.c_2<Event, ?> modelWrapper) {
        bindToInsertStatement(databaseStatement, modelWrapper, 0);
    }

    @Override
    public final boolean exists(com.raizlabs.android.dbflow.structure.n.c_2<Event, ?> modelWrapper, com.raizlabs.android.dbflow.structure.database.DatabaseWrapper databaseWrapper) {
        // The query is built from getPrimaryConditionClause, so only id takes part. The model
        // counts as existing when the long returned by d(databaseWrapper) is above 0; a result of
        // 0 gives false.
        return new o(j.t()).c(Event.class).p(getPrimaryConditionClause(modelWrapper)).d(databaseWrapper) > 0L;
    }

    @Override
    public final e getPrimaryConditionClause(com.raizlabs.android.dbflow.structure.n.c_2<Event, ?> modelWrapper) {
        // A fresh clause receives a single entry built from the id property and the wrapper's id
        // value. No other column is included, so two wrappers with equal ids produce matching
        // clauses.
        e _conditions = e.s();
        _conditions.q(Event_Table.id.l(modelWrapper.b("id")));
        return _conditions;
    }

    @Override
    public final void loadFromCursor(Cursor cursor, com.raizlabs.android.dbflow.structure.n.c_2<Event, ?> modelWrapper) {
        // Each column is looked up by name, so the cursor may hold columns in any order or only
        // some of them. getColumnIndex returns -1 for a column the cursor lacks; that case and an
        // SQL NULL both fall to f with the field name, and only a present, non-null value reaches
        // c.
        int _columnIndex = cursor.getColumnIndex("id");
        if (_columnIndex != -1 && !cursor.isNull(_columnIndex)) {
            modelWrapper.c("id", cursor.getInt(_columnIndex));
        } else {
            modelWrapper.f("id");
        }

        _columnIndex = cursor.getColumnIndex("title");
        if (_columnIndex != -1 && !cursor.isNull(_columnIndex)) {
            modelWrapper.c("title", cursor.getString(_columnIndex));
        } else {
            modelWrapper.f("title");
        }

        _columnIndex = cursor.getColumnIndex("description");
        if (_columnIndex != -1 && !cursor.isNull(_columnIndex)) {
            modelWrapper.c("description", cursor.getString(_columnIndex));
        } else {
            modelWrapper.f("description");
        }

        _columnIndex = cursor.getColumnIndex("importantInfo");
        if (_columnIndex != -1 && !cursor.isNull(_columnIndex)) {
            modelWrapper.c("importantInfo", cursor.getString(_columnIndex));
        } else {
            modelWrapper.f("importantInfo");
        }

        // Integer columns are read with getInt and, like the strings, fall to f when absent or
        // NULL.
        _columnIndex = cursor.getColumnIndex("active");
        if (_columnIndex != -1 && !cursor.isNull(_columnIndex)) {
            modelWrapper.c("active", cursor.getInt(_columnIndex));
        } else {
            modelWrapper.f("active");
        }

        _columnIndex = cursor.getColumnIndex("startTime");
        if (_columnIndex != -1 && !cursor.isNull(_columnIndex)) {
            modelWrapper.c("startTime", cursor.getString(_columnIndex));
        } else {
            modelWrapper.f("startTime");
        }

        _columnIndex = cursor.getColumnIndex("endTime");
        if (_columnIndex != -1 && !cursor.isNull(_columnIndex)) {
            modelWrapper.c("endTime", cursor.getString(_columnIndex));
        } else {
            modelWrapper.f("endTime");
        }

        _columnIndex = cursor.getColumnIndex("eventTypeId");
        if (_columnIndex != -1 && !cursor.isNull(_columnIndex)) {
            modelWrapper.c("eventTypeId", cursor.getInt(_columnIndex));
        } else {
            modelWrapper.f("eventTypeId");
        }

        _columnIndex = cursor.getColumnIndex("venueId");
        if (_columnIndex != -1 && !cursor.isNull(_columnIndex)) {
            modelWrapper.c("venueId", cursor.getInt(_columnIndex));
        } else {
            modelWrapper.f("venueId");
        }

        _columnIndex = cursor.getColumnIndex("organizerId");
        if (_columnIndex != -1 && !cursor.isNull(_columnIndex)) {
            modelWrapper.c("organizerId", cursor.getInt(_columnIndex));
        } else {
            modelWrapper.f("organizerId");
        }

        _columnIndex = cursor.getColumnIndex("headerImageId");
        if (_columnIndex != -1 && !cursor.isNull(_columnIndex)) {
            modelWrapper.c("headerImageId", cursor.getInt(_columnIndex));
        } else {
            modelWrapper.f("headerImageId");
        }

        _columnIndex = cursor.getColumnIndex("notOnQrash");
        if (_columnIndex != -1 && !cursor.isNull(_columnIndex)) {
            modelWrapper.c("notOnQrash", cursor.getInt(_columnIndex));
        } else {
            modelWrapper.f("notOnQrash");
        }

        // deleted is read with getInt even though the model field is boolean, which matches the 1
        // or 0 that the statement path writes.
        _columnIndex = cursor.getColumnIndex("deleted");
        if (_columnIndex != -1 && !cursor.isNull(_columnIndex)) {
            modelWrapper.c("deleted", cursor.getInt(_columnIndex));
        } else {
            modelWrapper.f("deleted");
        }

        _columnIndex = cursor.getColumnIndex("free");
        if (_columnIndex != -1 && !cursor.isNull(_columnIndex)) {
            modelWrapper.c("free", cursor.getInt(_columnIndex));
        } else {
            modelWrapper.f("free");
        }

        _columnIndex = cursor.getColumnIndex("promoExclusive");
        if (_columnIndex != -1 && !cursor.isNull(_columnIndex)) {
            modelWrapper.c("promoExclusive", cursor.getInt(_columnIndex));
        } else {
            modelWrapper.f("promoExclusive");
        }

        _columnIndex = cursor.getColumnIndex("doorsaleOnly");
        if (_columnIndex != -1 && !cursor.isNull(_columnIndex)) {
            modelWrapper.c("doorsaleOnly", cursor.getInt(_columnIndex));
        } else {
            modelWrapper.f("doorsaleOnly");
        }

        _columnIndex = cursor.getColumnIndex("externalTicketUrl");
        if (_columnIndex != -1 && !cursor.isNull(_columnIndex)) {
            modelWrapper.c("externalTicketUrl", cursor.getString(_columnIndex));
        } else {
            modelWrapper.f("externalTicketUrl");
        }

        _columnIndex = cursor.getColumnIndex("liveStreamURL");
        if (_columnIndex != -1 && !cursor.isNull(_columnIndex)) {
            modelWrapper.c("liveStreamURL", cursor.getString(_columnIndex));
        } else {
            modelWrapper.f("liveStreamURL");
        }

        _columnIndex = cursor.getColumnIndex("liveStreamStart");
        if (_columnIndex != -1 && !cursor.isNull(_columnIndex)) {
            modelWrapper.c("liveStreamStart", cursor.getString(_columnIndex));
        } else {
            modelWrapper.f("liveStreamStart");
        }

        _columnIndex = cursor.getColumnIndex("liveStreamEnd");
        if (_columnIndex != -1 && !cursor.isNull(_columnIndex)) {
            modelWrapper.c("liveStreamEnd", cursor.getString(_columnIndex));
        } else {
            modelWrapper.f("liveStreamEnd");
        }

        // The stored string is turned back into a list by getModelValue before it reaches the
        // wrapper. An absent or NULL column skips the converter and goes to f.
        _columnIndex = cursor.getColumnIndex("genreIds");
        if (_columnIndex != -1 && !cursor.isNull(_columnIndex)) {
            modelWrapper.c("genreIds", integerListConverter.getModelValue(cursor.getString(_columnIndex)));
        } else {
            modelWrapper.f("genreIds");
        }

        _columnIndex = cursor.getColumnIndex("artistIds");
        if (_columnIndex != -1 && !cursor.isNull(_columnIndex)) {
            modelWrapper.c("artistIds", integerListConverter.getModelValue(cursor.getString(_columnIndex)));
        } else {
            modelWrapper.f("artistIds");
        }

        _columnIndex = cursor.getColumnIndex("ticketIds");
        if (_columnIndex != -1 && !cursor.isNull(_columnIndex)) {
            modelWrapper.c("ticketIds", integerListConverter.getModelValue(cursor.getString(_columnIndex)));
        } else {
            modelWrapper.f("ticketIds");
        }

        _columnIndex = cursor.getColumnIndex("imageIds");
        if (_columnIndex != -1 && !cursor.isNull(_columnIndex)) {
            modelWrapper.c("imageIds", integerListConverter.getModelValue(cursor.getString(_columnIndex)));
        } else {
            modelWrapper.f("imageIds");
        }

        // isFavorite is read as an int in the same way as deleted.
        _columnIndex = cursor.getColumnIndex("isFavorite");
        if (_columnIndex != -1 && !cursor.isNull(_columnIndex)) {
            modelWrapper.c("isFavorite", cursor.getInt(_columnIndex));
        } else {
            modelWrapper.f("isFavorite");
        }
    }

    @Override
    public final b_2<Event> toForeignKeyContainer(Event event) {
        // The container is built for Event and holds only the id taken from event.getId(), so no
        // other field of the event enters it.
        b_2<Event> _container = new b_2<>(Event.class);
        _container.h(Event_Table.id, event.getId());
        return _container;
    }

    @Override
    public final Event toModel(com.raizlabs.android.dbflow.structure.n.c_2<Event, ?> modelWrapper) {
        // Creates a new Event and copies every field out of the wrapper through its setter, using
        // the same wrapper call per field as the bind methods use: a for strings, b for integer
        // fields, e for the two booleans and d for the lists.
        Event _modelWrapper = new Event();
        _modelWrapper.setId(modelWrapper.b("id"));
        _modelWrapper.setTitle(modelWrapper.a("title"));
        _modelWrapper.setDescription(modelWrapper.a("description"));
        _modelWrapper.setImportantInfo(modelWrapper.a("importantInfo"));
        _modelWrapper.setActive(modelWrapper.b("active"));
        _modelWrapper.setStartTime(modelWrapper.a("startTime"));
        _modelWrapper.setEndTime(modelWrapper.a("endTime"));
        _modelWrapper.setEventTypeId(modelWrapper.b("eventTypeId"));
        _modelWrapper.setVenueId(modelWrapper.b("venueId"));
        _modelWrapper.setOrganizerId(modelWrapper.b("organizerId"));
        _modelWrapper.setHeaderImageId(modelWrapper.b("headerImageId"));
        _modelWrapper.setNotOnQrash(modelWrapper.b("notOnQrash"));
        _modelWrapper.setDeleted(modelWrapper.e("deleted"));
        _modelWrapper.setFree(modelWrapper.b("free"));
        _modelWrapper.setPromoExclusive(modelWrapper.b("promoExclusive"));
        _modelWrapper.setDoorsaleOnly(modelWrapper.b("doorsaleOnly"));
        _modelWrapper.setExternalTicketUrl(modelWrapper.a("externalTicketUrl"));
        _modelWrapper.setLiveStreamURL(modelWrapper.a("liveStreamURL"));
        _modelWrapper.setLiveStreamStart(modelWrapper.a("liveStreamStart"));
        _modelWrapper.setLiveStreamEnd(modelWrapper.a("liveStreamEnd"));
        // The four list fields are already held in the wrapper as lists and are set as they are.
        _modelWrapper.setGenreIds((List) modelWrapper.d("genreIds"));
        _modelWrapper.setArtistIds((List) modelWrapper.d("artistIds"));
        _modelWrapper.setTicketIds((List) modelWrapper.d("ticketIds"));
        _modelWrapper.setImageIds((List) modelWrapper.d("imageIds"));
        // The isFavorite column feeds setFavorite, the one setter whose name does not match its
        // column.
        _modelWrapper.setFavorite(modelWrapper.e("isFavorite"));
        return _modelWrapper;
    }
}
