/*
 * Keeps one boolean "force" flag per content kind in the default SharedPreferences; other code
 * reads and resets the flags through the getters and setters. The constructor runs
 * migrateIfNeeded. When a positive saved build number is lower than the current value,
 * migrateIfNeeded raises the flags for every threshold the upgrade crosses. It then saves the
 * current value in every case, so each upgrade is migrated once. On a first run the saved number
 * is 0, so no flags are set.
 */
package nl.obvonix.gygapp.managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class ForcedFlagStore {

    private SharedPreferences preferences;

    public ForcedFlagStore(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);

        migrateIfNeeded();
    }

    private int getBuildNumber() {
        // 0 means no build number has been saved yet; migrateIfNeeded treats that as a first run.
        return preferences.getInt("build_number", 0);
    }

    private void migrateIfNeeded() {
        int storedBuildNumber = getBuildNumber();
        // The number treated as the current build. Migrations run only when it is higher than the
        // stored one, and it is saved even when it is lower.
        int buildValue = 5;
        if(storedBuildNumber > 0 && buildValue > storedBuildNumber) {
            applyMigrations(storedBuildNumber, buildValue);
        }
        saveBuildNumber(buildValue);
    }

    /**
     * Each block fires when old < threshold <= new, so one upgrade can cross several thresholds.
     * For example, old 450 and new 500 crosses 453, 460 and 496: it removes "DefaultsTutorial" and
     * sets the events and venues flags.
     */
    private void applyMigrations(int oldBuildNumber, int newBuildNumber) {
        if(oldBuildNumber < 259 && newBuildNumber >= 259) {
            setShouldForceQredits(true);
            setShouldForceTickets(true);
        }
        // Three separate thresholds share the same effect; crossing any one of them is enough to
        // set the tickets flag.
        if((oldBuildNumber < 352 && newBuildNumber >= 352) || (oldBuildNumber < 403 && newBuildNumber >= 403)
                || (oldBuildNumber < 615 && newBuildNumber >= 615)) {
            setShouldForceTickets(true);
        }
        if(oldBuildNumber < 453 && newBuildNumber >= 453) {
            // Deletes the stored "DefaultsTutorial" entry, so later reads of that key get their
            // default value.
            SharedPreferences.Editor editor = preferences.edit();
            editor.remove("DefaultsTutorial");
            editor.apply();
        }
        if((oldBuildNumber < 460 && newBuildNumber >= 460) || (oldBuildNumber < 578 && newBuildNumber >= 578)) {
            setShouldForceEvents(true);
        }
        if(oldBuildNumber < 496 && newBuildNumber >= 496) {
            setShouldForceEvents(true);
            setShouldForceVenues(true);
        }
        if(oldBuildNumber < 523 && newBuildNumber >= 523) {
            setShouldForceContests(true);
        }
        if(oldBuildNumber < 571 && newBuildNumber >= 571) {
            setShouldForcePermissions(true);
        }
        if(oldBuildNumber < 566 && newBuildNumber >= 566) {
            setShouldForceEventTypes(true);
        }
        if(oldBuildNumber < 593 && newBuildNumber >= 593) {
            setShouldForcePromotions(true);
        }
        if(oldBuildNumber < 606 && newBuildNumber >= 606) {
            setShouldForceEvents(true);
        }
    }

    private void saveBuildNumber(int buildNumber) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("build_number", buildNumber);
        editor.apply();
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so
     * the matching getter sees the new value immediately.
     */
    public void setShouldForceContests(boolean shouldForce) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("should_force_contests", shouldForce);
        editor.apply();
    }

    public void setShouldForceEventTypes(boolean shouldForce) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("should_force_event_types", shouldForce);
        editor.apply();
    }

    public void setShouldForceEvents(boolean shouldForce) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("should_force_events", shouldForce);
        editor.apply();
    }

    public void setShouldForcePermissions(boolean shouldForce) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("should_force_permissions", shouldForce);
        editor.apply();
    }

    public void setShouldForcePromotions(boolean shouldForce) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("should_force_promotions", shouldForce);
        editor.apply();
    }

    public void setShouldForceQredits(boolean shouldForce) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("should_force_qredits", shouldForce);
        editor.apply();
    }

    public void setShouldForceTickets(boolean shouldForce) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("should_force_tickets", shouldForce);
        editor.apply();
    }

    public void setShouldForceVenues(boolean shouldForce) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("should_force_venues", shouldForce);
        editor.apply();
    }

    /**
     * Every getter defaults to false, so a flag that was never set means no forcing.
     */
    public boolean shouldForceContests() {
        return preferences.getBoolean("should_force_contests", false);
    }

    public boolean shouldForceEventTypes() {
        return preferences.getBoolean("should_force_event_types", false);
    }

    public boolean shouldForceEvents() {
        return preferences.getBoolean("should_force_events", false);
    }

    public boolean shouldForcePermissions() {
        return preferences.getBoolean("should_force_permissions", false);
    }

    public boolean shouldForcePromotions() {
        return preferences.getBoolean("should_force_promotions", false);
    }

    public boolean shouldForceQredits() {
        return preferences.getBoolean("should_force_qredits", false);
    }

    public boolean shouldForceTickets() {
        return preferences.getBoolean("should_force_tickets", false);
    }

    public boolean shouldForceVenues() {
        return preferences.getBoolean("should_force_venues", false);
    }
}
