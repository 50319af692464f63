// Stands in for the DatabaseDefinition that DBFlow's annotation processor generates from the @Database class
// nl.obvonix.gygapp.migrations.DatabaseMigrations: every table adapter, and each migration under its own version.
package com.raizlabs.android.dbflow.config;

import nl.obvonix.gygapp.migrations.DatabaseMigrations;
import nl.obvonix.gygapp.models.*;

public final class DBFlowDatabase_Database extends c_2 {

    public DBFlowDatabase_Database(d_2 holder) {
        addModelAdapter(new ArtistType_Adapter(holder, this), holder);
        addModelAdapter(new Artist_Adapter(holder, this), holder);
        addModelAdapter(new City_Adapter(holder, this), holder);
        addModelAdapter(new ContestEntry_Adapter(holder, this), holder);
        addModelAdapter(new ContestRule_Adapter(holder, this), holder);
        addModelAdapter(new Contest_Adapter(holder, this), holder);
        addModelAdapter(new Country_Adapter(holder, this), holder);
        addModelAdapter(new Device_Adapter(holder, this), holder);
        addModelAdapter(new EventType_Adapter(holder, this), holder);
        addModelAdapter(new Event_Adapter(holder, this), holder);
        addModelAdapter(new Genre_Adapter(holder, this), holder);
        addModelAdapter(new Image_Adapter(holder, this), holder);
        addModelAdapter(new OfflineTicketCode_Adapter(holder, this), holder);
        addModelAdapter(new OfflineTicketScan_Adapter(holder, this), holder);
        addModelAdapter(new Organizer_Adapter(holder, this), holder);
        addModelAdapter(new PaymentMethod_Adapter(holder, this), holder);
        addModelAdapter(new Payment_Adapter(holder, this), holder);
        addModelAdapter(new Permission_Adapter(holder, this), holder);
        addModelAdapter(new PromoCode_Adapter(holder, this), holder);
        addModelAdapter(new Purchase_Adapter(holder, this), holder);
        addModelAdapter(new QreditTransactionType_Adapter(holder, this), holder);
        addModelAdapter(new QreditTransaction_Adapter(holder, this), holder);
        addModelAdapter(new QreditType_Adapter(holder, this), holder);
        addModelAdapter(new Qredit_Adapter(holder, this), holder);
        addModelAdapter(new Role_Adapter(holder, this), holder);
        addModelAdapter(new TicketCode_Adapter(holder, this), holder);
        addModelAdapter(new TicketScan_Adapter(holder, this), holder);
        addModelAdapter(new TicketSubCode_Adapter(holder, this), holder);
        addModelAdapter(new TicketSubCode_TicketCode_Adapter(holder, this), holder);
        addModelAdapter(new Ticket_Adapter(holder, this), holder);
        addModelAdapter(new Urvo_Adapter(holder, this), holder);
        addModelAdapter(new UserContest_Adapter(holder, this), holder);
        addModelAdapter(new UserImage_Adapter(holder, this), holder);
        addModelAdapter(new UserInfo_Adapter(holder, this), holder);
        addModelAdapter(new User_Adapter(holder, this), holder);
        addModelAdapter(new VenueType_Adapter(holder, this), holder);
        addModelAdapter(new Venue_Adapter(holder, this), holder);
        // The migrations in the order DatabaseMigrations declares them; version 1 is the first schema.
        addMigration(2, new DatabaseMigrations.TicketLimitMandatoryUserInfoMigration());
        addMigration(3, new DatabaseMigrations.SettingsNewDayMigration());
        addMigration(4, new DatabaseMigrations.SettingsTMobileIdMigration());
        addMigration(5, new DatabaseMigrations.TicketQreditTypeIdsMigration());
        addMigration(6, new DatabaseMigrations.TicketVisibleMigration());
        addMigration(7, new DatabaseMigrations.TicketDescriptionMigration());
        addMigration(8, new DatabaseMigrations.EventFreeUppercaseTypeMigration());
        addMigration(9, new DatabaseMigrations.EventFreeMigration());
        addMigration(10, new DatabaseMigrations.NotOnQrashMigration());
        addMigration(11, new DatabaseMigrations.DropSettingsTableMigration());
        addMigration(12, new DatabaseMigrations.ExternalTicketUrlMigration());
        addMigration(13, new DatabaseMigrations.DoorsaleExclusiveMigration());
        addMigration(14, new DatabaseMigrations.LiveStreamMigration());
    }

    @Override
    public String getDatabaseName() {
        return "DBFlowDatabase";
    }

    @Override
    public int getDatabaseVersion() {
        return 14;
    }

    @Override
    public Class<?> getAssociatedDatabaseClassFile() {
        return DatabaseMigrations.class;
    }
}
