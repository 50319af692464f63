// Stand-in for io.intercom.android.sdk.metrics.MetricsStore (Intercom SDK, served by no registry): counts each
// metric in memory in place of sending it to Intercom.
package io.intercom.android.sdk.metrics;

import java.util.EnumMap;
import java.util.Map;

public class MetricsStore {

    private final Map<MetricType, Integer> counts = new EnumMap<>(MetricType.class);

    public synchronized void increment(MetricType type) {
        counts.put(type, getCount(type) + 1);
    }

    public synchronized int getCount(MetricType type) {
        Integer count = counts.get(type);
        return count == null ? 0 : count;
    }
}
