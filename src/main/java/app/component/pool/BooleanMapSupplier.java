/*
 * Kotlin no-argument function whose invoke builds a new, empty insertion-ordered map from loader
 * class to per-id Boolean map; its single INSTANCE is the lazy initializer for the registry's
 * in-flight flags.
 */
package app.component.pool;

import app.ads.core.listener.AdLoader;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BooleanMapSupplier extends Lambda<Map<Class<? extends AdLoader<?, ?>>, Map<Object, Boolean>>>
        implements Function0<Map<Class<? extends AdLoader<?, ?>>, Map<Object, Boolean>>> {
    public static final BooleanMapSupplier INSTANCE = new BooleanMapSupplier();

    public BooleanMapSupplier() {
        super(0);
    }

    @Override
    public final Map<Class<? extends AdLoader<?, ?>>, Map<Object, Boolean>> invoke() {
        return new LinkedHashMap();
    }
}
