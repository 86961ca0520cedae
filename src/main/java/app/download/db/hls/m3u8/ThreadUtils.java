/*
 * Compares the calling thread's Looper with the main Looper, so a thread with no Looper counts as
 * not main.
 */
package app.download.db.hls.m3u8;

import android.os.Looper;

public class ThreadUtils {

    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

}
