/*
 * Static facade that forwards app, build and runtime queries to the AnalyticsCore singleton, and
 * forwards callbacks and events to its optional bridge or event listener. Bridge-backed calls do
 * nothing when no bridge is set. The two value lookups then fall back: getAssetProperty reads a
 * properties file from the app's assets, and getConfigValue returns the caller's default. init and
 * attachContext both register the CoreSdk singleton as AnalyticsCore's event store before calling
 * into CoreSdk, so the store is set whichever of the two runs first.
 */
package app.context;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import app.context.analytics.AnalyticsCore;
import app.analytics.api.LegacyAnalytics;
import app.context.connectivity.ConnectivityState;
import app.analytics.store.CoreSdk;
import app.io.IoUtils;

public class AppInfo {

    /**
     * Listener type handed to the bridge by addConfigCallback; it receives a single message
     * string.
     */
    public interface MessageListener {
        void onMessage(String message);
    }

    /**
     * Callback type taken by unsubscribe; it receives a result string plus a string map.
     */
    public interface ResultCallback {
        void onResult(String result, Map<String, String> data);
    }

    public static void addAnalyticsCallback(AnalyticsCore.Callback callback) {
        AnalyticsCore.addCallback(callback);
    }

    /**
     * With no bridge the registration is dropped; this method keeps no copy of the listener to
     * register later.
     */
    public static void addConfigCallback(MessageListener listener, String... keys) {
        AnalyticsCore.Bridge bridge = AnalyticsCore.getBridge();
        if (bridge != null) {
            bridge.addConfigCallback(listener, keys);
        }
    }

    public static void unsubscribe(ResultCallback callback, String... keys) {
        AnalyticsCore.Bridge bridge = AnalyticsCore.getBridge();
        if (bridge != null) {
            bridge.unsubscribe(callback, keys);
        }
    }

    /**
     * Events sent while no event listener is set are dropped, not queued.
     */
    public static void dispatchEvent(String name, int type, Bundle bundle) {
        AnalyticsCore.EventListener listener = AnalyticsCore.getEventListener();
        if (listener != null) {
            listener.onEvent(name, type, bundle);
        }
    }

    /** Hands every uncaught exception to the handler first, then to the handler that was set before. */
    public static void registerCrashHandler(Thread.UncaughtExceptionHandler handler, String name) {
        // The previous default handler is read once, at registration. Calling this twice therefore
        // chains both handlers in front of the original: the later handler runs first, then the
        // earlier one, then the original.
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            handler.uncaughtException(thread, throwable);
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        });
    }

    public static void init(Application application, int mode, String key, boolean enabled, String value, int flags, int extraFlags) {
        AnalyticsCore.setEventStore(CoreSdk.getInstance());
        CoreSdk.getInstance().init(application, mode, key, enabled, value, flags, extraFlags);
    }

    public static Application getApplication() {
        return AnalyticsCore.getInstance().getApplication();
    }

    public static Context getContext() {
        return AnalyticsCore.getInstance().getContext();
    }

    public static int getVersionCode() {
        return AnalyticsCore.getInstance().getVersionCode();
    }

    public static String getVersion() {
        return AnalyticsCore.getInstance().getVersionName();
    }

    /**
     * Compares loopers by identity; a thread with no Looper gets null from myLooper and so reports
     * false.
     */
    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    public static boolean isDebuggable() {
        return AnalyticsCore.getInstance().isDebuggable();
    }

    public static boolean isInitialized() {
        return AnalyticsCore.getInstance().isInitialized();
    }

    public static String getAppId() {
        return AnalyticsCore.getInstance().getAppId();
    }

    public static String getAppName() {
        return AnalyticsCore.getInstance().getAppName();
    }

    public static String getAppLabel() {
        return AnalyticsCore.getInstance().getAppLabel();
    }

    public static void attachContext(Context context) {
        AnalyticsCore.setEventStore(CoreSdk.getInstance());
        CoreSdk.getInstance().attachContext(context);
    }

    public static long getUptime() {
        return AnalyticsCore.getInstance().getUptime();
    }

    public static long getStartTime() {
        return AnalyticsCore.getInstance().getStartTime();
    }

    public static long getTimestamp() {
        return AnalyticsCore.getInstance().getTimestamp();
    }

    public static String getChannelId() {
        return AnalyticsCore.getInstance().getChannelId();
    }

    public static String getFlavor() {
        return AnalyticsCore.getInstance().getFlavor();
    }

    public static String getRegion() {
        return AnalyticsCore.getInstance().getRegion();
    }

    public static String getSessionId() {
        return AnalyticsCore.getInstance().getSessionId();
    }

    public static String getSerial() {
        return AnalyticsCore.getInstance().getSerial();
    }

    public static List<String> getSegments() {
        return AnalyticsCore.getInstance().getSegments();
    }

    /**
     * A bridge, when present, answers alone, and the assets file is read only without one. Example
     * with no bridge and an assets file holding a=1: key a gives 1, key b gives defaultValue, and
     * a missing file raises IOException and also gives defaultValue.
     */
    public static String getAssetProperty(String fileName, String key, String defaultValue) {
        AnalyticsCore.Bridge bridge = AnalyticsCore.getBridge();
        if (bridge != null) {
            return bridge.getValueWithDefault(fileName, key, defaultValue);
        }

        // without a bridge, read the value from a properties file in the assets
        InputStream stream = null;
        // Starts at the default so a failure while opening or parsing leaves it in place.
        String value = defaultValue;
        try {
            stream = getContext().getAssets().open(fileName);
            Properties props = new Properties();
            props.load(stream);
            value = props.getProperty(key, defaultValue);
        } catch (IOException e) {
            // fall back to the default value
        } finally {
            // Runs on both paths; stream is still null here when open failed.
            IoUtils.closeQuietly(stream);
        }

        return value;
    }

    /**
     * Unlike getAssetProperty there is no local fallback: without a bridge the default comes back
     * as is.
     */
    public static String getConfigValue(String fileName, String defaultValue) {
        AnalyticsCore.Bridge bridge = AnalyticsCore.getBridge();
        if (bridge != null) {
            return bridge.getValue(fileName, defaultValue);
        }
        return defaultValue;
    }

    /**
     * Always returns null, so callers get no listener from here.
     */
    public static LegacyAnalytics getDefaultListener() {
        return null;
    }

    public static boolean isAdvancedMode() {
        return AnalyticsCore.getInstance().isAdvancedMode();
    }

    public static boolean isOfflineMode() {
        return AnalyticsCore.getInstance().isOfflineMode();
    }

    public static boolean isReady() {
        return AnalyticsCore.getInstance().isReady();
    }

    public static long getFreeSpace() {
        return AnalyticsCore.getInstance().getFreeSpace();
    }

    /**
     * Reads connectivity from the static ConnectivityState, not from the AnalyticsCore instance.
     */
    public static boolean isConnected() {
        return ConnectivityState.isConnected();
    }

    public static int getPid() {
        return AnalyticsCore.getInstance().getPid();
    }
}
