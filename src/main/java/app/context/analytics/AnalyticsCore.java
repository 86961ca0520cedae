package app.context.analytics;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.analytics.store.CoreSdk;
import app.context.AppInfo;

/**
 * The platform state behind {@link AppInfo}: the app and its build facts, held by the event store
 * that the start sets, plus the optional bridge to a config host, the listener that routes the
 * platform's events, and the registered callbacks.
 */
public abstract class AnalyticsCore {

    public interface Callback {
    }

    public interface EventListener {
        void onEvent(String name, int type, Bundle bundle);
    }

    public interface Bridge {
        void addConfigCallback(AppInfo.MessageListener listener, String... keys);

        void unsubscribe(AppInfo.ResultCallback callback, String... keys);

        String getValueWithDefault(String fileName, String key, String defaultValue);

        String getValue(String fileName, String defaultValue);
    }

    public static AnalyticsCore instance;
    public static Bridge bridge;
    public static EventListener eventListener;
    public static final List<Callback> callbacks = new CopyOnWriteArrayList<>();

    /** @return the store the start set, else the platform's own state */
    public static AnalyticsCore getInstance() {
        AnalyticsCore store = instance;
        return store != null ? store : CoreSdk.getInstance();
    }

    public static void setEventStore(AnalyticsCore store) {
        instance = store;
    }

    public static Bridge getBridge() {
        return bridge;
    }

    public static EventListener getEventListener() {
        return eventListener;
    }

    public static void setEventListener(EventListener listener) {
        eventListener = listener;
    }

    public static void addCallback(Callback callback) {
        callbacks.add(callback);
    }

    public abstract Application getApplication();

    public abstract Context getContext();

    public abstract int getVersionCode();

    public abstract String getVersionName();

    public abstract boolean isDebuggable();

    public abstract boolean isInitialized();

    public abstract String getAppId();

    public abstract String getAppName();

    public abstract String getAppLabel();

    public abstract long getUptime();

    public abstract long getStartTime();

    public abstract long getTimestamp();

    public abstract String getChannelId();

    public abstract String getFlavor();

    public abstract String getRegion();

    public abstract String getSessionId();

    public abstract String getSerial();

    public abstract List<String> getSegments();

    public abstract boolean isAdvancedMode();

    public abstract boolean isOfflineMode();

    public abstract boolean isReady();

    public abstract long getFreeSpace();

    public abstract int getPid();
}
