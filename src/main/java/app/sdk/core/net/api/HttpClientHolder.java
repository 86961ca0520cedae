/*
 * Builds and caches one shared OkHttpClient whose connect timeout comes from a configuration value
 * stored under configKey, on a dispatcher capped at three concurrent requests; static helpers
 * check connectivity, run blocking calls and test one response header.
 */
package app.sdk.core.net.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.ui.splash.progress.StringDecryptor;
import app.broadcast.BroadcastFacade;
import threading.common.ThreadFactoryHelper;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpClientHolder {
    public static final String configKey;
    static {
        configKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    public static boolean isNetworkAvailable(Context context) {
        // True only when there is an active network and it reports itself available; no active
        // network yields false.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(StringDecryptor.decrypt(new byte[] {}, new byte[]{}))).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isAvailable();
    }

    public static Response execute(OkHttpClient httpClient, Request request) throws Exception {
        return httpClient.newCall(request).execute();
    }

    public static boolean headerMatches(Response response) {
        String headerValue = response.header(StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
        // A missing header gives false; otherwise the comparison ignores letter case.
        return headerValue != null && StringDecryptor.decrypt(new byte[] {}, new byte[] {}).equalsIgnoreCase(headerValue);
    }

    // configured connect timeout; values below 10 fall back to 15
    public static int getTimeoutSeconds() {
        // A stored 30 is returned unchanged, while a stored 8 becomes 15.
        int timeout = BroadcastFacade.readIntWithDefault(configKey, 15);
        if (timeout < 10) {
            return 15;
        }
        return timeout;
    }

    public static Dispatcher dispatcher;
    public static OkHttpClient client;
    public static OkHttpClient getClient() {
        // The timeout is read only when the client is first built, so later configuration changes
        // do not reach the cached client.
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .dispatcher(getDispatcher())
                    .connectTimeout(getTimeoutSeconds(), TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .followRedirects(true)
                    .retryOnConnectionFailure(true)
                    .build();
        }

        return client;
    }

    public static Dispatcher getDispatcher() {
        if (dispatcher == null) {
            // No core threads plus a SynchronousQueue means a thread starts per task, up to three,
            // and exits after ten idle seconds; the dispatcher limits below match that cap.
            dispatcher = new Dispatcher(new ThreadPoolExecutor(0, 3,
                    10, TimeUnit.SECONDS,
                    new SynchronousQueue<>(), ThreadFactoryHelper.newThreadFactory(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false)));
        }

        // These limits are set again on every call, even when the dispatcher already exists.
        dispatcher.setMaxRequests(3);
        dispatcher.setMaxRequestsPerHost(3);
        return dispatcher;
    }
}
