/*
 * Keeps an in-memory map of download tasks in step with the rows of the download content provider.
 * A ContentObserver on the provider URI calls requestSync, which posts message 1 to a dedicated
 * HandlerThread; the handler runs sync while holding the tasks lock, so two syncs never overlap.
 * sync loads or refreshes a DownloadTask per row, deletes hidden rows, drops tasks whose rows
 * vanished, hands the not-yet-finished tasks to the TaskQueue and schedules a later wake-up
 * through AlarmManager or JobScheduler. getInstance keeps one shared scheduler per process, and
 * every task update receives the same thread pool.
 */
package app.download.db;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import androidx.annotation.VisibleForTesting;
import androidx.collection.LongSparseArray;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

import app.service.DownloadService;

public class TaskScheduler {
    
    @VisibleForTesting
    public final synchronized void setTaskState(DownloadTask task, int state) {
    }
    
    public Handler.Callback callback;
    public ConfigCallback listener;
    public Handler handler;

    public HandlerThread handlerThread;
    public MediaScanner watcher;
    public Context context;
    @VisibleForTesting
    public NetworkHelper database;
    public ExecutorService executor = null;
    public TaskQueue queue;
    public TaskObserver receiver;
    public Service service;
    /**
     * Ids of tasks already seen completed; a task is passed to the queue once more on the sync
     * that finds it completed, then left out of pendingTasks on later syncs.
     */
    public List<Long> finishedIds;
    public final LongSparseArray<DownloadTask> tasks;

    /**
     * Rebuilt on every sync and handed to queue.update; it holds the same DownloadTask objects as
     * tasks, not copies.
     */
    public LongSparseArray<DownloadTask> pendingTasks;
    public static TaskScheduler instance = null;

    public class TaskObserver extends ContentObserver {
        /**
         * new Handler() binds to the constructing thread's Looper, so the scheduler must be built
         * on a thread that has one, and onChange runs on that thread.
         */
        public TaskObserver() {
            super(new Handler());
        }

        @Override
        public void onChange(boolean selfChange) {
            TaskScheduler.this.requestSync();
        }
    }

    /**
     * The class lock makes creation happen once; later calls return the existing instance and
     * ignore their service argument, which setService replaces instead.
     */
    public static TaskScheduler getInstance(Service service) {
        synchronized (TaskScheduler.class) {
            if (instance == null)
                instance = new TaskScheduler(service);
            return instance;
        }
    }

    public static LongSparseArray getTasks(TaskScheduler scheduler) {
        return scheduler.tasks;
    }

    /**
     * Removing any queued message 1 before posting collapses a burst of provider changes into a
     * single pending sync.
     */
    public void requestSync() {
        this.handler.removeMessages(1);
        this.handler.obtainMessage(1).sendToTarget();
    }

