/*
 * Sends account requests over HTTP and hands each result to a caller's ResultCallback. Every
 * public method gets a fresh builder from HttpRequestFactory using the stored Context. It then
 * sets a URL, the timeout 17, a request body from RequestBuilder, the callback, one loader and one
 * or more converters, and finally calls build().execute(). The Context is the only state the
 * methods share. Several methods compare an argument with a string from StringDecryptor to decide
 * whether CommonInterceptor is passed to the builder.
 */
package account.login.task;

import android.content.Context;
import android.text.TextUtils;

import app.sdk.Sdk;
import account.sdk.core.login.handler.CommonInterceptor;
import app.sdk.account.core.request.HeaderInterceptor;
import app.sdk.account.core.request.PageParser;
import app.sdk.account.core.request.RequestBuilder;
import app.sdk.account.core.request.ResponseHeaderHandler;
import app.sdk.account.core.request.UserLoader;
import account.sdk.core.login.handler.internal.CountResponseParser;
import account.sdk.core.login.handler.internal.DefaultResponseParser;
import account.sdk.core.login.handler.internal.RecordInterceptor;
import account.sdk.core.login.model.ContentRecord;
import app.sdk.core.http.HttpRequestFactory;
import client.account.base.net.api.RequestBuilderApi;
import app.sdk.core.http.api.ResultCallback;
import app.ui.splash.progress.StringDecryptor;

public class RequestSender {

    /**
     * Public and mutable, and every method reads it each time it builds a request, so reassigning
     * it changes which Context later requests are created with.
     */
    public Context context;

    public RequestSender(Context context) {
        this.context = context;
    }

    /**
     * Uses the plain base URL rather than the secure one. The loader is CountResponseParser keyed
     * by code, and setConverter is called with RecordInterceptor for contentRecord and then with
     * CommonInterceptor, in that order, with no condition. Results only arrive through callback,
     * since the method returns nothing.
     */
    public void sendWithRecord(ContentRecord contentRecord, String value,
                                        boolean flag, int code, ResultCallback<ContentRecord> callback) {
        RequestBuilderApi builder = HttpRequestFactory.create(context).getBuilder();
        builder.setUrl(RequestBuilder.getBaseUrl(context));
        builder.setTimeout(17);
        builder.setLoaderObject(RequestBuilder.buildCountRequest(context, code, value, flag));
        builder.setCallback(callback);
        builder.setLoader(new CountResponseParser(context, code));
        builder.setConverter(new RecordInterceptor(context, contentRecord));
        builder.setConverter(new CommonInterceptor(context));
        // execute() comes last so that every setting above is already on the builder when the
        // request is built.
        builder.build().execute();
    }

    /**
     * The three strings and code go into the detail request body. DefaultResponseParser is built
     * without code, so code only shapes the request, not the parsing.
     */
    public void sendWithDetail(String value, int code, String value2,
                                         String value3, ResultCallback<ContentRecord> callback) {
        RequestBuilderApi builder = HttpRequestFactory.create(context).getBuilder();
        builder.setUrl(RequestBuilder.getSecureBaseUrl(context));
        builder.setTimeout(17);
        builder.setLoaderObject(RequestBuilder.buildDetailRequest(context, code, value, value2, value3));
        builder.setCallback(callback);
        builder.setLoader(new DefaultResponseParser(context));
        // The common interceptor is only added when the value differs from the decoded default
        if (!StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(value2)) {
            builder.setConverter(new CommonInterceptor(context));
        }
        builder.build().execute();
    }

    /**
     * Needs nothing but the callback: it posts an empty request to the API URL, loads the result
     * with UserLoader, and calls setConverter with HeaderInterceptor and then
     * ResponseHeaderHandler.
     */
    public void fetchList(ResultCallback<ContentRecord> callback) {
        RequestBuilderApi builder = HttpRequestFactory.create(context).getBuilder();
        builder.setUrl(RequestBuilder.getApiUrl(context));
        builder.setTimeout(17);
        builder.setLoaderObject(RequestBuilder.buildEmptyRequest(context));
        builder.setCallback(callback);
        builder.setLoader(new UserLoader(context));
        builder.setConverter(new HeaderInterceptor(context));
        builder.setConverter(new ResponseHeaderHandler(context));
        builder.build().execute();
    }

    /**
     * HeaderInterceptor is set every time, and CommonInterceptor only when value3 differs from the
     * decrypted string. Because String.equals(null) is false, a null value3 counts as differing
     * and gets CommonInterceptor.
     */
    public void sendWithOption(String value2, boolean flag, int code,
                                         String value3, ResultCallback<ContentRecord> callback) {
        RequestBuilderApi builder = HttpRequestFactory.create(context).getBuilder();
        builder.setUrl(RequestBuilder.getSecureBaseUrl(context));
        builder.setTimeout(17);
        builder.setLoaderObject(RequestBuilder.buildOptionRequest(context, code, value2, flag, value3));
        builder.setCallback(callback);
        builder.setLoader(new PageParser(context, code));
        builder.setConverter(new HeaderInterceptor(context));
        if (!StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(value3)) {
            builder.setConverter(new CommonInterceptor(context));
        }
        builder.build().execute();
    }

    /**
     * Unlike the other single-key calls, an empty or null value is not rejected here. It is sent
     * as is, and since equals(null) is false, a null value also gets CommonInterceptor. The loader
     * always uses page code 11.
     */
    public void fetchByKey(String value, ResultCallback<ContentRecord> callback) {
        System.currentTimeMillis();
        RequestBuilderApi builder = HttpRequestFactory.create(context).getBuilder();
        builder.setUrl(RequestBuilder.getSecureBaseUrl(context));
        builder.setTimeout(17);
        builder.setLoaderObject(RequestBuilder.buildKeyRequest(context, value));
        builder.setCallback(callback);
        builder.setLoader(new PageParser(context, 11));
        if (!StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(value)) {
            builder.setConverter(new CommonInterceptor(context));
        }
        builder.build().execute();
    }

