/*
 * Holders for per-request network timing. A RequestMetrics keeps the call-level outcome and a list
 * of Attempts; each Attempt keeps Timings and ConnectTiming entries, and each level is made by its
 * parent's new* method, which also appends it to the parent's list. Setters store timestamps and
 * derive durations by subtracting a value stored earlier, so the start-side setter must run before
 * its end-side one, or the difference is taken against 0. Each toString gives only the class name
 * and identity hash.
 */
package app.net;

import android.os.SystemClock;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.context.AppInfo;
import app.context.common.net.NetworkUtils;
import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

public class RequestMetrics {
    /**
     * Seeded from wall-clock time; supplies instanceId so that instances can be told apart.
     */
    public static final Random RANDOM = new Random(System.currentTimeMillis());
    public final List<Attempt> attempts = new ArrayList<>();
    public final long instanceId = RANDOM.nextLong();
    public HttpUrl url;
    public boolean succeeded;
    public int statusCode;
    public long startTime;
    public long callDurationMs;
    public IOException callFailure;
    public HttpUrl originalUrl;

    public RequestMetrics(boolean z) {
    }

    /**
     * Returns "null" or the class name, '@' and the hex identity hash.
     */
    public static String describe(Object obj) {
        return obj == null ? "null" : obj.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(obj));
    }

    public void onCallStart(Call call, long startTime) {
        this.startTime = startTime;
        this.url = call.request().url();
    }

    public void onResponseHeaders(Response response) {
        this.statusCode = response.code();
    }

    /**
     * Marks success; for example start 1000 and end 1350 give callDurationMs 350.
     */
    public void onCallEnd(Call call, long endTime) {
        this.callDurationMs = endTime - this.startTime;
        this.succeeded = true;
    }

    /**
     * Measures duration the same way but leaves succeeded false.
     */
    public void onCallFailed(IOException failure, Call call, long endTime) {
        this.callDurationMs = endTime - this.startTime;
        this.callFailure = failure;
    }

    @Override
    public String toString() {
        return describe(this);
    }

    public Attempt newAttempt() {
        Attempt attempt = new Attempt();
        this.attempts.add(attempt);
        return attempt;
    }

    /**
     * Timing record for one attempt. setDnsStart stores requestBase and setDnsEnd stores dnsStart;
     * recordRequest measures requestDuration from requestBase, and recordCallStart measures
     * totalTime from dnsStart.
     */
    public static class Timings {
        public long requestBase;
        public long requestStart;
        public long requestEnd;
        public long requestDuration;
        public long dnsStart;
        public long dnsEnd;
        public long connectStart;
        public long connectEnd;
        public long callStart;
        public long totalTime;
        public long baseTime;
        public long elapsedStart;
        public long responseStart;
        public long responseTime;

        /**
         * Defaults to the boot-relative time of creation, which wall-clock changes do not affect;
         * setElapsedStart can overwrite it.
         */
        public Timings() {
            this.elapsedStart = SystemClock.elapsedRealtime();
        }

        public void onTimestamp(long baseTime) {
            this.baseTime = baseTime;
        }

        /**
         * Measured from the base, not from start: base 100, start 120 and end 180 give
         * requestDuration 80.
         */
        public void recordRequest(long start, long end) {
            this.requestStart = start;
            this.requestEnd = end;
            this.requestDuration = end - this.requestBase;
        }

        public void setDnsStart(long base) {
            this.requestBase = base;
        }

        public void setDnsEnd(long start) {
            this.dnsStart = start;
        }

        public void setElapsedStart(long elapsedStart) {
            this.elapsedStart = elapsedStart;
        }

        /**
         * For example setResponseStart(500) then end 740 give responseTime 240.
         */
        public void recordResponse(Response response, long end) {
            this.responseTime = end - this.responseStart;
            response.code();
        }

        public void recordCallStart(long callStart, Request request) {
            this.callStart = callStart;
            this.totalTime = callStart - this.dnsStart;
        }

        @Override
        public String toString() {
            return describe(this);
        }

        /**
         * dnsEnd is connectEnd minus the baseTime from onTimestamp; baseTime 1000 and connectEnd
         * 1300 give 300.
         */
        public void recordConnect(long connectStart, long connectEnd) {
            this.connectStart = connectStart;
            this.connectEnd = connectEnd;
            this.dnsEnd = connectEnd - this.baseTime;
        }

        public void setResponseStart(long responseStart) {
            this.responseStart = responseStart;
            long max = Math.max(this.requestEnd, this.callStart);
        }

        public void markStage(long time) {
        }
    }

    /**
     * Timing for one connection; connectDuration is measured from recordConnectStart, and
     * secureDuration from the base given to onProxyEvent rather than from setSecureStart.
     */
    public static class ConnectTiming {
        public long connectStartTime;
        public long secureStart;
        public long secureBase;
        public InetSocketAddress address;
        public long connectDuration;
        public long secureDuration;

        public void recordConnectEnd(long connectEnd) {
            this.connectDuration = connectEnd - this.connectStartTime;
        }

        public void setSecureStart(long start) {
            this.secureStart = start;
        }

        public void recordSecureEnd(long secureEnd) {
            this.secureDuration = secureEnd - this.secureBase;
        }

        @Override
        public String toString() {
            return describe(this);
        }

        public void recordConnectStart(long start, InetSocketAddress address, Proxy proxy) {
            this.connectStartTime = start;
            this.address = address;
        }

        public void onProxyEvent(long base) {
            this.secureBase = base;
        }

        public void markConnection(long time) {
        }
    }

    /**
     * One try of a call; networkType is read once at construction through the app context, so it
     * reflects the network when the attempt began.
     */
    public static class Attempt {
        public long startOffset;
        public long endOffset;
        public final List<ConnectTiming> connectTimings;
        public final List<Timings> timings;
        public final byte networkType;

        public Attempt() {
            this.connectTimings = new ArrayList<>();
            this.timings = new ArrayList<>();
            this.networkType = NetworkUtils.getNetworkType(AppInfo.getContext());
        }

        /**
         * Stored relative to startOffset: start 200 and end 650 store 450, so setStartOffset must
         * run first.
         */
        public void setEndOffset(long end) {
            this.endOffset = end - this.startOffset;
        }

        public Timings newTimings() {
            Timings timings = new Timings();
            this.timings.add(timings);
            return timings;
        }

        @Override
        public String toString() {
            return describe(this);
        }

        public void setStartOffset(long start) {
            this.startOffset = start;
        }

        public ConnectTiming newConnectTiming() {
            ConnectTiming connectTiming = new ConnectTiming();
            this.connectTimings.add(connectTiming);
            return connectTiming;
        }
    }
}
