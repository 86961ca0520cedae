/*
 * Asks the platform for a cellular data connection and reports the outcome to a NetworkListener.
 * requestNetwork chooses between two paths. The API-21+ path registers a NetworkCallback for an
 * internet-capable cellular network and answers from onAvailable. The legacy path checks the
 * high-priority mobile network and otherwise calls a ConnectivityManager method by reflection.
 * Both report through onSuccess, or onFailure with code -1. The legacy path answers synchronously
 * and the newer one later from the callback, and every branch checks the listener for null.
 */
package cn.jiguang.verifysdk.crypto.rsa;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;

import cn.jiguang.verifysdk.util.LogUtils;

import app.ui.splash.progress.StringDecryptor;

import java.lang.reflect.Method;

public class NetworkUtils {


    /**
     * Branches on SDK_INT at runtime, so the API-21 calls in requestNetworkLollipop run only on
     * devices that have them.
     */
    public static void requestNetwork(Context context, String url, NetworkListener listener) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            requestNetworkLollipop(context, url, listener);
        } else {
            requestNetworkLegacy(context, url, listener);
        }
    }


    /**
     * Reports synchronously. It reports failure when no ConnectivityManager is returned and
     * success when the high-priority mobile network is already CONNECTED. Otherwise the result of
     * the reflective call decides.
     */
    public static void requestNetworkLegacy(Context context, String url, NetworkListener listener) {

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (cm == null) {
            LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (listener != null) {
                listener.onFailure(-1, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
            }
            return;
        }

        NetworkInfo.State hipriState = null;
        NetworkInfo networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE_HIPRI);
        hipriState = networkInfo.getState();
        LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + hipriState);

        boolean connected = hipriState.compareTo(NetworkInfo.State.CONNECTED) == 0;
        if (connected) {
            if (listener != null) {
                listener.onSuccess(null, url, null);
            }
            return;
        }
        // Starts at 0, so if the reflective lookup or invoke throws, control reaches the 0 branch
        // and reports success.
        int state = 0;
        try {
            Class<?> c = cm.getClass();
            // Looks up a public method taking (int, String) by name at runtime and calls it with 0
            // and a string from StringDecryptor. The returned Integer decides the outcome.
            Method stateMethod = c.getMethod(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), int.class, String.class);
            state = (Integer) stateMethod.invoke(cm, 0, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            // state stays 0 when the call is not available
        }
        LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + state);
        // -1 reports failure and 0 reports success. Any other value falls through to the failure
        // call below.
        if (-1 == state) {
            LogUtils.warn3(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (listener != null) {
                listener.onFailure(-1, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
            }
            return;
        } else if (0 == state) {
            LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (listener != null) {
                listener.onSuccess(null, url, null);
            }
            return;
        }
        // Reached for any state other than -1 or 0. The warning is logged only when a listener is
        // present.
        if (listener != null) {
            LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            listener.onFailure(-1, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
        }
    }

    /**
     * Requests a network with the INTERNET capability over the CELLULAR transport and returns at
     * once; the listener is called later from the callback. When no ConnectivityManager is
     * returned, nothing is registered and the listener is never called.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void requestNetworkLollipop(Context context, final String url, final NetworkListener listener) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        NetworkRequest request = builder.build();

        if (cm != null) {
            // The anonymous callback passes itself to the listener on both success and failure, so
            // the listener receives the callback object that was registered.
            cm.requestNetwork(request, new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    super.onAvailable(network);
                    LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    try {
                        if (listener != null) {
                            // An exception thrown by the listener's onSuccess is caught and turned
                            // into an onFailure call carrying its message, so it does not escape
                            // into the callback.
                            listener.onSuccess(network, url, this);
                        }
                    } catch (Throwable e) {
                        if (listener != null) {
                            listener.onFailure(-1, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage(), this);

                        }
                    }

                }

                // Loss of the network is only logged; the listener is not told.
                @Override
                public void onLost(Network network) {
                    super.onLost(network);
                    LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
            });
        }
    }
}
