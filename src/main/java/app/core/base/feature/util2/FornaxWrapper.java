/*
 * Singleton that forwards initialization and its status check straight to the Fornax library's
 * shared instance, keeping no state of its own.
 */
package app.core.base.feature.util2;

import android.app.Application;

import org.corelab.fornax.Fornax;

public final class FornaxWrapper {
    public static final FornaxWrapper INSTANCE = new FornaxWrapper();

    public final boolean isInitialized() {
        return Fornax.INSTANCE.isInitialized();
    }

    public final void init(Application app) {
        Fornax.INSTANCE.init(app);
    }
}