    /**
     * Rejects an empty or null value before any builder is created. It reports error -4113 with
     * the decrypted message, or does nothing if callback is null.
     */
    public void sendWithPair(String value, String value2,
                                       ResultCallback<ContentRecord> callback) {
        if (TextUtils.isEmpty(value)) {
            if (callback != null) {
                callback.onError(-4113, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // An empty or null value2 is replaced with the decrypted default, so the comparison below
        // then matches and flag is false. For example, passing "" for value2 sends the default
        // string and skips CommonInterceptor.
        if (TextUtils.isEmpty(value2)) {
            value2 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }
        // Computed after the substitution above, so flag is true only for a non-empty value2 that
        // differs from the default.
        boolean flag = !StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(value2);
        RequestBuilderApi builder = HttpRequestFactory.create(context).getBuilder();
        builder.setUrl(RequestBuilder.getSecureBaseUrl(context));
        builder.setTimeout(17);
        builder.setLoaderObject(RequestBuilder.buildConditionRequest(context, value, value2));
        builder.setCallback(callback);
        builder.setLoader(new PageParser(context, 14));
        builder.setConverter(new HeaderInterceptor(context));
        if (flag) {
            builder.setConverter(new CommonInterceptor(context));
        }
        builder.build().execute();
    }

    /**
     * Follows the same guard and default rules as sendWithPair, but builds a typed request and
     * parses it with page code 3.
     */
    public void submitWithPair(String value, String value2,
                                         ResultCallback<ContentRecord> callback) {
        if (TextUtils.isEmpty(value)) {
            if (callback != null) {
                callback.onError(-4113, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (TextUtils.isEmpty(value2)) {
            value2 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }
        boolean flag = !StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(value2);
        RequestBuilderApi builder = HttpRequestFactory.create(context).getBuilder();
        builder.setUrl(RequestBuilder.getSecureBaseUrl(context));
        builder.setTimeout(17);
        builder.setLoaderObject(RequestBuilder.buildTypedRequest(context, value, value2));
        builder.setCallback(callback);
        builder.setLoader(new PageParser(context, 3));
        builder.setConverter(new HeaderInterceptor(context));
        if (flag) {
            builder.setConverter(new CommonInterceptor(context));
        }
        builder.build().execute();
    }

    public void sendWithCondition(String value3, int code, String value2,
                                            String value, ResultCallback<ContentRecord> callback) {
        // Read once and used both for the request body and for the choice of loader below, so the
        // two always agree even if the setting changes during the call.
        boolean useParser = Sdk.getConverter().isEnabled();
        RequestBuilderApi builder = HttpRequestFactory.create(context).getBuilder();
        builder.setUrl(RequestBuilder.getSecureBaseUrl(context));
        builder.setTimeout(17);
        builder.setLoaderObject(RequestBuilder.buildCodeRequest(context, code, value3, value2, value, useParser));
        builder.setCallback(callback);
        // When enabled, the response is parsed by PageParser with the caller's code; otherwise
        // DefaultResponseParser is used, which ignores code.
        if (useParser) {
            builder.setLoader(new PageParser(context, code));
        } else {
            builder.setLoader(new DefaultResponseParser(context));
        }
        // Here the comparison uses the last string parameter, value, not value2 or value3.
        if (!StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(value)) {
            builder.setConverter(new CommonInterceptor(context));
        }
        builder.build().execute();
    }

    /**
     * Applies the same empty-value guard and the same default substitution for value2 as
     * sendWithPair, then sends a verify request parsed with page code 15.
     */
    public void sendWithExtra(String value, String value2,
                                        ResultCallback<ContentRecord> callback) {
        if (TextUtils.isEmpty(value)) {
            if (callback != null) {
                callback.onError(-4113, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (TextUtils.isEmpty(value2)) {
            value2 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }
        boolean flag = !StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(value2);
        RequestBuilderApi builder = HttpRequestFactory.create(context).getBuilder();
        builder.setUrl(RequestBuilder.getSecureBaseUrl(context));
        builder.setTimeout(17);
        builder.setLoaderObject(RequestBuilder.buildVerifyRequest(context, value, value2));
        builder.setCallback(callback);
        builder.setLoader(new PageParser(context, 15));
        builder.setConverter(new HeaderInterceptor(context));
        if (flag) {
            builder.setConverter(new CommonInterceptor(context));
        }
        builder.build().execute();
    }

    /**
     * Rejects an empty value with error -4113 like the pair methods. After that there is no
     * comparison with the default string: both HeaderInterceptor and CommonInterceptor are passed
     * to the builder every time, and code selects both the indexed request and the PageParser
     * page.
     */
    public void sendWithId(String value, int code,
                                     ResultCallback<ContentRecord> callback) {
        if (TextUtils.isEmpty(value)) {
            if (callback != null) {
                callback.onError(-4113, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        RequestBuilderApi builder = HttpRequestFactory.create(context).getBuilder();
        builder.setUrl(RequestBuilder.getSecureBaseUrl(context));
        builder.setTimeout(17);
        builder.setLoaderObject(RequestBuilder.buildIndexedRequest(context, value, code));
        builder.setCallback(callback);
        builder.setLoader(new PageParser(context, code));
        builder.setConverter(new HeaderInterceptor(context));
        builder.setConverter(new CommonInterceptor(context));
        builder.build().execute();
    }
}
