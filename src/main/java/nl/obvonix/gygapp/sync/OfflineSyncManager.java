/*
 * Uploads locally stored ticket scans and deletes the ones the server accepts or rejects with a
 * 43xx code. Only one upload runs at a time, guarded by isSyncing. syncAllOfflineScans sends every
 * stored scan and runs at construction and when the backoff timer fires. syncTicketCode sends one
 * code's scans, or holds the code in pendingCode while an upload is running. When an upload ends,
 * resumeAfterSync either runs the held code or schedules the next full sync after a random delay
 * that grows with retryCount. saveOfflineScan stores a new scan and starts the timer when nothing
 * is running or pending.
 */
package nl.obvonix.gygapp.sync;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;

import java.util.List;
import java.util.Random;

import nl.obvonix.gygapp.api.EmptyApiResponseListener;
import nl.obvonix.gygapp.api.StringListener;
import nl.obvonix.gygapp.models.Error;
import nl.obvonix.gygapp.models.ErrorResponse;
import nl.obvonix.gygapp.models.ErrorTicketScan;
import nl.obvonix.gygapp.models.OfflineTicketCode;
import nl.obvonix.gygapp.models.OfflineTicketScan;
import nl.obvonix.gygapp.models.TicketScan;
import nl.obvonix.gygapp.models.TicketScanResponse;
import nl.obvonix.gygapp.utils.MyApp;

public class OfflineSyncManager {
    private static final String TAG = OfflineSyncManager.class.getSimpleName();
    /**
     * Set true just before syncScans is called, and cleared only in resumeAfterSync once the
     * result callback has run.
     */
    private boolean isSyncing = false;
    private CountDownTimer syncTimer;
    /**
     * Counts full syncs since the last full sync with no error; per-code syncs neither raise nor
     * reset it.
     */
    private int retryCount = 0;
    /**
     * Only one code is held: a second call made during an upload replaces the first code and its
     * callback.
     */
    private OfflineTicketCode pendingCode;
    private StringListener pendingCallback;

    /**
     * A sync of any stored scans starts as soon as the manager is created.
     */
    public OfflineSyncManager(Context context) {
        syncAllOfflineScans();
    }

    private void resumeAfterSync() {
        // Cleared first, because both syncTicketCode and scheduleSync check it before starting
        // work.
        isSyncing = false;

        if (pendingCode != null) {
            Log.d(TAG, "Continue after sync: syncing delayed offline ticket code");
            // The fields are copied and cleared before the call, so syncTicketCode starts without
            // a held code and a new one can be queued.
            OfflineTicketCode code = pendingCode;
            StringListener callback = pendingCallback;
            pendingCode = null;
            pendingCallback = null;
            syncTicketCode(code, callback);
        } else {
            Log.d(TAG, "Continue after sync: no delayed offline ticket code, starting timer for syncing all offline ticket scans");
            scheduleSync();
        }
    }

    private int computeBackoffDelay() {
        // Delay is 1000·2^min(retryCount,10) ms, capped at 60000, then a uniform random value
        // below it. Example: retryCount 3 gives 8000, so 0–7999 ms; retryCount 6 gives 64000,
        // capped to 60000. Since delay is always at least 1000, nextInt gets a positive bound.
        int maxDelay = 1000 * 60;
        int delay = (int) (1000 * Math.pow(2, Math.min(retryCount, 10)));
        delay = Math.min(maxDelay, delay);
        return new Random().nextInt(delay);
    }

    private void onSyncTimerFired() {
        Log.d(TAG, "Offline sync timer fired");
        // Clearing syncTimer lets saveOfflineScan see that no countdown is pending.
        cancelSyncTimer();
        syncAllOfflineScans();
    }

    private void scheduleSync() {
        // Any earlier countdown is dropped, so at most one timer is ever pending.
        cancelSyncTimer();

        if (isSyncing) {
            // Postpone sync until the current sync operation is done.
            Log.d(TAG, "Not starting offline sync timer (already syncing offline scans)");
        } else {
            // If there are no offline scans, nothing to do
            List<OfflineTicketScan> scans = OfflineTicketScan.allOfflineTicketScans();
            if (scans.size() == 0) {
                Log.d(TAG, "Not starting offline sync timer (no offline scans)");
                return;
            }

            // Schedule sync operation after a random backoff delay
            Log.d(TAG, "Starting offline sync timer");
            int delay = computeBackoffDelay();
            // The countdown runs for the backoff delay; only onFinish matters, and the one-second
            // ticks are ignored.
            syncTimer = new CountDownTimer(delay, 1000) {
                public void onTick(long millisUntilFinished) {
                    // not used
                }

                public void onFinish() {
                    onSyncTimerFired();
                }
            }.start();
        }
    }

    private void cancelSyncTimer() {
        if (syncTimer != null) {
            Log.d(TAG, "Stopping offline sync timer");
            syncTimer.cancel();
            syncTimer = null;
        }
    }

    private void syncAllOfflineScans() {
        if (!isSyncing) {
            List<OfflineTicketScan> scans = OfflineTicketScan.allOfflineTicketScans();
            if (scans.size() > 0) {
                // retryCount is raised before the result is known, so a failed sync leaves it one
                // higher and lengthens the next backoff.
                retryCount++;
                isSyncing = true;
                Log.d(TAG, "Syncing all offline ticket scans");
                syncScans(scans, new StringListener() {
                    @Override
                    public void onTextSubmitted(String message) {
                        if (message != null) {
                            Log.d(TAG, "Error syncing offline scans: " + message);
                        } else {
                            // A null message means no error was reported, so the backoff starts
                            // over from its smallest delay.
                            retryCount = 0;
                        }
                        // Runs on success and on error, so a new timer is scheduled while any
                        // scans remain stored.
                        resumeAfterSync();
                    }
                });
            } else {
                Log.d(TAG, "No offline ticket scans to sync");
            }
        } else {
            Log.d(TAG, "Already syncing, not starting all offline ticket scans sync");
        }
    }

