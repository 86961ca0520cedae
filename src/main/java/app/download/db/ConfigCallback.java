package app.download.db;

/** Told when a task that was running is taken out of the manager. */
public interface ConfigCallback {
    void onDelay(long taskId);
}
