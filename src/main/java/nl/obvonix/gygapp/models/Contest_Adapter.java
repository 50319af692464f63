/*
 * Maps Contest objects to and from rows of the Contest table. A Contest is written either into
 * Android ContentValues or into a statement with thirteen positional slots, and read back from a
 * Cursor column by column. The two List<Integer> fields, imageIds and contestRuleIds, go through
 * one shared IntegerListConverter in both directions, so the text in those columns is whatever
 * that converter writes and must be readable by it. Insert, save, update and delete act on the
 * contest's images and contest rules before the contest itself, and delete also drops those lists
 * from the model. The column list of the insert SQL and the bind offsets must change in step.
 */
package nl.obvonix.gygapp.models;

import android.content.ContentValues;
import android.database.Cursor;

import c.e.a.a.e.e.e;
import c.e.a.a.e.e.j;
import c.e.a.a.e.e.o;
import c.e.a.a.e.e.t.a;

import com.raizlabs.android.dbflow.config.c_2;
import com.raizlabs.android.dbflow.config.d_2;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.h;
import com.raizlabs.android.dbflow.structure.o.f;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import nl.obvonix.gygapp.converters.IntegerListConverter;

public final class Contest_Adapter extends h<Contest> {

    /**
     * One converter instance serves every read and write of both list columns; it is created with
     * the adapter and never replaced.
     */
    private final IntegerListConverter
            typeConverterIntegerListConverter = new IntegerListConverter();

