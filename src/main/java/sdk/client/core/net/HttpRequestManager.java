package sdk.client.core.net;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import app.ui.splash.progress.StringDecryptor;
import okhttp3.internal.http2.StreamResetException;
import okhttp3.internal.connection.RouteException;


import java.io.FilterInputStream;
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

import app.context.AppInfo;
import app.net.HeaderInjector;
import app.io.IoUtils;

import app.analytics.events.report.Dispatcher2;

/**
 * Sends HTTP requests and hands results to registered callbacks.
 */
public class HttpRequestManager {
    public static final MediaType mediaType;
    public static HttpRequestManager instance;
    public Context context;
    public final HashMap<String, ResultCallback> callbacks;

    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        mediaType = MediaType.parse(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public static HttpRequestManager getInstance() {
        if (instance == null) {
            synchronized (HttpRequestManager.class) {
                if (instance == null) {
                    HttpRequestManager httpRequestManager = new HttpRequestManager();
                    instance = httpRequestManager;
                    httpRequestManager.context = AppInfo.getContext();
                }
            }
        }
        return instance;
    }

    public interface ResultCallback {
        void onResult(HttpResult httpResult);
    }

    public static class HttpResult {
        public byte[] data;
        public int code = -1;
    }

    public HttpRequestManager() {
        Executors.newFixedThreadPool(8);
        this.callbacks = new HashMap<>();
    }

    public static void setErrorCode(HttpRequestManager manager, HttpResult result, Exception e) {
        manager.applyErrorCode(result, e);
    }

    public static Context getContext(HttpRequestManager manager) {
        return manager.context;
    }

    public static HashMap getCallbacks(HttpRequestManager manager) {
        return manager.callbacks;
    }

    public HttpResult sendRequest(String url, byte[] requestBody, int requestType, ArrayMap<String, String> headers) {
        RequestTask task = new RequestTask(url, requestBody, requestType, headers);
        return RequestTask.executeTask(task);
    }

    public final void applyErrorCode(HttpResult result, Exception e) {
        int code;
        if (e instanceof SocketTimeoutException) {
            code = -10;
        } else if (e instanceof UnknownHostException) {
            code = -11;
        } else if (e instanceof UnknownServiceException) {
            code = -12;
        } else if (e instanceof ProtocolException) {
            code = -13;
        } else if (e instanceof SocketException) {
            code = -14;
        } else if (e instanceof SSLException) {
            code = -15;
        } else if (e instanceof StreamResetException) {
            code = -16;
        } else if (!(e instanceof RouteException)) {
            return;
        } else {
            code = -17;
        }
        result.code = code;
    }

    public class RequestTask implements Callable<HttpResult> {
        public String url;
        public byte[] body;
        public int requestType;
        public ArrayMap<String, String> headers;

        public RequestTask(String url, byte[] body, int requestType, ArrayMap<String, String> headers) {
            this.url = url;
            this.body = body;
            this.requestType = requestType;
            if (headers != null) {
                this.headers = new ArrayMap<>(headers);
            }
        }

        public static HttpResult executeTask(RequestTask task) {
            return task.execute();
        }

        public final HttpResult execute() {
            HttpResult result = new HttpResult();
            OkHttpClient client = HttpClients.getClient();
            Request.Builder builder = new Request.Builder();
            HeaderInjector.addHeaders(HttpRequestManager.this.context, builder);
            if (this.headers != null) {
                for (int i = 0; i < this.headers.size(); i++) {
                    builder.addHeader(this.headers.keyAt(i), this.headers.valueAt(i));
                }
            }
            if (getMethod() == 1) {
                builder.url(this.url);
            } else {
                byte[] body = encodeBody(this.body);
                builder.url(this.url).post(RequestBody.create(mediaType, body));
            }
            Request request = builder.build();
            FilterInputStream inputStream = null;
            Response response = null;
            try {
                response = HttpClients.execute3(client, request);
            } catch (Exception ex) {
                ex.toString();
                HttpRequestManager.setErrorCode(HttpRequestManager.this, result, ex);
            }
            if (response == null) {
                return result;
            }
            onResponse(response);
            int statusCode = response.code();
            Dispatcher2.dispatch(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + statusCode, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (statusCode == -1) {
                result.code = -2;
            } else {
                result.code = statusCode;
            }
            boolean isFailed = statusCode < 200 || statusCode >= 300;
            if (isFailed) {
                return result;
            }
            try {
                CountingInputStream countingStream = new CountingInputStream(response.body().byteStream());
                if (HttpClients.isGzipEncoded(response)) {
                    inputStream = new GZIPInputStream(countingStream);
                } else {
                    inputStream = countingStream;
                }
                byte[] content = decodeBody(inputStream);
                result.data = content;
                int length = content == null ? 0 : content.length;
                response.close();
            } catch (Exception ex) {
            } finally {
                IoUtils.closeQuietly(inputStream);
            }
            return result;
        }

        public final int getMethod() {
            int method = this.requestType;
            return (method == 4 || method == 5) ? 1 : 0;
        }

        public final byte[] encodeBody(byte[] body) {
            if (body == null) {
                return null;
            }
            PayloadBuilder builder = new PayloadBuilder(body);
            int i = this.requestType;
            if (i != 1) {
                if (i != 2) {
                    return builder.getData();
                }
                builder.encrypt(5, 94);
            } else {
                builder.deflate();
                builder.prefixLength();
            }
            return builder.getData();
        }

        public final byte[] decodeBody(InputStream stream) {
            byte[] data;
            if (stream == null) {
                return null;
            }
            switch (this.requestType) {
                case 1:
                    data = CompressionUtils.inflate(stream);
                    break;
                case 2:
                    data = CompressionUtils.gunzip(stream);
                    break;
                default:
                    data = CompressionUtils.readAllBytes(stream);
                    break;
            }
            return data;
        }

        public final void onResponse(Response response) {
        }

        @Override // java.util.concurrent.Callable
        public HttpResult call() {
            HttpResult result;
            try {
                result = execute();
            } catch (Exception e) {
                result = new HttpResult();
            }
            ResultCallback callback = !TextUtils.isEmpty(this.url) ? (ResultCallback) HttpRequestManager.this.callbacks.get(this.url) : null;
            if (callback != null) {
                callback.onResult(result);
            }
            return result;
        }
    }
}
