package client.account.base.net.api;

import app.sdk.core.http.ApiException;

/**
 * Turns a response body into the result handed to the callback.
 */
public interface Loader<T> {
    T load(boolean cache, String body) throws ApiException;
}
