/*
 * Runs as a task once a cellular network request reports back. With a network it binds the request
 * to that network and sends it on through the outer handler's forwardRequest. Without one it fails
 * with code 102508.
 */
package com.cmic.gen.sdk.request.handler;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import com.cmic.gen.sdk.PreferenceStore;
import com.cmic.gen.sdk.error.ErrorCode;
import com.cmic.gen.sdk.util.DebugLog;
import com.cmic.gen.sdk.util.TaskExecutor;

import app.ui.splash.progress.StringDecryptor;

public class NetworkAwareHandler$1$1 extends TaskExecutor.SafeRunnable {
    public final NetworkAwareHandler$1 this$1;
    public final Network val$network;
    public final ConnectivityManager.NetworkCallback val$networkCallback;

    public NetworkAwareHandler$1$1(NetworkAwareHandler$1 outer, Context context, PreferenceStore preferenceStore, Network network, ConnectivityManager.NetworkCallback networkCallback) {
        super(context, preferenceStore);
        this.this$1 = outer;
        val$network = network;
        val$networkCallback = networkCallback;
    }

    @Override
    public void runTask() {
        // A null network means no network was obtained, and the request is never sent.
        if (val$network != null) {
            DebugLog.logDebug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            this.this$1.request.setNetwork(val$network);
            NetworkAwareHandler$1 outer = this.this$1;
            outer.this$0.forwardRequest(outer.request, outer.callback, outer.preferenceStore);
        } else {
            ErrorCode error = ErrorCode.fromCode(102508);
            this.this$1.callback.onFailure(error);
        }
        // The network callback is unregistered on both branches, after forwarding or failing.
        this.this$1.networkHelper.unregisterCallback(val$networkCallback);
    }
}
