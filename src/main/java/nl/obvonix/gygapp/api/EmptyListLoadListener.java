/*
 * Empty implementation of SyncManager.SyncListener, giving each sync callback shown here an empty
 * body. A caller subclasses it and overrides only the sync results it wants, such as events or
 * tickets; the rest are ignored.
 */
package nl.obvonix.gygapp.api;

import java.util.List;

import nl.obvonix.gygapp.models.Artist;
import nl.obvonix.gygapp.models.Event;
import nl.obvonix.gygapp.models.Genre;
import nl.obvonix.gygapp.models.Ticket;
import nl.obvonix.gygapp.models.TicketScan;
import nl.obvonix.gygapp.models.Urvo;
import nl.obvonix.gygapp.models.Venue;

import nl.obvonix.gygapp.utils.SyncManager;

public class EmptyListLoadListener implements SyncManager.SyncListener {
    @Override
    public void onEventsSynced(List<Event> response) {

    }

    @Override
    public void onVenuesSynced(List<Venue> response) {

    }

    @Override
    public void onGenresSynced(List<Genre> response) {

    }

    @Override
    public void onArtistsSynced(List<Artist> response) {

    }

    @Override
    public void onUrvosSynced(List<Urvo> response) {

    }

    @Override
    public void onTicketScansSynced(List<TicketScan> response) {

    }

    /**
     * Called when a sync begins; empty here, so nothing shows that a sync is running unless this
     * is overridden.
     */
    @Override
    public void onSyncStart() {

    }

    @Override
    public void onTicketsSynced(List<Ticket> response) {

    }
}
