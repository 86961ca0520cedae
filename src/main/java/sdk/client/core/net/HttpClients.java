package sdk.client.core.net;

import app.ui.splash.progress.StringDecryptor;
import okhttp3.internal.Util;


import java.io.IOException;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import app.broadcast.BroadcastFacade;

/**
 * Builds and holds the shared OkHttpClient/Dispatcher.
 */
public class HttpClients {
    public static OkHttpClient client;
    public static Dispatcher dispatcher;

    public static Response execute3(OkHttpClient client, Request request) throws IOException {
        return client.newCall(request).execute();
    }

    public static boolean isGzipEncoded(Response response) {
        String enc = response.header(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        return enc != null && StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equalsIgnoreCase(enc);
    }
    public static final String threadNamePrefix = StringDecryptor.decrypt(new byte[]{},
            new byte[]{});

    public static int getTimeoutSeconds() {
        int timeout = BroadcastFacade.readIntWithDefault(threadNamePrefix, 15);
        if (timeout < 10) {
            return 15;
        }
        return timeout;
    }

    public static OkHttpClient getClient() {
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
            String threadName = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            dispatcher = new Dispatcher(new ThreadPoolExecutor(
                    0,
                    3,
                    10L,
                    TimeUnit.SECONDS,
                    new SynchronousQueue(),
                    Util.threadFactory(threadName, false)));
        }
        dispatcher.setMaxRequests(3);
        dispatcher.setMaxRequestsPerHost(3);
        return dispatcher;
    }
}
