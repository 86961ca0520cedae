/*
 * Makes a ZipCache for a throwable from a new timestamped directory and file.
 */
package crash.report;

import android.content.Context;

public class CrashInfoFactory {

    public static ZipCache create(Context context, Throwable tt) {
        return new ZipCache(CacheFileManager.createTimestampDir(context), CacheFileManager.createTimestampedFile(context), tt);
    }

}
