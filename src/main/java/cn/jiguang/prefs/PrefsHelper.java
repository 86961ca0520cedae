/*
 * Reads and writes typed Setting values in Android SharedPreferences groups, where a setting's
 * name picks the group and its label picks the key. Reads go through getCachedPrefs, which opens
 * each group once, keeps it in preferenceCache and runs upgradeLegacyPrefs on that first open.
 * loadValue can fall back to a freshly opened group for persistent settings, and it decrypts
 * sensitive strings with CryptoUtils under CoreInitializer.bootTag, reversing what writeValue
 * encrypts. storeItems queues writes on MainDispatcher when called on the main thread, and
 * MainDispatcher runs them on an ExecutorManager thread; other threads commit synchronously
 * through saveItems.
 */
package cn.jiguang.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import cn.jiguang.bootstrap.CoreInitializer;
import cn.jiguang.identity2.CryptoUtils;
import cn.jiguang.log2.Logger2;
import cn.jiguang.thread.ExecutorManager;
import cn.jiguang.thread.SafeRunnable;

import app.ui.splash.progress.StringDecryptor;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import trade.cleanup.matrices.app.sphook.SharePreferenceProxy;

/**
 * 偏好读写
 */
public class PrefsHelper {

    /**
     * 缓存存储
     */
    public static final Map<String, SharedPreferences> preferenceCache = new ConcurrentHashMap<>();

    /**
     * 获取指定设置项的值
     * 未读到时返回默认值
     */
    public static <T> T getValue(Context context, Setting<T> setting) {
        // loadValue returns null when the key is absent, the group can't be opened or the read
        // fails, and only then is the Setting's own value used as the default.
        T loaded = loadValue(context, setting);
        if (loaded != null) {
            return loaded;
        }
        return setting.value;
    }

    /**
     * 从 prefs 读取
     */
    public static <T> T readPref(SharedPreferences prefs, String key,
            T defaultValue) {
        // The runtime type of defaultValue chooses the typed getter. A missing key yields null
        // instead of the default, so callers can tell stored from absent. A null default or a type
        // outside the five listed also falls through to null. If the stored type differs, for
        // example an Integer default against a stored String, the getter throws, the throwable is
        // swallowed and the result is null.
        if (prefs != null && prefs.contains(key)) {
            try {
                if (defaultValue instanceof Boolean) {
                    return (T) Boolean.valueOf(
                            prefs.getBoolean(key,
                                    (Boolean) defaultValue));
                } else if (defaultValue instanceof String) {
                    return (T) prefs.getString(key,
                            (String) defaultValue);
                } else if (defaultValue instanceof Integer) {
                    return (T) Integer.valueOf(
                            prefs.getInt(key,
                                    (Integer) defaultValue));
                } else if (defaultValue instanceof Long) {
                    return (T) Long.valueOf(
                            prefs.getLong(key,
                                    (Long) defaultValue));
                } else if (defaultValue instanceof Float) {
                    return (T) Float.valueOf(
                            prefs.getFloat(key,
                                    (Float) defaultValue));
                }
            } catch (Throwable th) {
            }
        }
        return null;
    }

    /**
     * 移动指定值
     */
    public static <T> void migrateValue(Context context,
            Setting<T> dstItem, Setting<T> srcItem) {
        // Migration only happens while the destination has nothing stored, so running it again
        // after a move does nothing. The source value is written to the destination first and then
        // removed by storing null, which writeValue turns into editor.remove. On the main thread
        // both writes are queued in that order.
        if (loadValue(context, dstItem) == null) {
            T skv = loadValue(context, srcItem);
            if (skv != null) {
                storeItems(context,
                        dstItem.setValue(skv));
                storeItems(context,
                        srcItem.setValue(null));
            }
        }
    }

    /**
     * 清理设置
     */
    public static void clearPrefs(Context context, String groupName) {
        // Uses the cached group, so the first call also triggers the legacy upgrade. apply()
        // writes to disk asynchronously.
        SharedPreferences prefs = getCachedPrefs(context, groupName);
        if (prefs != null) {
            prefs.edit().clear().apply();
        }
    }