    private void syncScans(List<OfflineTicketScan> scans, StringListener callback) {
        MyApp.getDataManager().sendTicketScans(scans, new EmptyApiResponseListener() {
            @Override
            public void onTicketScanResult(TicketScanResponse scanResponse) {
                super.onTicketScanResult(scanResponse);

                // Remove synced scans from the local database
                for (TicketScan ticketScan : scanResponse.getTicketScans()) {
                    OfflineTicketScan scan = null;
                    if (ticketScan != null) {
                        scan = OfflineTicketScan.offlineTicketScanWithAmount(ticketScan.getAmount(), ticketScan.getScannedAt());
                    }

                    if (scan != null) {
                        scan.delete();
                    } else {
                        Log.d(TAG, "Error finding synced offline ticket scan: " + ticketScan);
                    }
                }

                String errorMessage = null;
                for (Error error : scanResponse.getErrors()) {
                    OfflineTicketScan scan = null;
                    if (error.getTicketScan() != null) {
                        scan = OfflineTicketScan.offlineTicketScanWithAmount(error.getTicketScan().getAmount(), error.getTicketScan().getTimestamp());
                    }

                    ErrorTicketScan ets = error.getErrorTicketScan();
                    // Only the first error message is kept; the callback gets null only when no
                    // error carried a message.
                    if (errorMessage == null && ets != null) {
                        errorMessage = ets.getMessage();
                    }

                    // Scans rejected with API codes 4301–4399 are deleted so they are not sent
                    // again; other errors leave the scan stored for a later retry.
                    if (ets != null && (ets.getApiCode() > 4300) && (ets.getApiCode() < 4400) && scan != null) {
                        scan.delete();
                    }
                }

                callback.onTextSubmitted(errorMessage);
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                super.onError(errorResponse);
                if (errorResponse != null) {
                    Log.e(TAG, "errorResponse: " + errorResponse);
                    OfflineTicketScan scan = null;
                    if (errorResponse.getTicketScan() != null) {
                        scan = OfflineTicketScan.offlineTicketScanWithAmount(errorResponse.getTicketScan().getAmount(), errorResponse.getTicketScan().getScannedAt());
                    }

                    // Remove offline scans that were rejected (only codes 43xx)
                    if (errorResponse.getStatus() > 4300 && errorResponse.getStatus() < 4400 && scan != null) {
                        scan.delete();
                    }
                }

                // The callback always receives non-null text on this path, a fixed fallback when
                // there is no response, so a full sync counts it as a failure.
                callback.onTextSubmitted(errorResponse != null ? errorResponse.getError() : "Woops");
            }
        });
    }

    /**
     * Drops the held code and its callback without calling the callback.
     */
    public void clearPendingCode() {
        if (pendingCode != null) {
            Log.d(TAG, "Resetting delayed offline ticket code");
            pendingCode = null;
            pendingCallback = null;
        }
    }

    /**
     * Adds amount to the code's scanned count and stores a new scan linked to the code. The timer
     * is started only when no upload is running and no countdown is pending, so a running
     * countdown is not restarted.
     */
    public OfflineTicketScan saveOfflineScan(OfflineTicketCode code, int amount) {
        // Save offline scan
        OfflineTicketScan scan = OfflineTicketScan.insertOfflineTicketScanWithAmount(amount);
        scan.setCode(code.getCode());
        code.setScanned(code.getScanned() + amount);
        code.update();
        scan.save();

        if (isSyncing || syncTimer != null) {
            Log.d(TAG, "Offline scan saved but already syncing, not starting timer");
        } else {
            Log.d(TAG, "Offline scan saved, starting timer");
            scheduleSync();
        }

        return scan;
    }

    public void syncTicketCode(OfflineTicketCode code, StringListener callback) {
        // With no stored scans the callback gets null at once, and if nothing is running,
        // resumeAfterSync schedules a full sync.
        if (code.getOfflineTicketScans().size() > 0) {
            if (isSyncing) {
                Log.d(TAG, "Already syncing, saving offline ticket code for when the current sync is done");
                pendingCode = code;
                pendingCallback = callback;
            } else {
                // The pending countdown is stopped; resumeAfterSync schedules a fresh one after
                // this upload ends.
                cancelSyncTimer();

                List<OfflineTicketScan> scans = code.getOfflineTicketScans();
                isSyncing = true;
                Log.d(TAG, "Syncing " + scans.size() + " scan(s) for offline ticket code");
                syncScans(scans, new StringListener() {
                    @Override
                    public void onTextSubmitted(String message) {
                        // The caller's callback runs while isSyncing is still true, so a
                        // syncTicketCode call made from it is held rather than started.
                        callback.onTextSubmitted(message);
                        resumeAfterSync();
                    }
                });
            }
        } else {
            Log.d(TAG, "No scans for this offline ticket code");
            callback.onTextSubmitted(null);
            if (!isSyncing) {
                resumeAfterSync();
            }
        }
    }
}
