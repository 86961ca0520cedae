package app.stats.core.storage;

import android.os.Bundle;

import app.service.StatsService;
import app.service.ThreadPools;
import app.stats.core.model.EventPriority;

/**
 * Takes the events of the event factories: stores each one (on the caller's thread for a sticky
 * factory, else in the background) and starts an upload for a high-priority or deliver-now one.
 */
public final class RequestDispatcher {

    public static void enqueue(String name, int eventId, int dataType, String module, String action,
                               Bundle bundle, long timestamp, boolean sync, boolean urgent, int priority) {
        StatsService service = StatsService.getInstance();
        Runnable write = () -> service.store(name, eventId, dataType, module, action, bundle, timestamp);
        if (sync) {
            write.run();
        } else {
            ThreadPools.EXECUTOR.execute(write);
        }
        if (urgent || priority == EventPriority.HIGH.ordinal()) {
            ThreadPools.EXECUTOR.execute(service::upload);
        }
    }
}
