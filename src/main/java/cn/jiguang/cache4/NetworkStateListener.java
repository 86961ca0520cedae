/*
 * Listens for cellular and Wi-Fi networks appearing or disappearing and forwards each change to
 * JCoreManager as event 80. A Bundle flag in that event is true on availability and false on loss.
 * A single instance is built through getInstance, and its constructor prepares the NetworkRequest
 * that register later passes to ConnectivityManager. Every callback catches all throwables and
 * only logs them, so a failure never reaches the system's callback thread.
 */
package cn.jiguang.cache4;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Bundle;

import cn.jiguang.api.JCoreManager;
import cn.jiguang.log2.Logger2;
import cn.jiguang.internal.JConstants;

import app.ui.splash.progress.StringDecryptor;

/**
 * NetworkCallback and NetworkRequest.Builder need API 21, so callers must not create or register
 * this on older platforms.
 */
@TargetApi(21)
public class NetworkStateListener extends ConnectivityManager.NetworkCallback {

    public volatile static NetworkStateListener instance = null;
    public NetworkRequest request;
    
    public NetworkStateListener() {
        try {
            // A request with both transports matches networks that use either one. If building
            // throws, request stays null and register does nothing.
            request = new NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .build();
        } catch (Throwable e) {
            Logger2.warnForced(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
        }
    }

    /**
     * Double-checked locking on the class object, made correct by the volatile field. Repeated
     * calls return the same callback, so it is registered against one shared object.
     */
    public static NetworkStateListener getInstance() {
        if (instance == null) {
            synchronized (NetworkStateListener.class) {
                if (instance == null) {
                    instance = new NetworkStateListener();
                }
            }
        }
        return instance;
    }

    /**
     * Needs a non-null context and a successfully built request. It is not guarded against repeat
     * calls, so each call passes this same callback to registerNetworkCallback again.
     */
    public void register(Context context) {
        if (context == null || request == null) {
            return;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (cm != null) {
                cm.registerNetworkCallback(request, this);
                Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        } catch (Throwable e) {
            Logger2.warnForced(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
        }
    }
    @Override
    public void onAvailable(Network network) {
        try {
            String netStr="";
            if (network != null) {
                netStr = network.toString();
            }
            Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + netStr);
            // The context comes from JConstants rather than from register's argument, because the
            // callback runs later on a system thread. Without a context the event is skipped and
            // only logged.
            Context context = JConstants.getAppContext(null);
            if (context != null) {
                Bundle extra = new Bundle();
                extra.putBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), true);
                // Event 80 with the flag set to true signals a matching network became available;
                // the network itself is only logged, not sent.
                JCoreManager.onEvent(context, "", 80, null, extra);
            } else {
                Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{-114, -52, -93, -51, -88, -64, -71, -54, -94, -51, -98, -41, -84, -41, -88, -18, -94, -51, -92, -41, -94, -47}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        } catch (Throwable e) {
            Logger2.warnForced(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
        }
    }

    @Override
    public void onLost(Network network) {
        try {
            String netStr="";
            if (network != null) {
                netStr = network.toString();
            }
            Logger2.warnNoForceBare(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + netStr);
            Context context = JConstants.getAppContext(null);
            if (context != null) {
                Bundle extra = new Bundle();
                // Same event as onAvailable, but with the flag false, so the receiver tells loss
                // from availability by the boolean alone.
                extra.putBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false);
                JCoreManager.onEvent(context, "", 80, null, extra);
            } else {
                Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{-78, 65, -97, 64, -108, 77, -123, 71, -98, 64, -94, 90, -112, 90, -108, 99, -98, 64, -104, 90, -98, 92}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        } catch (Throwable e) {
            Logger2.warnForced(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
        }
    }
}
