package nl.obvonix.gygapp.migrations;

import android.database.Cursor;
import android.util.Log;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * Holds changes to the tables of a DBFlow database. Each nested class overrides c to add columns
 * to Ticket, Settings, Event, Venue or EventType, and two of them also pass a raw statement to the
 * wrapper's b. Every column addition goes through addColumn, which adds a column only if it is not
 * already there. So running a class again, or two classes adding the same column, leaves the table
 * as it was.
 */
public class DatabaseMigrations {

    private static final String TAG = DatabaseMigrations.class.getSimpleName();

    /**
     * Each addColumn call checks its own column, so if only one of the two exists, only the
     * missing one is added.
     */
    public static class TicketLimitMandatoryUserInfoMigration extends c.e.a.a.e.f.a {
        @Override
        public void c(DatabaseWrapper database) {
            addColumn(database, "Ticket", "limit", "integer");
            addColumn(database, "Ticket", "mandatoryUserInfo", "text");
        }
    }

    public static class SettingsNewDayMigration extends c.e.a.a.e.f.a {
        @Override
        public void c(DatabaseWrapper database) {
            addColumn(database, "Settings", "newDay", "integer");
        }
    }

    public static class SettingsTMobileIdMigration extends c.e.a.a.e.f.a {
        @Override
        public void c(DatabaseWrapper database) {
            addColumn(database, "Settings", "tMobile_id", "integer");
        }
    }

    public static class TicketQreditTypeIdsMigration extends c.e.a.a.e.f.a {
        @Override
        public void c(DatabaseWrapper database) {
            addColumn(database, "Ticket", "qreditTypeIds", "text");
        }
    }

    public static class TicketVisibleMigration extends c.e.a.a.e.f.a {
        @Override
        public void c(DatabaseWrapper database) {
            addColumn(database, "Ticket", "visible", "integer");
        }
    }

    public static class TicketDescriptionMigration extends c.e.a.a.e.f.a {
        @Override
        public void c(DatabaseWrapper database) {
            addColumn(database, "Ticket", "shortDescription", "text");
            addColumn(database, "Ticket", "longDescription", "text");
            addColumn(database, "Ticket", "scannerDescription", "text");
        }
    }

    /**
     * Adds the same Event.free column as EventFreeMigration, so whichever of the two runs second
     * finds it present and skips it. It also passes an UPDATE that upper-cases Ticket.type to
     * database.b.
     */
    public static class EventFreeUppercaseTypeMigration extends c.e.a.a.e.f.a {
        @Override
        public void c(DatabaseWrapper database) {
            addColumn(database, "Event", "free", "integer");
            database.b("UPDATE Ticket SET type = UPPER(type)");
        }
    }

    public static class EventFreeMigration extends c.e.a.a.e.f.a {
        @Override
        public void c(DatabaseWrapper database) {
            addColumn(database, "Event", "free", "integer");
        }
    }

    public static class NotOnQrashMigration extends c.e.a.a.e.f.a {
        @Override
        public void c(DatabaseWrapper database) {
            addColumn(database, "Event", "notOnQrash", "integer");
            addColumn(database, "Venue", "notOnQrash", "integer");
        }
    }

    /**
     * Not routed through addColumn, so no existence check applies to this statement.
     */
    public static class DropSettingsTableMigration extends c.e.a.a.e.f.a {
        @Override
        public void c(DatabaseWrapper database) {
            database.b("DROP TABLE Settings");
        }
    }

    public static class ExternalTicketUrlMigration extends c.e.a.a.e.f.a {
        @Override
        public void c(DatabaseWrapper database) {
            addColumn(database, "Event", "externalTicketUrl", "text");
            addColumn(database, "EventType", "displayNamePlural", "text");
        }
    }

    public static class DoorsaleExclusiveMigration extends c.e.a.a.e.f.a {
        @Override
        public void c(DatabaseWrapper database) {
            addColumn(database, "Event", "doorsaleOnly", "integer");
            addColumn(database, "Event", "promoExclusive", "integer");
        }
    }

    public static class LiveStreamMigration extends c.e.a.a.e.f.a {
        @Override
        public void c(DatabaseWrapper database) {
            addColumn(database, "Event", "liveStreamURL", "string");
            addColumn(database, "Event", "liveStreamStart", "string");
            addColumn(database, "Event", "liveStreamEnd", "string");
        }
    }

    /**
     * Reads the column names from a one-row query on the table; the cursor reports column names
     * even when the table is empty, so the check still works there. A null cursor is logged and
     * nothing is added. If the column is absent, an ALTER TABLE ... ADD COLUMN statement with the
     * name in backticks goes to database.b. Any exception from it is logged and swallowed, so a
     * class's remaining columns are still tried.
     */
    private static void addColumn(DatabaseWrapper database, String table, String column, String type) {
        Cursor c = database.rawQuery("SELECT * FROM " + table + " LIMIT 1", null);
        if (c == null) {
            Log.e(TAG, "Cursor is null");
            return;
        }
        boolean exists = hasColumn(c, column);
        // Closed as soon as the check is done, before any further statement is sent.
        c.close();
        if(!exists) {
            try {
                database.b("ALTER TABLE " + table + " ADD COLUMN `" + column + "` " + type);
            } catch (Exception e) {
                Log.e(TAG, "Error adding column " + column + ". Message: " + e.getMessage());
            }
        }
    }

    private static boolean hasColumn(Cursor cursor, String columnName) {
        // getColumnIndex returns -1 for a name that is not in the result's columns.
        return cursor.getColumnIndex(columnName) != -1;
    }

}
