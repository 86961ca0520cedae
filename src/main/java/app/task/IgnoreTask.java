package app.task;

import app.model.AppInfo;
import app.scan.task.TaskContext;
import app.store.IgnoreStore;

/** Drops a handled item from the last scan's results. */
public class IgnoreTask implements Runnable {
    public final TaskContext context;

    public final AppInfo appInfo;

    public IgnoreTask(TaskContext context, AppInfo appInfo) {
        this.context = context;
        this.appInfo = appInfo;
    }

    @Override
    public void run() {
        if (appInfo != null) {
            IgnoreStore.remove(appInfo);
        }
    }
}
