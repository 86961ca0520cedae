/*
 * Reports whether a feature is on by reading an integer, stored under a fixed key, from
 * BroadcastFacade.
 */
package app.core.common.config.setting;

import app.broadcast.BroadcastFacade;

import app.ui.splash.progress.StringDecryptor;

public final class FeatureFlag {
    public static final String key;

    /**
     * Enabled only when the stored int equals 1; a missing entry takes the default 1, so it counts
     * as on.
     */
    public final boolean isEnabled() {
        return BroadcastFacade.instance.readIntWithDefault(key, 1) == 1;
    }

    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        key = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    public static final FeatureFlag INSTANCE = new FeatureFlag();
}
