/*
 * Feeds network-call metrics and analytics events into stats reporting. setup runs its one-time
 * part under the class lock: it installs an AnalyticsCore listener that routes events through
 * EventRouter, and it checks that the given class can be instantiated. It then stores that class
 * and calls init. init registers an HttpCall metrics listener, which flattens each RequestMetrics
 * into summed timings for StatReporter.reportEvent. init also moves queued listeners into
 * StatsService, tags that service and sends a bundle, and on success registers ActivityTracker. If
 * init fails, start re-runs it once about two seconds later on ThreadPools.EXECUTOR.
 */
package app.stats.core.report;

import android.app.Application;
import android.os.Bundle;

import app.service.StatsService;
import app.service.ThreadPools;

import app.net.HttpCall;
import app.net.MetricsListener;
import app.net.RequestMetrics;
import app.context.analytics.AnalyticsCore;
import App2.core.startup.BaseAppInfo;
import app.stats.core.EventRouter;

import app.ui.splash.progress.StringDecryptor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

import org.json.JSONArray;

import bolts.Task;
import bolts.Continuation;

public class ConnectionReporter {

    /**
     * Listeners queued before init runs. init hands each one to StatsService and then empties the
     * list.
     */
    public static List<EventRouter.Listener> pendingReports = new ArrayList<>();

    /**
     * Set by setup; isClassUnset only checks whether this is still null.
     */
    public static Class<? extends BaseAppInfo> reportClass;
    /**
     * Guards setup's listener install and class check so they happen once. It is read and written
     * only under the ConnectionReporter class lock.
     */
    public static boolean initialized;

    public static boolean init(Application application, Class<? extends BaseAppInfo> clazz) {
        // A new metrics listener is registered on every init call, including the delayed retry
        // from setup.
        HttpCall.registerMetricsListener(new MetricsListener() {
            @Override
            public void onMetrics(RequestMetrics metrics) {
                String instanceId = String.valueOf(metrics.instanceId);
                HttpUrl url = metrics.url;
                // A null URL is replaced by a decrypted default string, so the string operations
                // below never see null.
                String urlString = url == null ? StringDecryptor.decrypt(new byte[0], new byte[0]) : url.toString();
                HttpUrl originalUrl = metrics.originalUrl;
                String originalUrlString = originalUrl == null ? StringDecryptor.decrypt(new byte[0], new byte[0]) : originalUrl.toString();

                if (urlString.contains(StringDecryptor.decrypt(new byte[0], new byte[0]))) {
                    int i = urlString.indexOf('?');
                    urlString = urlString.substring(0, i);
                }

                // Split the original URL at its first '?'
                String query;
                String baseUrl;
                if (originalUrlString.contains(StringDecryptor.decrypt(new byte[0], new byte[0]))) {
                    baseUrl = originalUrlString.substring(0, originalUrlString.indexOf('?'));
                    if (originalUrlString.length() - baseUrl.length() > 1) {
                        query = originalUrlString.substring(originalUrlString.indexOf('?') + 1, originalUrlString.length());
                    } else {
                        query = StringDecryptor.decrypt(new byte[0], new byte[0]);
                    }
                } else {
                    // Without the marker, the whole original URL is the base and the query is
                    // empty.
                    baseUrl = originalUrlString;
                    query = "";
                }

                boolean success = metrics.succeeded;
                // Success and failure each map to their own one-byte decrypted label.
                String status = success ? StringDecryptor.decrypt(new byte[]{0x1f}, new byte[0]) : StringDecryptor.decrypt(new byte[]{0x46}, new byte[0]);
                IOException exception = metrics.callFailure;
                // When the call did not fail, a decrypted default takes the place of the exception
                // message.
                String responseBody = exception == null ? StringDecryptor.decrypt(new byte[0], new byte[0]) : exception.getMessage();
                int attempts = metrics.attempts.size();
                long callDurationMs = metrics.callDurationMs;
                JSONArray addresses = new JSONArray();
                String statusCode = String.valueOf(metrics.statusCode);
                long secureTime = 0;
                long connectDuration = 0;
                long endOffset = 0;
                long totalTime = 0;
                long requestDuration = 0;
                long queueTime = 0;
                long responseTime = 0;
                long connectEnd = 0;
                long connectStart = 0;
                // Stays -100 when there are no attempts. Otherwise it ends as the network type of
                // the last attempt.
                byte networkType = -100;

                // Every timing is summed over all attempts and all of their records. A call tried
                // twice with connect durations 30 and 50 therefore reports 80.
                for (RequestMetrics.Attempt attempt : metrics.attempts) {
                    networkType = attempt.networkType;
                    endOffset += attempt.endOffset;
                    for (RequestMetrics.ConnectTiming connectTiming : attempt.connectTimings) {
                        secureTime += connectTiming.secureDuration;
                        connectDuration += connectTiming.connectDuration;
                        if (connectTiming.address != null && connectTiming.address.getAddress() != null) {
                            addresses.put(connectTiming.address.getAddress().getHostAddress());
                        }
                    }
                    for (RequestMetrics.Timings timings : attempt.timings) {
                        // queueTime is the sum of each record's dnsEnd value.
                        queueTime += timings.dnsEnd;
                        totalTime += timings.totalTime;
                        requestDuration += timings.requestDuration;
                        connectStart += timings.connectStart;
                        responseTime += timings.responseTime;
                        connectEnd += timings.connectEnd;
                    }
                }

                // The arguments are positional and must match reportEvent's parameter order. Many
                // are longs, so swapping two would still compile.
                StatReporter.reportEvent(instanceId, urlString, networkType, attempts, secureTime, connectDuration, endOffset, callDurationMs, status, responseBody, totalTime, requestDuration, queueTime, responseTime, connectEnd, connectStart, statusCode, query, baseUrl);
            }
        });
        // Listeners queued before init are handed over and the list is cleared, so a retried init
        // does not add them again.
        for (EventRouter.Listener listener : pendingReports) {
            StatsService.getInstance().addListener(listener);
        }
        pendingReports.clear();
        boolean result = true;
        // An exception from tagging or reporting makes the result false. That skips
        // ActivityTracker and, when called from setup, schedules the delayed retry.
        try {
            StatsService.getInstance().setTag(clazz.getName());
            Bundle bundle = new Bundle();
            // The bundle carries a single int, 4, under a decrypted key.
            bundle.putInt(StringDecryptor.decrypt(new byte[0], new byte[0]), 4);
            StatsService.getInstance().reportBundle(bundle);
        } catch (Exception e) {
            result = false;
        }
        if (result) {
            ActivityTracker.register(application);
        }
        return result;
    }

