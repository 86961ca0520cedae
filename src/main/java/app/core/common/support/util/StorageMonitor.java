/*
 * Keeps one lazily created StorageMonitor reachable through holder. Each reported usage figure is
 * stored in the default MMKV store under storageKey. An optional listener is then told onPrepare,
 * followed by onUsageUpdated with the byte count and a percentage from StorageStats.
 */
package app.core.common.support.util;

import app.ui.splash.progress.StringDecryptor;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 存储监视器
 * 负责记录存储使用量并通知监听器
 */
public final class StorageMonitor {
    // 单例
    public static final InstanceHolder holder;
    public static final String storageKey;
    /**
     * Null until InstanceHolder.getInstance first runs or setInstance is called; setInstance can
     * also replace an existing monitor.
     */
    public static StorageMonitor instance;
    // 属性
    public StorageListener listener;

    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        storageKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        holder = new InstanceHolder(null);
    }

    public static final void setInstance(StorageMonitor storageMonitor) {
        instance = storageMonitor;
    }

    public static final StorageMonitor getInstance() {
        return instance;
    }

    public final void recordUsage(long used) {
        com.tencent.mmkv.MMKV.defaultMMKV().edit().putLong(storageKey, used).apply();
        // The percentage is computed and the value persisted even when no listener is set.
        int percent = StorageStats.INSTANCE.getUsedPercent(used);

        // The listener field is read separately for each callback, so a listener set or cleared
        // between them may receive only one of the two.
        if (listener != null) {
            listener.onPrepare();
        }
        if (listener != null) {
            listener.onUsageUpdated(used, percent);
        }
    }

    public static final class InstanceHolder {
        public InstanceHolder() {
        }

        public InstanceHolder(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Creates the monitor on the first call and returns the same one afterwards. checkNotNull
         * throws if instance was cleared between the set and the read.
         */
        public final StorageMonitor getInstance() {
            if (StorageMonitor.getInstance() == null) {
                StorageMonitor.setInstance(new StorageMonitor());
            }
            StorageMonitor storageMonitor = StorageMonitor.getInstance();
            Intrinsics.checkNotNull(storageMonitor);
            return storageMonitor;
        }
    }
}
