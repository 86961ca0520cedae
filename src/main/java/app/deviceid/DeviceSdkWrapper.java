/*
 * Wraps a native device-identification SDK behind static gate flags so its calls run only after
 * one-time setup. initOnMainThread claims the configured flag once and preloads two SDK classes on
 * the main thread. initAsync then loads a native library and calls Main.init on a new thread, sets
 * initialized and starts network watching. When appKey and channel are non-null it also applies
 * config, stores the key and asks for a query ID, whose callback enables device-label requests.
 * Label requests run on a single-thread executor and persist changed labels with a timing event;
 * closed gates make calls return early with -1 or null.
 */
package app.deviceid;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.MainThread;
import androidx.core.content.ContextCompat;

import cn.shuzilm.core.DUHelper;
import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;

import app.ui.splash.progress.StringDecryptor;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import app.context.AppInfo;
import app.device.support.NibbleCodec;
import reporting.crash.core.nativelib.NativeLibLoader;
import app.context.common.net.NetworkUtils;
import app.analytics.store.SettingsStore;

/**
 *  SDK对外接口封装
 */
public class DeviceSdkWrapper {

    /**
     * 网络接受的广播名称
     */
    public static final String ACTION_NAME = NibbleCodec.decodeString(new byte[]{});

    /**
     * SDK 是否初始化完成
     */
    public static AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * 是否已经开始初始化，保证只初始化一次
     */
    public static AtomicBoolean configured = new AtomicBoolean(false);

    /**
     * SDK 配置是否设置完成，完成后才会触发事件
     */
    public static AtomicBoolean sdkReady = new AtomicBoolean(false);

    /**
     * SDK 功能是否可用，可用情况下才会执行SDK的内容
     */
    public static AtomicBoolean enabled = new AtomicBoolean(true);

    /**
     * 缓存的QueryID
     */
    public static String cachedQueryId;

    /**
     * 线程池
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * 是否已拿到QueryID，拿到之前不会请求DeviceLabel
     */
    public static boolean deviceLabelEnabled = false;

    /**
     * Returns the assigned value; it is set to true only from the query-ID callback in initAsync.
     */
    public static boolean setDeviceLabelEnabled(boolean enabled) {
        return deviceLabelEnabled = enabled;
    }

    @MainThread
    public static void preloadSdkClasses() {
        // Any thread with a Looper passes this check; a plain worker thread gets a
        // RuntimeException.
        if (Looper.myLooper() == null) {
            throw new RuntimeException();
        }
        // Class.forName runs each class's static initialization on this thread; any failure,
        // including a missing class, is swallowed so startup goes on.
        try {
            Class.forName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            Class.forName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } catch (Throwable e) {
        }
    }

