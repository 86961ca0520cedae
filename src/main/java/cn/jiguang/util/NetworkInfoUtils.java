/*
 * Reports the device's network state as labels and numeric codes. getActiveNetworkType is the
 * central path: it reads the active connection from ConnectivityManager, gives Wi-Fi a fixed
 * label, maps mobile subtypes through getNetworkGeneration, and caches the answer in
 * cachedNetworkType. getNetworkTypeCode and getNetworkTypeOrTelephonyState build on that label,
 * the latter falling back to a reflective TelephonyManager call when it is empty.
 * getNetworkOperator keeps its own cache in cachedOperator and queries TelephonyManager only when
 * DeviceHelper allows it and RateLimiter does not throttle. clearCache empties both caches so the
 * next calls query the system again.
 */
package cn.jiguang.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import cn.jiguang.log3.Logger2;
import app.ui.splash.progress.StringDecryptor;

public class NetworkInfoUtils {

    // Cached results, reset by clearCache()
    public static String cachedOperator = "";
    /**
     * An empty value means the label must be computed; any non-empty value is returned by
     * getActiveNetworkType without querying the system.
     */
    public static String cachedNetworkType = "";

    /**
     * The code is derived from the cached label when one exists, so it stays fixed until
     * clearCache runs.
     */
    public static int getNetworkTypeCode(Context context){
        String activeNetworkType = getActiveNetworkType(context);
        return parseNetworkType(activeNetworkType);
    }

    /**
     * Compares the label against five fixed strings in order and returns 1 to 5 for the first
     * match; a null or empty label, or one matching none, gives 0.
     */
    public static int parseNetworkType(String type){
        if(TextUtils.isEmpty(type))
            return 0;
        if(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(type))
            return 1;
        if(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(type))
            return 2;
        if(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(type))
            return 3;
        if(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(type))
            return 4;
        if(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(type))
            return 5;
        return 0;
    }

    /**
     * Collapses a TelephonyManager network type into one of three category strings, logging the
     * input and the result at verbose level.
     */
    public static String getNetworkCategory(int networkType) {
        Logger2.verbose(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + networkType);
        // result is not used
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        String category;
        // For example, 7 takes this first branch, 13 takes the second, and 1 or 0 falls through to
        // the last.
        if (networkType == 4 || networkType == 7 || networkType == 5 || networkType == 6 || networkType == 12 || networkType == 14) {
            category = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        } else if(networkType == 13) {
            category = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }else {
            category = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }
        Logger2.verbose(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + category);
        return category;
    }

    /**
     * Returns the active network type; if that is empty, maps the result (0-3) of a
     * TelephonyManager static method called by reflection with the given index.
     */
    public static String getNetworkTypeOrTelephonyState(Context context, int index) {
        // Starts from the cached or freshly computed active-network label.
        String result = getActiveNetworkType(context);
        Logger2.verbose(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + result);
        // Only an empty label triggers the reflective fallback, with index passed as the single
        // int argument.
        if(TextUtils.isEmpty(result)){
            try {
                // The cast unboxes the reflective result; a null return or any reflective failure
                // throws into the catch and leaves result empty. Codes outside 0 to 3 also leave
                // result unchanged.
                int code = (int) ReflectUtils.invokeStatic(TelephonyManager.class, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new Object[]{index}, new Class[]{int.class});
                if(code == 0){
                    result = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                }else if(code == 1){
                    result = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                }else if(code == 2){
                    result = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                }else if(code == 3){
                    result = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                }
                Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + result);
            } catch (Exception e) {
            }
        }
        // An empty result, from a failed fallback or an unmatched code, is replaced by a fixed
        // default string.
        return TextUtils.isEmpty(result)?StringDecryptor.decrypt(new byte[]{}, new byte[]{}):result;
    }

    /**
     * After this, getActiveNetworkType and getNetworkOperator query the system again on their next
     * call.
     */
    public static void clearCache() {
        cachedOperator = "";
        cachedNetworkType = "";
    }

    /**
     * Maps a TelephonyManager subtype to a generation label. The outer switch groups types 1 to
     * 15; the nested switch handles 16 to 20; any other value, such as 0, reaches the final
     * default.
     */
    public static String getNetworkGeneration(int networkType) {
        Logger2.verbose(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + networkType);
        switch (networkType) {
            case 1:  //TelephonyManager.NETWORK_TYPE_GPRS
            case 2: // TelephonyManager.NETWORK_TYPE_EDGE
            case 4: // TelephonyManager.NETWORK_TYPE_CDMA
            case 7: // TelephonyManager.NETWORK_TYPE_1xRTT
            case 11: // TelephonyManager.NETWORK_TYPE_IDEN
                return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            case 3: // TelephonyManager.NETWORK_TYPE_UMTS
            case 5: // TelephonyManager.NETWORK_TYPE_EVDO_0
            case 6: // TelephonyManager.NETWORK_TYPE_EVDO_A
            case 8: // TelephonyManager.NETWORK_TYPE_HSDPA
            case 9: // TelephonyManager.NETWORK_TYPE_HSUPA
            case 10: // TelephonyManager.NETWORK_TYPE_HSPA
            case 12: // TelephonyManager.NETWORK_TYPE_EVDO_B
            case 14: // TelephonyManager.NETWORK_TYPE_EHRPD
            case 15: // TelephonyManager.NETWORK_TYPE_HSPAP
                return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            case 13: // TelephonyManager.NETWORK_TYPE_LTE
                return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            default:
                // Types 18 and 19 share one label here, while 16, 17 and 20 each have their own.
                switch (networkType) {
                    case 16: // TelephonyManager.NETWORK_TYPE_GSM:
                        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                    case 17: // TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                    case 18: // TelephonyManager.NETWORK_TYPE_IWLAN:
                    case 19: // TelephonyManager.NETWORK_TYPE_LTE_CA
                        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                    case 20: // TelephonyManager.NETWORK_TYPE_NR:
                        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                    default:
                        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                }
        }
    }

    public static String getNetworkOperator(Context context) {
        // The lookup runs only while the cache is empty, the DeviceHelper check passes and
        // RateLimiter does not throttle the given key; otherwise the cached value, possibly empty,
        // is returned.
        if(TextUtils.isEmpty(cachedOperator) && cn.jiguang.cache.DeviceHelper.isEnabledOnEvent98() && !RateLimiter.shouldThrottle(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))){
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            try{
                // An exception leaves the cache as it was, so a later call may try again.
                cachedOperator = telephonyManager.getNetworkOperator();
            }catch (Exception e){}
        }
        return cachedOperator;
    }


    public static String getActiveNetworkType(Context context) {
        String type = cachedNetworkType;
        if(!TextUtils.isEmpty(type))
            return type;

        // This default label is returned for a null context and kept when there is no active
        // network or it is neither Wi-Fi nor mobile.
        String networkType = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        if (context == null) {
            return networkType;
        }

        // Any exception here, such as from a null ConnectivityManager, is swallowed and the
        // default label is kept.
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            NetworkInfo info = manager.getActiveNetworkInfo();
            if (info != null) {
                if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                    networkType = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                    // Mobile connections are labelled by subtype; for example, subtype 13 gets the
                    // label of the LTE case in getNetworkGeneration.
                    networkType = getNetworkGeneration(info.getSubtype());
                }
            }
        } catch (Exception e) {
        }
        // The label is cached whichever branch produced it, so later calls skip the system query
        // until clearCache runs, unless the stored label is empty.
        cachedNetworkType = networkType;
        return networkType;
    }

}
