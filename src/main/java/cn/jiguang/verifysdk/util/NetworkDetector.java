/*
 * Works out the mobile operator type and caches it, with a static flag that a cellular network
 * callback raises on link changes. resolveOperator is the entry point: it reads the cache through
 * getCachedCarrier. If the flag is set or the cached value is not one of three accepted types, it
 * calls fetchCarrierType. That method asks parseOperatorType, may fall back to DeviceUtils,
 * reports the result and stores accepted values with a timestamp in PrefStore. The flag can only
 * become true after registerNetworkCallback has run.
 */
package cn.jiguang.verifysdk.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.text.TextUtils;

import cn.jiguang.verifysdk.config.PrefStore;
import cn.jiguang.verifysdk.engine.VerifyProvider;
import cn.jiguang.verifysdk.test.Reporter;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public class NetworkDetector {

    /**
     * Raised by the network callback and cleared by resolveOperator after a fresh lookup.
     */
    public static Boolean networkChanged = false;

    /**
     * Returns the value just stored so callers can use it inline.
     */
    public static Boolean setNetworkChanged(Boolean change) {
        networkChanged = change;
        return networkChanged;
    }

    public static void registerNetworkCallback(Context context) {
        // Any Throwable during registration is only logged, so a failure leaves networkChanged at
        // its current value.
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            NetworkRequest.Builder builder = null;
            // The builder exists only on API 21 and later; on older versions no callback is
            // registered at all.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                builder = new NetworkRequest.Builder();
            }
            // A missing system service is logged and ends registration before any request is
            // built.
            if (connectivityManager == null) {
                LogUtils.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + connectivityManager + StringDecryptor.decrypt(new byte[]{126, -123, 83, -124, 88, -119, 73, -125, 75, -125, 73, -109, 112, -117, 83, -117, 90, -113, 79, -48}, new byte[]{}) + context);
                return;
            }
            NetworkRequest networkRequest = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Matches only networks that have internet capability over cellular transport, so
                // Wi-Fi-only changes never raise the flag.
                networkRequest = builder
                        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                        .build();
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                connectivityManager.registerNetworkCallback(networkRequest, new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
                        super.onLinkPropertiesChanged(network, linkProperties);
                        LogUtils.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + network);
                        setNetworkChanged(true);
                    }

                });
            }
        } catch (Throwable e) {
            LogUtils.error2(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e);
        }
    }

    /**
     * Returns the stored operator string only while its timestamp is under 180000 ms old, and
     * otherwise the default value. For example, a value stored at time t is returned at t+120000,
     * but at t+200000 the default comes back.
     */
    public static String getCachedCarrier(Context context) {
        String operatorType = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        long now = System.currentTimeMillis();
        long operatorTimeLong = PrefStore.getInstance().getLongValue(context);
        if (now - operatorTimeLong < 3 * 60 * 1000) {
            operatorType = PrefStore.getInstance().getStringValue(context); //使用本地保存的运营商类型字符串
        }
        return operatorType;
    }

    public static String fetchCarrierType(Context context) {
        String operatorType = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        try {
            operatorType = parseOperatorType(context);
            LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + operatorType);
            // When parseOperatorType yields one particular value, the device-level operator lookup
            // in DeviceUtils is used instead.
            if (StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(operatorType)) {
                operatorType = DeviceUtils.getSanitizedOperator(context);
            }
        } catch (Throwable e) {
            // On failure operatorType keeps whatever it held before the exception, and that value
            // is still reported and returned.
            LogUtils.error2(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e);
        }
        // Event 7007 is reported with every result, whether or not it will be cached.
        Reporter.report(7007, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), operatorType);
        // Only the three accepted values are stored, together with the current time, which makes
        // them fresh for three minutes in getCachedCarrier. Any other value is returned but never
        // cached.
        if (!TextUtils.isEmpty(operatorType)) {
            if (operatorType.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                    || operatorType.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                    || operatorType.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                long now = System.currentTimeMillis();
                PrefStore.getInstance().setLongValue(context, now);
                PrefStore.getInstance().setStringValue(context, operatorType); //本地保存运营商类型字符串
            }
        }
        return operatorType;
    }

    /**
     * Only the string is cleared and the timestamp is kept, so for up to three minutes
     * getCachedCarrier can return this empty string.
     */
    public static void clearCache(Context context) {

        PrefStore.getInstance().setStringValue(context, "");

    }

    public static String resolveOperator(Context context) {
        String operatorType = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        operatorType = getCachedCarrier(context);
        // A fresh lookup happens when the network changed or the cached value is none of the
        // accepted types; otherwise the cached value is returned as is.
        if (networkChanged || !(operatorType.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                || operatorType.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                || operatorType.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{})))) {
            operatorType = fetchCarrierType(context);
            networkChanged = false; // 补偿条件，若网络发生了变化，而运营商的不正确的，则需要修正网络变化为关闭状态
            LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + operatorType);

        } else {
            LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + operatorType);
        }
        return operatorType;
    }

    /**
     * Reads an operator code from the provider's device-info JSON and maps three known codes to
     * three types, with a fourth default for anything else.
     */
    public static String parseOperatorType(Context mContext) {
        try {
            VerifyProvider provider = VerifyProvider.getInstance(mContext);
            if (provider != null) {
                JSONObject operatorInfo = provider.getDeviceInfo(mContext);
                if (operatorInfo != null) {
                    // optString gives an empty string for a missing key; it matches no case and
                    // ends in the default branch.
                    String opr = operatorInfo.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    // index of the matched operator code, -1 if none matches
                    int index = -1;
                    // The code is matched by hash code first and then by equals, so only an exact
                    // string match sets index.
                    switch (opr.hashCode()) {
                        case 49:
                            if (opr.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                                index = 0;
                            }
                            break;
                        case 50:
                            if (opr.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                                index = 1;
                            }
                            break;
                        case 51:
                            if (opr.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                                index = 2;
                            }
                            break;
                        default:
                            break;
                    }
                    switch (index) {
                        case 0:
                            return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                        case 1:
                            return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                        case 2:
                            return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                        default:
                            return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                    }
                }
            }
        } catch (Throwable e) {
            LogUtils.error2(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e);
        }
        // This is reached when the provider or its device info is null, or when any Throwable is
        // caught.
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }
}
