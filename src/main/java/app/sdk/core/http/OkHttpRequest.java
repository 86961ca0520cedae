/*
 * Runs one HTTP request on OkHttp and reports the outcome through a ResultCallback. Callers first
 * call getBuilder, which stores a new OkHttpRequestBuilder in config, then set URL, method, body,
 * loader, callback and converters, and then call execute. execute checks connectivity, builds and
 * enqueues the call with a ResponseCallback, and records it in the shared callMap by URL path. The
 * client's interceptor runs the converters over the outgoing request and the returned response,
 * retrying once after a socket timeout.
 */
package app.sdk.core.http;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import app.context.common.net.NetworkUtils;
import app.sdk.Sdk;

import client.account.base.net.api.Converter;
import client.account.base.net.api.Job2;
import client.account.base.net.api.Loader;
import client.account.base.net.api.RequestBuilderApi;
import app.sdk.core.http.api.ResultCallback;

import app.ui.splash.progress.StringDecryptor;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpRequest extends AbstractJob<RequestBody> {

    /**
     * Maps a URL path to the latest Call for it, held weakly; a later request to the same path
     * replaces the earlier entry.
     */
    public static HashMap<String, WeakReference<Call>> callMap;

    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    /**
     * Fallback charset for ResponseCallback when the Content-Type names none or cannot be read.
     */
    public final Charset charset = Charset.forName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

    public Context context;
    public OkHttpClient client;
    public RequestBuilder<RequestBody> config;
    /**
     * Shared with ResponseCallback, whose onResponse resets it to 0.
     */
    public AtomicInteger retryCount = new AtomicInteger(0);
    public Handler handler;
    /**
     * The interceptor listener
     */
    private Interceptor interceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            if (config == null || config.converters == null) {
                return chain.proceed(request);
            }
            try {
                Response response;
                /*
                 * Cycle through a group of {@link Converter} to process the requests that need
                 * to be sent.
                 */
                for (Converter<Request, Response> transform : config.converters) {
                    // A converter returning null keeps the current request; otherwise its result
                    // feeds the next converter, so the order of setConverter calls matters.
                    Request temp = transform.transformRequest(request);
                    if (temp != null) {
                        request = temp;
                    }
                }

                /*
                 * After handling the request layer, an entity item of response will be returned. By
                 * continuing to customize the processing of response, the body content can be modified.
                 */
                response = chain.proceed(request);
                for (Converter<Request, Response> transform : config.converters) {
                    transform.transformResponse(response);
                }
                // Clearing the list makes the converters apply to one exchange only; a later pass
                // finds an empty list and sends without changes.
                config.converters.clear();
                return response;
            } catch (SocketTimeoutException e) {
                // retried below
            } catch (Exception e) {
                // Any other failure sends the current request once more and skips the response
                // converters.
                return chain.proceed(request);
            }

            // Retry the already converted request once after a socket timeout
            while (retryCount.getAndAdd(1) < 1) {
                try {
                    Response response = chain.proceed(request);
                    for (Converter<Request, Response> transform : config.converters) {
                        transform.transformResponse(response);
                    }
                    config.converters.clear();
                    return response;
                } catch (SocketTimeoutException e) {
                    // try again while retries remain
                } catch (Exception e) {
                    return chain.proceed(request);
                }
            }

            // Reached when the retry is used up; a timeout thrown here goes to OkHttp, which
            // reports it through onFailure.
            return chain.proceed(request);
        }
    };

    public OkHttpRequest(Context context) {
        // Each instance builds its own client carrying the interceptor above and SystemDns.
        this.context = context.getApplicationContext();

        /*
         * Return a default {@link OkHttpClient} object
         */
        client = new OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(10, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .dns(new SystemDns())
                .addInterceptor(interceptor)
                .build();
    }

    public static Charset getCharset(OkHttpRequest okHttpRequest) {
        return okHttpRequest.charset;
    }

    /**
     * Initialize the map to retain the {@link Call} request object,
     */
    public static void initCallMap() {
        if (callMap == null) {
            synchronized (OkHttpRequest.class) {
                if (callMap == null) {
                    callMap = new HashMap<String, WeakReference<Call>>();
                }
            }
        }
    }

    @Override
    public void execute() {
        /*
         * Respond to the absence of network
         */
        if (!NetworkUtils.hasActiveNetwork(context)) {
            // Without a network nothing is sent; the URL is logged to the Sdk loader before the
            // callback gets -4114 and onFinish on the calling thread.
            if (Sdk.getLoader() != null) {
                Bundle bundle = new Bundle();
                bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), config.url);
                bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                Sdk.getLoader().logEvent(67244149, bundle);
            }
            // Each converter receives a null response so it can still finish, such as
            // StringResponseHandler passing null to onBodyString; exceptions are ignored so every
            // converter is reached.
            for (Converter<Request, Response> transform : config.converters) {
                try {
                    transform.transformResponse(null);
                } catch (Exception ignore) {
                }

            }
            config.converters.clear();
            if (config.callback != null) {
                config.callback.onError(-4114, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                config.callback.onFinish();
            }
            return ;
        }

        Request.Builder builder = new Request.Builder()
                .url(config.url);
        // The value stored as timeout selects the method: 34 gives GET, 17 gives POST with the
        // stored body, and any other value keeps Request.Builder's default GET.
        switch (config.timeout) {
            case 34:
                builder.get();
                break;

            case 17:
                builder.post(config.request);
                break;

            default:
                break;
        }
        if (config.callback != null) {
            // onStart fires on the calling thread before the call is queued.
            config.callback.onStart();
        }

        Call call = client.newCall(builder.build());
        /**
         * 发起异步请求
         */
        call.enqueue(new ResponseCallback(this));
        // The map must exist before the put below; the call is stored after enqueue, so it may
        // already be running.
        initCallMap();
        /**
         * 存储请求会话标记
         */
        Uri uri = Uri.parse(config.url);
        // The key is the path alone, so requests to different hosts or queries with the same path
        // share one entry.
        if (uri.getPath() != null) {
            callMap.put(uri.getPath(), new WeakReference<Call>(call));
        }
    }

    @Override
    public RequestBuilderApi<RequestBody> getBuilder() {
        // Each call replaces config with a fresh builder, dropping earlier settings; that
        // builder's build returns this same job.
        this.config = new OkHttpRequestBuilder(this);
        return this.config;
    }

    /**
     * Builder whose fields OkHttpRequest and ResponseCallback read directly; the RequestBuilderApi
     * setters forward to the typed store methods.
     */
    public static class OkHttpRequestBuilder extends RequestBuilder {

        public OkHttpRequestBuilder(Job2 job) {
            super(job);
        }

        public OkHttpRequestBuilder storeUrl(String url) {
            this.url = url;
            return this;
        }

        public OkHttpRequestBuilder setBody(RequestBody request) {
            this.request = request;
            return this;
        }

        @Override
        public Job2 build() {
            return job;
        }

        public OkHttpRequestBuilder storeCallback(ResultCallback callback) {
            this.callback = callback;
            return this;
        }

        @Override
        public RequestBuilderApi setCallback(ResultCallback callback) {
            storeCallback(callback);
            return this;
        }

        @Override
        public RequestBuilderApi setLoaderObject(Object object) {
            return setBody((RequestBody) object);
        }

        @Override
        public RequestBuilderApi setUrl(String url) {
            return this.storeUrl(url);
        }

        @Override
        public RequestBuilderApi setTimeout(int timeout) {
            // Stores the value in the timeout field, which execute reads as method code 34 or 17.
            return setMethod(timeout);
        }
        @Override
        public RequestBuilderApi setLoader(Loader loader) {
            this.loader = loader;
            return this;
        }

        @Override
        public RequestBuilderApi setConverter(Converter converter) {
            // Null converters are ignored; the list is created on first add and keeps insertion
            // order.
            if (converter != null) {
                if (converters == null) {
                    converters = new ArrayList<>();
                }
                converters.add(converter);
            }
            return this;
        }

        public OkHttpRequestBuilder setMethod(int method) {
            this.timeout = method;
            return this;
        }
    }
}
