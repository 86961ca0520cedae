/*
 * Stores text values in named files under a subdirectory of the app's files directory, reading and
 * writing through the encoded-text helpers of FileUtils. The one- and two-argument methods each
 * supply a file name from StringDecryptor and delegate to a(context, fileName, defaultValue) to
 * read, b to overwrite or c to append. Every path is resolved by h, and the three-argument methods
 * all lock on f.class, so reads, overwrites and appends never interleave. e and g also move a
 * string kept in the preferences of g into a file and clear the preference.
 */
package cn.jiguang.bs;

import android.content.Context;
import android.text.TextUtils;

import app.ui.splash.progress.StringDecryptor;

import java.io.File;

public class f {

    /**
     * Subdirectory name that h appends to the files-directory path; it is public and not final, so
     * reassigning it moves every later read and write.
     */
    public static String a = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    public static String a(Context context) {
        return a(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
    }

    /**
     * An empty result from readDecodedText is returned as defaultValue, so callers see the same
     * value for an empty file and for one never written.
     */
    public static String a(Context context, String fileName, String defaultValue) {
        // This is the same monitor that the static synchronized b and c hold, so a read cannot
        // observe a half-finished overwrite or append.
        synchronized (f.class) {
            String content = cn.jiguang.device3.FileUtils.readDecodedText(h(context, fileName));
            return TextUtils.isEmpty(content) ? defaultValue : content;
        }
    }

    public static void a(Context context, String content) {
        b(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), content);
    }

    public static String b(Context context) {
        return a(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
    }

    public static void b(Context context, String content) {
        c(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), content);
    }

    public static synchronized void b(Context context, String fileName, String content) {
        // A null value is written as an empty string, which a later read through a(...) turns back
        // into the caller's default.
        cn.jiguang.device3.FileUtils.writeEncodedText(h(context, fileName), content == null ? "" : content);
    }

    public static String c(Context context) {
        return a(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
    }

    public static void c(Context context, String content) {
        b(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), content);
    }

    public static synchronized void c(Context context, String fileName, String content) {
        File file = h(context, fileName);
        // A null append leaves the file untouched, but h has already run, so a plain file blocking
        // the parent path is still deleted.
        if (content == null) {
            return;
        }
        cn.jiguang.device3.FileUtils.appendEncodedText(file, content);
    }

    public static String d(Context context) {
        return a(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
    }

    public static void d(Context context, String content) {
        c(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), content);
    }

    /** Reads the file first; if it is empty, falls back to the value kept in preferences and moves it to the file. */
    public static String e(Context context) {
        String fileContent = a(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(fileContent)) {
            return fileContent;
        }
        // The preferences value is returned even when it is null or empty; only a non-empty one is
        // copied into the file and cleared.
        String prefsValue = g.m(context);
        if (!TextUtils.isEmpty(prefsValue)) {
            g(context, prefsValue);
            g.g(context, null);
        }
        return prefsValue;
    }

    public static void e(Context context, String content) {
        b(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), content);
    }

    public static void f(Context context, String content) {
        b(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), content);
    }

    /** Writes the file, then clears the preferences value. */
    public static void g(Context context, String content) {
        b(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), content);
        g.g(context, null);
    }

    /** Resolves the file under the app's files directory, removing a file or directory that is in the way. */
    public static File h(Context context, String fileName) {
        // The root is built by string concatenation, so the decrypted middle part alone decides
        // how a is joined to the files directory.
        File root = new File(context.getFilesDir().getPath()
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + a);
        File f = new File(root, fileName);
        File parent = f.getParentFile();
        // A plain file sitting where the parent directory should be is deleted, and a directory
        // sitting at the target path is deleted so the target can be written as a file; no
        // directory is created here.
        if (parent.exists()) {
            if (parent.isFile()) {
                parent.delete();
            } else if (f.isDirectory()) {
                f.delete();
            }
        }
        return f;
    }
}
