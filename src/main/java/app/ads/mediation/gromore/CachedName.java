/*
 * Caches a metadata value read through JsonUtils for one package name, so that getAppId looks it
 * up again only until a non-empty value has been stored. The holder reference itself is created
 * lazily under synchronization. A lock serializes lookups, so threads that wait behind a first
 * call reuse any non-empty result that call stored.
 */
package app.ads.mediation.gromore;

import app.util.JsonUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public abstract class CachedName {
    public final String packageName;
    public final Lazy<AtomicReference<String>> cache;
    public final ReentrantLock lock;

    public CachedName(String packageName) {
        this.packageName = packageName;
        cache = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, CacheInitializer.INSTANCE);
        lock = new ReentrantLock();
    }

    public final AtomicReference<String> getRefCache() {
        return cache.getValue();
    }

    // Looked up once under the lock; an empty value is stored as null and looked up again next time.
    public final String getAppId() {
        String result = getRefCache().get();
        if (result == null) {
            Lock lock = this.lock;
            lock.lock();
            try {
                // Checked again after taking the lock because another thread may have stored the
                // value while this one waited.
                result = getRefCache().get();
                if (result == null) {
                    String value = JsonUtils.getMetaData(packageName);
                    result = value;
                    if ((value.length() > 0 ? 1 : 0) == 0) {
                        result = null;
                    }
                    getRefCache().set(result);
                }
            } finally {
                lock.unlock();
            }
        }
        return result;
    }

    /**
     * The marker parameter is ignored; the subclasses pass null for it.
     */
    public CachedName(String packageName, DefaultConstructorMarker marker) {
        this(packageName);
    }
}
