/*
 * Kotlin no-argument function that returns a fresh, empty LinkedHashMap from loader class to
 * per-id presenter map; the registry hands INSTANCE to LazyKt.lazy, so the stored-entries map is
 * built only on first use.
 */
package app.component.pool;

import ads.listener.AdPresenter;
import app.ads.core.listener.AdLoader;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.LinkedHashMap;
import java.util.Map;

public final class EntryMapSupplier extends Lambda<Map<Class<? extends AdLoader<?, ?>>, Map<Object, AdPresenter<?, ?>>>>
        implements Function0<Map<Class<? extends AdLoader<?, ?>>, Map<Object, AdPresenter<?, ?>>>> {
    public static final EntryMapSupplier INSTANCE = new EntryMapSupplier();

    public EntryMapSupplier() {
        super(0);
    }

    @Override
    public final Map<Class<? extends AdLoader<?, ?>>, Map<Object, AdPresenter<?, ?>>> invoke() {
        return new LinkedHashMap();
    }
}
