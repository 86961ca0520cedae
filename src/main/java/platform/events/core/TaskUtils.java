package platform.events.core;

import app.main.module.startup.data.TagIndex;
import app.sdk.analytics.tracking.event.ScanEvent;

/** Sends the tags a page collected (tag name to its values) as analytics events, one event per tag. */
public final class TaskUtils {
    private static final TaskUtils INSTANCE = new TaskUtils();

    public static TaskUtils getInstance() {
        return INSTANCE;
    }

    public void process(TagIndex index) {
        for (java.util.Map.Entry<String, java.util.Set<String>> entry : index.getIndex().entrySet()) {
            new ScanEvent().setEventName(entry.getKey()).setName(String.join(",", entry.getValue()))
                    .setCount(entry.getValue().size()).createReporter().report();
        }
    }
}
