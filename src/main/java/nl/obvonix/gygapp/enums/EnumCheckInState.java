/*
 * Eleven check-in states, grouped by prefix into none, offline and online families, each with
 * in-progress and failure variants.
 */
package nl.obvonix.gygapp.enums;

public enum EnumCheckInState {
    CheckinStateNone,
    CheckinStateNoneUpdating,
    CheckinStateNoneFailed,
    CheckinStateOffline,
    CheckinStateOfflineSendingScans,
    CheckinStateOfflineUpdating,
    CheckinStateOfflineFailed,
    CheckinStateOfflineCheckedIn,
    CheckinStateOnline,
    CheckinStateOnlineCheckingIn,
    CheckinStateOnlineCheckinFailed
}
