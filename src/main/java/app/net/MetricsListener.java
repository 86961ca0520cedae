/*
 * Receives collected RequestMetrics; HttpCall.registerMetricsListener hands implementations to
 * MetricsHub.
 */
package app.net;

public interface MetricsListener {
    void onMetrics(RequestMetrics metrics);
}
