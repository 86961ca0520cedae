package talroto.tuebr.uebuebhtuebs.startup.tracking;

import android.text.format.DateUtils;

import app.core.common.settings.storage.PrefStore;
import app.core.common.util.AppContext;

/** Remembers when a finish-page card was last used, so that it is offered once a day. */
public class EventTracker {

    public static void trackEvent(String key) {
        PrefStore.putLong(AppContext.INSTANCE.getContext(), key, System.currentTimeMillis());
    }

    public static boolean isSameDay(String key) {
        return DateUtils.isToday(PrefStore.getLong(AppContext.INSTANCE.getContext(), key, 0L));
    }
}
