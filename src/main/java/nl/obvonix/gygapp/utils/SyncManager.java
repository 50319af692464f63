/*
 * Writes the contents of one EventResponse into local storage, one data group at a time, and
 * reports once every group has finished. startSync goes through the response in a fixed order.
 * Each non-empty collection gets its own batch, whose items are saved one by one, plus two
 * handlers that mark that group's flag and call complete; an empty collection has its flag set at
 * once. Event code secrets instead go through a background thread that reports back on the main
 * looper. complete checks all 23 flags, and the first call that finds them all set does the
 * reporting: it stores the response timestamp when allowed, logs the duration, calls the instance
 * callback and then the static listeners shared by every instance. A group whose handler receives
 * a Throwable still counts as finished, but it turns the overall result into a failure.
 */
package nl.obvonix.gygapp.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import c.e.a.a.e.e.n;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.config.c_2;
import com.raizlabs.android.dbflow.structure.o.j.f;
import com.raizlabs.android.dbflow.structure.o.j.g;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import nl.obvonix.gygapp.migrations.DatabaseMigrations;
import nl.obvonix.gygapp.managers.SessionManager;
import nl.obvonix.gygapp.models.Artist;
import nl.obvonix.gygapp.models.ContestEntry;
import nl.obvonix.gygapp.models.Event;
import nl.obvonix.gygapp.models.EventResponse;
import nl.obvonix.gygapp.models.Genre;
import nl.obvonix.gygapp.models.Ticket;
import nl.obvonix.gygapp.models.TicketScan;
import nl.obvonix.gygapp.models.Urvo;
import nl.obvonix.gygapp.models.User;
import nl.obvonix.gygapp.models.Venue;

/**
 * Each instance holds one set of progress flags and its completed flag, and none of them is ever
 * reset. A second startSync on the same instance finds completed already true and never reports
 * again, so a fresh instance is needed for each sync.
 */
public class SyncManager {

    /**
     * Receives the final value of syncSucceeded. complete calls it at most once per SyncManager
     * instance, and only when a non-null callback was given.
     */
    public interface SyncCallback {
        void onSyncFinished(boolean succeeded);
    }

    /**
     * Called only from notifyListeners, after the instance callback. Only events, venues, tickets,
     * artists, genres, urvos and ticket scans reach listeners; the other synced groups have no
     * method here.
     */
    public interface SyncListener {
        void onSyncStart();
        void onEventsSynced(List<Event> events);
        void onVenuesSynced(List<Venue> venues);
        void onTicketsSynced(List<Ticket> tickets);
        void onArtistsSynced(List<Artist> artists);
        void onGenresSynced(List<Genre> genres);
        void onUrvosSynced(List<Urvo> urvos);
        void onTicketScansSynced(List<TicketScan> ticketScans);
    }

    private static final String TAG = SyncManager.class.getSimpleName();

    private Context context;
    /**
     * May be null; complete checks for that before calling it, so a sync without a callback still
     * saves data and notifies the static listeners.
     */
    private SyncCallback callback;

    /**
     * The initializer value is always overwritten by the three-argument constructor, which the
     * two-argument one delegates to with true.
     */
    private boolean saveTimestamp = true;

    /**
     * Convenience form that lets a successful sync store the response timestamp.
     */
    public SyncManager(Context context, SyncCallback callback) {
        this(context, callback, true);
    }

    /**
     * context is used only when complete builds a SessionManager to store the timestamp. Passing
     * false for saveTimestamp leaves the stored timestamp untouched even after a fully successful
     * sync.
     */
    public SyncManager(Context context, SyncCallback callback, boolean saveTimestamp) {
        this.context = context;
        this.callback = callback;
        this.saveTimestamp = saveTimestamp;
    }

    /**
     * Set at the top of startSync and read only in complete. The logged duration therefore covers
     * the setup of every batch, all asynchronous saves and the background secret thread.
     */
    private long startTime;

