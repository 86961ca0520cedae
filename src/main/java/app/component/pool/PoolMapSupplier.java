/*
 * Supplies the empty outer map for the pool registry. Kotlin's lazy calls invoke only once and
 * caches the result, so every pool hangs off that single map.
 */
package app.component.pool;

import androidx.core.util.Pools;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.LinkedHashMap;
import java.util.Map;

import app.ads.core.listener.AdLoader;
import ads.listener.AdPresenter;

// Creates the empty map of pools by loader type.
public final class PoolMapSupplier
        extends Lambda<Map<Class<? extends AdLoader<?, ?>>, Map<Object, Pools.SimplePool<AdPresenter<?, ?>>>>>
        implements Function0<Map<Class<? extends AdLoader<?, ?>>, Map<Object, Pools.SimplePool<AdPresenter<?, ?>>>>> {
    public static final PoolMapSupplier INSTANCE = new PoolMapSupplier();

    public PoolMapSupplier() {
        // Passes arity 0 to the Kotlin Lambda base, matching Function0.
        super(0);
    }

    @Override
    public final Map<Class<? extends AdLoader<?, ?>>, Map<Object, Pools.SimplePool<AdPresenter<?, ?>>>> invoke() {
        // Each call returns a new, unsynchronized map; callers lock on it themselves.
        return new LinkedHashMap<>();
    }
}
