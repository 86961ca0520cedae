package app.download.db;

import android.app.Service;

import androidx.collection.LongSparseArray;
import androidx.core.app.NotificationManagerCompat;

import app.event.ConnectionEvent;

/** Follows the scheduler's tasks: a notification a running task where a factory makes them, and the service ends once none runs. */
public class TaskQueue {
    public Service service;
    public final NetworkHelper services;
    public final ManagerFactory factory;

    public TaskQueue(Service service, NetworkHelper services, ManagerFactory factory) {
        this.service = service;
        this.services = services;
        this.factory = factory;
    }

    public void setService(Service service) {
        this.service = service;
    }

    public void remove(long taskId) {
        if (factory != null && service != null) {
            NotificationManagerCompat.from(service).cancel((int) taskId);
        }
    }

    public void update(LongSparseArray<DownloadTask> tasks) {
        boolean running = false;
        for (int i = 0; i < tasks.size(); i++) {
            DownloadTask task = tasks.valueAt(i);
            if (task.status == 192) {
                running = true;
                if (factory != null && service != null) {
                    NotificationManagerCompat.from(service).notify((int) task.id,
                            factory.createManager(new ConnectionEvent(task.id)).build());
                }
            } else {
                remove(task.id);
            }
        }
        if (!running && service != null) {
            service.stopSelf();
        }
    }
}
