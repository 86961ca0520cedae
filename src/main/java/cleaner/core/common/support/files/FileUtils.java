/*
 * Deletes files and directory trees, copies a file or a content URI into a file, and builds a
 * slash-wrapped name for a path's parent folder. delete sends directories to deleteRecursive,
 * which uses isSymlink to avoid descending into linked directories and caps how deep it goes.
 * Delete failures are swallowed, while copy failures are passed on to the caller after both
 * streams are closed. Callers use the shared INSTANCE, and the static delete(String) is the entry
 * point for plain paths.
 */
package cleaner.core.common.support.files;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.Utils;

import app.ui.splash.progress.StringDecryptor;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class FileUtils {
    public static final String TAG = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    /**
     * Constant false, so the Log calls in delete are skipped.
     */
    public static final boolean DEBUG = false;
    public static final FileUtils INSTANCE = new FileUtils();

    /**
     * Any exception is caught, and the result of File.delete is ignored, so callers cannot tell
     * whether anything was removed.
     */
    public final void delete(File file) {
        try {
            if (file.exists()) {
                if (file.isFile()) {
                    file.delete();
                    if (DEBUG) {
                        Log.i(TAG, Intrinsics.stringPlus(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), file.getAbsolutePath()));
                    }
                } else {
                    deleteRecursive(file, 0);
                }
            }
        } catch (Exception e) {
            if (DEBUG) {
                Log.e(TAG, "", e);
            }
        }
    }

    public static final void delete(final String path) {
        // A null or empty path is ignored.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        INSTANCE.delete(file);
    }

    /**
     * Returns only whether fileOrDirectory itself was deleted; the results for its children are
     * ignored. The first call from delete passes depth 0, so recursion stops below depth 16, and a
     * deeper subdirectory only gets File.delete, which fails while it still has contents.
     */
    public final boolean deleteRecursive(File fileOrDirectory, int depth) {
        File child;
        if (fileOrDirectory.exists()) {
            String[] list = fileOrDirectory.list();
            // A directory that is empty or cannot be listed (list returns null), or a plain file,
            // is deleted directly.
            if (list == null || list.length == 0) {
                return fileOrDirectory.delete();
            }
            for (String name : list) {
                child = new File(fileOrDirectory, name);
                // Recurse only into real directories, at most 15 levels deep
                if (child.isDirectory() && !isSymlink(child) && depth <= 15) {
                    // A linked directory is not entered: the else branch deletes the link entry
                    // itself.
                    deleteRecursive(child, depth + 1);
                } else {
                    child.delete();
                }
            }
        }
        return fileOrDirectory.delete();
    }


    /**
     * Reads from the URI through the app's content resolver when one is given, and otherwise from
     * source. It then overwrites target in 1024-byte chunks until read returns zero or less.
     */
    public final void copyStream(File source, Uri uri, File target) throws IOException {
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            if (uri != null) {
                inputStream = Utils.getApp().getContentResolver().openInputStream(uri);
            } else {
                inputStream = new FileInputStream(source);
            }
            fileOutputStream = new FileOutputStream(target);
            byte[] buffer = new byte[1024];
            while (true) {
                // Throws if the content resolver returned no stream; the outer catch then closes
                // whatever was opened and rethrows.
                Intrinsics.checkNotNull(inputStream);
                int read = inputStream.read(buffer);
                if (read <= 0) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
            }
            try {
                inputStream.close();
                fileOutputStream.close();
            } catch (Exception e) {
            }
        } catch (Throwable th) {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (Exception e2) {
            }
            // The original throwable is rethrown after both streams are closed; errors raised
            // while closing are dropped.
            throw th;
        }
    }



    /**
     * The parent is made canonical first, so links higher up the path do not count. Only a final
     * path part that resolves elsewhere makes the canonical and absolute files differ; any
     * exception counts as not a link.
     */
    public final boolean isSymlink(File file) {
        try {
            if (file.getParent() != null) {
                File canonicalFile = file.getParentFile().getCanonicalFile();
                file = new File(canonicalFile, file.getName());
            }
            File canonicalFile2 = file.getCanonicalFile();
            File absoluteFile = file.getAbsoluteFile();
            if (Intrinsics.areEqual(canonicalFile2, absoluteFile)) {
                return false;
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public final String getParentName(String path) {
        List parts;
        // A null or empty path gives an empty string.
        if (path != null && !TextUtils.isEmpty(path)) {
            String parentName = null;
            String parent = new File(path).getParent();
            if (parent == null) {
                parts = null;
            } else {
                // The parent path is split on a separator and the last piece is kept, then wrapped
                // in slashes below.
                parts = StringsKt.split(parent, new String[]{StringDecryptor.decrypt(new byte[]{}, new byte[]{})}, false, 0);
            }
            StringBuilder sb = new StringBuilder();
            sb.append('/');
            if (parts != null) {
                parentName = (String) parts.get(parts.size() - 1);
            }
            sb.append(parentName);
            sb.append('/');
            return sb.toString();
        }
        return "";
    }

    public final void copyFile(File source, File target) throws IOException {
        copyStream(source, null, target);
    }

    /** Helpers that take a file's path. */
    public static final class PathUtils {
        /** The size of the file at the path, as the cleaning screens show sizes (e.g. "1.5MB"). */
        public static String formatSize(String path) {
            // File.length returns 0 for a missing file, so a bad path formats as zero.
            return app.core.common.support.util.SizeFormatter.formatFileSize(new File(path).length());
        }
    }
}
