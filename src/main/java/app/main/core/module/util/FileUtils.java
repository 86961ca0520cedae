/*
 * Static file helpers: delete removes a single file or, for a directory, walks it depth-first
 * through deleteRecursive, which uses isSymbolicLink to avoid going into linked directories. A
 * shared string cache is also exposed, with reads synchronized on the map. Failures are swallowed:
 * delete ignores exceptions, isSymbolicLink reports false on error, and no caller learns whether a
 * deletion succeeded.
 */
package app.main.core.module.util;

import android.text.TextUtils;

import app.ui.splash.progress.StringDecryptor;

import loader.core.api.model.data.ByteUnit;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;

public class FileUtils implements ByteUnit<InputStream> {
  public static final HashMap<String, String> cache;

  static {
    StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    cache = new HashMap();
  }

  public static boolean isSymbolicLink(File file) {
    try {
      // Only the parent is made canonical, so a link among the ancestors does not count; just the
      // last path part is tested, and for /a/link pointing to /a/real the canonical path /a/real
      // differs from /a/link, giving true.
      if (file.getParent() != null)
        file = new File(file.getParentFile().getCanonicalFile(), file.getName());
      return !file.getCanonicalFile().equals(file.getAbsoluteFile());
    } catch (Exception e) {
      // An error counts as not a link, so deleteRecursive would go into that directory.
      return false;
    }
  }

  public static void delete(String file) {
    // A null or empty path does nothing.
    if (TextUtils.isEmpty(file))
      return;
    delete(new File(file));
  }

  public static String getCachedValue(String key) {
    // Reads hold the map's monitor; writers need the same lock for consistent results.
    synchronized (cache) {
      return cache.get(key);
    }
  }

  // Recursion does not follow symbolic links and stops past a depth of 15.
  public static boolean deleteRecursive(final File fileOrDirectory, int depth) {
    if (fileOrDirectory.exists()) {
      String[] children = fileOrDirectory.list();
      // list() returns null for a non-directory or on an I/O error, and then the plain delete
      // handles a file or empty directory.
      if (children == null || children.length == 0) {
        return fileOrDirectory.delete();
      }

      for (int i = 0; i < children.length; i++) {
        File fileOrDirectory2 = new File(fileOrDirectory, children[i]);
        // Starting from depth 0, calls run with depth 0 through 16; a symlinked or deeper
        // directory is only deleted as an entry, which removes a link but fails for a non-empty
        // directory.
        if (fileOrDirectory2.isDirectory() && !isSymbolicLink(fileOrDirectory2) && depth <= 15) deleteRecursive(fileOrDirectory2, depth + 1);
        else
          fileOrDirectory2.delete();
      }
    }
    // The directory itself is deleted after its children, and this returns false if any child
    // remained; results of the nested calls are ignored.
    return fileOrDirectory.delete();
  }

  public static void delete(File file) {
    try {
      if (!file.exists()) return;
      // Plain files are deleted directly and directories are walked from depth 0; neither result
      // is checked.
      if (file.isFile()) file.delete();
      else deleteRecursive(file, 0);
    } catch (Exception e) {

    }

  }
}
