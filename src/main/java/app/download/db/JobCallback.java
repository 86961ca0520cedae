/*
 * Callback contract for a job's lifecycle: queued, started, paused, updated, retried and expired
 * pass the ConnectionEvent, while done, failed and removed pass only a long identifier.
 */
package app.download.db;

import app.event.ConnectionEvent;

public interface JobCallback {
    public void onQueued(ConnectionEvent job);

    public void onStarted(ConnectionEvent job);

    public void onPaused(ConnectionEvent job);

    public void onUpdated(ConnectionEvent job);

    public void onRetried(ConnectionEvent job);

    public void onJobDone(long job);

    public void onJobFailed(long job);

    public void onExpired(ConnectionEvent job);

    public void onJobRemoved(long job);
}
