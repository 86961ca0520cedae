package com.cmic.gen.sdk.request.handler;

import com.cmic.gen.sdk.PreferenceStore;
import com.cmic.gen.sdk.error.ResponseCallback;
import com.cmic.gen.sdk.request.BaseRequest;

/**
 * One step of the request chain: it runs the request, or hands it on, and reports to the callback.
 */
public interface RequestHandler {
    void execute(BaseRequest request, ResponseCallback callback, PreferenceStore preferenceStore);
}
