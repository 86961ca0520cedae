/*
 * Decides whether a request must go over cellular before passing it to the next handler. Requests
 * whose isFinished is false are forwarded at once. The rest ask NetworkHelper for a cellular
 * network on API 21 and above, and NetworkAwareHandler$1 then continues through forwardRequest;
 * older API levels fail with code 102508.
 */
package com.cmic.gen.sdk.request.handler;

import android.content.Context;
import android.os.Build;

import com.cmic.gen.sdk.PreferenceStore;
import com.cmic.gen.sdk.error.ErrorCode;
import com.cmic.gen.sdk.error.HttpResponse2;
import com.cmic.gen.sdk.error.ResponseCallback;
import com.cmic.gen.sdk.request.BaseRequest;
import com.cmic.gen.sdk.util.DebugLog;
import com.cmic.gen.sdk.util.NetworkHelper;

import app.ui.splash.progress.StringDecryptor;

public class NetworkAwareHandler implements RequestHandler {

    public RequestHandler next;

    public void setNext(RequestHandler next) {
        this.next = next;
    }

    @Override
    public void execute(final BaseRequest request, final ResponseCallback callback, final PreferenceStore preferenceStore) {
        // Requests whose isFinished is false skip network selection and keep whatever network they
        // already carry.
        if (!request.isFinished()) {
            forwardRequest(request, callback, preferenceStore);
            return;
        }

        final NetworkHelper networkHelper = NetworkHelper.getInstance((Context) null);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Once the network request completes, the task NetworkAwareHandler$1$1 sets the
            // network on the request and calls forwardRequest, or fails with 102508.
            networkHelper.requestCellularNetwork(new NetworkAwareHandler$1(this, preferenceStore, request, callback, networkHelper));
        } else {
            DebugLog.logError(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{})
            );
            callback.onFailure(ErrorCode.fromCode(102508));
        }
    }

    /**
     * The wrapper passes each result straight through. When next is null, nothing runs and the
     * callback is never invoked.
     */
    public void forwardRequest(BaseRequest request, final ResponseCallback callback, PreferenceStore preferenceStore) {
        if (next != null) {
            next.execute(request, new ResponseCallback() {
                @Override
                public void onFailure(ErrorCode error) {
                    callback.onFailure(error);
                }

                @Override
                public void onSuccess(HttpResponse2 response) {
                    callback.onSuccess(response);
                }
            }, preferenceStore);
        }
    }
}
