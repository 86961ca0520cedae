package app.broadcast;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.context.AppInfo;

/**
 * The remote settings that the server broadcasts to the app, as they were last stored on the
 * device; a key that was never broadcast reads as its default.
 */
public final class BroadcastFacade {

    public static final String PREFS = "broadcast_config";

    public interface StringCallback {
        void onBroadcast(String data);
    }

    public interface MapCallback {
        void onBroadcast(java.util.Map<String, String> data);
    }

    public interface Dispatcher2 {
        int readIntWithDefault(String key, int defaultValue);

        long readLong(String key, long defaultValue);

        String readStringOr(String key, String defaultValue);

        String readStringOrDefault(String key, String defaultValue);

        InputStream openStream(String key);
    }

    public static final class Store implements Dispatcher2 {

        public SharedPreferences prefs() {
            Context context = AppInfo.getContext();
            return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        }

        public String raw(String key) {
            SharedPreferences prefs = prefs();
            return prefs == null ? null : prefs.getString(key, null);
        }

        @Override
        public int readIntWithDefault(String key, int defaultValue) {
            try {
                String value = raw(key);
                return value == null ? defaultValue : Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }

        @Override
        public long readLong(String key, long defaultValue) {
            try {
                String value = raw(key);
                return value == null ? defaultValue : Long.parseLong(value.trim());
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }

        @Override
        public String readStringOr(String key, String defaultValue) {
            String value = raw(key);
            return value == null ? defaultValue : value;
        }

        @Override
        public String readStringOrDefault(String key, String defaultValue) {
            return readStringOr(key, defaultValue);
        }

        @Override
        public InputStream openStream(String key) {
            String value = raw(key);
            return value == null ? null : new ByteArrayInputStream(value.getBytes(StandardCharsets.UTF_8));
        }
    }

    public static final Dispatcher2 instance = new Store();
    public static final List<StringCallback> listeners = new CopyOnWriteArrayList<>();

    public static int readIntWithDefault(String key, int defaultValue) {
        return instance.readIntWithDefault(key, defaultValue);
    }

    public static InputStream openStream(String key) {
        return instance.openStream(key);
    }

    /** The callback hears of each later broadcast of the key. */
    public static void registerListener(StringCallback callback, String key) {
        listeners.add(callback);
    }
}
