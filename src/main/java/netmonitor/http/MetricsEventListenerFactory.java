package netmonitor.http;

import android.os.SystemClock;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;

import app.net.RequestMetrics;
import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Response;

/**
 * Records the timings of every call in a {@link RequestMetrics} and hands it to {@link MetricsHub}
 * when the call ends.
 */
public class MetricsEventListenerFactory implements EventListener.Factory {

    public final boolean enabled;

    public MetricsEventListenerFactory(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public EventListener create(Call call) {
        return enabled ? new Recorder() : EventListener.NONE;
    }

    public static class Recorder extends EventListener {
        public final RequestMetrics metrics = new RequestMetrics(true);
        public RequestMetrics.Attempt attempt;
        public RequestMetrics.ConnectTiming connect;
        public RequestMetrics.Timings timings;

        @Override
        public void callStart(Call call) {
            metrics.originalUrl = call.request().url();
            metrics.onCallStart(call, SystemClock.elapsedRealtime());
            attempt = metrics.newAttempt();
            timings = new RequestMetrics.Timings();
            attempt.timings.add(timings);
        }

        @Override
        public void connectStart(Call call, InetSocketAddress address, Proxy proxy) {
            connect = new RequestMetrics.ConnectTiming();
            connect.recordConnectStart(SystemClock.elapsedRealtime(), address, proxy);
            attempt.connectTimings.add(connect);
        }

        @Override
        public void secureConnectStart(Call call) {
            if (connect != null) {
                connect.onProxyEvent(SystemClock.elapsedRealtime());
            }
        }

        @Override
        public void secureConnectEnd(Call call, Handshake handshake) {
            if (connect != null) {
                connect.recordSecureEnd(SystemClock.elapsedRealtime());
            }
        }

        @Override
        public void connectEnd(Call call, InetSocketAddress address, Proxy proxy, Protocol protocol) {
            if (connect != null) {
                connect.recordConnectEnd(SystemClock.elapsedRealtime());
            }
        }

        @Override
        public void responseHeadersEnd(Call call, Response response) {
            metrics.onResponseHeaders(response);
            timings.recordResponse(response, SystemClock.elapsedRealtime());
        }

        @Override
        public void callEnd(Call call) {
            metrics.onCallEnd(call, SystemClock.elapsedRealtime());
            MetricsHub.dispatch(metrics);
        }

        @Override
        public void callFailed(Call call, IOException ioe) {
            metrics.onCallFailed(ioe, call, SystemClock.elapsedRealtime());
            MetricsHub.dispatch(metrics);
        }
    }
}
