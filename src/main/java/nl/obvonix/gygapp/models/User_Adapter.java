/*
 * Maps the User model to rows of the `User` table and back. Binding reads the model's id, its
 * flags and the two key columns of its linked UserInfo, and it saves that UserInfo first so its
 * keys are current. Loading reads the columns back with defaults for missing values and fetches
 * the UserInfo with a separate query. The insert, save, update and delete overrides first run the
 * same operation on every child in five lists. Only then do they hand the User row to the
 * superclass.
 */
package nl.obvonix.gygapp.models;

import android.content.ContentValues;
import android.database.Cursor;

import c.e.a.a.e.e.e;
import c.e.a.a.e.e.j;
import c.e.a.a.e.e.o;
import c.e.a.a.e.e.r;
import c.e.a.a.e.e.t.a;
import c.e.a.a.e.e.t.c_2;

import com.raizlabs.android.dbflow.config.*;
import com.raizlabs.android.dbflow.config.d_2;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.h;
import com.raizlabs.android.dbflow.structure.o.f;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class User_Adapter extends h<User> {
    public User_Adapter(d_2 dbFlowDatabase, com.raizlabs.android.dbflow.config.c_2 config) {
        super(config);
    }

    @Override
    public final Class<User> getModelClass() {
        return User.class;
    }

    @Override
    public final String getTableName() {
        return "`User`";
    }

    @Override
    public final String getCreationQuery() {
        // id is the primary key. userInfo_id and userInfo_userId together form a foreign key to
        // the UserInfo table's (`id`, `userId`), and that table's name is read from FlowManager
        // each time this query is built. No cascading action is declared for updates or deletes.
        return "CREATE TABLE IF NOT EXISTS `User`(`id` INTEGER,`userInfo_id` INTEGER ,`userInfo_userId` INTEGER,`deleted` INTEGER,`isFacebookConnected` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`userInfo_id`,`userInfo_userId`) REFERENCES " + FlowManager.k(UserInfo.class) + "(`id`, `userId`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
    }

    @Override
    public final c_2[] getAllColumnProperties() {
        return User_Table.getAllColumnProperties();
    }

    @Override
    public final a getProperty(String columnName) {
        return User_Table.getProperty(columnName);
    }

    @Override
    public final void bindToStatement(f databaseStatement, User model) {
        // Uses the insert binding with an offset of 0, so the values land at positions 1 to 5.
        bindToInsertStatement(databaseStatement, model, 0);
    }

    @Override
    public final void bindToInsertStatement(f databaseStatement, User model, int start) {
        databaseStatement.e(1 + start, model.getId());
        if (model.getUserInfo() != null) {
            // The UserInfo is saved before its keys are read, so its row is written ahead of this
            // one and the bound keys are the values it holds after saving. Binding a User with a
            // UserInfo therefore writes that UserInfo each time.
            model.getUserInfo().save();
            databaseStatement.e(2 + start, model.getUserInfo().getId());
        databaseStatement.e(3 + start, model.getUserInfo().getUserId());
        } else {
            databaseStatement.g(2 + start);
            databaseStatement.g(3 + start);
        }

        // Flags are stored as 1 or 0. loadFromCursor reads back true only for a stored 1.
        databaseStatement.e(4 + start, model.isDeleted() ? 1L : 0L);
        databaseStatement.e(5 + start, model.isFacebookConnected() ? 1L : 0L);
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues, User model) {
        // Same values as an insert, so content values and statements carry the same five columns.
        bindToInsertValues(contentValues, model);
    }

    public final void bindToInsertValues(ContentValues contentValues, User model) {
        // Keys come from the User_Table descriptors, except in the null branch below, which uses
        // the backticked column names directly.
        contentValues.put(User_Table.id.d(), model.getId());
        if (model.getUserInfo() != null) {
            // The nested save comes first here as well, for the same reason as in
            // bindToInsertStatement.
            model.getUserInfo().save();
            contentValues.put(User_Table.userInfo_id.d(), model.getUserInfo().getId());
        contentValues.put(User_Table.userInfo_userId.d(), model.getUserInfo().getUserId());
        } else {
            contentValues.putNull("`userInfo_id`");
            contentValues.putNull("`userInfo_userId`");
        }

        contentValues.put(User_Table.deleted.d(), model.isDeleted() ? 1 : 0);
        contentValues.put(User_Table.isFacebookConnected.d(), model.isFacebookConnected() ? 1 : 0);
    }

    @Override
    public final boolean exists(User model, DatabaseWrapper databaseWrapper) {
        // Counts the User rows that match the primary-key clause through the given wrapper, and
        // reports the row as existing when the count is above zero.
        return new o(j.t()).c(User.class).p(getPrimaryConditionClause(model)).d(databaseWrapper) > 0;
    }

    @Override
    public final e getPrimaryConditionClause(User model) {
        // Only id forms the primary key. The UserInfo key columns play no part in matching this
        // row.
        e clause = e.s();
        clause.q(User_Table.id.l(model.getId()));
        return clause;
    }

    @Override
    public final void loadFromCursor(Cursor cursor, User model) {
        // Each column falls back to a default when it is absent from the cursor (index -1) or
        // holds SQL NULL. The defaults are 0 for id and false for both flags.
        int index_id = cursor.getColumnIndex("id");
        if(index_id != -1 && !cursor.isNull(index_id)) {
            model.setId(cursor.getInt(index_id));
        } else {
            model.setId(0);
        }

        int index_userInfo_id = cursor.getColumnIndex("userInfo_id");
        int index_userInfo_userId = cursor.getColumnIndex("userInfo_userId");
        // The UserInfo is looked up only when both key columns are present and non-null. Otherwise
        // it is cleared.
        if (index_userInfo_id != -1 && !cursor.isNull(index_userInfo_id) &&
            index_userInfo_userId != -1 && !cursor.isNull(index_userInfo_userId)) {
            // A separate query on UserInfo, keyed on both id and userId, runs for each loaded row
            // that has both keys.
            r c = new o().c(UserInfo.class).o();
            c.j(UserInfo_Table.id.l(cursor.getInt(index_userInfo_id)));
            c.j(UserInfo_Table.userId.l(cursor.getInt(index_userInfo_userId)));
            model.setUserInfo((UserInfo) c.h());
        } else {
            model.setUserInfo(null);
        }

        int index_deleted = cursor.getColumnIndex("deleted");
        if(index_deleted != -1 && !cursor.isNull(index_deleted)) {
            // Only a stored 1 gives true, so 0, 2 or -1 all give false.
            model.setDeleted(cursor.getInt(index_deleted) == 1);
        } else {
            model.setDeleted(false);
        }

        int index_isFacebookConnected = cursor.getColumnIndex("isFacebookConnected");
        if(index_isFacebookConnected != -1 && !cursor.isNull(index_isFacebookConnected)) {
            model.setFacebookConnected(cursor.getInt(index_isFacebookConnected) == 1);
        } else {
            model.setFacebookConnected(false);
        }

        // These getters are called only for their effects. Their return values are discarded.
        model.getDevices();
        model.getTicketCodes();
        model.getTicketScans();
        model.getQredits();
        model.getQreditTransactions();
    }

    @Override
    public final User newInstance() {
        return new User();
    }

    /**
     * Deletes every child in each of the five lists, then the User row through super.delete. Each
     * list field is set to null after its pass, including when it was already null.
     */
    @Override
      public final void delete(User model) {
        if (model.getDevices() != null) {
            for (BaseModel object :model.getDevices()) {
                object.delete();
            }
        }
        model.devices = null;
        if (model.getTicketCodes() != null) {
            for (BaseModel object :model.getTicketCodes()) {
                object.delete();
            }
        }
        model.ticketCodes = null;
        if (model.getTicketScans() != null) {
            for (BaseModel object :model.getTicketScans()) {
                object.delete();
            }
        }
        model.ticketScans = null;
        if (model.getQredits() != null) {
            for (BaseModel object :model.getQredits()) {
                object.delete();
            }
        }
        model.qredits = null;
        if (model.getQreditTransactions() != null) {
            for (BaseModel object :model.getQreditTransactions()) {
                object.delete();
            }
        }
        model.qreditTransactions = null;
        super.delete(model);
    }

    @Override
      public final void insert(User model) {
        if (model.getDevices() != null) {
            for (BaseModel object :model.getDevices()) {
                object.insert();
            }
        }
        if (model.getTicketCodes() != null) {
            for (BaseModel object :model.getTicketCodes()) {
                object.insert();
            }
        }
        if (model.getTicketScans() != null) {
            for (BaseModel object :model.getTicketScans()) {
                object.insert();
            }
        }
        if (model.getQredits() != null) {
            for (BaseModel object :model.getQredits()) {
                object.insert();
            }
        }
        if (model.getQreditTransactions() != null) {
            for (BaseModel object :model.getQreditTransactions()) {
                object.insert();
            }
        }
        super.insert(model);
    }

    @Override
      public final void save(User model) {
        if (model.getDevices() != null) {
            for (BaseModel object :model.getDevices()) {
                object.save();
            }
        }
        if (model.getTicketCodes() != null) {
            for (BaseModel object :model.getTicketCodes()) {
                object.save();
            }
        }
        if (model.getTicketScans() != null) {
            for (BaseModel object :model.getTicketScans()) {
                object.save();
            }
        }
        if (model.getQredits() != null) {
            for (BaseModel object :model.getQredits()) {
                object.save();
            }
        }
        if (model.getQreditTransactions() != null) {
            for (BaseModel object :model.getQreditTransactions()) {
                object.save();
            }
        }
        super.save(model);
    }

    @Override
      public final void update(User model) {
        if (model.getDevices() != null) {
            for (BaseModel object :model.getDevices()) {
                object.update();
            }
        }
        if (model.getTicketCodes() != null) {
            for (BaseModel object :model.getTicketCodes()) {
                object.update();
            }
        }
        if (model.getTicketScans() != null) {
            for (BaseModel object :model.getTicketScans()) {
                object.update();
            }
        }
        if (model.getQredits() != null) {
            for (BaseModel object :model.getQredits()) {
                object.update();
            }
        }
        if (model.getQreditTransactions() != null) {
            for (BaseModel object :model.getQreditTransactions()) {
                object.update();
            }
        }
        super.update(model);
    }

    @Override
      public final void insert(User model, DatabaseWrapper wrapper) {
        if (model.getDevices() != null) {
            for (BaseModel object :model.getDevices()) {
                object.insert(wrapper);
            }
        }
        if (model.getTicketCodes() != null) {
            for (BaseModel object :model.getTicketCodes()) {
                object.insert(wrapper);
            }
        }
        if (model.getTicketScans() != null) {
            for (BaseModel object :model.getTicketScans()) {
                object.insert(wrapper);
            }
        }
        if (model.getQredits() != null) {
            for (BaseModel object :model.getQredits()) {
                object.insert(wrapper);
            }
        }
        if (model.getQreditTransactions() != null) {
            for (BaseModel object :model.getQreditTransactions()) {
                object.insert(wrapper);
            }
        }
        super.insert(model, wrapper);
    }

    @Override
      public final void save(User model, DatabaseWrapper wrapper){
        if (model.getDevices() != null) {
            for (BaseModel object :model.getDevices()) {
                object.save(wrapper);
            }
        }
        if (model.getTicketCodes() != null) {
            for (BaseModel object :model.getTicketCodes()) {
                object.save(wrapper);
            }
        }
        if (model.getTicketScans() != null) {
            for (BaseModel object :model.getTicketScans()) {
                object.save(wrapper);
            }
        }
        if (model.getQredits() != null) {
            for (BaseModel object :model.getQredits()) {
                object.save(wrapper);
            }
        }
        if (model.getQreditTransactions() != null) {
            for (BaseModel object :model.getQreditTransactions()) {
                object.save(wrapper);
            }
        }
        super.save(model, wrapper);
    }

    @Override
      public final void update(User model, DatabaseWrapper wrapper) {
        if (model.getDevices() != null) {
            for (BaseModel object :model.getDevices()) {
                object.update(wrapper);
            }
        }
        if (model.getTicketCodes() != null) {
            for (BaseModel object :model.getTicketCodes()) {
                object.update(wrapper);
            }
        }
        if (model.getTicketScans() != null) {
            for (BaseModel object :model.getTicketScans()) {
                object.update(wrapper);
            }
        }
        if (model.getQredits() != null) {
            for (BaseModel object :model.getQredits()) {
                object.update(wrapper);
            }
        }
        if (model.getQreditTransactions() != null) {
            for (BaseModel object :model.getQreditTransactions()) {
                object.update(wrapper);
            }
        }
        super.update(model, wrapper);
    }

    @Override
      public final void delete(User model, DatabaseWrapper wrapper) {
        if (model.getDevices() != null) {
            for (BaseModel object :model.getDevices()) {
                object.delete(wrapper);
            }
        }
        model.devices = null;
        if (model.getTicketCodes() != null) {
            for (BaseModel object :model.getTicketCodes()) {
                object.delete(wrapper);
            }
        }
        model.ticketCodes = null;
        if (model.getTicketScans() != null) {
            for (BaseModel object :model.getTicketScans()) {
                object.delete(wrapper);
            }
        }
        model.ticketScans = null;
        if (model.getQredits() != null) {
            for (BaseModel object :model.getQredits()) {
                object.delete(wrapper);
            }
        }
        model.qredits = null;
        if (model.getQreditTransactions() != null) {
            for (BaseModel object :model.getQreditTransactions()) {
                object.delete(wrapper);
            }
        }
        model.qreditTransactions = null;
        super.delete(model, wrapper);
    }

    @Override
      public final String getCompiledStatementQuery() {
        // The column order here must match the positions bound in bindToInsertStatement. This text
        // is identical to getInsertStatementQuery.
        return "INSERT INTO `User`(`id`,`userInfo_id`,`userInfo_userId`,`deleted`,`isFacebookConnected`) VALUES (?,?,?,?,?)";
    }

    @Override
      public final String getInsertStatementQuery() {
        return "INSERT INTO `User`(`id`,`userInfo_id`,`userInfo_userId`,`deleted`,`isFacebookConnected`) VALUES (?,?,?,?,?)";
    }
}
