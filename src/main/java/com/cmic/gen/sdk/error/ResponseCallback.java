package com.cmic.gen.sdk.error;

/**
 * Receives the end of a request in the handler chain: the answer or the error.
 */
public interface ResponseCallback {
    void onSuccess(HttpResponse2 response);

    void onFailure(ErrorCode error);
}
