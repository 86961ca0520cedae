package core.data;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import app.model2.AppInfo;
import bravidex.engine.AveScanner;
import core.match.Counter;
import remote.service.IRemoteScan;
import sdk.util.SignatureUtils;

/**
 * The scan service's engine thread: loads the engine, then runs queued jobs over installed
 * packages, APK files or given targets. Each target is reported to selectNode as it is scanned;
 * at the end updateNodes gets status 0 and the flagged targets (status 1); a target given to a batch
 * with status 1 stays flagged.
 */
public final class ScanHandler extends Handler {
    private static final int LOAD = 1;
    private static final int JOB = 2;
    private static final int EXIT = 3;
    /** Digest, archive entries and full count: see AveScanner.scan. */
    private static final int FULL = 7;

    private final Context context;
    private final AtomicLong ids = new AtomicLong();
    private final Set<Long> cancelled = Collections.synchronizedSet(new HashSet<Long>());
    private Counter counter;

    public ScanHandler(Context context, Looper looper) {
        super(looper);
        this.context = context;
    }

    private static final class Job {
        final long id;
        final IRemoteScan callback;
        final String packageName;
        final String path;
        final List<AppInfo> targets;
        final int flags;

        Job(long id, IRemoteScan callback, String packageName, String path, List<AppInfo> targets, int flags) {
            this.id = id;
            this.callback = callback;
            this.packageName = packageName;
            this.path = path;
            this.targets = targets;
            this.flags = flags;
        }
    }

    public final void postLoadEngine() {
        sendEmptyMessage(LOAD);
    }

    public final void updateKey(String signature) {
        obtainMessage(LOAD, signature).sendToTarget();
    }

    public final void scheduleExit() {
        sendEmptyMessage(EXIT);
    }

    private long enqueue(IRemoteScan callback, String packageName, String path, List<AppInfo> targets, int flags) {
        long id = ids.incrementAndGet();
        obtainMessage(JOB, new Job(id, callback, packageName, path, targets, flags)).sendToTarget();
        return id;
    }

    public final long enqueueInstalledScan(IRemoteScan callback) {
        return enqueue(callback, null, null, null, FULL);
    }

    public final long enqueuePackageScan(IRemoteScan callback, String packageName) {
        return enqueue(callback, packageName, null, null, FULL);
    }

    public final long enqueuePathScan(IRemoteScan callback, String path) {
        return enqueue(callback, null, path, null, FULL);
    }

    public final long enqueueBatch(ArrayList<AppInfo> targets, int jobType, IRemoteScan callback) {
        return enqueue(callback, null, null, targets, jobType);
    }

    public final boolean cancelTask(long id) {
        return id > 0 && id <= ids.get() && cancelled.add(id);
    }

    public final void cancelAllTasks() {
        for (long id = 1; id <= ids.get(); id++) {
            cancelled.add(id);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case LOAD:
                if (counter != null) {
                    counter.release();
                }
                String key = msg.obj != null ? (String) msg.obj : PrefsStore.holder.get(context).loadName();
                counter = Counter.open(key != null ? key.getBytes() : new byte[0]);
                break;
            case JOB:
                run((Job) msg.obj);
                break;
            case EXIT:
                if (counter != null) {
                    counter.release();
                    counter = null;
                }
                getLooper().quitSafely();
                break;
        }
    }

    private void run(Job job) {
        if (cancelled.remove(job.id)) {
            return;
        }
        List<AppInfo> targets = job.targets != null ? job.targets
                : job.path != null ? apkFiles(new File(job.path)) : installed(job.packageName);
        ArrayList<AppInfo> flagged = new ArrayList<>();
        for (AppInfo target : targets) {
            if (cancelled.remove(job.id)) {
                return;
            }
            notifySelect(job.callback, target.getSourceDir());
            target.setSize(job.flags);
            boolean hit;
            try {
                hit = AveScanner.INSTANCE.matches(counter, target);
            } catch (Exception e) {
                continue;
            }
            // A batch re-examines items: those flagged before stay flagged.
            if (hit || (job.targets != null && target.getStatus() == 1)) {
                target.setStatus((byte) 1);
                flagged.add(target);
            }
        }
        if (job.callback != null) {
            try {
                job.callback.updateNodes(0, flagged);
            } catch (Exception ignored) {
            }
        }
    }

    private static void notifySelect(IRemoteScan callback, String path) {
        if (callback != null) {
            try {
                callback.selectNode(path);
            } catch (Exception ignored) {
            }
        }
    }

    private List<AppInfo> installed(String only) {
        PackageManager pm = context.getPackageManager();
        String platform = SignatureUtils.INSTANCE.getSystemPackageName(context);
        List<AppInfo> out = new ArrayList<>();
        for (PackageInfo pi : pm.getInstalledPackages(PackageManager.GET_SIGNATURES)) {
            if (pi.applicationInfo == null || (only != null && !only.equals(pi.packageName))) {
                continue;
            }
            try {
                boolean system = (pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
                out.add(AppInfo.CREATOR.fromPackageInfo(context, pi, system, platform));
            } catch (Exception ignored) {
                // no source APK to scan
            }
        }
        return out;
    }

    private List<AppInfo> apkFiles(File root) {
        List<AppInfo> out = new ArrayList<>();
        File[] children = root.isDirectory() ? root.listFiles() : null;
        if (children == null) {
            if (root.isFile() && root.getName().endsWith(".apk")) {
                AppInfo info = new AppInfo();
                PackageInfo pi = context.getPackageManager().getPackageArchiveInfo(root.getPath(), 0);
                info.setPackageName(pi != null ? pi.packageName : root.getName());
                info.setLabel(root.getName());
                info.setSourceDir(root.getPath());
                info.setFileSize((int) root.length());
                info.setUpdateTime(root.lastModified());
                out.add(info);
            }
            return out;
        }
        for (File child : children) {
            out.addAll(apkFiles(child));
        }
        return out;
    }
}
