/*
 * Kotlin no-argument function that returns a fresh, empty insertion-ordered map from loader class
 * to the per-id load callbacks.
 */
package app.component.pool;

import ads.listener.AdLoadCallback;
import ads.listener.AdPresenter;
import app.ads.core.listener.AdLoader;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ListenerMapSupplier extends Lambda<Map<Class<? extends AdLoader<?, ?>>, Map<Object, AdLoadCallback<AdPresenter<?, ?>>>>>
        implements Function0<Map<Class<? extends AdLoader<?, ?>>, Map<Object, AdLoadCallback<AdPresenter<?, ?>>>>> {
    /**
     * Shared instance given to LazyKt.lazy for the registry's waiting-callback map; the lazy value
     * is computed once, so invoke normally runs a single time.
     */
    public static final ListenerMapSupplier INSTANCE = new ListenerMapSupplier();

    public ListenerMapSupplier() {
        super(0);
    }

    @Override
    public final Map<Class<? extends AdLoader<?, ?>>, Map<Object, AdLoadCallback<AdPresenter<?, ?>>>> invoke() {
        return new LinkedHashMap();
    }
}
