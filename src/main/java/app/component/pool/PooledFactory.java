/*
 * Extends AdLoader with a pool of reusable presenters. Pools are grouped first by the factory's
 * runtime class and then by the event info's format. Defaults.release puts a presenter into its
 * pool, creating the map levels on first use. Defaults.acquire takes one back out, or returns null
 * when nothing is pooled. Both methods lock on the same lazily created registry map, so pool reads
 * and writes never interleave.
 */
package app.component.pool;

import androidx.core.util.Pools;

import kotlin.Lazy;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import java.util.LinkedHashMap;
import java.util.Map;

import ads.listener.AdEventInfo;
import app.ads.core.listener.AdLoader;
import ads.listener.AdPresenter;
import app.ui.splash.progress.StringDecryptor;

public interface PooledFactory<C extends AdEventInfo, T extends AdPresenter<?, C>> extends AdLoader<C, T> {

    /**
     * Shared by every implementation, so all factories of all types use one registry.
     */
    PoolRegistry REGISTRY = PoolRegistry.INSTANCE;

    T create(C info);

    // Holds the lazily created pools, keyed by loader class and then by the event's format.
    final class PoolRegistry {
        public static final PoolRegistry INSTANCE;
        /**
         * Outer key is the factory class, inner key is the format returned by
         * AdEventInfo.getFormat().
         */
        public static final Lazy<Map<Class<? extends AdLoader<?, ?>>, Map<Object, Pools.SimplePool<AdPresenter<?, ?>>>>> poolsByType;

        static  {
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PoolRegistry.class), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            INSTANCE = new PoolRegistry();
            poolsByType = kotlin.LazyKt.lazy(PoolMapSupplier.INSTANCE);
        }

        /**
         * Static accessor used by Defaults; every call returns the same lazy map, which is also
         * the lock object.
         */
        public static final Map poolsOf(PoolRegistry registry) {
            return registry.getPools();
        }

        public final Map<Class<? extends AdLoader<?, ?>>, Map<Object, Pools.SimplePool<AdPresenter<?, ?>>>> getPools() {
            return poolsByType.getValue();
        }
    }

    final class Defaults {
        /**
         * Uses the runtime class, so two instances of the same factory class share pools, while
         * subclasses get their own.
         */
        public static <C extends AdEventInfo, T extends AdPresenter<?, C>> Class<? extends AdLoader<C, T>> classOf(PooledFactory<C, T> factory) {
            return (Class<? extends AdLoader<C, T>>)(Class)factory.getClass();
        }

        /**
         * Only the format takes part in the key. Event infos with equal formats share one pool
         * even if they differ otherwise.
         */
        public static <C extends AdEventInfo, T extends AdPresenter<?, C>> Object keyOf(PooledFactory<C, T> factory, final C value) {
            return value.getFormat();
        }

        // Takes a pooled presenter; one that is no longer ready is replaced by a newly created one.
        public static <C extends AdEventInfo, T extends AdPresenter<?, C>> T acquire(PooledFactory<C, T> factory, final C value) {
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            AdPresenter result;
            // Holding the registry map's monitor prevents acquire from seeing a pool that release
            // is still creating or filling.
            synchronized (PoolRegistry.poolsOf(PooledFactory.REGISTRY)) {
                final Class type = classOf(factory);
                final Object keyOf = keyOf(factory, value);
                final Map map = (Map) PoolRegistry.poolsOf(PooledFactory.REGISTRY).get(type);
                result = null;
                Pools.SimplePool simplePool;
                AdPresenter acquire;
                // A missing class entry, a missing format entry and an empty pool all lead to a
                // null result. A new presenter is not created in any of these cases.
                if (map != null && (simplePool = (Pools.SimplePool) map.get(keyOf)) != null) {
                    acquire = (AdPresenter) simplePool.acquire();
                }
                else {
                    acquire = null;
                }
                if (acquire != null) {
                    if (acquire.isReady()) {
                        result = acquire;
                    }
                    else {
                        // The stale presenter is told to load and is not put back into the pool
                        // here. The caller gets the freshly created instance instead.
                        acquire.load();
                        result = factory.create(value);
                    }
                }
            }
            return (T) result;
        }

        /**
         * Both missing map levels are created under the lock, so the first release for a class and
         * format sets up its pool.
         */
        public static <C extends AdEventInfo, T extends AdPresenter<?, C>> void release(PooledFactory<C, T> factory, final C value, final T t) {
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            synchronized (PoolRegistry.poolsOf(PooledFactory.REGISTRY)) {
                final Class type = classOf(factory);
                final Map pools = PoolRegistry.poolsOf(PooledFactory.REGISTRY);
                Object map = pools.get(type);
                if (map == null) {
                    map = new LinkedHashMap<>();
                    pools.put(type, map);
                }
                final Map byKey = (Map) map;
                final Object keyOf = keyOf(factory, value);
                Object simplePool = byKey.get(keyOf);
                if (simplePool == null) {
                    // Each pool holds at most 16 presenters. SimplePool.release returns false and
                    // keeps nothing once full, and that result is ignored here, so extra
                    // presenters are dropped. Releasing an instance that is already pooled makes
                    // SimplePool throw IllegalStateException.
                    simplePool = new Pools.SimplePool<>(16);
                    byKey.put(keyOf, simplePool);
                }
                ((Pools.SimplePool) simplePool).release(t);
            }
        }
    }
}
