/*
 * Resolves a named subdirectory under the app's cache directory, creating it and any missing
 * parents, and returns its absolute path.
 */
package lib.core.common.web.cache;

import android.content.Context;

import app.ui.splash.progress.StringDecryptor;

import java.io.File;

public final class CacheDirHelper {
    public static final CacheDirHelper INSTANCE = new CacheDirHelper();

    /** Creates the directory inside the app cache dir and returns its absolute path. */
    public final String createCacheDir(Context context, String dirName) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        File file = new File(context.getCacheDir(), dirName);
        // The path is returned whether mkdirs created the directory or found it already present.
        file.mkdirs();
        String absolutePath = file.getAbsolutePath();
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        return absolutePath;
    }
}
