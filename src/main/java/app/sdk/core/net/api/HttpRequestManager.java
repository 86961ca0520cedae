/*
 * Sends one HTTP request synchronously through a shared OkHttp client and packs the outcome into
 * an HttpResult holding a result code, an HTTP status and the body bytes. request builds a
 * RequestTask and runs its doRequest on the caller's thread. call runs the same path for executor
 * use: it turns any thrown exception into result code -3 and then passes the result to the
 * ResponseCallback stored in callbacks under the task's URL. The task's mode picks GET or POST,
 * how the outgoing body is encoded and how the response body is decoded. Transport failures become
 * negative httpCode values through mapExceptionToCode.
 */
package app.sdk.core.net.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import app.ui.splash.progress.StringDecryptor;
import okhttp3.internal.connection.RouteException;
import okhttp3.internal.http2.StreamResetException;
import app.context.AppInfo;
import app.net.HeaderInjector;
import app.io.IoUtils;

import java.io.InputStream;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.SSLException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpRequestManager {
    public static final MediaType mediaType;
    /**
     * Created lazily by getInstance, which sets context right after construction inside the same
     * lock, so callers should go through getInstance rather than the constructor.
     */
    public static HttpRequestManager instance;
    /**
     * Keyed by request URL, so one callback serves every task for that URL; call reads it after
     * the request finishes.
     */
    public final HashMap<String, ResponseCallback> callbacks;
    public Context context;

    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        mediaType = MediaType.parse(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public HttpRequestManager() {
        Executors.newFixedThreadPool(8);
        this.callbacks = new HashMap<>();
    }

    public static HttpRequestManager getInstance() {
        if (instance == null) {
            synchronized (HttpRequestManager.class) {
                if (instance == null) {
                    instance = new HttpRequestManager();
                    instance.context = AppInfo.getContext();
                }
            }
        }
        return instance;
    }

    /**
     * Runs doRequest directly on the calling thread, so the callback lookup in call is skipped,
     * and an exception thrown outside the guarded execute and body-reading steps, such as a
     * malformed URL rejected by the builder, reaches the caller.
     */
    public HttpResult request(String url, byte[] body, int dataEncodeMode, ArrayMap<String, String> customHeaders) {
        RequestTask requestTask = new RequestTask(url, body, dataEncodeMode, customHeaders);
        return requestTask.doRequest();
    }

    public class RequestTask implements Callable<HttpResult> {
        public String url;
        public byte[] body;
        public int mode;
        public ArrayMap<String, String> customHeaders;

        /**
         * Copies the caller's header map so later changes to it do not affect this task; a null
         * map leaves the field null and no extra headers are added.
         */
        public RequestTask(String url, byte[] body, int mode, ArrayMap<String, String> customHeaders) {
            this.url = url;
            this.body = body;
            this.mode = mode;
            if (customHeaders != null) {
                this.customHeaders = new ArrayMap<>(customHeaders);
            }
        }

        /**
         * Never lets an exception escape from doRequest: a failure yields a fresh result with
         * resultCode -3 and httpCode -1, and the registered callback still receives it before it
         * is returned.
         */
        public HttpResult call() throws Exception {
            HttpResult httpResult;
            try {
                httpResult = doRequest();
            } catch (Exception e) {
                httpResult = new HttpResult();
                httpResult.resultCode = -3;
            }

            ResponseCallback callback = null;
            if (!TextUtils.isEmpty(this.url)) {
                callback = callbacks.get(this.url);
            }
            if (callback != null) {
                callback.onResult(httpResult);
            }
            return httpResult;
        }

        // Modes 4 and 5 are sent as plain GET requests, all others as POST
        public final int requestKind() {
            return mode == 4 || mode == 5 ? 1 : 0;
        }

        /**
         * Mode 1 calls deflate and then prefixLength, in that order; mode 2 frames the data with
         * the arguments 5 and '^'; any other mode sends the bytes unchanged, and null input
         * returns null.
         */
        public final byte[] encodeBody(byte[] rawBody) {
            if (rawBody == null) {
                return null;
            }
            PayloadCodec builder = new PayloadCodec(rawBody);
            switch (mode) {
                case 1:
                    builder.deflate();
                    builder.prefixLength();
                    break;
                case 2:
                    builder.encodeFrame(5, 94); // '^'
                    break;
                default:
                    break;
            }
            return builder.getData();
        }

        /**
         * Builds headers, picks GET or POST, executes the request, then maps the outcome onto
         * resultCode: -2 with no response, -5 for a non-2xx status, -6 for an empty 2xx body, -3
         * when reading fails, 0 on success.
         */
        public final HttpResult doRequest() {
            HttpResult resultBean = new HttpResult();
            OkHttpClient okHttpClient = HttpClientHolder.getClient();

            Request.Builder builder = new Request.Builder();
            // Default headers are added first and custom ones after with addHeader, which appends,
            // so a custom header with an existing name is sent alongside the default rather than
            // replacing it.
            HeaderInjector.addHeaders(context, builder);
            if (customHeaders != null) {
                for (int i = 0; i < customHeaders.size(); i++) {
                    builder.addHeader(customHeaders.keyAt(i), customHeaders.valueAt(i));
                }
            }

            // A new Request.Builder defaults to GET, so modes 4 and 5 send no body and ignore the
            // body field.
            if (requestKind() == 1) {
                builder.url(url);
            } else {
                byte[] dataToSend = encodeBody(body);
                RequestBody body = RequestBody.create(mediaType, dataToSend);
                builder.url(url).post(body);
            }

            Request request = builder.build();

            Response response = null;
            try {
                response = HttpClientHolder.execute(okHttpClient, request);
            } catch (Exception e) {
                e.toString();
                mapExceptionToCode(resultBean, e);
            }

            // A null response means execute threw; httpCode then holds the mapped exception code,
            // or stays -1 for exception types mapExceptionToCode does not list.
            if (response == null) {
                resultBean.resultCode = -2;
                return resultBean;
            }
            onResponseReceived(response);

            int httpCode = response.code();
            if (httpCode == -1) {
                resultBean.httpCode = -2;
            } else {
                resultBean.httpCode = httpCode;
            }

            // A 204 gives rc 0 and the body is read, while a 404 gives -5 and the body is left
            // unread.
            int rc = (httpCode >= 200 && httpCode < 300) ? 0 : -5;
            resultBean.resultCode = rc;

            if (rc == 0) {
                InputStream raw = null;
                InputStream decoded = null;
                try {
                    ResponseBody responseBody = response.body();
                    raw = responseBody.byteStream();
                    CountingInputStream counting = new CountingInputStream(raw);

                    // The gzip layer is applied before readBody's own mode-based decoding, so in
                    // mode 2 a gzip-flagged response passes through both layers.
                    if (HttpClientHolder.headerMatches(response)) {
                        decoded = new GZIPInputStream(counting);
                    } else {
                        decoded = counting;
                    }

                    // A 2xx status with a zero-length body still counts as a failure: a 200 with
                    // no bytes ends with resultCode -6 and httpCode 200.
                    resultBean.data = readBody(decoded);
                    if (resultBean.data != null && resultBean.data.length > 0) {
                        resultBean.resultCode = 0;
                    } else {
                        resultBean.resultCode = -6;
                    }
                    response.close();
                } catch (Exception e) {
                    resultBean.resultCode = -3;
                } finally {
                    IoUtils.closeQuietly(decoded);
                }
            }
            return resultBean;
        }

        /**
         * Mirrors encodeBody's modes on the way back: mode 1 inflates, mode 2 gunzips, and any
         * other mode reads the raw bytes.
         */
        public final byte[] readBody(InputStream inputStream) {
            if (inputStream == null) {
                return null;
            }
            switch (mode) {
                case 1:
                    return StreamUtil.inflateToBytes(inputStream);
                case 2:
                    return StreamUtil.gunzipToBytes(inputStream);
                default:
                    return StreamUtil.readAllBytes(inputStream);
            }
        }

        public final void onResponseReceived(Response response) {
        }
    }

    /**
     * Writes only httpCode and leaves resultCode to the caller; an exception of any type not
     * listed leaves httpCode at -1.
     */
    public final void mapExceptionToCode(HttpResult resultBean, Exception e) {
        if (e instanceof SocketTimeoutException) {
            resultBean.httpCode = -10;
        } else if (e instanceof UnknownHostException) {
            resultBean.httpCode = -11;
        } else if (e instanceof UnknownServiceException) {
            resultBean.httpCode = -12;
        } else if (e instanceof ProtocolException) {
            resultBean.httpCode = -13;
        } else if (e instanceof SocketException) {
            resultBean.httpCode = -14;
        } else if (e instanceof SSLException) {
            resultBean.httpCode = -15;
        } else if (e instanceof StreamResetException) {
            resultBean.httpCode = -16;
        } else if (e instanceof RouteException) {
            resultBean.httpCode = -17;
        }
    }

    public interface ResponseCallback {
        void onResult(HttpResult byPushedMessageResultBean);
    }

    /**
     * Both codes start at -1, so a result that never reaches a later step keeps -1 in that field.
     */
    public static class HttpResult {
        public byte[] data;
        public int resultCode = -1;
        public int httpCode = -1;

        public HttpResult() {
        }
    }
}