    /**
     * 存储设置项
     */
    public static void saveItems(final Context context, final boolean async, final Setting<?>... items) {
        // Items are grouped by their group name so that each group gets one editor and one commit.
        // For example, three items spread over two groups lead to two commits.
        try {
            SafeRunnable task = new SafeRunnable() {
                @Override
                public void doWork() {
                    try {
                        Map<String, SharedPreferences.Editor> filtered = new HashMap<>();
                        for (Setting<?> item : items) {
                            SharedPreferences.Editor editor = filtered.get(item.name);
                            if (editor == null) {
                                // When getPrefs returns null, no editor is cached, so the next
                                // item in the same group tries again. putValue then ignores the
                                // null editor.
                                SharedPreferences prefs = PrefsHelper.getPrefs(context, item.name);
                                if (prefs != null) {
                                    editor = prefs.edit();
                                    filtered.put(item.name, editor);
                                }
                            }
                            PrefsHelper.putValue(editor, item.label, item.value, item.sensitive);
                        }
                        for (String name : filtered.keySet()) {
                            SharedPreferences.Editor editor = filtered.get(name);
                            // A warning is logged only when an editor exists and its commit()
                            // returns false.
                            if (!(editor == null || editor.commit())) {
                                Logger2.warnForced(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + name);
                            }
                        }
                    } catch (Throwable th) {
                        Logger2.warnForced(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + th.getMessage());
                    }
                }
            };
            // The async path runs the task later on an executor thread through MainDispatcher,
            // without the 100 ms delay. The sync path runs it on the caller's thread.
            if (async) {
                MainDispatcher.post(task, false);
            } else {
                task.run();
            }
        } catch (Throwable th) {
        }
    }

    /**
     * 存储设置项
     */
    public static void storeItems(Context context, Setting<?>... items) {
        if (items != null && items.length > 0) {
            // Calls from the main thread are routed to the queued path so that no disk commit runs
            // on it. Every other thread commits synchronously through commitItems.
            if (isMainThread()) {
                Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                saveItems(context, true, items);
                return;
            }
            commitItems(context, items);
        }
    }

    /**
     * 将值插入 prefs
     */
    public static void putValue(SharedPreferences.Editor editor, String key, Object value, boolean isSensitive) {
        writeValue(editor, key, value, isSensitive);
    }

    /**
     * 检查是否是 主线程
     */
    public static boolean isMainThread() {
        try {
            // The check compares thread ids. If it fails, the method returns true, so storeItems
            // takes the queued path.
            return Looper.getMainLooper().getThread().getId() == Thread.currentThread().getId();
        } catch (Throwable th) {
            Logger2.warnForced(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + th.getMessage());
            return true;
        }
    }

    /**
     * 获取指定 prefs
     */
    public static SharedPreferences getPrefs(Context context, String groupName) {
        // Goes through the cache, so the first access to a group runs upgradeLegacyPrefs for it.
        return getCachedPrefs(context, groupName);
    }

    /**
     * 读取设置项
     */
    public static <T> T loadValue(Context context, Setting<T> setting) {
        // The cached group is tried first. Only persistent settings get a second read from
        // openPrefs, which bypasses the cache and opens the group again.
        T loaded = readPref(
                getCachedPrefs(context, setting.name),
                setting.label, setting.value);
        if (loaded == null && setting.persistent) {
            loaded = readPref(
                    openPrefs(context, setting.name),
                    setting.label, setting.value);
        }
        if (loaded != null) {
            // 解密
            if (setting.sensitive && (loaded instanceof String)) {
                String value = (String) loaded;
                // Empty strings are not decrypted, matching writeValue, which stores empty
                // sensitive strings unencrypted.
                if (value.length() > 0) {
                    loaded = (T) CryptoUtils.decryptAes(value, CoreInitializer.bootTag);
                }
            }
            // 缓存
            setting.setValue(loaded);
            // The found value is also written into the Setting through setValue, so the Setting
            // object holds the last loaded value.
            return loaded;
        }
        return null;
    }

    /**
     * 设置项写入
     */
    public static void commitItems(Context context, Setting<?>... items) {
        if (items != null && items.length > 0) {
            // This is the synchronous path: saveItems runs the task directly on the calling
            // thread.
            saveItems(context, false, items);
        }
    }

