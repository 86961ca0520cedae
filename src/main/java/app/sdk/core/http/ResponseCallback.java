/*
 * Receives OkHttp's result for one OkHttpRequest and delivers it to that request's ResultCallback
 * on the main thread, posting through a lazily created Handler when called from another thread.
 * Transport failures report -4113; responses are decoded to a string, optionally turned into a
 * value by the configured Loader, and end with onFinish. Both paths then log the URL to the Sdk
 * loader when one is set.
 */
package app.sdk.core.http;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.sdk.Sdk;

import app.ui.splash.progress.StringDecryptor;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ResponseCallback implements Callback {

    public final OkHttpRequest okHttpRequest;
    /**
     * Decoded text is kept in a field so the posted Runnable can read it after onResponse returns.
     */
    public String body = null;

    public ResponseCallback(OkHttpRequest okHttpRequest) {
        this.okHttpRequest = okHttpRequest;
    }

    @Override
    public void onFailure(final Call call, final IOException e) {
        // When already on the main thread the callback is called directly; otherwise the same
        // onError then onFinish sequence is posted to the main Looper.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            if (okHttpRequest.config.callback != null) {
                okHttpRequest.config.callback.onError(-4113, e.getMessage());
                okHttpRequest.config.callback.onFinish();
            }
        } else {
            if (okHttpRequest.handler == null) {
                okHttpRequest.handler = new Handler(Looper.getMainLooper());
            }
            okHttpRequest.handler.post(new Runnable() {
                @Override
                public void run() {
                    if (okHttpRequest.config.callback != null) {
                        okHttpRequest.config.callback.onError(-4113, e.getMessage());
                        okHttpRequest.config.callback.onFinish();
                    }
                }
            });
        }

        if (Sdk.getLoader() != null) {
            Bundle bundle = new Bundle();
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), okHttpRequest.config.url);
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), e.getMessage());
            Sdk.getLoader().logEvent(67244149, bundle);
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Resets the interceptor's timeout retry count so the next request through this
        // OkHttpRequest may retry again.
        okHttpRequest.retryCount.set(0);
        ResponseBody body = response.body();
        MediaType mediaType = body.contentType();
        Charset charset = OkHttpRequest.getCharset(okHttpRequest);
        // A charset named in the Content-Type wins; with no media type, or if reading it throws,
        // the request's default charset stays.
        if (mediaType != null) {
            try {
                charset = mediaType.charset(OkHttpRequest.getCharset(okHttpRequest));
            } catch (Exception ignore) { }
        }
        try {
            // bytes reads the whole body; a read or decoding failure reports -4113 and returns
            // before any success handling or logging.
            this.body = new String(body.bytes(), charset.name());
        } catch (Exception e) {
            if (okHttpRequest.config.callback != null) {
                okHttpRequest.config.callback.onError(-4113, e.getMessage());
                okHttpRequest.config.callback.onFinish();
            }
            return;
        }

        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            if (okHttpRequest.config.callback != null) {
                try {
                    // Without a loader the raw text is the success value; with one, load parses
                    // it, and an ApiException becomes onError with its own code, so with a
                    // JsonResponseParser a body whose code reads 7 ends in onError(7, message).
                    if (okHttpRequest.config.loader == null) {
                        okHttpRequest.config.callback.onSuccess(this.body);
                    } else {
                        okHttpRequest.config.callback.onSuccess(okHttpRequest.config.loader.load(false, this.body));
                    }
                } catch (ApiException e) {
                    okHttpRequest.config.callback.onError(e.getCode(), e.getMessage());
                }
                // onFinish follows both the success and the ApiException path.
                okHttpRequest.config.callback.onFinish();
            }
        } else {
            if (okHttpRequest.handler == null) {
                okHttpRequest.handler = new Handler(Looper.getMainLooper());
            }
            okHttpRequest.handler.post(new Runnable() {
                @Override
                public void run() {

                    if (okHttpRequest.config.callback != null) {
                        try {
                            if (okHttpRequest.config.loader == null) {
                                okHttpRequest.config.callback.onSuccess(ResponseCallback.this.body);
                            } else {
                                okHttpRequest.config.callback.onSuccess(okHttpRequest.config.loader.load(false, ResponseCallback.this.body));
                            }
                        } catch (ApiException e) {
                            okHttpRequest.config.callback.onError(e.getCode(), e.getMessage());
                        }
                        okHttpRequest.config.callback.onFinish();
                    }
                }
            });
        }

        // Logged whether the callback later sees success or an ApiException.
        if (Sdk.getLoader() != null) {
            Bundle bundle = new Bundle();
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), okHttpRequest.config.url);
            bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            Sdk.getLoader().logEvent(67244149, bundle);
        }
    }
}
