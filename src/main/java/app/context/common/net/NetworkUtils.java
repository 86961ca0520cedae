/*
 * Reports connectivity facts about the device: whether any network is active, whether Wi-Fi or a
 * VPN carries traffic, a byte code for the network kind, roaming, proxy, Wi-Fi SSID/BSSID text,
 * hardware addresses of selected interfaces and a user agent. getNetworkType is the main entry. It
 * returns -1 with no active network and 9 on Wi-Fi. Otherwise it returns a generation code from
 * mapNetworkSubtype, using the active network's subtype on API 29+ or TelephonyManager below that.
 * Two static caches are shared: interfaces, filled by getInterfaces, and userAgent, seeded
 * synchronously and later replaced from a background thread. Several methods skip probing when
 * AppState.isConnected() and FornaxUtil.isEnabled() both hold, returning either fixed strings or
 * the cache.
 */
package app.context.common.net;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.ServiceState;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.WebSettings;

import app.ui.splash.progress.StringDecryptor;

import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;

import app.context.common.AppState;
import app.analytics.store.SettingsStore;
import app.device.support.ReflectUtils;
import app.context.common.support.PermissionHelper;
import app.context.common.support.ServiceUtils;
import app.feature.FornaxUtil;

public class NetworkUtils {

    /**
     * Filled by the first getInterfaces call that finds a matching interface and never cleared
     * here; it is public and mutable, so every caller shares the same list.
     */
    public static ArrayList<InterfaceInfo> interfaces = new ArrayList<>();

    // Maps a telephony network type to an internal generation code.
    public static byte mapNetworkSubtype(Context context, int networkType) {
        // Unknown types give -2. For example, type 13 gives 5 when getDataNetworkCode returns 20
        // and 4 otherwise; types 1, 2, 4, 11 and 16 give 2.
        switch (networkType) {
            case 1:
            case 2:
            case 4:
            case 11:
            case 16:
                return (byte) 2;
            case 3:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 12:
            case 14:
            case 15:
            case 17:
            case 18:
                return (byte) 3;
            case 13:
                // The fallback passed is 13, so only a real match of 20 returns 5; with no break,
                // any other result falls into case 19 and yields 4.
                if (getDataNetworkCode(context, 13) == 20) {
                    return (byte) 5;
                }
            case 19:
                return (byte) 4;
            case 20:
                return (byte) 5;
            default:
                return (byte) -2;
        }
    }

