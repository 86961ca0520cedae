package core.match;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.List;

import app.model2.AppInfo;
import bravidex.engine.AveNative;
import bravidex.engine.AveScanner;
import core.data.PrefsStore;
import core.scan.ScanException;
import remote.model.ServiceInfo;

/**
 * Counts the engine's hits for one scan target, over an engine handle. It calls AveScanner's
 * natives when their library is linked, else the stand-in AveNative.
 */
public final class Counter {
    public static boolean nativeLinked;
    public final long handle;

    public Counter(long handle) {
        this.handle = handle;
    }

    /** Loads the engine with the key and opens a handle; 0 when the engine refuses. */
    public static Counter open(byte[] key) {
        try {
            nativeLinked = AveScanner.INSTANCE.init(key) == 0;
        } catch (UnsatisfiedLinkError e) {
            nativeLinked = false;
            if (AveNative.init(key) != 0) {
                return new Counter(0);
            }
        }
        return new Counter(nativeLinked ? AveScanner.INSTANCE.c() : AveNative.c());
    }

    public void release() {
        if (nativeLinked) {
            AveScanner.INSTANCE.r(handle);
        } else {
            AveNative.r(handle);
        }
    }

    private boolean lookup(byte[] path, byte[] hash) {
        return nativeLinked ? AveScanner.INSTANCE.a(handle, path, hash) : AveNative.a(handle, path, hash);
    }

    private int scanFile(String path) {
        return nativeLinked ? AveScanner.INSTANCE.y(handle, path) : AveNative.y(handle, path);
    }

    /** Hits for the target's whole-file digest, when it has one. */
    public int countInfo(AppInfo task) throws ScanException {
        if (handle == 0) {
            throw new ScanException("engine not loaded");
        }
        byte[] digest = task.getDigest();
        return digest != null && lookup(String.valueOf(task.getSourceDir()).getBytes(), digest) ? 1 : 0;
    }

    /** Hits over the target's archive entries and its file content. */
    public int countAll(AppInfo task) {
        int hits = 0;
        List<AppInfo.CertEntry> tickets = task.getTickets();
        if (tickets != null) {
            for (AppInfo.CertEntry ticket : tickets) {
                if (lookup(String.valueOf(ticket.getName()).getBytes(), ticket.getCertBytes())) {
                    hits++;
                }
            }
        }
        if (task.getSourceDir() != null) {
            hits += Math.max(0, scanFile(task.getSourceDir()));
        }
        return hits;
    }

    public static final class TimeSource {
        /** The signature name given to the engine and when this app was last updated. */
        public static ServiceInfo fromContext(Context context) {
            long updated = 0;
            try {
                updated = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).lastUpdateTime;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            return new ServiceInfo(PrefsStore.holder.get(context).loadName(), updated);
        }
    }
}
