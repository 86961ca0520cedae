package netmonitor.http;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.net.MetricsListener;
import app.net.RequestMetrics;

/**
 * Hands the metrics of each finished call to the registered listeners.
 */
public final class MetricsHub {

    public static final List<MetricsListener> listeners = new CopyOnWriteArrayList<>();

    public static void register(MetricsListener listener) {
        listeners.add(listener);
    }

    public static void dispatch(RequestMetrics metrics) {
        for (MetricsListener listener : listeners) {
            listener.onMetrics(metrics);
        }
    }
}