    /**
     * True when non-empty text contains either of two strings from StringDecryptor; null or empty
     * text gives false.
     */
    public static boolean containsKeyword(String text) {
        if (!TextUtils.isEmpty(text)) {
            return text.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) || text.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } else {
            return false;
        }
    }

    // Returns 20 when the data subscription's service state contains one of the keywords, otherwise the given fallback.
    @SuppressLint("MissingPermission")
    public static int getDataNetworkCode(Context context, int fallback) {
        // Below API 29, or when the permission is not granted (checkSelfPermission returns 0 for
        // granted), the caller's fallback comes back untouched.
        if (Build.VERSION.SDK_INT < 29 || context.checkSelfPermission(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) != 0) {
            return fallback;
        }
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            int defaultDataSubId = getDefaultDataSubId();
            ServiceState serviceState = null;
            // -1 means no default data subscription, which is also what getDefaultDataSubId
            // reports below API 24, so the default service state is read instead.
            if (defaultDataSubId == -1) {
                if (telephonyManager != null) {
                    serviceState = telephonyManager.getServiceState();
                }
            } else {
                // For apps targeting API 28 or lower, the per-subscription getter is reached by
                // reflection on TelephonyManager. For higher targets ReflectUtils.invokeMethod is
                // used, and a result that is not a ServiceState is ignored.
                if (context.getApplicationInfo().targetSdkVersion <= 28) {
                    Method declaredMethod = TelephonyManager.class.getDeclaredMethod(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Integer.TYPE);
                    declaredMethod.setAccessible(true);
                    serviceState = (ServiceState) declaredMethod.invoke(telephonyManager, defaultDataSubId);
                } else {
                    Object invokeMethod = ReflectUtils.invokeMethod(telephonyManager, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new Class[]{Integer.TYPE}, Integer.valueOf(defaultDataSubId));
                    if (invokeMethod instanceof ServiceState) {
                        serviceState = (ServiceState) invokeMethod;
                    }
                }
                // If the per-subscription lookup yields nothing, the default service state is
                // tried before giving up.
                if (serviceState == null && telephonyManager != null) {
                    serviceState = telephonyManager.getServiceState();
                }
            }
            // Only the text form of the service state is inspected. Any reflection or security
            // failure lands in the catch and returns fallback.
            return (serviceState == null || !containsKeyword(serviceState.toString())) ? fallback : 20;
        } catch (Throwable unused) {
            return fallback;
        }
    }

    /**
     * The manager is not null-checked, so a missing system service throws NullPointerException
     * here.
     */
    public static boolean isRoaming(Context context) {
        return ((TelephonyManager) ServiceUtils.getSystemService(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}))).isNetworkRoaming();
    }

    /**
     * Off Wi-Fi this returns the telephony generation code. On Wi-Fi it returns 8 for an address
     * isLocalAddress accepts and 9 otherwise, the same 9 that getNetworkType uses for Wi-Fi.
     */
    public static byte getAddressNetworkType(Context context, InetAddress inetAddress) {
        if (!isWifiConnected(context)) {
            return getTelephonyNetworkType(context);
        }
        if (isLocalAddress(context, inetAddress)) {
            return 8;
        }
        return 9;
    }

    public static boolean isLocalAddress(Context context, InetAddress inetAddress) {
        boolean local = false;
        // Non-IPv4 addresses, including IPv6, are never treated as local.
        if (!(inetAddress instanceof Inet4Address)) {
            return false;
        }
        String hostAddress = ((Inet4Address) inetAddress).getHostAddress();
        // The dotted address text is prefix-matched against two strings from StringDecryptor.
        if (hostAddress.startsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) || hostAddress.startsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            local = true;
        }
        return local;
    }

    // Keeps printable ASCII characters and formats every other character.
    public static String escapeNonPrintable(String text) {
        // Control characters (0 to 31), DEL and every non-ASCII character are each passed as an
        // Integer to String.format with a decoded pattern; for example, a tab is formatted from 9,
        // while 'a' is copied as is. A null text throws at length().
        StringBuffer stringBuffer = new StringBuffer();
        int length = text.length();
        for (int i = 0; i < length; i++) {
            char charAt = text.charAt(i);
            if (charAt <= 31 || charAt >= 127) {
                stringBuffer.append(String.format(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Integer.valueOf(charAt)));
            } else {
                stringBuffer.append(charAt);
            }
        }
        return stringBuffer.toString();
    }

    public static String getWifiInfo(Context context) {
        // A check result of 0 means granted; without the permission, the final default string is
        // returned.
        if (PermissionHelper.checkPermission(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{})) == 0) {
            // When connected and the feature flag is on, a fixed decoded string is returned
            // without touching WifiManager.
            if (AppState.isConnected() && FornaxUtil.isEnabled()) {
                return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            }
            try {
                WifiManager wifiManager = (WifiManager) ServiceUtils.getSystemService(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                if (wifiManager != null) {
                    WifiInfo connectionInfo = wifiManager.getConnectionInfo();
                    if (connectionInfo != null) {
                        // SSID and BSSID are joined with a decoded separator. Any exception falls
                        // through to the default string below.
                        return connectionInfo.getSSID() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + connectionInfo.getBSSID();
                    }
                }
            } catch (Throwable unused) {
            }
        }
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) ServiceUtils.getSystemService(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        NetworkInfo networkInfo = null;
        try {
            // Type 1 is ConnectivityManager.TYPE_WIFI. Any exception, including one from a null
            // manager, leaves networkInfo null, so the result is false.
            networkInfo = connectivityManager.getNetworkInfo(1);
        } catch (Exception unused) {
        }
        if (networkInfo != null) {
            return networkInfo.isConnected();
        }
        return false;
    }

    public static boolean isProxyEnabled() {
        // True only when a non-empty default proxy host is configured.
        return !TextUtils.isEmpty(Proxy.getDefaultHost());
    }

    public static byte getNetworkType(Context context) {
        // Order matters: a missing active network gives -1 before Wi-Fi is checked, and Wi-Fi wins
        // over cellular, so the cellular branches run only for active non-Wi-Fi networks.
        if (!hasActiveNetwork(context)) {
            return -1;
        }
        if (isWifiConnected(context)) {
            return 9;
        }
        if (Build.VERSION.SDK_INT >= 29) {
            return getActiveNetworkGeneration(context);
        }
        return getTelephonyNetworkType(context);
    }

    public static int getDefaultDataSubId() {
        // SubscriptionManager.getDefaultDataSubscriptionId needs API 24; earlier releases report
        // -1, which getDataNetworkCode treats as no subscription.
        if (Build.VERSION.SDK_INT < 24) {
            return -1;
        }
        return SubscriptionManager.getDefaultDataSubscriptionId();
    }

    public static boolean isVpnNetwork(Context context, String typeName) {
        boolean vpn;
        ConnectivityManager connectivityManager = (ConnectivityManager) ServiceUtils.getSystemService(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // On API 23+, only the active network's capabilities decide the result.
        if (Build.VERSION.SDK_INT >= 23) {
            vpn = false;
            Network activeNetwork = connectivityManager.getActiveNetwork();
            if (activeNetwork != null) {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                vpn = networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
            }
        } else if (Build.VERSION.SDK_INT >= 21) {
            vpn = false;
            // On API 21 and 22, every connected network is checked, and the last one with
            // capabilities decides, so a later non-VPN network overwrites an earlier true.
            Network[] allNetworks = connectivityManager.getAllNetworks();
            if (allNetworks != null) {
                for (Network network : allNetworks) {
                    NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                    if (networkInfo != null && networkInfo.isConnected()) {
                        NetworkCapabilities networkCapabilities2 = connectivityManager.getNetworkCapabilities(network);
                        if (networkCapabilities2 != null) {
                            vpn = networkCapabilities2.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
                        }
                    }
                }
            }
        } else {
            // On older releases, typeName comes from the active NetworkInfo only when the caller
            // passed none and permission is granted. It is then prefix-matched against a decoded
            // string.
            if (TextUtils.isEmpty(typeName)) {
                ConnectivityManager connectivityManager2 = (ConnectivityManager) context.getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                if (PermissionHelper.checkPermission(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{})) == 0) {
                    NetworkInfo activeNetworkInfo = connectivityManager2.getActiveNetworkInfo();
                    if (activeNetworkInfo != null) {
                        typeName = activeNetworkInfo.getTypeName();
                    }
                }
            }
            vpn = !TextUtils.isEmpty(typeName) ? typeName.startsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) : false;
        }
        return vpn;
    }

    public static boolean isVpn(Context context) {
        // Passing null lets the pre-21 branch look up the active network's type name itself.
        return isVpnNetwork(context, null);
    }

    public static byte getTelephonyNetworkType(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) ServiceUtils.getSystemService(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // The manager's raw network type is mapped by mapNetworkSubtype. A missing manager gives
        // 0, which differs from the -2 used for unknown types.
        if (telephonyManager != null) {
            return mapNetworkSubtype(context, telephonyManager.getNetworkType());
        }
        return 0;
    }

    public static ArrayList<InterfaceInfo> getInterfaces() {
        // Returns the cache, possibly empty, without probing when connected and any of three
        // conditions holds: the flag is on, collection is disallowed, or the stored setting is not
        // positive (a missing setting reads as 0).
        if (AppState.isConnected() && (FornaxUtil.isEnabled() || !AppState.isCollectionAllowed()
                || SettingsStore.getLongOr(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0L) <= 0)) {
            return interfaces;
        }
        // Once any interface has been recorded, later calls reuse the list; an empty result
        // triggers a fresh scan on each call.
        if (!interfaces.isEmpty()) {
            return interfaces;
        }
        // A SocketException stops enumeration but keeps the entries already added.
        try {
            Enumeration networkInterfaces = NetworkInterface.getNetworkInterfaces();
            // An interface is recorded only when its lower-cased display name is one of five
            // decoded names and it exposes a hardware address.
            HashSet hashSet = new HashSet(7);
            hashSet.add(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            hashSet.add(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            hashSet.add(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            hashSet.add(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            hashSet.add(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            while (networkInterfaces.hasMoreElements()) {
                NetworkInterface networkInterface = (NetworkInterface) networkInterfaces.nextElement();
                String displayName = networkInterface.getDisplayName();
                if (!TextUtils.isEmpty(displayName)) {
                    String lowerCase = displayName.toLowerCase();
                    if (hashSet.contains(lowerCase)) {
                        byte[] hardwareAddress = networkInterface.getHardwareAddress();
                        if (hardwareAddress != null) {
                            InterfaceInfo ethernet = new InterfaceInfo();
                            ethernet.name = lowerCase;
                            ethernet.hardwareAddress = hardwareAddress;
                            ethernet.up = networkInterface.isUp();
                            interfaces.add(ethernet);
                        }
                    }
                }
            }
        } catch (SocketException unused) {
        }
        return interfaces;
    }

    public static boolean hasActiveNetwork(Context context) {
        try {
            // Any non-null active NetworkInfo counts, whether or not it is connected. Exceptions,
            // including those from a null manager, give false.
            if (((ConnectivityManager) ServiceUtils.getSystemService(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}))).getActiveNetworkInfo() != null) {
                return true;
            }
            return false;
        } catch (Throwable unused) {
            return false;
        }
    }

    /**
     * Written by getUserAgent and by its background thread through setUserAgent; volatile, so the
     * thread's later value is visible to other callers.
     */
    public static volatile String userAgent = null;

    /**
     * Returns its argument unchanged, so it can be used inline.
     */
    public static String setUserAgent(String agent) {
        userAgent = agent;
        return agent;
    }

    public static String getUserAgentOrBrand(final Context context) {
        String agent;
        // Same gate as getWifiInfo: a fixed decoded agent replaces the real one, and the choice
        // depends on whether Build.BRAND matches either of two decoded names, ignoring case.
        if (AppState.isConnected() && (FornaxUtil.isEnabled() || !AppState.isCollectionAllowed())) {
            String defaultAgent = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            if (StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equalsIgnoreCase(Build.BRAND) || StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equalsIgnoreCase(Build.BRAND)) {
                agent = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            } else {
                agent = defaultAgent;
            }
        } else {
            agent = getUserAgent(context);
        }
        return agent;
    }

    // Returns the cached user agent; the first call also refreshes it from WebSettings on a background thread.
    public static String getUserAgent(final Context context) {
        // Double-checked locking on the class lets only the first caller seed the value and start
        // the refresh thread.
        if (userAgent == null) {
            synchronized (NetworkUtils.class) {
                if (userAgent == null) {
                    // The system property, or "" when empty, is escaped and returned at once, so
                    // early callers get this seed rather than the WebView agent.
                    String property = System.getProperty(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    if (TextUtils.isEmpty(property)) {
                        property = "";
                    }
                    userAgent = sanitizeUserAgent(property);
                    new Thread() {
                        @Override
                        public void run() {
                            String userAgentString;
                            if (Build.VERSION.SDK_INT >= 17) {
                                try {
                                    // WebSettings.getDefaultUserAgent needs API 17. On failure, or
                                    // on older releases, the system property is read again.
                                    userAgentString = WebSettings.getDefaultUserAgent(context);
                                } catch (Exception unused) {
                                    userAgentString = System.getProperty(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                                }
                            } else {
                                userAgentString = System.getProperty(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                            }
                            // The result replaces the seed after the same escaping.
                            NetworkUtils.setUserAgent(NetworkUtils.sanitizeUserAgent(userAgentString));
                        }
                    }.start();
                }
            }
        }
        return userAgent;
    }

    public static byte getActiveNetworkGeneration(Context context) {
        byte generation;
        // Used by getNetworkType on API 29+. A missing manager or no active network gives 0.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        generation = 0;
        if (connectivityManager != null) {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            generation = activeNetworkInfo != null ? mapNetworkSubtype(context, activeNetworkInfo.getSubtype()) : 0;
        }
        return generation;
    }

    /**
     * One interface recorded by getInterfaces: its lower-cased display name, its hardware address
     * bytes and whether it was up at scan time.
     */
    public static class InterfaceInfo {
        public boolean up;
        public byte[] hardwareAddress;
        public String name;

        @Override
        public String toString() {
            return super.toString();
        }
    }

    public static String sanitizeUserAgent(String agent) {
        // Delegates to escapeNonPrintable, so a null agent throws NullPointerException.
        return escapeNonPrintable(agent);
    }
}
