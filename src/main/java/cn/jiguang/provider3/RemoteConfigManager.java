/*
 * Caches up to three provider-backed strings, one each for types 0, 1 and 2, and fetches each on a
 * background HandlerThread while the caller waits. getInstance must run first, because it stores
 * the context, starts the worker, builds the ProviderQueryHelper and sets the supported flag. On a
 * cache miss, a getter calls requestAndWait, which posts a message and waits on the shared lock
 * for up to 2000 ms. The handler queries the provider, stores the answer in pendingValue and
 * notifies. The caller then moves that value into the matching cache field. All state is static
 * and shared by every caller.
 */
package cn.jiguang.provider3;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;

import cn.jiguang.log3.Logger2;

import app.ui.splash.progress.StringDecryptor;

import java.lang.reflect.Method;

public class RemoteConfigManager {
    public static Context appContext;
    /**
     * Once non-null, these caches are returned with no new query, so the suffix passed on later
     * calls has no effect.
     */
    public static String cachedOneValue;
    public static String cachedTwoValue;
    public static String cachedZeroValue;
    public static RemoteConfigManager instance;
    /**
     * requestAndWait holds this monitor while it waits, and the worker takes it to notify.
     */
    public static Object lock = new Object();
    /**
     * Written by the worker for the request in flight and cleared once copied into a cache field.
     */
    public static String pendingValue;
    public static ProviderQueryHelper proxy;
    /**
     * False until checkSupported runs, and while false every getter returns null without querying.
     */
    public static boolean supported;
    public static HandlerThread workerThread;
    public static Handler workerHandler;

    /**
     * The lazy init is not synchronized, and only the first context is kept.
     */
    public static RemoteConfigManager getInstance(Context context) {
        if (instance == null) {
            instance = new RemoteConfigManager();
            appContext = context;
            initWorker();
            proxy = new ProviderQueryHelper(appContext);
            checkSupported();
        }
        return instance;
    }

    /**
     * Calls a two-String method found by reflection, passing arg and a fixed second string. A
     * missing class or method, an invoke error or a non-String result all return fallback.
     */
    public static String invokeStringMethod(String arg, String fallback) {
        try {
            Class<?> c = Class.forName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            Method method = c.getMethod(
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    String.class,
                    String.class
            );
            // Passing the Class as receiver works only for a static method, whose receiver invoke
            // ignores; otherwise invoke throws and fallback is returned.
            return (String) method.invoke(
                    c,
                    arg,
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{})
            );
        } catch (Throwable unused) {
            return fallback;
        }
    }

    public static void checkSupported() {
        // A failed lookup returns the fallback, which is compared with the expected string in the
        // same way.
        supported = StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                .equals(invokeStringMethod(
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                ));
    }

    /**
     * Posts message 11 with the type, and the suffix only for types 1 and 2. The worker reads both
     * keys either way, so for type 0 the suffix arrives as null.
     */
    private void sendRequest(int i, String str) {
        Message obtainMessage = workerHandler.obtainMessage();
        obtainMessage.what = 11;
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), i);
        if (i == 1 || i == 2) {
            bundle.putString(
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    str
            );
        }
        obtainMessage.setData(bundle);
        workerHandler.sendMessage(obtainMessage);
    }

    public static String setPendingValue(String str) {
        pendingValue = str;
        return str;
    }

    public static ProviderQueryHelper getProxy() {
        return proxy;
    }

    public static Object getLock() {
        return lock;
    }

    public static void initWorker() {
        workerThread = new HandlerThread(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        workerThread.start();
        // Bound to the worker's looper, so provider queries run off the caller's thread.
        workerHandler = new Handler(workerThread.getLooper()) {
            @Override // android.os.Handler
            public void handleMessage(Message message) {
                if (message.what == 11) {
                    try {
                        // A null from queryUri is stored too, and requestAndWait treats it as no
                        // value.
                        setPendingValue(getProxy().queryUri(
                                message.getData().getInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{})),
                                message.getData().getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                        ));
                    } catch (Throwable th) {
                        // An empty string, unlike null, counts as a result and is cached by
                        // requestAndWait for types 1 and 2.
                        setPendingValue("");
                        Logger2.warn(
                                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + th.getMessage()
                        );
                    }
                    // requestAndWait sends while holding lock and releases it only inside wait, so
                    // this block cannot run before the caller is waiting, and the notify is not
                    // lost.
                    synchronized (getLock()) {
                        getLock().notify();
                    }
                } else {
                    Logger2.debug(
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                    );
                }
            }
        };
    }

    public String getCachedZeroValue() {
        if (!isSupported()) {
            return null;
        }
        String str = cachedZeroValue;
        if (str != null) {
            return str;
        }
        // After a timeout or an empty answer cachedZeroValue stays null, so null is returned and
        // the next call queries again.
        requestAndWait(0, null);
        return cachedZeroValue;
    }

    public String getCachedOneValue(String str) {
        if (!isSupported()) {
            return null;
        }
        String str2 = cachedOneValue;
        if (str2 != null) {
            return str2;
        }
        requestAndWait(1, str);
        return cachedOneValue;
    }

    public String getCachedTwoValue(String str) {
        if (!isSupported()) {
            return null;
        }
        String str2 = cachedTwoValue;
        if (str2 != null) {
            return str2;
        }
        requestAndWait(2, str);
        return cachedTwoValue;
    }

    public boolean isSupported() {
        return supported;
    }

    /**
     * Blocks the caller for at most about 2000 ms. For example, a worker answer after 300 ms gives
     * an elapsed time of 300 < 2000, so the value is cached. An answer after 2500 ms lets wait
     * return at 2000, and only a log line is written.
     */
    public void requestAndWait(int i, String str) {
        synchronized (lock) {
            sendRequest(i, str);
            long uptimeMillis = SystemClock.uptimeMillis();
            try {
                lock.wait(2000);
            } catch (InterruptedException e) {
                Logger2.warn(
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage()
                );
            }
            String tag;
            String message;
            // An elapsed time under 2000 ms is taken to mean the worker answered, although an
            // interrupt also ends the wait early.
            if (SystemClock.uptimeMillis() - uptimeMillis < 2000) {
                if (i != 0) {
                    if (i == 1) {
                        if (pendingValue != null) {
                            cachedOneValue = pendingValue;
                            pendingValue = null;
                            return;
                        }
                        tag = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                        message = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                    } else if (i != 2) {
                        return;
                    } else {
                        if (pendingValue != null) {
                            cachedTwoValue = pendingValue;
                            pendingValue = null;
                            return;
                        }
                        tag = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                        message = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                    }
                } else {
                    // Type 0 copies pendingValue even when it is null, which leaves the cache
                    // empty so a later call retries.
                    cachedZeroValue = pendingValue;
                    pendingValue = null;
                    return;
                }
            } else {
                tag = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                message = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            }
            Logger2.debug(tag, message);
        }
    }
}