    public TaskScheduler(Service service) {
        this.tasks = new LongSparseArray();
        this.pendingTasks = new LongSparseArray();
        this.finishedIds = new ArrayList<Long>();
        this.callback = new Handler.Callback() {
                @Override
                public boolean handleMessage(Message message) {
                    // Priority 10 is THREAD_PRIORITY_BACKGROUND; synchronizing on tasks excludes
                    // any other block that locks the same map while sync mutates it.
                    android.os.Process.setThreadPriority(10);
                    synchronized (TaskScheduler.getTasks(TaskScheduler.this)) {
                        TaskScheduler.runSync(TaskScheduler.this);
                        return true;
                    }
                }
            };
        this.service = service;
        this.context = service.getApplicationContext();
        this.executor = createExecutor();
        if (this.database == null)
            this.database = new NetworkHelper(this.context);
        this.listener = DownloadDatabase.getInstance(this.context).getSettings();
        this.handlerThread = new HandlerThread(app.ui.splash.progress.StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
        // The thread must be started before getLooper is called on the next line, or no Looper
        // exists yet.
        this.handlerThread.start();
        this.handler = new Handler(this.handlerThread.getLooper(), this.callback);
        this.watcher = new MediaScanner(this.context);
        this.queue = new TaskQueue(this.service, this.database, DownloadDatabase.getInstance(this.context).getTracker());
        this.receiver = new TaskObserver();
        // Registered last, after handler and queue exist, because onChange calls requestSync,
        // which needs the handler; notifyForDescendants true also reports changes on child URIs.
        this.context.getContentResolver().registerContentObserver(DownloadContract.getContentUri(this.context), true, this.receiver);
    }

    public final boolean isCompleted(DownloadTask task) {
        // Completed means status 200 together with flags 1; a status of 200 with any other flags
        // value does not count.
        return (task.status == 200 && task.flags == 1);
    }

    public void setService(Service service) {
        this.service = service;
        if (this.queue != null)
            this.queue.setService(service);
    }

    public final ExecutorService createExecutor() {
        // Thirty core and thirty maximum threads with an unbounded queue, so extra work waits
        // rather than spawning threads; allowing core timeout lets idle threads exit after 10
        // seconds.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(30, 30, 10L, TimeUnit.SECONDS, new LinkedBlockingQueue());
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        return threadPoolExecutor;
    }

    /**
     * Expects taskId to be present in tasks, as every id sync passes in is; a task still at status
     * 192 is moved to 490 and the listener told before cleanup.
     */
    public final void removeTask(long taskId) {
        DownloadTask task = this.tasks.get(taskId);
        if (task.status == 192) {
            task.status = 490;
            if (this.listener != null)
                this.listener.onDelay(taskId);
        }
        task.setStatusMessage(app.ui.splash.progress.StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
        this.queue.remove(taskId);
        this.database.cancelNotification(taskId);
        this.tasks.remove(task.id);
        // For non-silent tasks the reported duration is wall time since task.startTime, e.g.
        // removed at 9000 ms after a start at 4000 ms reports 5000.
        if (!task.silent) {
            long l = System.currentTimeMillis() - task.startTime;
            EventReporter.reportStatusEvent(this.context, taskId, task.status, task.title, task.description, task.filePath, task.totalBytes, l, task.errorCode);
        }
    }

    public static boolean runSync(TaskScheduler scheduler) {
        return scheduler.sync();
    }

    // Reconciles the in-memory tasks with the provider rows and schedules the next wake-up.
    public final boolean sync() {
        long now = this.database.now();
        // Starts with every known id; each id seen in the cursor is removed, so what is left after
        // the loop are tasks whose rows are gone.
        Set<Long> hashSet = new HashSet<Long>();
        for (int i = 0; i < this.tasks.size(); i++)
            hashSet.add(this.tasks.keyAt(i));
        ContentResolver contentResolver = this.context.getContentResolver();
        Cursor cursor = contentResolver.query(DownloadContract.getContentUri(this.context), null, null, null, null);
        // A failed query leaves every task untouched and reports no change.
        if (cursor == null)
            return false;
        boolean changed = false;
        long nextDelay = Long.MAX_VALUE;
        try {
            DownloadTask.TaskLoader taskLoader = new DownloadTask.TaskLoader(contentResolver, cursor);
            int idColumn = cursor.getColumnIndexOrThrow(app.ui.splash.progress.StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idColumn);
                hashSet.remove(id);
                DownloadTask task = this.tasks.get(id);
                if (task != null)
                    taskLoader.updateFromDatabase(task);
                else
                    task = createTask(taskLoader, now);
                // Hidden rows are deleted from the provider instead of being advanced.
                if (task.hidden) {
                    contentResolver.delete(task.getUri(), null, null);
                    setTaskState(task, 1);
                } else {
                    // The non-short-circuit | makes both update and refresh run on every task even
                    // when changed is already true.
                    changed = task.update(this.executor) | changed | task.refresh(this.watcher);
                }
                // Zero and Long.MAX_VALUE mean no wake-up is needed; e.g. delays 5000, 0 and 12000
                // give nextDelay 5000.
                long delay = task.computeDelay(now);
                if (delay != Long.MAX_VALUE && delay != 0L)
                    nextDelay = Math.min(delay, nextDelay);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        // Runs even when the row loop threw, removing every id still left in the set.
        for (Long id : hashSet)
            removeTask(id);
        this.pendingTasks.clear();
        if (this.tasks != null) {
            for (int i = 0; i < this.tasks.size(); i++) {
                DownloadTask task = this.tasks.valueAt(i);
                if (!this.finishedIds.contains(task.id)) {
                    if (isCompleted(task))
                        this.finishedIds.add(task.id);
                    this.pendingTasks.put(task.id, this.tasks.get(task.id));
                }
            }
        }
        this.queue.update(this.pendingTasks);
        // Nothing is scheduled when no task asked for a positive finite delay.
        if (nextDelay > 0L && nextDelay < Long.MAX_VALUE) {
            if (Build.VERSION.SDK_INT < 21) {
                Intent intent = new Intent(NetworkConfig.appendHostSuffix(this.context.getPackageName()));
                intent.setClassName(this.context.getPackageName(), DownloadService.getReceiverClass().getName());
                intent.setPackage(this.context.getPackageName());
                AlarmManager alarmManager = (AlarmManager) this.service.getSystemService(app.ui.splash.progress.StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
                if (Build.VERSION.SDK_INT >= 19) {
                    // Type 0 is RTC_WAKEUP and flag 1073741824 is PendingIntent.FLAG_ONE_SHOT; the
                    // alarm fires at now plus nextDelay.
                    alarmManager.setExact(0, now + nextDelay, PendingIntent.getBroadcast(this.context, 0, intent, 1073741824));
                } else {
                    alarmManager.set(0, now + nextDelay, PendingIntent.getBroadcast(this.context, 0, intent, 1073741824));
                }
            } else {
                JobScheduler jobScheduler = (JobScheduler) this.context.getSystemService(app.ui.splash.progress.StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
                // A fixed job id means each schedule call replaces the previously pending job with
                // that id rather than adding another.
                JobInfo jobInfo = new JobInfo.Builder(2097408,
                        new ComponentName(this.context.getPackageName(), DownloadService.getJobServiceClass().getName()))
                        .setMinimumLatency(nextDelay).build();
                if (jobScheduler != null)
                    jobScheduler.schedule(jobInfo);
            }
        }
        return changed;
    }

    public void startWatcher() {
        // Shuts down the MediaScanner when one was created.
        if (this.watcher != null)
            this.watcher.shutdown();
    }

    public final DownloadTask createTask(DownloadTask.TaskLoader taskLoader, long currentTime) throws JSONException {
        // The new task is put into tasks so the next sync updates this object instead of loading
        // the row again.
        DownloadTask task = taskLoader.load(this.context, this.database, this.listener);
        this.tasks.put(task.id, task);
        task.setStatusMessage(app.ui.splash.progress.StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
        return task;
    }
}
