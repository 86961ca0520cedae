/*
 * Runs one ApiRequest over OkHttp and turns the response into a Result through a ResponseParser,
 * either blocking through executeSync or asynchronously through enqueue and the inner AsyncCall.
 * Two lazily created static base clients, sharedClient and plainClient, serve all instances; each
 * call derives its own client from one of them and adds the request as an interceptor, a metrics
 * event listener, a fallback DNS and the caller's ClientConfigurer. Both paths build the Request
 * with createRequest and finish in handleResponse, checking the canceled flag between steps so
 * that cancellation surfaces as CancelledException.
 */
package app.net;

import android.content.Context;

import androidx.annotation.WorkerThread;

import app.ui.splash.progress.StringDecryptor;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.ConnectionPool;
import okhttp3.ConnectionSpec;
import okhttp3.Dispatcher;
import okhttp3.Dns;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.context.AppInfo;
import app.context.common.net.NetworkUtils;
import lannovel.tneueb.info.DeviceInfo;
import app.net.request.ApiRequest;
import lannovel.tneueb.response.ResponseParser;
import netmonitor.connection.DnsRecorder;
import netmonitor.connection.TlsMonitor;
import netmonitor.http.MetricsEventListenerFactory;
import netmonitor.http.MetricsHub;
import okhttp3.internal.Util;

public class HttpCall<T> {
    /**
     * Base client for the matching clientType branch, built once by the first constructor that
     * needs it; derived clients come from newBuilder, so they share its dispatcher and connection
     * pool.
     */
    public static OkHttpClient sharedClient;
    /**
     * Base client with the same settings as sharedClient, used when clientType does not match;
     * buildPlainClient derives from it.
     */
    public static OkHttpClient plainClient;
    public ResponseParser<T> parser;
    public OkHttpClient client;
    public final Context context;
    public ApiRequest request;
    /**
     * Copied into each AsyncCall when enqueue runs; executeSync reads it but does not retry.
     */
    public boolean retryOnFailure;
    public AsyncCall currentCall;
    public StepListener listener;
    /**
     * Read by checkCanceled between steps; once true, every later step throws CancelledException.
     */
    public boolean canceled;

    public HttpCall(Context context, ApiRequest request, ResponseParser<T> responseParser) {
        this(context, request, responseParser, false, null);
    }

    public HttpCall(Context context, ApiRequest request, ResponseParser<T> responseParser, boolean retryOnFailure, ClientConfigurer clientConfigurer) {
        this(context, request, responseParser, retryOnFailure, clientConfigurer, "");
    }