    /**
     * Each flag is set to true by its group's handlers or by the else branch for an empty or
     * absent collection, and nothing sets one back to false. allSynced requires all 23 to be true.
     */
    private boolean permissionsSynced = false;
    private boolean rolesSynced = false;
    private boolean transactionTypesSynced = false;
    private boolean qreditTypesSynced = false;
    private boolean imagesSynced = false;
    private boolean countriesSynced = false;
    private boolean citiesSynced = false;
    private boolean venueTypesSynced = false;
    private boolean venuesSynced = false;
    private boolean organizersSynced = false;
    private boolean genresSynced = false;
    private boolean artistTypesSynced = false;
    private boolean artistsSynced = false;
    private boolean ticketsSynced = false;
    private boolean paymentMethodsSynced = false;
    private boolean eventCodeSecretsSynced = false;
    private boolean eventTypesSynced = false;
    private boolean eventsSynced = false;
    private boolean contestRuleEntriesSynced = false;
    private boolean contestRulesSynced = false;
    private boolean contestsSynced = false;
    private boolean urvosSynced = false;
    private boolean ticketScansSynced = false;

    /**
     * Set by the first complete call that finds every group done, so the report runs only once.
     */
    private boolean completed = false;

    /**
     * Starts true, and every handler that receives a Throwable sets it to false; nothing sets it
     * back. One failed group is enough to make the whole sync report false and to stop the
     * timestamp from being stored.
     */
    private boolean syncSucceeded = true;

    private boolean isSyncSucceeded() {
        return syncSucceeded;
    }

    /**
     * Static, so listeners registered by any caller hear the reports of every SyncManager instance
     * until removeListener is called with the same object. ArrayList allows duplicates: adding one
     * object twice makes it notified twice, and one remove call takes out only the first copy.
     */
    private static ArrayList<SyncListener> listeners = new ArrayList<>();

    public static void addListener(SyncListener listener) {
        listeners.add(listener);
    }

    public static void removeListener(SyncListener listener) {
        listeners.remove(listener);
    }

    /**
     * For each listener in registration order, onSyncStart comes first, followed by the non-empty
     * collections in a fixed order: events, venues, tickets, genres, artists, ticket scans, urvos.
     * For example, a response with two events and no venues gives onSyncStart, then onEventsSynced
     * with those two events, and no venue call. Only urvos is checked for null, so the other
     * getters must return non-null lists here, just as startSync already requires.
     */
    private static void notifyListeners(EventResponse response) {
        for (SyncListener listener : listeners) {
            listener.onSyncStart();

            if (!response.getEvents().isEmpty()) {
                listener.onEventsSynced(response.getEvents());
            }

            if (!response.getVenues().isEmpty()) {
                listener.onVenuesSynced(response.getVenues());
            }

            if (!response.getTickets().isEmpty()) {
                listener.onTicketsSynced(response.getTickets());
            }

            if (!response.getGenres().isEmpty()) {
                listener.onGenresSynced(response.getGenres());
            }

            if (!response.getArtists().isEmpty()) {
                listener.onArtistsSynced(response.getArtists());
            }

            if (!response.getTicketScans().isEmpty()) {
                listener.onTicketScansSynced(response.getTicketScans());
            }

            if (response.getUrvos() != null && !response.getUrvos().isEmpty()) {
                listener.onUrvosSynced(response.getUrvos());
            }
        }
    }

    /**
     * Runs after every group finishes and once more at the end of startSync. Only the first call
     * that finds every flag set goes on, so the group that finishes last triggers the report. With all
     * groups empty, that is the final call in startSync.
     */
    private synchronized void complete(EventResponse response) {
        // The synchronized modifier together with the completed check and set means that two
        // handlers finishing at the same moment cannot both pass this test and report twice.
        if (allSynced() && !completed) {
            completed = true;
            // All three conditions must hold. For instance, a response timestamp of 0, a group
            // whose handler received a Throwable, or an instance built with saveTimestamp false
            // all leave SessionManager untouched.
            if (isSyncSucceeded() && response.getTimestamp() > 0 && saveTimestamp) {
                new SessionManager(context).setTimestamp(response.getTimestamp());
            }

            // For example, a startTime of 1000 and a current time of 1350 log "Took 350ms to
            // sync".
            long duration = System.currentTimeMillis() - startTime;
            Log.e(TAG, "Took " + duration + "ms to sync");

            if (callback != null) {
                callback.onSyncFinished(isSyncSucceeded());
            }

            // Listeners get the same response whether or not the sync succeeded, and only after
            // the instance callback has returned.
            SyncManager.notifyListeners(response);
        }
    }

