package com.cmic.gen.sdk.request.handler;

import android.net.ConnectivityManager;
import android.net.Network;

import com.cmic.gen.sdk.PreferenceStore;
import com.cmic.gen.sdk.error.ResponseCallback;
import com.cmic.gen.sdk.request.BaseRequest;
import com.cmic.gen.sdk.util.NetworkHelper;
import com.cmic.gen.sdk.util.TaskExecutor;

/**
 * {@link NetworkAwareHandler}'s wait for the cellular network: once the system answers, the request
 * goes on over that network (or fails) on the task executor.
 */
public class NetworkAwareHandler$1 implements NetworkHelper.NetworkListener {
    public final NetworkAwareHandler this$0;
    public final PreferenceStore preferenceStore;
    public final BaseRequest request;
    public final ResponseCallback callback;
    public final NetworkHelper networkHelper;

    public NetworkAwareHandler$1(NetworkAwareHandler outer, PreferenceStore preferenceStore, BaseRequest request, ResponseCallback callback, NetworkHelper networkHelper) {
        this.this$0 = outer;
        this.preferenceStore = preferenceStore;
        this.request = request;
        this.callback = callback;
        this.networkHelper = networkHelper;
    }

    @Override
    public void onNetworkResult(Network network, ConnectivityManager.NetworkCallback networkCallback) {
        TaskExecutor.submit(new NetworkAwareHandler$1$1(this, null, preferenceStore, network, networkCallback));
    }
}
