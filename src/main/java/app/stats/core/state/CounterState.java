package app.stats.core.state;

import app.stats.core.storage.PrefsStore;

/**
 * When the persistent event counters were last reported, kept in the stats preferences.
 */
public final class CounterState {

    public static final String KEY_LAST_FLUSH = "counter_last_flush";

    public static void setLongValue(long value) {
        PrefsStore.putLongToDefault(KEY_LAST_FLUSH, value);
    }
}
