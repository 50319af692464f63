package nl.obvonix.gygapp.utils;

import android.app.Application;

import com.raizlabs.android.dbflow.config.FlowManager;

import nl.obvonix.gygapp.api.DataManager;
import nl.obvonix.gygapp.managers.AnalyticsManager;
import nl.obvonix.gygapp.managers.ForcedFlagStore;
import nl.obvonix.gygapp.managers.QreditDiscountManager;
import nl.obvonix.gygapp.managers.SecureKeyStorage;
import nl.obvonix.gygapp.managers.TutorialManager;
import nl.obvonix.gygapp.sync.OfflineSyncManager;

/**
 * The Application: creates the managers once and hands them out through static getters.
 */
public class MyApp extends Application {
    private static DataManager dataManager;
    private static SecureKeyStorage secureKeyStorage;
    private static OfflineSyncManager offlineSyncManager;
    private static AnalyticsManager analyticsManager;
    private static TutorialManager tutorialManager;
    private static QreditDiscountManager qreditDiscountManager;
    private static ConnectionManager connectionManager;

    @Override
    public void onCreate() {
        super.onCreate();
        FlowManager.init(this);
        // Runs the stored-data migrations of earlier builds.
        new ForcedFlagStore(this);
        dataManager = new DataManager(this);
        secureKeyStorage = new SecureKeyStorage(this);
        offlineSyncManager = new OfflineSyncManager(this);
        analyticsManager = new AnalyticsManager(this);
        tutorialManager = new TutorialManager(this);
        qreditDiscountManager = new QreditDiscountManager(this);
        // Last: it logs in through the REST client and registers itself for activity callbacks.
        connectionManager = new ConnectionManager(this);
    }

    /** The REST client; it also holds the session token. */
    public static DataManager getDataManager() {
        return dataManager;
    }

    /** The event code secrets kept in the key store. */
    public static SecureKeyStorage getPushManager() {
        return secureKeyStorage;
    }

    /** The offline ticket scans. */
    public static OfflineSyncManager getStorageManager() {
        return offlineSyncManager;
    }

    /** The analytics events. */
    public static AnalyticsManager getPlayerManager() {
        return analyticsManager;
    }

    /** The tutorial tooltips. */
    public static TutorialManager getNavigationManager() {
        return tutorialManager;
    }

    public static QreditDiscountManager getQreditDiscountManager() {
        return qreditDiscountManager;
    }

    /** The socket connection and its sync state. */
    public static ConnectionManager getFacebookManager() {
        return connectionManager;
    }
}
