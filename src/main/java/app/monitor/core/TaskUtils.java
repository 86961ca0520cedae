package app.monitor.core;

/** Keeps the level of the feature page that is open (the camera detection page sets 4). */
public class TaskUtils {
    private static final TaskUtils INSTANCE = new TaskUtils();
    private int level;

    public static TaskUtils getInstance() {
        return INSTANCE;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
