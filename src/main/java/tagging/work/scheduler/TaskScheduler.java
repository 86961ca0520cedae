package tagging.work.scheduler;

import androidx.work.Data;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tagging.work.DefaultTagConfig;
import tagging.work.TagConfig;

/**
 * Holds the tag config (the SDK's {@link DefaultTagConfig} until the app registers its own) and the
 * executor of the tag upload, and schedules the upload work.
 */
public final class TaskScheduler {

    public static final TaskScheduler scheduler = new TaskScheduler();

    public volatile TagConfig config = new DefaultTagConfig();
    public volatile ExecutorService executor = Executors.newSingleThreadExecutor();

    public static TaskScheduler getScheduler() {
        return scheduler;
    }

    public void track(TagConfig config) {
        this.config = config;
    }

    public TagConfig getConfig() {
        return config;
    }

    public void setExecutor(ExecutorService executor) {
        this.executor = executor;
    }

    public ExecutorService getExecutor() {
        return executor;
    }

    /** Schedules the upload now; a tag config that is off or not ready yet schedules nothing. */
    public void enqueue(String name, Data data) {
        TagConfig current = config;
        if (current == null || !current.isEnabled() || !current.isReady()) {
            return;
        }
        DelayedWorkScheduler.scheduleWork(data, 0L);
    }
}