    public Contest_Adapter(d_2 holder, c_2 databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final c.e.a.a.e.e.t.c_2[] getAllColumnProperties() {
        // Delegates to Contest_Table, so the adapter and the table class share one property list.
        return Contest_Table.getAllColumnProperties();
    }

    @Override
    public final Class<Contest> getModelClass() {
        return Contest.class;
    }

    @Override
    public final a getProperty(String columnName) {
        // Delegates to Contest_Table.getProperty, which throws IllegalArgumentException for a name
        // it does not know.
        return Contest_Table.getProperty(columnName);
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues, Contest model) {
        // ContentValues get the same thirteen columns as an insert, including id, so the key
        // column is never left out.
        bindToInsertValues(contentValues, model);
    }

    @Override
    public final void bindToInsertStatement(f bindingStatement, Contest orm, int startBindArgIndex) {
        // Slots count from one past startBindArgIndex. With a start of 0, id goes to slot 1, title
        // to 2, and so on up to contestRuleIds at 13, matching the thirteen placeholders of
        // getInsertStatementQuery. A non-zero start shifts every slot by that amount.
        int offset = startBindArgIndex + (1);
        bindingStatement.e(offset, orm.getId());
        // Each nullable text field takes one of two calls at the same slot, so the slot numbering
        // stays the same whether or not a value is present.
        if (orm.getTitle() != null) {
            bindingStatement.b(startBindArgIndex + 2, orm.getTitle());
        } else {
            bindingStatement.g(startBindArgIndex + 2);
        }
        if (orm.getDescription() != null) {
            bindingStatement.b(startBindArgIndex + 3, orm.getDescription());
        } else {
            bindingStatement.g(startBindArgIndex + 3);
        }
        if (orm.getPrize() != null) {
            bindingStatement.b(startBindArgIndex + 4, orm.getPrize());
        } else {
            bindingStatement.g(startBindArgIndex + 4);
        }
        // prizeEventId, headerImageId and visible are bound straight from their getters, with no
        // null branch, unlike the text fields.
        bindingStatement.e(startBindArgIndex + 5, orm.getPrizeEventId());
        bindingStatement.e(startBindArgIndex + 6, orm.getHeaderImageId());
        if (orm.getUrl() != null) {
            bindingStatement.b(startBindArgIndex + 7, orm.getUrl());
        } else {
            bindingStatement.g(startBindArgIndex + 7);
        }
        if (orm.getStartTime() != null) {
            bindingStatement.b(startBindArgIndex + 8, orm.getStartTime());
        } else {
            bindingStatement.g(startBindArgIndex + 8);
        }
        if (orm.getEndTime() != null) {
            bindingStatement.b(startBindArgIndex + 9, orm.getEndTime());
        } else {
            bindingStatement.g(startBindArgIndex + 9);
        }
        bindingStatement.e(startBindArgIndex + 10, orm.getVisible());
        // deleted is written as 1 or 0; loadFromCursor reads back only 1 as true.
        bindingStatement.e(startBindArgIndex + 11, orm.isDeleted() ? 1L : 0L);
    // A null list stays null and falls to the null branch below. A non-null list is turned into
    // text by the shared converter, and if the converter itself returns null, the slot still takes
    // the null branch.
    java.util.List<java.lang.Integer> inImageIds = orm.getImageIds();
    java.lang.String finalImageIds = null;
    if (inImageIds != null) {
      finalImageIds = ((typeConverterIntegerListConverter.getDBValue(orm.getImageIds())));
    }
    if (finalImageIds != null) {
      bindingStatement.b(startBindArgIndex + 12, finalImageIds);
    } else {
      bindingStatement.g(startBindArgIndex + 12);
    }
    // Same conversion as imageIds, into the last slot, startBindArgIndex + 13.
    java.util.List<java.lang.Integer> inContestRuleIds = orm.getContestRuleIds();
    java.lang.String finalContestRuleIds = null;
    if (inContestRuleIds != null) {
      finalContestRuleIds = ((typeConverterIntegerListConverter.getDBValue(orm.getContestRuleIds())));
    }
    if (finalContestRuleIds != null) {
      bindingStatement.b(startBindArgIndex + 13, finalContestRuleIds);
    } else {
      bindingStatement.g(startBindArgIndex + 13);
    }
    }

    /**
     * Fills ContentValues with the same thirteen columns as bindToInsertStatement, each keyed by
     * what the matching Contest_Table property's d() returns. Null text and null lists are stored
     * with putNull, so the key is present with a null value rather than absent.
     */
    public final void bindToInsertValues(android.content.ContentValues contentValues,
        final Contest orm) {
        contentValues.put(Contest_Table.id.d(), orm.getId());
        if (orm.getTitle() != null) {
            contentValues.put(Contest_Table.title.d(), orm.getTitle());
        } else {
            contentValues.putNull(Contest_Table.title.d());
        }
        if (orm.getDescription() != null) {
            contentValues.put(Contest_Table.description.d(), orm.getDescription());
        } else {
            contentValues.putNull(Contest_Table.description.d());
        }
        if (orm.getPrize() != null) {
            contentValues.put(Contest_Table.prize.d(), orm.getPrize());
        } else {
            contentValues.putNull(Contest_Table.prize.d());
        }
        // The int fields are put without a null check, as in the statement path.
        contentValues.put(Contest_Table.prizeEventId.d(), orm.getPrizeEventId());
        contentValues.put(Contest_Table.headerImageId.d(), orm.getHeaderImageId());
        if (orm.getUrl() != null) {
            contentValues.put(Contest_Table.url.d(), orm.getUrl());
        } else {
            contentValues.putNull(Contest_Table.url.d());
        }
        if (orm.getStartTime() != null) {
            contentValues.put(Contest_Table.startTime.d(), orm.getStartTime());
        } else {
            contentValues.putNull(Contest_Table.startTime.d());
        }
        if (orm.getEndTime() != null) {
            contentValues.put(Contest_Table.endTime.d(), orm.getEndTime());
        } else {
            contentValues.putNull(Contest_Table.endTime.d());
        }
        contentValues.put(Contest_Table.visible.d(), orm.getVisible());
        // Stored as integer 1 or 0, matching the INTEGER deleted column in getCreationQuery.
        contentValues.put(Contest_Table.deleted.d(), orm.isDeleted() ? 1 : 0);
        // The list columns use the same converter as the statement path, so both write paths store
        // the same text for the same list.
        java.util.List<java.lang.Integer> inImageIds = orm.getImageIds();
        java.lang.String finalImageIds = null;
        if (inImageIds != null) {
            finalImageIds = ((typeConverterIntegerListConverter.getDBValue(orm.getImageIds())));
        }
        if (finalImageIds != null) {
            contentValues.put(Contest_Table.imageIds.d(), finalImageIds);
        } else {
            contentValues.putNull(Contest_Table.imageIds.d());
        }
        java.util.List<java.lang.Integer> inContestRuleIds = orm.getContestRuleIds();
        java.lang.String finalContestRuleIds = null;
        if (inContestRuleIds != null) {
            finalContestRuleIds = ((typeConverterIntegerListConverter.getDBValue(orm.getContestRuleIds())));
        }
        if (finalContestRuleIds != null) {
            contentValues.put(Contest_Table.contestRuleIds.d(), finalContestRuleIds);
        } else {
            contentValues.putNull(Contest_Table.contestRuleIds.d());
        }
        }

    public final void bindToStatement(f statement, Contest orm) {
        // A start index of 0 places the thirteen values in slots 1 to 13.
        bindToInsertStatement(statement, orm, 0);
    }

    @Override
    public final boolean exists(Contest model, DatabaseWrapper wrapper) {
        // Builds a query from j.t() and o, using the model class and the primary-key clause below,
        // and runs it on the given wrapper. Any number above zero that it returns counts as the
        // row existing.
        return new o(j.t()).c(getModelClass()).p(getPrimaryConditionClause(model)).d(wrapper)
                > 0;
    }

    @Override
    public final e getPrimaryConditionClause(Contest model) {
        // The clause gets a single condition, formed from Contest_Table.id and the model's id,
        // because id is the only primary-key column in getCreationQuery.
        e clause = e.s();
        clause.q(Contest_Table.id.l(model.getId()));
        return clause;
    }

    @Override
    public final void loadFromCursor(Cursor cursor, Contest orm) {
        // Every column is found by name. A column missing from the cursor (index -1) or holding
        // SQL NULL leaves the field at a default: 0 for int fields, null for strings and lists,
        // false for deleted. A partial projection therefore still loads, but a missing value and a
        // stored 0 look the same.
        int index_id = cursor.getColumnIndex("id");
        if (index_id != -1 && !cursor.isNull(index_id)) {
            orm.setId(cursor.getInt(index_id));
        } else {
            orm.setId(0);
        }
        int index_title = cursor.getColumnIndex("title");
        if (index_title != -1 && !cursor.isNull(index_title)) {
            orm.setTitle(cursor.getString(index_title));
        } else {
            orm.setTitle(null);
        }
        int index_description = cursor.getColumnIndex("description");
        if (index_description != -1 && !cursor.isNull(index_description)) {
            orm.setDescription(cursor.getString(index_description));
        } else {
            orm.setDescription(null);
        }
        int index_prize = cursor.getColumnIndex("prize");
        if (index_prize != -1 && !cursor.isNull(index_prize)) {
            orm.setPrize(cursor.getString(index_prize));
        } else {
            orm.setPrize(null);
        }
        int index_prizeEventId = cursor.getColumnIndex("prizeEventId");
        if (index_prizeEventId != -1 && !cursor.isNull(index_prizeEventId)) {
            orm.setPrizeEventId(cursor.getInt(index_prizeEventId));
        } else {
            orm.setPrizeEventId(0);
        }
        int index_headerImageId = cursor.getColumnIndex("headerImageId");
        if (index_headerImageId != -1 && !cursor.isNull(index_headerImageId)) {
            orm.setHeaderImageId(cursor.getInt(index_headerImageId));
        } else {
            orm.setHeaderImageId(0);
        }
        int index_url = cursor.getColumnIndex("url");
        if (index_url != -1 && !cursor.isNull(index_url)) {
            orm.setUrl(cursor.getString(index_url));
        } else {
            orm.setUrl(null);
        }
        int index_startTime = cursor.getColumnIndex("startTime");
        if (index_startTime != -1 && !cursor.isNull(index_startTime)) {
            orm.setStartTime(cursor.getString(index_startTime));
        } else {
            orm.setStartTime(null);
        }
        int index_endTime = cursor.getColumnIndex("endTime");
        if (index_endTime != -1 && !cursor.isNull(index_endTime)) {
            orm.setEndTime(cursor.getString(index_endTime));
        } else {
            orm.setEndTime(null);
        }
        int index_visible = cursor.getColumnIndex("visible");
        if (index_visible != -1 && !cursor.isNull(index_visible)) {
            orm.setVisible(cursor.getInt(index_visible));
        } else {
            orm.setVisible(0);
        }
        int index_deleted = cursor.getColumnIndex("deleted");
        if (index_deleted != -1 && !cursor.isNull(index_deleted)) {
            // Only the exact value 1 reads as true; 0, 2 or -1 all read as false.
            orm.setDeleted(cursor.getInt(index_deleted) == 1);
        } else {
            orm.setDeleted(false);
        }
        int index_imageIds = cursor.getColumnIndex("imageIds");
        if (index_imageIds != -1 && !cursor.isNull(index_imageIds)) {
            // The stored text goes through the same converter used for writing, and the result is
            // cast to List<Integer>.
            orm.setImageIds((java.util.List<java.lang.Integer>) typeConverterIntegerListConverter.getModelValue(
                cursor.getString(index_imageIds)));
        } else {
            orm.setImageIds(null);
        }
        int index_contestRuleIds = cursor.getColumnIndex("contestRuleIds");
        if (index_contestRuleIds != -1 && !cursor.isNull(index_contestRuleIds)) {
            orm.setContestRuleIds(
                (java.util.List<java.lang.Integer>) typeConverterIntegerListConverter.getModelValue(
                    cursor.getString(index_contestRuleIds)));
        } else {
            orm.setContestRuleIds(null);
        }
        // The results of these two getters are discarded; whatever work the getters do runs once
        // for each loaded row.
        orm.getImages();
        orm.getContestRules();
    }

    @Override
    public final Contest newInstance() {
        // Returns an empty Contest for loadFromCursor to fill.
        return new Contest();
    }

    @Override
    public final void delete(Contest model) {
        // Every image is deleted before any rule, and both before the contest row. The images
        // field is then set to null directly, so the model no longer holds the deleted objects;
        // contestRules gets the same treatment below.
        if (model.getImages() != null) {
            for (BaseModel modelinput : model.getImages()) {
                modelinput.delete();
            }
        }
        model.images = null;
        if (model.getContestRules() != null) {
            for (BaseModel modelinput : model.getContestRules()) {
                modelinput.delete();
            }
        }
        model.contestRules = null;

        super.delete(model);
    }

    @Override
    public final void insert(Contest model) {
        // The contest row is written only after every image and then every contest rule has been
        // inserted; a null list is skipped.
        if (model.getImages() != null) {
            for (BaseModel modelinput : model.getImages()) {
                modelinput.insert();
            }
        }
        if (model.getContestRules() != null) {
            for (BaseModel modelinput : model.getContestRules()) {
                modelinput.insert();
            }
        }

        super.insert(model);
    }

    @Override
    public final void save(Contest model) {
        // Children are saved before the contest. Unlike delete, this leaves the images and
        // contestRules lists in place on the model.
        if (model.getImages() != null) {
            for (BaseModel modelinput : model.getImages()) {
                modelinput.save();
            }
        }
        if (model.getContestRules() != null) {
            for (BaseModel modelinput : model.getContestRules()) {
                modelinput.save();
            }
        }

        super.save(model);
    }

    @Override
    public final void update(Contest model) {

        // Each image and rule is updated before the contest; a null list is skipped rather than
        // treated as an error.
        if (model.getImages() != null) {
            for (BaseModel modelinput : model.getImages()) {
                modelinput.update();
            }
        }
        if (model.getContestRules() != null) {
            for (BaseModel modelinput : model.getContestRules()) {
                modelinput.update();
            }
        }

        super.update(model);
    }

    @Override
    public final void insert(Contest model, DatabaseWrapper wrapper) {
        // Same order as insert(Contest), but every child and the contest itself use the passed
        // wrapper, so all writes go through that one wrapper.
        if (model.getImages() != null) {
            for (BaseModel modelinput : model.getImages()) {
                modelinput.insert(wrapper);
            }
        }
        if (model.getContestRules() != null) {
            for (BaseModel modelinput : model.getContestRules()) {
                modelinput.insert(wrapper);
            }
        }

        super.insert(model, wrapper);
    }

    @Override
    public final void save(Contest model, DatabaseWrapper wrapper) {
        // Same cascade as save(Contest), with the wrapper passed to each child and to the
        // superclass.
        if (model.getImages() != null) {
            for (BaseModel modelinput : model.getImages()) {
                modelinput.save(wrapper);
            }
        }
        if (model.getContestRules() != null) {
            for (BaseModel modelinput : model.getContestRules()) {
                modelinput.save(wrapper);
            }
        }

        super.save(model, wrapper);
    }

    @Override
    public final void update(Contest model, DatabaseWrapper wrapper) {
        // Same cascade as update(Contest), with the wrapper passed to each child and to the
        // superclass.
        if (model.getImages() != null) {
            for (BaseModel modelinput : model.getImages()) {
                modelinput.update(wrapper);
            }
        }
        if (model.getContestRules() != null) {
            for (BaseModel modelinput : model.getContestRules()) {
                modelinput.update(wrapper);
            }
        }

        super.update(model, wrapper);

    }

    @Override
    public final void delete(Contest model, DatabaseWrapper wrapper) {
        // Same cascade and clearing as delete(Contest), with the wrapper passed to each child
        // delete and to the superclass.
        if (model.getImages() != null) {
            for (BaseModel modelinput : model.getImages()) {
                modelinput.delete(wrapper);
            }
        }
        model.images = null;
        if (model.getContestRules() != null) {
            for (BaseModel modelinput : model.getContestRules()) {
                modelinput.delete(wrapper);
            }
        }
        model.contestRules = null;
        super.delete(model, wrapper);

    }

    @Override
    public final String getCreationQuery() {
        // id is INTEGER and the sole primary key. The boolean is stored as INTEGER and the two
        // lists as TEXT. IF NOT EXISTS keeps a table that already exists, so a changed column list
        // here does not alter that table.
        return "CREATE TABLE IF NOT EXISTS `Contest`(`id` INTEGER,"
                + "`title` TEXT,"
                + "`description` TEXT,"
                + "`prize` TEXT,"
                + "`prizeEventId` INTEGER,"
                + "`headerImageId` INTEGER,"
                + "`url` TEXT,"
                + "`startTime` TEXT,"
                + "`endTime` TEXT,"
                + "`visible` INTEGER,"
                + "`deleted` INTEGER,"
                + "`imageIds` TEXT,"
                + "`contestRuleIds` TEXT, PRIMARY KEY(`id`));";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Same text as getInsertStatementQuery. Its column order fixes the slot numbers used by
        // bindToInsertStatement.
        return "INSERT INTO `Contest`(`id`,`title`,`description`,`prize`,`prizeEventId`,`headerImageId`,`url`,`startTime`,`endTime`,`visible`,`deleted`,`imageIds`,`contestRuleIds`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `Contest`(`id`,`title`,`description`,`prize`,`prizeEventId`,`headerImageId`,`url`,`startTime`,`endTime`,`visible`,`deleted`,`imageIds`,`contestRuleIds`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getTableName() {
        // Returned with backticks, the same quoting the SQL strings above use.
        return "`Contest`";
    }
}
