// Stand-in for io.intercom.android.sdk.metrics.MetricType (Intercom SDK, served by no registry).
package io.intercom.android.sdk.metrics;

public enum MetricType {
    IGNORED_PUSH_MESSAGE_IN_FOREGROUND
}
