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
import account.sdk.core.net.request.RequestCallback;
import app.ui.splash.progress.StringDecryptor;

public class RequestSender {

    public Context context;

    public RequestSender(Context context) {
        this.context = context;
    }

    public void sendWithRecord(ContentRecord contentRecord, String value,
                                        boolean flag, int code, RequestCallback<ContentRecord> callback) {
        RequestBuilderApi builder = HttpRequestFactory.getInstance(context).newBuilder();
        builder.setUrl(RequestBuilder.getBaseUrl(context));
        builder.setTimeout(17);
        builder.setRequest(RequestBuilder.buildCountRequest(context, code, value, flag));
        builder.setCallback(callback);
        builder.setConverter(new CountResponseParser(context, code));
        builder.setLoader(new RecordInterceptor(context, contentRecord));
        builder.setLoader(new CommonInterceptor(context));
        builder.build().execute();
    }

    public void sendWithDetail(String value, int code, String value2,
                                         String value3, RequestCallback<ContentRecord> callback) {
        RequestBuilderApi builder = HttpRequestFactory.getInstance(context).newBuilder();
        builder.setUrl(RequestBuilder.getSecureBaseUrl(context));
        builder.setTimeout(17);
        builder.setRequest(RequestBuilder.buildDetailRequest(context, code, value, value2, value3));
        builder.setCallback(callback);
        builder.setConverter(new DefaultResponseParser(context));
        // The common interceptor is only added when the value differs from the decoded default
        if (!StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(value2)) {
            builder.setLoader(new CommonInterceptor(context));
        }
        builder.build().execute();
    }

    public void fetchList(RequestCallback<ContentRecord> callback) {
        RequestBuilderApi builder = HttpRequestFactory.getInstance(context).newBuilder();
        builder.setUrl(RequestBuilder.getApiUrl(context));
        builder.setTimeout(17);
        builder.setRequest(RequestBuilder.buildEmptyRequest(context));
        builder.setCallback(callback);
        builder.setConverter(new UserLoader(context));
        builder.setLoader(new HeaderInterceptor(context));
        builder.setLoader(new ResponseHeaderHandler(context));
        builder.build().execute();
    }

    public void sendWithOption(String value2, boolean flag, int code,
                                         String value3, RequestCallback<ContentRecord> callback) {
        RequestBuilderApi builder = HttpRequestFactory.getInstance(context).newBuilder();
        builder.setUrl(RequestBuilder.getSecureBaseUrl(context));
        builder.setTimeout(17);
        builder.setRequest(RequestBuilder.buildOptionRequest(context, code, value2, flag, value3));
        builder.setCallback(callback);
        builder.setConverter(new PageParser(context, code));
        builder.setLoader(new HeaderInterceptor(context));
        if (!StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(value3)) {
            builder.setLoader(new CommonInterceptor(context));
        }
        builder.build().execute();
    }

    public void fetchByKey(String value, RequestCallback<ContentRecord> callback) {
        System.currentTimeMillis();
        RequestBuilderApi builder = HttpRequestFactory.getInstance(context).newBuilder();
        builder.setUrl(RequestBuilder.getSecureBaseUrl(context));
        builder.setTimeout(17);
        builder.setRequest(RequestBuilder.buildKeyRequest(context, value));
        builder.setCallback(callback);
        builder.setConverter(new PageParser(context, 11));
        if (!StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(value)) {
            builder.setLoader(new CommonInterceptor(context));
        }
        builder.build().execute();
    }

    public void sendWithPair(String value, String value2,
                                       RequestCallback<ContentRecord> callback) {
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
        RequestBuilderApi builder = HttpRequestFactory.getInstance(context).newBuilder();
        builder.setUrl(RequestBuilder.getSecureBaseUrl(context));
        builder.setTimeout(17);
        builder.setRequest(RequestBuilder.buildConditionRequest(context, value, value2));
        builder.setCallback(callback);
        builder.setConverter(new PageParser(context, 14));
        builder.setLoader(new HeaderInterceptor(context));
        if (flag) {
            builder.setLoader(new CommonInterceptor(context));
        }
        builder.build().execute();
    }

    public void submitWithPair(String value, String value2,
                                         RequestCallback<ContentRecord> callback) {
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
        RequestBuilderApi builder = HttpRequestFactory.getInstance(context).newBuilder();
        builder.setUrl(RequestBuilder.getSecureBaseUrl(context));
        builder.setTimeout(17);
        builder.setRequest(RequestBuilder.buildTypedRequest(context, value, value2));
        builder.setCallback(callback);
        builder.setConverter(new PageParser(context, 3));
        builder.setLoader(new HeaderInterceptor(context));
        if (flag) {
            builder.setLoader(new CommonInterceptor(context));
        }
        builder.build().execute();
    }

    public void sendWithCondition(String value3, int code, String value2,
                                            String value, RequestCallback<ContentRecord> callback) {
        boolean useParser = Sdk.getConverter().isEnabled();
        RequestBuilderApi builder = HttpRequestFactory.getInstance(context).newBuilder();
        builder.setUrl(RequestBuilder.getSecureBaseUrl(context));
        builder.setTimeout(17);
        builder.setRequest(RequestBuilder.buildCodeRequest(context, code, value3, value2, value, useParser));
        builder.setCallback(callback);
        if (useParser) {
            builder.setConverter(new PageParser(context, code));
        } else {
            builder.setConverter(new DefaultResponseParser(context));
        }
        if (!StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(value)) {
            builder.setLoader(new CommonInterceptor(context));
        }
        builder.build().execute();
    }

    public void sendWithExtra(String value, String value2,
                                        RequestCallback<ContentRecord> callback) {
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
        RequestBuilderApi builder = HttpRequestFactory.getInstance(context).newBuilder();
        builder.setUrl(RequestBuilder.getSecureBaseUrl(context));
        builder.setTimeout(17);
        builder.setRequest(RequestBuilder.buildVerifyRequest(context, value, value2));
        builder.setCallback(callback);
        builder.setConverter(new PageParser(context, 15));
        builder.setLoader(new HeaderInterceptor(context));
        if (flag) {
            builder.setLoader(new CommonInterceptor(context));
        }
        builder.build().execute();
    }

    public void sendWithId(String value, int code,
                                     RequestCallback<ContentRecord> callback) {
        if (TextUtils.isEmpty(value)) {
            if (callback != null) {
                callback.onError(-4113, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        RequestBuilderApi builder = HttpRequestFactory.getInstance(context).newBuilder();
        builder.setUrl(RequestBuilder.getSecureBaseUrl(context));
        builder.setTimeout(17);
        builder.setRequest(RequestBuilder.buildIndexedRequest(context, value, code));
        builder.setCallback(callback);
        builder.setConverter(new PageParser(context, code));
        builder.setLoader(new HeaderInterceptor(context));
        builder.setLoader(new CommonInterceptor(context));
        builder.build().execute();
    }
}
