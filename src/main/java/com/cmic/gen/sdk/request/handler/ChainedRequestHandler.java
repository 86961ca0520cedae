/*
 * Sends a request to the next handler through a wrapping callback and keeps the exchange going
 * until it ends. On success, the shared ResponseHandler either builds a follow-up request from the
 * response or, when it holds a token, builds a fallback request, and that request goes through
 * dispatch again. Only a response that needs no follow-up while no token is held reaches the
 * caller. On failure, the same request is re-dispatched while shouldRetry allows; otherwise the
 * failure reaches the caller.
 */
package com.cmic.gen.sdk.request.handler;

import android.text.TextUtils;

import com.cmic.gen.sdk.PreferenceStore;
import com.cmic.gen.sdk.error.ErrorCode;
import com.cmic.gen.sdk.error.HttpResponse2;
import com.cmic.gen.sdk.error.ResponseCallback;
import com.cmic.gen.sdk.request.BaseRequest;
import com.cmic.gen.sdk.socket.ResponseHandler;
import com.cmic.gen.sdk.util.DebugLog;

import app.ui.splash.progress.StringDecryptor;

public class ChainedRequestHandler implements RequestHandler {
    /**
     * There is one ResponseHandler per chain instance, so whatever getToken reports carries over
     * from one dispatch round to the next.
     */
    public final ResponseHandler helper = new ResponseHandler();
    public RequestHandler next;
    public ResponseCallback callback;

    public void setNext(RequestHandler next) {
        this.next = next;
    }


    @Override
    public void execute(BaseRequest request, ResponseCallback callback, PreferenceStore preferenceStore) {
        dispatch(request, callback, preferenceStore);
    }

    /**
     * With no next handler set, nothing is sent and the caller's callback is never invoked. The
     * callback field is replaced on every dispatch that has a next handler.
     */
    public void dispatch(BaseRequest request, ResponseCallback callback, PreferenceStore preferenceStore) {
        if (next != null) {
            this.callback = new ResponseCallback() {
                @Override
                public void onSuccess(HttpResponse2 response) {
                    BaseRequest nextRequest;
                    if (response.needsFollowUp()) {
                        nextRequest = getHelper(ChainedRequestHandler.this).handleResponse(request, response, preferenceStore);
                    } else {
                        if (TextUtils.isEmpty(getHelper(ChainedRequestHandler.this).getToken())) {
                            callback.onSuccess(response);
                            return;
                        }
                        nextRequest = getHelper(ChainedRequestHandler.this).buildFallbackRequest(request, response, preferenceStore);

                    }
                    // This call is recursive: each new request gets a fresh wrapper, so the loop
                    // ends only when a round reaches callback.onSuccess or callback.onFailure.
                    dispatch(nextRequest, callback, preferenceStore);
                }

                @Override
                public void onFailure(ErrorCode error) {
                    if (request.shouldRetry()) {
                        DebugLog.logError(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + request.getUrl());
                        dispatch(request, callback, preferenceStore);
                        return;
                    }
                    callback.onFailure(error);
                }
            };

            if (request.needsAuth()) {
                next.execute(request, this.callback, preferenceStore);
                return;
            }

            // A request whose needsAuth is false never reaches next and fails at once with code
            // 200025.
            callback.onFailure(ErrorCode.fromCode(200025));
        }
    }

    public static ResponseHandler getHelper(ChainedRequestHandler handler) {
        return handler.helper;
    }


}