    /**
     * 写入指定值
     */
    public static <T> void writeValue(SharedPreferences.Editor editor,
            String key, T value, boolean isSensitive) {
        if (editor != null) {
            // A null value deletes the key, which is how migrateValue clears its source. Values of
            // other types are silently ignored.
            if (value == null) {
                editor.remove(key);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key,
                        (Boolean) value);
            } else if (value instanceof String) {
                if (isSensitive) {
                    String strValue = (String) value;
                    if (strValue.length() > 0) {
                        // 加密处理
                        value = (T) CryptoUtils.encryptAes(strValue, CoreInitializer.bootTag);
                    }
                }
                editor.putString(key,
                        (String) value);
            } else if (value instanceof Integer) {
                editor.putInt(key,
                        (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(key,
                        (Long) value);
            } else if (value instanceof Float) {
                editor.putFloat(key,
                        (Float) value);
            }
        }
    }

    /**
     * 迁移旧版设置
     */
    public static void upgradeLegacyPrefs(Context context, String groupName) {
        // Runs once for each group, on its first open through getCachedPrefs. Migration only
        // proceeds when persistentTag is empty or starts with the checked prefix, and
        // persistentGroup also starts with its prefix. Each branch then moves values to the
        // current Setting from a source built from the same Setting with a different name, label
        // or value. The branch's last pair is left in dst and src and migrated at the end.
        String persistentTag = getValue(
                context, Setting.persistentTagStringZ());
        String persistentGroup = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        if ((TextUtils.isEmpty(persistentTag)
                || persistentTag.startsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{})))
                && persistentGroup.startsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            Setting dst;
            Setting src;
            // In the default group, the string, long and int settings each take their value from a
            // same-labelled setting in another group.
            if (groupName.equals(Setting.defaultGroup)) {
                migrateValue(context,
                        Setting.persistentGroupStringL(),
                        ((Setting) Setting.persistentGroupStringL()).setName(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
                migrateValue(context,
                        Setting.persistentGroupLongM(),
                        ((Setting) Setting.persistentGroupLongM()).setName(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
                dst = Setting.persistentGroupIntN();
                src = Setting.persistentGroupIntN().setName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            } else if (groupName.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                migrateValue(context,
                        Setting.stringO(),
                        ((Setting) Setting.stringO()).setName(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
                dst = Setting.stringP();
                // Unlike the other branches, this source differs from the destination through
                // setValue rather than setName or setLabel.
                src = ((Setting) Setting.stringP()).setValue((Object) StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            } else {
                Setting<String> renamed;
                String label;
                if (groupName.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    // Here both the group and the key change: the source is renamed and relabelled
                    // before migrating.
                    migrateValue(context,
                            Setting.persistentLongD(),
                            ((Setting) Setting.persistentLongD()).setName(StringDecryptor
                                    .decrypt(new byte[]{}, new byte[]{})).setLabel(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
                    migrateValue(context,
                            Setting.persistentStringE(),
                            ((Setting) Setting.persistentStringE()).setName(StringDecryptor
                                    .decrypt(new byte[]{}, new byte[]{})).setLabel(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
                    dst = Setting.persistentSensitiveStringG();
                    renamed = Setting.persistentSensitiveStringG()
                            .setName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    label = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                } else if (groupName.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    migrateValue(context,
                            Setting.defaultSensitiveU(),
                            ((Setting) Setting.defaultSensitiveU()).setName(StringDecryptor
                                    .decrypt(new byte[]{}, new byte[]{})).setLabel(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
                    dst = Setting.defaultSensitiveV();
                    renamed = Setting.defaultSensitiveV()
                            .setName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    label = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                } else {
                    // A group that matches no branch and is not Setting.defaultTag returns here
                    // without migrating anything.
                    if (!groupName.equals(Setting.defaultTag)) {
                        return;
                    }
                    // For the defaultTag group only the label differs, so values move between keys
                    // in the same group.
                    migrateValue(context, Setting.defaultStringG(),
                            ((Setting) Setting.defaultStringG()).setLabel(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
                    dst = Setting.defaultStringH();
                    renamed = Setting.defaultStringH();
                    label = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                }
                // The label is applied to the renamed setting, and the result becomes the source
                // for the final migration below.
                src = renamed.setLabel(label);
            }
            migrateValue(context, dst, src);
        }
    }

    /**
     * Loads each item into its Setting through getValue and discards the return values, so
     * afterwards the Settings hold their stored values.
     */
    public static void loadItems(Context context, Setting<?>... items) {
        if (items != null && items.length > 0) {
            for (Setting<?> item : items) {
                getValue(context, item);
            }
        }
    }

    /**
     * 打开指定 prefs
     */
    public static SharedPreferences openPrefs(Context context, String groupName) {
        if (context != null) {
            // On SDK 11 and above, the group is first requested with mode 4 and that result is
            // discarded. The mode 0 instance is what gets returned. Nothing from this method is
            // put into preferenceCache.
            if (Build.VERSION.SDK_INT >= 11) {
                SharePreferenceProxy.getSharedPreferences(context, groupName, 4);
            }
            return SharePreferenceProxy.getSharedPreferences(context, groupName, 0);
        }
        return null;
    }

    /**
     * 获取缓存的 prefs
     */
    public static SharedPreferences getCachedPrefs(Context context, String name) {
        // An empty name gives null. On a cache miss with a null context, null is returned and
        // nothing is cached.
        if (!TextUtils.isEmpty(name)) {
            SharedPreferences shared = preferenceCache.get(name);
            if (shared != null || context == null) {
                return shared;
            }
            shared = SharePreferenceProxy.getSharedPreferences(context, name, 0);
            // The group is cached before the upgrade runs. Lookups made during upgradeLegacyPrefs
            // then get this instance and don't start the upgrade for this group again.
            preferenceCache.put(name, shared);
            upgradeLegacyPrefs(context, name);
            return shared;
        }
        return null;
    }

    /**
     * 任务排队器
     * 经主线程 Handler 调度后批量执行排队的任务
     */
    public static class MainDispatcher {
        /**
         * Guarded by lock both when adding tasks and when draining them.
         */
        public static final LinkedList<Runnable> queue = new LinkedList<>();
        /**
         * When false, every post sends its message at once, even if a delay was asked for.
         */
        public static boolean useDelay = true;
        public static final Object lock = new Object();
        public static Handler handler;
        /**
         * Serializes runPending, so two executor flushes never run their batches at the same time.
         */
        public static final Object runLock = new Object();

        public static class MainHandler extends Handler {
            public MainHandler(Looper looper) {
                super(looper);
            }

            @Override
            public void handleMessage(Message msg) {
                // Message 1 is the only trigger. The flush is handed to ExecutorManager, so queued
                // work such as commits runs off the main thread.
                if (msg.what == 1) {
                    ExecutorManager.execute(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new SafeRunnable() {
                        @Override
                        public void doWork() {
                            MainDispatcher.flush();
                        }
                    });
                }
            }
        }

        public static void flush() {
            runPending();
        }

        /**
         * Several posts made before the message is handled are merged into one batch, because
         * runPending drains the whole queue. A delay is used only when both delay and useDelay are
         * true, and it is 100 ms.
         */
        public static void post(Runnable runnable, boolean delay) {
            try {
                Handler sHandler = getHandler();
                if (sHandler != null) {
                    synchronized (lock) {
                        queue.add(runnable);
                        if (delay && useDelay) {
                            sHandler.sendEmptyMessageDelayed(1, 100L);
                        } else {
                            sHandler.sendEmptyMessage(1);
                        }
                    }
                }
            } catch (Throwable th) {
                Logger2.warnForced(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + th.getMessage());
            }
        }

        public static Handler getHandler() {
            // Lazy creation with a second check under lock, so concurrent callers end up with a
            // single MainHandler bound to the main looper.
            if (handler == null) {
                synchronized (lock) {
                    if (handler == null) {
                        handler = new MainHandler(Looper.getMainLooper());
                    }
                }
            }
            return handler;
        }

        public static void runPending() {
            try {
                System.currentTimeMillis();
                synchronized (runLock) {
                    LinkedList<Runnable> pending;
                    synchronized (lock) {
                        // The queue is copied and cleared under lock, and the tasks run outside
                        // it, so a task can call post without waiting on lock. Any pending message
                        // 1 is removed because the snapshot already holds its work.
                        pending = (LinkedList<Runnable>) queue.clone();
                        queue.clear();
                        Handler sHandler = getHandler();
                        if (sHandler != null) {
                            sHandler.removeMessages(1);
                        }
                    }
                    if (pending.size() > 0) {
                        for (Runnable runnable : pending) {
                            runnable.run();
                        }
                    }
                }
            } catch (Throwable th) {
                Logger2.warnForced(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + th.getMessage());
            }
        }
    }
}