    /**
     * The parser and the request are bound first (the parser gets the request as config and the
     * request gets this call as listener), so both are ready before any client or Request is
     * built.
     */
    public HttpCall(Context context, ApiRequest request, ResponseParser<T> responseParser, boolean retryOnFailure, ClientConfigurer clientConfigurer, String clientType) {
        this.context = context;
        this.retryOnFailure = retryOnFailure;
        this.parser = responseParser;
        this.request = request;
        this.parser.setConfig(request);
        this.request.setListener(this);
        // clientType picks one of the two static base clients; any value that does not equal the
        // decrypted constant falls through to plainClient.
        if (StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(clientType)) {
            if (sharedClient == null) {
                // Pool of 0 to 20 threads with a SynchronousQueue hands each task straight to a
                // thread, and idle threads end after 10 seconds; the dispatcher caps running calls
                // at 64 overall and 16 per host.
                Dispatcher dispatcher = new Dispatcher(new ThreadPoolExecutor(0, 20, 10, TimeUnit.SECONDS, new SynchronousQueue(), Util.threadFactory(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false)));
                dispatcher.setMaxRequests(64);
                dispatcher.setMaxRequestsPerHost(16);
                // Timeouts of 60 seconds, a pool keeping at most one idle connection for one
                // second, redirects followed, and host names checked by the platform default HTTPS
                // verifier.
                OkHttpClient.Builder sharedBuilder = new OkHttpClient.Builder().followRedirects(true).dispatcher(dispatcher).connectTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).connectionPool(new ConnectionPool(1, 1, TimeUnit.SECONDS)).hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                    }
                }).retryOnConnectionFailure(true);
                try {
                    sharedClient = sharedBuilder.build();
                } catch (AssertionError e) {
                    sharedBuilder.connectionSpecs(Collections.unmodifiableList(Collections.singletonList(ConnectionSpec.CLEARTEXT)));
                    sharedClient = sharedBuilder.build();
                }
            }
            this.client = buildClient(request, clientConfigurer);
            // TLS monitoring is attached only when the current time exceeds AppInfo.getUptime() by
            // more than 20000 ms.
            if (System.currentTimeMillis() - AppInfo.getUptime() > 20000) {
                TlsMonitor.watch(this.client.sslSocketFactory());
            }
            // Returning here keeps the plainClient branch below from also running.
            return;
        }
        // Mirror of the branch above for plainClient, with identical settings.
        if (plainClient == null) {
            Dispatcher dispatcher2 = new Dispatcher(new ThreadPoolExecutor(0, 20, 10, TimeUnit.SECONDS, new SynchronousQueue(), Util.threadFactory(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false)));
            dispatcher2.setMaxRequests(64);
            dispatcher2.setMaxRequestsPerHost(16);
            OkHttpClient.Builder plainBuilder = new OkHttpClient.Builder().followRedirects(true).dispatcher(dispatcher2).connectTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).connectionPool(new ConnectionPool(1, 1, TimeUnit.SECONDS)).hostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                }
            }).retryOnConnectionFailure(true);
            try {
                plainClient = plainBuilder.build();
            } catch (AssertionError e2) {
                plainBuilder.connectionSpecs(Collections.unmodifiableList(Collections.singletonList(ConnectionSpec.CLEARTEXT)));
                plainClient = plainBuilder.build();
            }
        }
        this.client = buildPlainClient(request, clientConfigurer);
        if (System.currentTimeMillis() - AppInfo.getUptime() > 20000) {
            TlsMonitor.watch(this.client.sslSocketFactory());
        }
    }

    /**
     * A status of 400 or above counts as an error: 404 and 503 are errors, while 302 and 204 are
     * not.
     */
    public static boolean isHttpError(int code) {
        return code >= 400;
    }

    public static void registerMetricsListener(MetricsListener metricsListener) {
        MetricsHub.register(metricsListener);
    }

    /**
     * Needs sharedClient to exist already, as the constructor ensures. The ApiRequest becomes an
     * interceptor, so it sees every request of this client; the fallback DNS is added only after
     * the same 20000 ms check; the configurer runs last, so it can override any of these settings.
     */
    public static OkHttpClient buildClient(ApiRequest request, ClientConfigurer clientConfigurer) {
        OkHttpClient.Builder builder = sharedClient.newBuilder().addInterceptor(request).eventListenerFactory(new MetricsEventListenerFactory(true));
        if (System.currentTimeMillis() - AppInfo.getUptime() > 20000) {
            builder.dns(new FallbackDns());
        }
        if (clientConfigurer != null) {
            clientConfigurer.configure(builder);
        }
        return builder.build();
    }

    /**
     * Same as buildClient but derived from plainClient, which must already exist.
     */
    public static OkHttpClient buildPlainClient(ApiRequest request, ClientConfigurer clientConfigurer) {
        OkHttpClient.Builder builder = plainClient.newBuilder().addInterceptor(request).eventListenerFactory(new MetricsEventListenerFactory(true));
        if (System.currentTimeMillis() - AppInfo.getUptime() > 20000) {
            builder.dns(new FallbackDns());
        }
        if (clientConfigurer != null) {
            clientConfigurer.configure(builder);
        }
        return builder.build();
    }

    /**
     * Throws instead of returning, so a check inside a try block jumps straight to that block's
     * failure handling.
     */
    public final void checkCanceled() throws CancelledException {
        if (this.canceled) {
            throw new CancelledException();
        }
    }

    public Context getContext() {
        return this.context;
    }

    /**
     * Each call makes a new AsyncCall that replaces currentCall; the listener, client and retry
     * flag are captured at this moment.
     */
    public void enqueue(ResultCallback<T> resultCallback) {
        this.currentCall = new AsyncCall(this.context, this.request, this.listener, this.client, resultCallback, this.retryOnFailure);
        this.currentCall.enqueueRequest();
    }

    /**
     * Blocking path that must run off the main thread. A status of 400 or above returns Result(-2,
     * code) without parsing, for example Result(-2, 500); any exception gives kind -1 with the
     * status if a response arrived, else 0, so a timeout yields Result(-1, 0, e).
     */
    @WorkerThread
    public Result<T> executeSync() {
        boolean retryOnFailureCheck = this.retryOnFailure;
        Response response = null;
        Result<T> result;
        try {
            checkCanceled();
            // Runs before createRequest, which attaches the request body to the builder.
            this.request.cacheBody();
            Request buildRequest = createRequest(this.request);
            checkCanceled();
            response = this.client.newCall(buildRequest).execute();
            if (response == null || !isHttpError(response.code())) {
                checkCanceled();
                // With no callback, handleResponse only parses and returns the Result.
                result = handleResponse(null, response);
            } else {
                return new Result<>(-2, response.code());
            }
        } catch (Exception e) {
            result = new Result<>(-1, response != null ? response.code() : 0, e);
        }

        if (result.kind == -1) {
            boolean retryAfterError = this.retryOnFailure;
        }
        return result;
    }

    public StepListener getListener() {
        return this.listener;
    }

    /**
     * The identity header value is the device identity, extended by a separator and the tag when
     * the request has a tag. FORCE_NETWORK skips any cached response. The request then attaches
     * its body, is reset and gets the builder in prepare, so anything prepare adds comes after the
     * identity header.
     */
    public final Request createRequest(ApiRequest request) throws Exception {
        HttpUrl url = request.getUrl();
        String identity = DeviceInfo.getIdentity(getContext());
        String tag = request.getTag();
        if (tag != null) {
            identity = identity + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + tag;
        }
        Request.Builder builder = new Request.Builder().url(url).cacheControl(CacheControl.FORCE_NETWORK).removeHeader(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        builder.addHeader(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), identity);
        request.attachBody(builder);
        request.reset();
        request.prepare(this.context, builder);
        request.isPrepared();
        return builder.build();
    }

    /**
     * Shared by both paths. A status of 400 or above gives kind -2 and, with a callback, an
     * ApiException whose message ends with the code. Otherwise the parser builds the Result and
     * the callback gets onSuccess, even when parse returned null.
     */
    public Result<T> handleResponse(ResultCallback<T> resultCallback, Response response) throws IOException {
        checkCanceled();
        ResponseBody body = response.body();
        if (body != null) {
            body.contentLength();
        }
        checkCanceled();
        int code = response.code();
        Result<T> parse;
        if (isHttpError(code)) {
            parse = new Result<>(-2, code);
            if (resultCallback != null) {
                resultCallback.onError(new ApiException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + code));
            }
        } else {
            checkCanceled();
            parse = this.parser.parse(response);
            // The parser may return null; only a non-null result gets the real status copied over
            // the default 200.
            if (parse != null) {
                parse.httpCode = code;
            }
            if (resultCallback != null) {
                resultCallback.onSuccess(parse);
            }
        }
        return parse;
    }

    public final void onResponseReceived(Response response) {
    }

    /**
     * Resolves through system DNS and passes the answer through DnsRecorder.record. When that
     * lookup fails, a recorded answer for the host is returned instead, and the original
     * UnknownHostException is rethrown only when none exists or the list is empty.
     */
    public static class FallbackDns implements Dns {
        public FallbackDns() {
        }

        @Override
        public List<InetAddress> lookup(String hostname) throws UnknownHostException {
            try {
                return DnsRecorder.record(hostname, hostname, Dns.SYSTEM.lookup(hostname));
            } catch (UnknownHostException e) {
                List<InetAddress> cached = DnsRecorder.lookupCached(hostname);
                if (cached != null && !cached.isEmpty()) {
                    return cached;
                }
                throw e;
            }
        }
    }

    /**
     * OkHttp callback for one enqueued request, which rebuilds the Request each time
     * enqueueRequest runs. As an inner class it uses the outer call's createRequest,
     * handleResponse and canceled flag.
     */
    public class AsyncCall implements Callback {
        public int retryCount;
        public ApiRequest request;
        public boolean retryEnabled;
        public Context context;
        public ResultCallback<T> callback;
        public OkHttpClient client;
        public Call call;
        public StepListener reporter;

        public AsyncCall(Context context, ApiRequest request, StepListener stepListener, OkHttpClient okHttpClient, ResultCallback<T> resultCallback, boolean retryEnabled) {
            this.callback = resultCallback;
            this.client = okHttpClient;
            this.retryEnabled = retryEnabled;
            this.context = context;
            this.request = request;
            this.reporter = stepListener;
        }

        @Override
        public void onFailure(Call call, IOException iOException) {
            if (this.retryEnabled && this.retryCount < 0 && NetworkUtils.hasActiveNetwork(this.context)) {
                if (!(iOException instanceof CancelledException)) {
                    this.retryCount++;
                    if (this.reporter != null) {
                        this.reporter.onStart();
                    }
                    enqueueRequest();
                    return;
                }
            }
            if (this.callback != null) {
                this.callback.onError(iOException);
            }
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            onResponseReceived(response);
            try {
                handleResponse(this.callback, response);
            } catch (IOException e) {
                if (!(e instanceof CancelledException)) {
                    throw e;
                }
                onFailure(call, e);
            }
        }

        /**
         * Any exception while building, including a cancellation, is wrapped in a plain
         * IOException and passed to onFailure with a null Call.
         */
        public void enqueueRequest() {
            try {
                checkCanceled();
                HttpCall.this.request.cacheBody();
                Request buildRequest = HttpCall.this.createRequest(this.request);
                RequestBody body = buildRequest.body();
                if (body != null) {
                    body.contentLength();
                }
                checkCanceled();
                // A new Call is made on every attempt because an OkHttp Call can run only once.
                this.call = this.client.newCall(buildRequest);
                this.call.enqueue(this);
            } catch (Exception e) {
                onFailure(null, new IOException(e));
            }
        }
    }
}