    /**
     * 在主线程预加载 SDK 类，然后异步初始化
     */
    public static void initOnMainThread(final Context context, final String appKey, final String channel) {
        if (!enabled.get()) {
            return;
        }
        // getAndSet lets only the first caller through; later or concurrent calls return at once,
        // and the flag is never reset.
        final boolean ever = configured.getAndSet(true);
        if (ever) {
            return;
        }
        // Off the main thread, the work is posted to the front of the main queue so the class
        // preload runs before other queued main-thread work.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            preloadSdkClasses();
            initAsync(context, appKey, channel);
        } else {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postAtFrontOfQueue(new Runnable() {
                @Override
                public void run() {
                    loadSdkClasses();
                    initSdk(context, appKey, channel);
                }
            });
        }

    }

    public static void loadSdkClasses() {
        preloadSdkClasses();
    }

    public static void initSdk(Context context, String appKey, String channel) {
        initAsync(context, appKey, channel);
    }


    public static void initAsync(final Context context, final String appKey, final String channel) {
        new Thread(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) {
            @Override
            public void run() {
                // The native library is loaded before Main.init.
                NativeLibLoader.loadNativeLibrary(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                try {
                    Main.init(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    // Set only once Main.init returns normally; an exception leaves it false,
                    // which closes the gate in storeData, requestDeviceLabel and getQueryId.
                    getInitializedFlag().set(true);
                    watchNetwork();
                    // With either value null, only initialization and network watching happen.
                    if (!(channel == null || appKey == null)) {
                        // applyConfig sets sdkReady, which trackEvent requires.
                        applyConfig(context, channel);
                        storeData(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), appKey);
                        fetchQueryId(context, channel, null, 1, new AbstractQueryListener() {
                            @Override
                            public void handler(String s) {
                                // Labels must be enabled before refreshDeviceLabel runs, or
                                // requestDeviceLabel would drop the request at its gate.
                                setDeviceLabelEnabled(true);
                                // An empty ID is not cached, but the label request still goes
                                // ahead.
                                if (!TextUtils.isEmpty(s)) {
                                    setQueryId(s);
                                }
                                refreshDeviceLabel();
                            }
                        });
                    }
                } catch (Throwable e) {

                }
            }
        }.start();
    }

    public static void refreshDeviceLabel() {
        fetchDeviceLabel();
    }

    public static void fetchDeviceLabel() {
        requestDeviceLabel(null);
    }


    public static void applyConfig(Context context, String channel) {
        // This gate checks configured but not initialized, so it can pass before Main.init has
        // finished.
        if (!enabled.get()) {
            return;
        }
        if (!configured.get()) {
            return;
        }
        Main.setConfig(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), channel);
        Main.setConfig(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // Marked ready only after both config values are set.
        sdkReady.set(true);
    }

    /**
     * Returns -1 when any gate is closed, otherwise whatever Main.setData returns.
     */
    public static int storeData(String key, String value) {
        if (!enabled.get()) {
            return -1;
        }
        if (!configured.get()) {
            return -1;
        }
        if (!initialized.get()) {
            return -1;
        }
        return Main.setData(key, value);
    }

    /**
     * 记录耗时信息
     */
    public static void reportTiming(String interval, String kind, long value) {
        // Packs the interval, kind and duration into a Bundle and dispatches it as one event.
        Bundle payload = new Bundle();
        payload.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), interval);
        payload.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), kind);
        payload.putLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), value);
        AppInfo.dispatchEvent(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 67244405, payload);
    }

    public static void recordTiming(String interval, String kind, long value) {
        reportTiming(interval, kind, value);
    }

    public static void requestDeviceLabel(final Listener listener) {
        final long begin = System.currentTimeMillis();
        if (!enabled.get()) {
            return;
        }
        if (!configured.get()) {
            return;
        }
        if (!initialized.get()) {
            return;
        }
        // Requests are dropped until the query-ID callback has enabled labels.
        if (!deviceLabelEnabled) {
            return;
        }
        // The single-thread executor runs label requests one at a time, so repeated network events
        // cannot overlap.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // elapsedRealtime measures the wait without being affected by wall-clock changes.
                final long begin = SystemClock.elapsedRealtime();
                Main.getDeviceLabel(1, new Listener() {
                    @Override
                    public void handler(String value) {
                        long end = SystemClock.elapsedRealtime();
                        String now = SettingsStore.getSavedDeviceLabel();
                        // 如果之前保存过，并且此次一致也不保存
                        if (TextUtils.isEmpty(now) || !now.equals(value)) {
                            recordTiming(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), value, (end - begin));
                            SettingsStore.putKeyed(value);
                        }

                        // The caller's listener gets every result, changed or not.
                        if (listener != null) {
                            listener.handler(value);
                        }

                    }
                });

            }
        });

    }

    public static Map fetchQueryId(Context context, String appKey, String channel, int retry, AbstractQueryListener listener) {
        return getQueryId(context, appKey, channel, retry, listener);
    }

    /**
     * The result always comes through the listener; the return value is always null.
     */
    public static Map getQueryId(Context context, String appKey, String channel, int retry, AbstractQueryListener listener) {
        if (!enabled.get()) {
            return null;
        }
        if (!configured.get()) {
            return null;
        }
        if (!initialized.get()) {
            return null;
        }
        Main.getQueryID(context, appKey, channel, retry, listener);
        return null;
    }


    public static String setQueryId(String queryId) {
        return cachedQueryId = queryId;
    }



    public static void watchNetwork() {
        registerNetworkListener();
    }

    public static void registerNetworkListener() {
        Context context = AppInfo.getContext();
        // On API 26 and above with the permission granted, a default-network callback is used;
        // otherwise a broadcast receiver is registered.
        if (Build.VERSION.SDK_INT >= 26 && ContextCompat.checkSelfPermission(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            try {
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                manager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(Network network) {
                        super.onAvailable(network);
                        // Runs each time a default network becomes available, so a label is
                        // requested after each reconnect.
                        requestDeviceLabel(null);
                    }
                });
            } catch (Exception e) {
            }
            // Returns even if callback registration threw, so the receiver is not registered in
            // that case.
            return;
        }

        IntentFilter intent = new IntentFilter(ACTION_NAME);
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // Requests a label only for the expected action and only when a network is
                // currently active.
                if (TextUtils.equals(getActionName(), action) && NetworkUtils.hasActiveNetwork(AppInfo.getContext())) {
                    Log.i(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    requestDeviceLabel(null);
                }
            }
        }, intent);
    }

    public static AtomicBoolean getInitializedFlag() {
        return initialized;
    }

    public static String getActionName() {
        return ACTION_NAME;
    }

    public static String getCachedQueryId(Context context, String appKey, String channel) {
        if (!enabled.get()) {
            return null;
        }
        if (!configured.get()) {
            return null;
        }
        if (!initialized.get()) {
            return null;
        }
        // Fills the cache synchronously from DUHelper when it is empty; the query-ID callback can
        // also fill it.
        if (TextUtils.isEmpty(cachedQueryId)) {
            cachedQueryId = DUHelper.getQueryID(context, appKey, channel);
        }
        return cachedQueryId;
    }

    /**
     * 触发相关事件
     *
     * @param eventId     事件ID
     * @param queryId     未使用
     * @return map
     */
    public static Map trackEvent(Context context, String eventId, String queryId, String eventValue, AbstractQueryListener listener) {
        // This path does not check configured directly; it relies on sdkReady, which only
        // applyConfig sets.
        if (!enabled.get()) {
            return null;
        }
        if (!initialized.get()) {
            return null;
        }
        if (!sdkReady.get()) {
            return null;
        }
        return Main.onEvent(context, eventId, eventValue, 1, listener);
    }
}
