package cn.jiguang.verifysdk.crypto.rsa;

import android.net.ConnectivityManager;
import android.net.Network;

/**
 * Receives the end of a request for the cellular network: the network to use for the address, or
 * the failure.
 */
public interface NetworkListener {
    void onSuccess(Network network, String url, ConnectivityManager.NetworkCallback callback);

    void onFailure(int code, String msg, ConnectivityManager.NetworkCallback callback);
}
