package client.account.base.net.api;

import app.sdk.core.http.api.ResultCallback;

/**
 * Settings of one request: address, method, body, result callback, body parser and the
 * request/response transforms.
 */
public interface RequestBuilderApi<T> {
    RequestBuilderApi<T> setUrl(String url);

    RequestBuilderApi<T> setTimeout(int method);

    RequestBuilderApi<T> setLoaderObject(Object body);

    RequestBuilderApi<T> setCallback(ResultCallback callback);

    RequestBuilderApi<T> setLoader(Loader loader);

    RequestBuilderApi<T> setConverter(Converter converter);

    Job2 build();
}
