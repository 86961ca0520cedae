/*
 * A no-argument action that clears the cache of the ConfigManager captured at construction each
 * time it is invoked, and returns Unit.
 */
package app.feature.home.page;

import app.core.common.manager.ConfigManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TriggerCallbackAction extends Lambda implements Function0 {
    public final ConfigManager $config;

    public TriggerCallbackAction(ConfigManager configStore) {
        super(0);
        // Kept so that every invocation clears the cache of this same manager.
        $config = configStore;
    }

    @Override
    public Object invoke() {
        clearConfigCache();
        return Unit.INSTANCE;
    }

    public final void clearConfigCache() {
        $config.clearCache();
    }
}
