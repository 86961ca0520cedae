/*
 * Coordinates tag registration, the tag value and a status flag, keeping the results in static
 * fields. register hands the config to the shared TaskScheduler and, if the app is ready, reads
 * the tag value six seconds later on a background executor. fetchValue and getStatus both read
 * preferences through readString and keep settled results in memory, so later calls can skip the
 * preference read. The first getStatus call also arranges one delayed scheduleWork, which enqueues
 * a job through TaskScheduler with fixed input data.
 */
package tagging.work;

import android.text.TextUtils;

import androidx.work.Data;

import app.context.AppInfo;
import app.analytics.store.SettingsStore;

import java.util.Map;
import java.util.concurrent.ExecutorService;

import app.prefs.remote.PrefsHelper;

import bolts.Task;
import bolts.Continuation;

import org.json.JSONObject;

import tagging.work.scheduler.TaskScheduler;

import app.ui.splash.progress.StringDecryptor;

public class TagManager {
    public static final String defaultKey = new String(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    /**
     * -2 marks an unknown status; getStatus rereads its sources on every call until the cache
     * holds 0 or 1.
     */
    public static int cachedStatus = -2;
    public static String cachedValue = "";
    /**
     * Flips on the first getStatus call even when the app is not ready, so getStatus sets up the
     * delayed scheduleWork at most once per process, and never if that first call found the app
     * not ready.
     */
    public static boolean initialized = false;

    public static void register(TagConfig config) {
        System.currentTimeMillis();
        TaskScheduler.getScheduler().track(config);
        if (AppInfo.isReady()) {
            // The fetch runs 6000 ms later off the caller's thread; its return value is discarded,
            // and only the cachedValue side effect matters.
            Task.delay(6000L).continueWith(new Continuation<Void, Object>() {
                @Override
                public Object then(Task<Void> task) throws Exception {
                    TagManager.fetchValue();
                    return null;
                }
            }, Task.BACKGROUND_EXECUTOR);
        }
    }

    public static void setExecutor(ExecutorService executorService) {
        TaskScheduler.getScheduler().setExecutor(executorService);
    }

    public static String readString(String key, String defaultValue) {
        return PrefsHelper.getString(
                AppInfo.getContext(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), key, defaultValue);
    }

    public static String fetchValue() {
        // An empty result is never cached, so a miss reads the preferences again on each call.
        if (!android.text.TextUtils.isEmpty(cachedValue)) return cachedValue;
        String json = readString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
        if (android.text.TextUtils.isEmpty(json)) return "";
        // Malformed JSON lands in the catch and yields an empty result rather than an exception.
        try {
            JSONObject obj = new JSONObject(json);
            String result = obj.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (!android.text.TextUtils.isEmpty(result)) cachedValue = result;
            return result;
        } catch (Exception ignored) {
        }
        return "";
    }

    public static int getStatus() {
        int current = cachedStatus;
        // 0 and 1 are settled values; anything else is looked up again
        if (current == 1 || (current == 0)) {
            current = cachedStatus;
        } else {
            // Example: a counter of 1 is returned and cached; a counter of 5 falls through to the
            // stored string, where "7" parses to 7, while "abc" becomes -2. Both of those are
            // cached, but neither is settled, so the next call reads again.
            int mediaCount = SettingsStore.getCounter();
            if (mediaCount == 1 || (mediaCount == 0)) {
                current = mediaCount;
                cachedStatus = mediaCount;
            } else {
                String json = readString(TagKeys.key, new StringBuilder().append(-2).append("").toString());
                // An empty stored string returns -2 without touching cachedStatus.
                if (android.text.TextUtils.isEmpty(json)) {
                    current = -2;
                } else {
                    int result;
                    try {
                        result = Integer.parseInt(json);
                    } catch (NumberFormatException ignored) {
                        result = -2;
                    }
                    cachedStatus = result;
                    current = result;
                }
            }
        }
        if (!initialized) {
            initialized = true;
            if (AppInfo.isReady()) {
                Task.delay(1000L).continueWith(new Continuation<Void, Object>() {
                    @Override
                    public Object then(Task<Void> task) throws Exception {
                        TagManager.scheduleWork();
                        return null;
                    }
                }, Task.BACKGROUND_EXECUTOR);
            }
        }
        return current;
    }

    public static Map<String, ?> getPreferences() {
        return PrefsHelper.getAll(AppInfo.getContext(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public static void scheduleWork() {
        Data data = new Data.Builder()
                .putLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0L)
                .putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{})).build();
        TaskScheduler.getScheduler().enqueue(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), data);
    }
}
