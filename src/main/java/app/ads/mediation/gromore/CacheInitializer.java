/*
 * Supplies a new, empty AtomicReference<String> each time it is invoked; CachedName hands it to a
 * synchronized lazy holder as the initializer.
 */
package app.ads.mediation.gromore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.concurrent.atomic.AtomicReference;

public final class CacheInitializer extends Lambda<AtomicReference<String>>
        implements Function0<AtomicReference<String>> {
    public static final CacheInitializer INSTANCE = new CacheInitializer();

    @Override
    public final AtomicReference<String> invoke() {
        return new AtomicReference<>();
    }

    public CacheInitializer() {
        // Passes arity 0 to Lambda, which matches the no-argument invoke.
        super(0);
    }
}
