/*
 * Shared singleton implementing Flags; LifecycleDelegate$1 registers it as the Flags service.
 */
package app.feature.cleanup.main;

import app.core.shared.services.Flags;

public final class DefaultRegistrant implements Flags {
    public static final DefaultRegistrant INSTANCE = new DefaultRegistrant();
}
