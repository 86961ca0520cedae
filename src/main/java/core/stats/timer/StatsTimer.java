package core.stats.timer;

/**
 * Background tasks that SdkManager.init starts. What they did is not in this tree (no caller
 * reads their output), so they only mark that they were started.
 */
public final class StatsTimer {
    public static volatile boolean statsStarted;
    public static volatile boolean cleanupStarted;

    private StatsTimer() {
    }

    public static void startStatsTask(boolean now, boolean repeat) {
        statsStarted = true;
    }

    public static void startCleanupTask(boolean now, boolean repeat) {
        cleanupStarted = true;
    }
}