    /**
     * Raw-Class entry used by the delayed retry; it only re-runs init.
     */
    public static boolean start(Application application, Class clazz) {
        return init(application, clazz);
    }

    /**
     * The name argument plays no part; the result depends only on whether setup has stored a
     * class.
     */
    public static boolean isClassUnset(String name) {
        return reportClass == null;
    }

    public static void setup(Application application, Class<? extends BaseAppInfo> clazz) {
        synchronized (ConnectionReporter.class) {
            // A repeat call returns here without touching reportClass or calling init again.
            if (initialized) {
                return;
            }
            AnalyticsCore.setEventListener(new AnalyticsCore.EventListener() {
                @Override
                public void onEvent(String src, int networkType, Bundle data) {
                    // Each analytics event goes to the route EventRouter picks for its source,
                    // together with its network type and data.
                    EventRouter.getRouteFor(src).dispatch(networkType, data);
                }
            });
            if (clazz != null) {
                try {
                    // Creating an instance proves the class has an accessible no-argument
                    // constructor. On failure, setup throws before initialized is set, so a later
                    // call runs this block again.
                    Class.forName(clazz.getName()).newInstance();
                } catch (Exception e) {
                    throw new RuntimeException(StringDecryptor.decrypt(new byte[0], new byte[0]));
                }
            }
            initialized = true;
        }
        // Written after the lock is released, and only on the first successful pass.
        reportClass = clazz;

        // Success ends setup here; otherwise a single retry is scheduled.
        if (init(application, clazz)) return;

        // Retry once after a short delay if the first initialisation failed
        Continuation continuation = new Continuation() {
            @Override
            public Object then(Task task) throws Exception {
                start(application, clazz);
                return null;
            }
        };
        // start runs once, about 2000 ms later. Its result is ignored, so no further retries
        // follow.
        Task.delay(2000).continueWith(continuation, ThreadPools.EXECUTOR);
    }
}
