package crash.report;

import android.content.Context;

import java.io.File;

/**
 * Where the crash reporter keeps its files: report folders and their serialized reports in the
 * cache dir, saved reports in the files dir, and the native crash dir.
 */
public final class CacheFileManager {

    public static final long MAX_AGE_MILLIS = 30L * 24L * 60L * 60L * 1000L;

    public static File getCacheRoot(Context context) {
        File root = new File(context.getCacheDir(), "crash");
        root.mkdirs();
        return root;
    }

    public static File createTimestampDir(Context context) {
        File dir = new File(getCacheRoot(context), "report_" + System.currentTimeMillis() / 1000L);
        dir.mkdirs();
        return dir;
    }

    public static File createTimestampedFile(Context context) {
        return new File(getCacheRoot(context), "report_" + System.currentTimeMillis() / 1000L + ".ser");
    }

    public static File getFilesDirOrCreate(Context context, boolean create) {
        File dir = new File(context.getFilesDir(), "crash");
        if (create) dir.mkdirs();
        return dir;
    }

    public static File getNativeDir(Context context) {
        File dir = new File(getCacheRoot(context), "native");
        dir.mkdirs();
        return dir;
    }

    public static void deleteStaleFiles(Context context) {
        long oldest = System.currentTimeMillis() - MAX_AGE_MILLIS;
        File[] files = getCacheRoot(context).listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.lastModified() < oldest) delete(file);
        }
    }

    public static void clearAllCaches(Context context) {
        File[] files = getCacheRoot(context).listFiles();
        if (files == null) return;
        for (File file : files) delete(file);
    }

    public static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) delete(child);
        }
        file.delete();
    }
}
