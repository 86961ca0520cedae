package app.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.download.db.DownloadJob;
import app.download.db.DownloadReceiver;
import app.download.db.TaskScheduler;

/** The download manager's service: while it runs, its scheduler syncs the provider's tasks and runs them. */
public class DownloadService extends Service {
    public static final String EXTRA_SYNC = "sync";

    public static Class<?> getServiceClass() {
        return DownloadService.class;
    }

    public static Class<?> getReceiverClass() {
        return DownloadReceiver.class;
    }

    public static Class<?> getJobServiceClass() {
        return DownloadJob.class;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        TaskScheduler scheduler = TaskScheduler.getInstance(this);
        scheduler.setService(this);
        if (intent == null || intent.getBooleanExtra(EXTRA_SYNC, true)) {
            scheduler.requestSync();
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (TaskScheduler.instance != null) {
            TaskScheduler.instance.setService(null);
        }
        super.onDestroy();
    }
}
