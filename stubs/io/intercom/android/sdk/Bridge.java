// Stand-in for io.intercom.android.sdk.Bridge (Intercom SDK, served by no registry): hands out the SDK's stores.
package io.intercom.android.sdk;

import android.app.Application;

import io.intercom.android.sdk.identity.IdentityStore;
import io.intercom.android.sdk.metrics.MetricsStore;

public class Bridge {

    private static IdentityStore identityStore;
    private static final MetricsStore metricsStore = new MetricsStore();

    public static synchronized void init(Application application) {
        if (identityStore == null) {
            identityStore = new IdentityStore(application);
        }
    }

    public static synchronized IdentityStore getIdentityStore() {
        return identityStore;
    }

    public static MetricsStore getMetricsStore() {
        return metricsStore;
    }
}