    /**
     * True only when all 23 group flags are set. A group added to startSync needs its flag added
     * here as well, otherwise its completion is ignored, or the report fires before it finishes.
     */
    private boolean allSynced() {
        return permissionsSynced && rolesSynced && transactionTypesSynced && qreditTypesSynced &&
                imagesSynced && countriesSynced && citiesSynced && venueTypesSynced && venuesSynced &&
                organizersSynced && genresSynced && artistTypesSynced && artistsSynced && ticketsSynced &&
                paymentMethodsSynced && eventCodeSecretsSynced && eventTypesSynced && eventsSynced &&
                contestRuleEntriesSynced && contestRulesSynced && contestsSynced && urvosSynced &&
                ticketScansSynced;
    }

    /**
     * Before this runs, every collection getter used here except the urvos and the contest rule
     * entries, which are null-checked, must return a non-null value, because isEmpty is called on
     * each one directly. The method only starts the work, and the result arrives later through
     * complete.
     */
    public void startSync(final EventResponse response) {
        startTime = System.currentTimeMillis();

        // This single handle is reused to start every batch below.
        c_2 DB = FlowManager.d(DatabaseMigrations.class);

        // permissions
        if (!response.getPermissions().isEmpty()) {

            // The per-item callback only calls save() on the model it is given. The same pattern
            // is repeated for each group below; only the source collection, the flag and the
            // variable names change.
            f.b_2 permissionB = new f.b_2<>(new f.d_2<com.raizlabs.android.dbflow.structure.g>() {
                @Override
                public void processModel(com.raizlabs.android.dbflow.structure.g permission) {
                    permission.save();
                }
            });
            permissionB.d(response.getPermissions());
            g.c_2 permissionT = DB.c(permissionB.e());
            // This handler marks the group as finished and lets complete check whether it was the
            // last one outstanding.
            permissionT.d(new g.e() {
                @Override
                public void a(g transaction) {
                    permissionsSynced = true;
                    complete(response);
                }
            });
            // The handler that receives a Throwable still marks the group as finished, so a
            // failing group never stops the sync from reporting. It also clears syncSucceeded, so
            // complete reports false and skips the timestamp.
            permissionT.c(new g.d_2() {
                @Override
                public void a(g transaction, Throwable error) {
                    permissionsSynced = true;
                    syncSucceeded = false;
                    complete(response);
                }
            });
            permissionT.b().b();
        } else {
            // An empty collection has nothing to save, so the flag is set directly. No handler
            // will call complete for this group; the final complete call at the end of startSync
            // covers that case.
            permissionsSynced = true;
        }

        // roles
        if (!response.getRoles().isEmpty()) {

            f.b_2 roleB = new f.b_2<>(new f.d_2<com.raizlabs.android.dbflow.structure.g>() {
                @Override
                public void processModel(com.raizlabs.android.dbflow.structure.g role) {
                    role.save();
                }
            });
            roleB.d(response.getRoles());
            g.c_2 roleT = DB.c(roleB.e());
            roleT.d(new g.e() {
                @Override
                public void a(g transaction) {
                    rolesSynced = true;
                    complete(response);
                }
            });
            roleT.c(new g.d_2() {
                @Override
                public void a(g transaction, Throwable error) {
                    rolesSynced = true;
                    syncSucceeded = false;
                    complete(response);
                }
            });
            roleT.b().b();
        } else {
            rolesSynced = true;
        }

        // transaction types
        if (!response.getQreditTransactionTypes().isEmpty()) {

            f.b_2 typeB = new f.b_2<>(new f.d_2<com.raizlabs.android.dbflow.structure.g>() {
                @Override
                public void processModel(com.raizlabs.android.dbflow.structure.g qreditTransactionType) {
                    qreditTransactionType.save();
                }
            });
            typeB.d(response.getQreditTransactionTypes());
            g.c_2 transT = DB.c(typeB.e());
            transT.d(new g.e() {
                @Override
                public void a(g transaction) {
                    transactionTypesSynced = true;
                    complete(response);
                }
            });
            transT.c(new g.d_2() {
                @Override
                public void a(g transaction, Throwable error) {
                    transactionTypesSynced = true;
                    syncSucceeded = false;
                    complete(response);
                }
            });
            transT.b().b();
        } else {
            transactionTypesSynced = true;
        }

        // qredit types
        if (!response.getQreditTypes().isEmpty()) {

            f.b_2 qreditB = new f.b_2<>(new f.d_2<com.raizlabs.android.dbflow.structure.g>() {
                @Override
                public void processModel(com.raizlabs.android.dbflow.structure.g qreditType) {
                    qreditType.save();
                }
            });
            qreditB.d(response.getQreditTypes());
            g.c_2 qreditT = DB.c(qreditB.e());
            qreditT.d(new g.e() {
                @Override
                public void a(g transaction) {
                    qreditTypesSynced = true;
                    complete(response);
                }
            });
            qreditT.c(new g.d_2() {
                @Override
                public void a(g transaction, Throwable error) {
                    qreditTypesSynced = true;
                    syncSucceeded = false;
                    complete(response);
                }
            });
            qreditT.b().b();
        } else {
            qreditTypesSynced = true;
        }

        // images
        if (!response.getImages().isEmpty()) {

            f.b_2 imageB = new f.b_2<>(new f.d_2<com.raizlabs.android.dbflow.structure.g>() {
                @Override
                public void processModel(com.raizlabs.android.dbflow.structure.g image) {
                    image.save();
                }
            });
            imageB.d(response.getImages());
            g.c_2 imageT = DB.c(imageB.e());
            imageT.d(new g.e() {
                @Override
                public void a(g transaction) {
                    imagesSynced = true;
                    complete(response);
                }
            });
            imageT.c(new g.d_2() {
                @Override
                public void a(g transaction, Throwable error) {
                    imagesSynced = true;
                    syncSucceeded = false;
                    complete(response);
                }
            });
            imageT.b().b();
        } else {
            imagesSynced = true;
        }

        // countries
        if (!response.getCountries().isEmpty()) {

            f.b_2 countryB = new f.b_2<>(new f.d_2<com.raizlabs.android.dbflow.structure.g>() {
                @Override
                public void processModel(com.raizlabs.android.dbflow.structure.g country) {
                    country.save();
                }
            });
            countryB.d(response.getCountries());
            g.c_2 countryT = DB.c(countryB.e());
            countryT.d(new g.e() {
                @Override
                public void a(g transaction) {
                    countriesSynced = true;
                    complete(response);
                }
            });
            countryT.c(new g.d_2() {
                @Override
                public void a(g transaction, Throwable error) {
                    countriesSynced = true;
                    syncSucceeded = false;
                    complete(response);
                }
            });
            countryT.b().b();
        } else {
            countriesSynced = true;
        }

        // cities
        if (!response.getCities().isEmpty()) {

            f.b_2 cityB = new f.b_2<>(new f.d_2<com.raizlabs.android.dbflow.structure.g>() {
                @Override
                public void processModel(com.raizlabs.android.dbflow.structure.g city) {
                    city.save();
                }
            });
            cityB.d(response.getCities());
            g.c_2 cityT = DB.c(cityB.e());
            cityT.d(new g.e() {
                @Override
                public void a(g transaction) {
                    citiesSynced = true;
                    complete(response);
                }
            });
            cityT.c(new g.d_2() {
                @Override
                public void a(g transaction, Throwable error) {
                    citiesSynced = true;
                    syncSucceeded = false;
                    complete(response);
                }
            });
            cityT.b().b();
        } else {
            citiesSynced = true;
        }

        // venue types
        if (!response.getVenueTypes().isEmpty()) {

            f.b_2 venueTypeB = new f.b_2<>(new f.d_2<com.raizlabs.android.dbflow.structure.g>() {
                @Override
                public void processModel(com.raizlabs.android.dbflow.structure.g venueType) {
                    venueType.save();
                }
            });
            venueTypeB.d(response.getVenueTypes());
            g.c_2 venueTypeT = DB.c(venueTypeB.e());
            venueTypeT.d(new g.e() {
                @Override
                public void a(g transaction) {
                    venueTypesSynced = true;
                    complete(response);
                }
            });
            venueTypeT.c(new g.d_2() {
                @Override
                public void a(g transaction, Throwable error) {
                    venueTypesSynced = true;
                    syncSucceeded = false;
                    complete(response);
                }
            });
            venueTypeT.b().b();
        } else {
            venueTypesSynced = true;
        }

        // venues
        if (!response.getVenues().isEmpty()) {

            // Venues are saved here and are also handed to listeners through onVenuesSynced once
            // the whole sync completes.
            f.b_2 venueB = new f.b_2<>(new f.d_2<com.raizlabs.android.dbflow.structure.g>() {
                @Override
                public void processModel(com.raizlabs.android.dbflow.structure.g venue) {
                    venue.save();
                }
            });
            venueB.d(response.getVenues());
            g.c_2 venueT = DB.c(venueB.e());
            venueT.d(new g.e() {
                @Override
                public void a(g transaction) {
                    venuesSynced = true;
                    complete(response);
                }
            });
            venueT.c(new g.d_2() {
                @Override
                public void a(g transaction, Throwable error) {
                    venuesSynced = true;
                    syncSucceeded = false;
                    complete(response);
                }
            });
            venueT.b().b();
        } else {
            venuesSynced = true;
        }

        // organizers
        if (!response.getOrganizers().isEmpty()) {

            f.b_2 organizerB = new f.b_2<>(new f.d_2<com.raizlabs.android.dbflow.structure.g>() {
                @Override
                public void processModel(com.raizlabs.android.dbflow.structure.g organizer) {
                    organizer.save();
                }
            });
            organizerB.d(response.getOrganizers());
            g.c_2 organizerT = DB.c(organizerB.e());
            organizerT.d(new g.e() {
                @Override
                public void a(g transaction) {
                    organizersSynced = true;
                    complete(response);
                }
            });
            organizerT.c(new g.d_2() {
                @Override
                public void a(g transaction, Throwable error) {
                    organizersSynced = true;
                    syncSucceeded = false;
                    complete(response);
                }
            });
            organizerT.b().b();
        } else {
            organizersSynced = true;
        }

        // genres
        if (!response.getGenres().isEmpty()) {

            // Genres are saved here and, when non-empty, are later passed to listeners through
            // onGenresSynced.
            f.b_2 genreB = new f.b_2<>(new f.d_2<com.raizlabs.android.dbflow.structure.g>() {
                @Override
                public void processModel(com.raizlabs.android.dbflow.structure.g genre) {
                    genre.save();
                }
            });
            genreB.d(response.getGenres());
            g.c_2 genreT = DB.c(genreB.e());
            genreT.d(new g.e() {
                @Override
                public void a(g transaction) {
                    genresSynced = true;
                    complete(response);
                }
            });
            genreT.c(new g.d_2() {
                @Override
                public void a(g transaction, Throwable error) {
                    genresSynced = true;
                    syncSucceeded = false;
                    complete(response);
                }
            });
            genreT.b().b();
        } else {
            genresSynced = true;
        }

        // artist types
        if (!response.getArtistTypes().isEmpty()) {

            f.b_2 artistTypeB = new f.b_2<>(new f.d_2<com.raizlabs.android.dbflow.structure.g>() {
                @Override
                public void processModel(com.raizlabs.android.dbflow.structure.g artistType) {
                    artistType.save();
                }
            });
            artistTypeB.d(response.getArtistTypes());
            g.c_2 artistTypeT = DB.c(artistTypeB.e());
            artistTypeT.d(new g.e() {
                @Override
                public void a(g transaction) {
                    artistTypesSynced = true;
                    complete(response);
                }
            });
            artistTypeT.c(new g.d_2() {
                @Override
                public void a(g transaction, Throwable error) {
                    artistTypesSynced = true;
                    syncSucceeded = false;
                    complete(response);
                }
            });
            artistTypeT.b().b();
        } else {
            artistTypesSynced = true;
        }

        // artists
        if (!response.getArtists().isEmpty()) {

            // Artists are saved here and, when non-empty, are later passed to listeners through
            // onArtistsSynced.
            f.b_2 artistB = new f.b_2<>(new f.d_2<com.raizlabs.android.dbflow.structure.g>() {
                @Override
                public void processModel(com.raizlabs.android.dbflow.structure.g artist) {
                    artist.save();
                }
            });
            artistB.d(response.getArtists());
            g.c_2 artistT = DB.c(artistB.e());
            artistT.d(new g.e() {
                @Override
                public void a(g transaction) {
                    artistsSynced = true;
                    complete(response);
                }
            });
            artistT.c(new g.d_2() {
                @Override
                public void a(g transaction, Throwable error) {
                    artistsSynced = true;
                    syncSucceeded = false;
                    complete(response);
                }
            });
            artistT.b().b();
        } else {
            artistsSynced = true;
        }

        // tickets
        if (!response.getTickets().isEmpty()) {

            // Tickets are saved here and, when non-empty, are later passed to listeners through
            // onTicketsSynced.
            f.b_2 ticketB = new f.b_2<>(new f.d_2<com.raizlabs.android.dbflow.structure.g>() {
                @Override
                public void processModel(com.raizlabs.android.dbflow.structure.g ticket) {
                    ticket.save();
                }
            });
            ticketB.d(response.getTickets());
            g.c_2 ticketT = DB.c(ticketB.e());
            ticketT.d(new g.e() {
                @Override
                public void a(g transaction) {
                    ticketsSynced = true;
                    complete(response);
                }
            });
            ticketT.c(new g.d_2() {
                @Override
                public void a(g transaction, Throwable error) {
                    ticketsSynced = true;
                    syncSucceeded = false;
                    complete(response);
                }
            });
            ticketT.b().b();
        } else {
            ticketsSynced = true;
        }

        // payment methods
        if (!response.getPaymentMethods().isEmpty()) {

            f.b_2 paymentMethodB = new f.b_2<>(new f.d_2<com.raizlabs.android.dbflow.structure.g>() {
                @Override
                public void processModel(com.raizlabs.android.dbflow.structure.g paymentMethod) {
                    paymentMethod.save();
                }
            });
            paymentMethodB.d(response.getPaymentMethods());
            g.c_2 methodT = DB.c(paymentMethodB.e());
            methodT.d(new g.e() {
                @Override
                public void a(g transaction) {
                    paymentMethodsSynced = true;
                    complete(response);
                }
            });
            methodT.c(new g.d_2() {
                @Override
                public void a(g transaction, Throwable error) {
                    paymentMethodsSynced = true;
                    syncSucceeded = false;
                    complete(response);
                }
            });
            methodT.b().b();
        } else {
            paymentMethodsSynced = true;
        }

        // event code secrets
        if (!response.getEventCodeSecrets().isEmpty()) {
            // The secrets are a map of string pairs rather than a collection of models, so they
            // skip the batch path and are handed to storeEntry on a separate thread. Nothing in
            // this group sets syncSucceeded to false.
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    // Entries are stored one at a time in the map's iteration order, all before
                    // the flag is set.
                    for (Map.Entry<String, String> secret : response.getEventCodeSecrets().entrySet()) {
                        MyApp.getPushManager().storeEntry(secret);
                    }
                    // Posting to the main looper moves the flag write and the complete call onto
                    // the main thread. This happens only after every secret has been passed to
                    // storeEntry.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            eventCodeSecretsSynced = true;
                            complete(response);
                        }
                    });
                }
            });

            // Once started, the thread runs on its own while startSync goes on setting up the
            // remaining groups.
            t.start();
        } else {
            eventCodeSecretsSynced = true;
        }

        // event types
        if (!response.getEventTypes().isEmpty()) {

            f.b_2 eventTypeB = new f.b_2<>(new f.d_2<com.raizlabs.android.dbflow.structure.g>() {
                @Override
                public void processModel(com.raizlabs.android.dbflow.structure.g eventType) {
                    eventType.save();
                }
            });
            eventTypeB.d(response.getEventTypes());
            g.c_2 eventTypeT = DB.c(eventTypeB.e());
            eventTypeT.d(new g.e() {
                @Override
                public void a(g transaction) {
                    eventTypesSynced = true;
                    complete(response);
                }
            });
            eventTypeT.c(new g.d_2() {
                @Override
                public void a(g transaction, Throwable error) {
                    eventTypesSynced = true;
                    syncSucceeded = false;
                    complete(response);
                }
            });
            eventTypeT.b().b();
        } else {
            eventTypesSynced = true;
        }

        // events
        if (!response.getEvents().isEmpty()) {

            // Events are saved here and, when non-empty, are later passed to listeners through
            // onEventsSynced.
            f.b_2 eventB = new f.b_2<>(new f.d_2<com.raizlabs.android.dbflow.structure.g>() {
                @Override
                public void processModel(com.raizlabs.android.dbflow.structure.g event) {
                    event.save();
                }
            });
            eventB.d(response.getEvents());
            g.c_2 eventT = DB.c(eventB.e());
            eventT.d(new g.e() {
                @Override
                public void a(g transaction) {
                    eventsSynced = true;
                    complete(response);
                }
            });
            eventT.c(new g.d_2() {
                @Override
                public void a(g transaction, Throwable error) {
                    eventsSynced = true;
                    syncSucceeded = false;
                    complete(response);
                }
            });
            eventT.b().b();
        } else {
            eventsSynced = true;
        }

        // own contest entries
        if (response.getContestRuleEntries() != null && !response.getContestRuleEntries().isEmpty()) {
            // The response carries only contest id to value pairs for the current user, so full
            // ContestEntry models are built here before saving.
            final List<ContestEntry> ownContestEntries = new ArrayList<>();
            // User.getUser() must return a user at this point, because getId is called on its
            // result. The same id is used for every entry.
            int userId = User.getUser().getId();

            for (Map.Entry<Integer, Integer> ContestEntry : response.getContestRuleEntries().entrySet()) {
                int contestId = ContestEntry.getKey();
                int value = ContestEntry.getValue();

                // For example, a map entry with key 7 and value 3, for a user with id 42, becomes
                // new ContestEntry(7, 42, 3).
                ownContestEntries.add(new ContestEntry(contestId, userId, value));
            }

            if (!ownContestEntries.isEmpty()) {
                f.b_2 entryB = new f.b_2<>(new f.d_2<com.raizlabs.android.dbflow.structure.g>() {
                    @Override
                    public void processModel(com.raizlabs.android.dbflow.structure.g contestEntry) {
                        contestEntry.save();
                    }
                });
                entryB.d(ownContestEntries);
                g.c_2 entryT = DB.c(entryB.e());
                entryT.d(new g.e() {
                    @Override
                    public void a(g transaction) {
                        contestRuleEntriesSynced = true;
                        complete(response);
                    }
                });
                entryT.c(new g.d_2() {
                    @Override
                    public void a(g transaction, Throwable error) {
                        contestRuleEntriesSynced = true;
                        syncSucceeded = false;
                        complete(response);
                    }
                });
                entryT.b().b();
            } else {
                contestRuleEntriesSynced = true;
            }
        } else {
            // A null map and an empty map are both treated as nothing to save.
            contestRuleEntriesSynced = true;
        }

        // all contest rules
        if (!response.getContestRules().isEmpty()) {

            f.b_2 ruleB = new f.b_2<>(new f.d_2<com.raizlabs.android.dbflow.structure.g>() {
                @Override
                public void processModel(com.raizlabs.android.dbflow.structure.g contestRule) {
                    contestRule.save();
                }
            });
            ruleB.d(response.getContestRules());
            g.c_2 ruleT = DB.c(ruleB.e());
            ruleT.d(new g.e() {
                @Override
                public void a(g transaction) {
                    contestRulesSynced = true;
                    complete(response);
                }
            });
            ruleT.c(new g.d_2() {
                @Override
                public void a(g transaction, Throwable error) {
                    contestRulesSynced = true;
                    syncSucceeded = false;
                    complete(response);
                }
            });
            ruleT.b().b();
        } else {
            contestRulesSynced = true;
        }

        // all contests
        if (!response.getContests().isEmpty()) {

            f.b_2 contestB = new f.b_2<>(new f.d_2<com.raizlabs.android.dbflow.structure.g>() {
                @Override
                public void processModel(com.raizlabs.android.dbflow.structure.g contest) {
                    contest.save();
                }
            });
            contestB.d(response.getContests());
            g.c_2 contestT = DB.c(contestB.e());
            contestT.d(new g.e() {
                @Override
                public void a(g transaction) {
                    contestsSynced = true;
                    complete(response);
                }
            });
            contestT.c(new g.d_2() {
                @Override
                public void a(g transaction, Throwable error) {
                    contestsSynced = true;
                    syncSucceeded = false;
                    complete(response);
                }
            });
            contestT.b().b();
        } else {
            contestsSynced = true;
        }

        // clear the stored urvos whenever the response carries a list
        if (response.getUrvos() != null) {
            // Runs on the calling thread before the urvo batch below is set up.
            n.a().c(Urvo.class).f();
        }

        // urvos
        if (response.getUrvos() != null && !response.getUrvos().isEmpty()) {

            // A non-null but empty urvo list is still cleared above, then skips this batch and has
            // its flag set at once, which leaves no urvos stored.
            f.b_2 urvoB = new f.b_2<>(new f.d_2<com.raizlabs.android.dbflow.structure.g>() {
                @Override
                public void processModel(com.raizlabs.android.dbflow.structure.g urvo) {
                    urvo.save();
                }
            });
            urvoB.d(response.getUrvos());
            g.c_2 urvoT = DB.c(urvoB.e());
            urvoT.d(new g.e() {
                @Override
                public void a(g transaction) {
                    urvosSynced = true;
                    complete(response);
                }
            });
            urvoT.c(new g.d_2() {
                @Override
                public void a(g transaction, Throwable error) {
                    urvosSynced = true;
                    syncSucceeded = false;
                    complete(response);
                }
            });
            urvoT.b().b();
        } else {
            // A null urvo list also lands here, and in that case the clearing step above was
            // skipped.
            urvosSynced = true;
        }
        
        // ticket scans
        if (!response.getTicketScans().isEmpty()) {

            // Ticket scans are saved here and, when non-empty, are later passed to listeners
            // through onTicketScansSynced.
            f.b_2 ticketScanB = new f.b_2<>(new f.d_2<com.raizlabs.android.dbflow.structure.g>() {
                @Override
                public void processModel(com.raizlabs.android.dbflow.structure.g ticketScan) {
                    ticketScan.save();
                }
            });
            ticketScanB.d(response.getTicketScans());
            g.c_2 ticketScanT = DB.c(ticketScanB.e());
            ticketScanT.d(new g.e() {
                @Override
                public void a(g transaction) {
                    ticketScansSynced = true;
                    complete(response);
                }
            });
            ticketScanT.c(new g.d_2() {
                @Override
                public void a(g transaction, Throwable error) {
                    ticketScansSynced = true;
                    syncSucceeded = false;
                    complete(response);
                }
            });
            ticketScanT.b().b();
        } else {
            ticketScansSynced = true;
        }

        // Flags set in the else branches never call complete themselves. If the handlers of every
        // started group have already run by this point, each of their complete calls found later
        // groups still unset, and this call is the one that reports.
        complete(response);
    }
}
