/*
 * Requests a network with internet capability over cellular transport and hands the result to a
 * NetworkListener along with the registered callback. One ConnectivityManager is looked up through
 * a lazily built singleton and shared by all calls. The listener gets a null network when the
 * manager is missing, registration throws, the granted network lacks cellular transport or its
 * capabilities cannot be read. Callers then pass the callback to unregisterCallback to release the
 * request.
 */
package com.cmic.gen.sdk.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;

import app.ui.splash.progress.StringDecryptor;

/*
 * 网络请求助手（申请蜂窝移动网络）
 *
 * 用法示例：
 * <pre>
 *     {@code
 *     NetworkHelper.getInstance(context).requestCellularNetwork(new NetworkHelper.NetworkListener() {
 *
 *             @Override
 *             public void onNetworkResult(Network network, ConnectivityManager.NetworkCallback networkCallback) {
 *                 ...
 *             }
 *         });
 *     }
 * </pre>
 */
public class NetworkHelper {

    /** 单例实例 */
    public static NetworkHelper instance;
    /** 网络连接管理器 */
    public ConnectivityManager connectivityManager;

    /**
     * 初始化NetworkHelper
     * @param context 上下文，不可为null
     */
    public NetworkHelper(Context context) {
        try {
            // A failure here leaves connectivityManager null; unregisterCallback and
            // requestCellularNetwork both check for that instead of throwing.
            connectivityManager = (ConnectivityManager) context.getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取内部ConnectivityManager实例
     * @param networkHelper NetworkHelper实例
     * @return ConnectivityManager实例
     */
    public static ConnectivityManager getConnectivityManager(NetworkHelper networkHelper) {
        // Static accessor used by the anonymous callback in requestCellularNetwork to reach the
        // outer helper's manager.
        return networkHelper.connectivityManager;
    }

    /**
     * 获取NetworkHelper单例，双重检查锁定
     * @param context 上下文，不可为null
     * @return NetworkHelper单例
     */
    public static NetworkHelper getInstance(Context context) {
        // Only the context from the first call builds the singleton; contexts passed on later
        // calls are ignored.
        if (instance == null) {
            synchronized (NetworkHelper.class) {
                if (instance == null) {
                    instance = new NetworkHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * 网络请求结果回调接口
     */
    public interface NetworkListener {
        /**
         * 网络请求结果回调方法
         * @param network 可用的网络，如网络申请失败则为null
         * @param networkCallback 网络状态回调对象，用于取消注册，可能为null
         */
        void onNetworkResult(Network network, ConnectivityManager.NetworkCallback networkCallback);
    }

    /**
     * 取消网络状态监听回调
     * @param networkCallback 待取消的网络状态回调，为null时不处理
     */
    public void unregisterCallback(ConnectivityManager.NetworkCallback networkCallback) {
        if (connectivityManager == null) {
            return;
        }
        try {
            //5.0以上才包含该方法
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Below API 21, or with a null callback, nothing is unregistered and no error is
                // reported.
                if (networkCallback == null) {
                    return;
                }
                DebugLog.logDebug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                // Any exception from unregistering is printed and swallowed, so callers never see
                // a failure from this method.
                connectivityManager.unregisterNetworkCallback(networkCallback);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 申请蜂窝网络，结果通过NetworkListener回调
     * @param listener 网络请求结果监听，不可为null
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public synchronized void requestCellularNetwork(final NetworkListener listener) {
        // listener must be non-null: it is invoked directly here and on every failure path below.
        if (connectivityManager == null) {
            DebugLog.logError(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            listener.onNetworkResult(null, null);
            return;
        }
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        NetworkRequest request = builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR).build();
        ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {

            @Override
            public void onAvailable(Network network) {
                try {
                    // getNetworkCapabilities can return null for a network that has gone away;
                    // that throws here and lands in the catch, so the listener still gets a null
                    // result.
                    if (getConnectivityManager(NetworkHelper.this).getNetworkCapabilities(network).hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        listener.onNetworkResult(network, this);
                    } else {
                        DebugLog.logError(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        // The callback is passed even on rejection so the caller can unregister it
                        // and release the request.
                        listener.onNetworkResult(null, this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onNetworkResult(null, this);
                }
            }
        };
        try {
            connectivityManager.requestNetwork(request, networkCallback);
        } catch (Exception e) {
            e.printStackTrace();
            // If requestNetwork throws, the listener gets a callback that was never registered;
            // unregisterCallback swallows whatever exception unregistering it raises.
            listener.onNetworkResult(null, networkCallback);
        }
    }
}
