/*
 * Stores and reads small text entries through the Android MediaStore, using the Downloads
 * collection when both the device SDK and the app's targetSdkVersion are Q or higher, and the
 * generic Files collection otherwise. The public read and write methods first call initDownloadDir
 * to fill the shared static downloadDir, then buildRelativePath to shape the name, then resolve a
 * content Uri through getDownloadUri or findFileUri, either of which may insert a new row. Data
 * then moves through ContentResolver streams. If anything fails after a Uri is resolved, that row
 * is deleted. Because the insert helpers read downloadDir, initDownloadDir must run before them.
 */
package cn.jiguang.device3;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import cn.jiguang.log2.Logger2;

import app.ui.splash.progress.StringDecryptor;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 下载文件存储工具类
 */
@TargetApi(Build.VERSION_CODES.KITKAT)
public class DownloadStorage {

    // 下载文件的目录，不同 Android 版本下的 path 不同
    public static String downloadDir;

    /**
     * 向 Downloads 目录下写入文本内容，写入失败时删除对应的条目
     *
     * @param context  应用上下文
     * @param key      文件名
     * @param value    文件内容
     * @return 是否写入成功
     */
    public static boolean writeDownloadedText(Context context, String key, String value) {
        // Returns false without touching storage when any argument is missing; an empty value
        // counts as missing, so an empty entry can never be written here.
        if (context == null || TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return false;
        }
        // result stays true unless the inner catch flips it; the outer catch swallows the error,
        // so the method falls through to the final return with false.
        boolean result = true;
        OutputStream out = null;
        Uri uri = null;
        // This must run before the Uri lookup because insertDownloadUri and getOrCreateFilePath
        // build their paths from the static downloadDir.
        initDownloadDir(context);
        String relativePath = buildRelativePath(context, key);
        try {
            try {
                // Both checks must pass. For example, an app targeting 28 running on an Android 11
                // device still takes the findFileUri branch.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q)) {
                    // getDownloadUri asks for creation, so a missing entry is inserted; null comes
                    // back only when the query or the insert fails.
                    uri = getDownloadUri(context, relativePath);
                } else {
                    uri = findFileUri(context, relativePath);
                }
                // A null Uri is turned into an IOException so that it follows the same failure
                // path as other errors; with no Uri, nothing is deleted.
                if (uri == null) {
                    throw new IOException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
                // openOutputStream without a mode uses the default write mode.
                out = context.getApplicationContext().getContentResolver().openOutputStream(uri);
                if (out == null) {
                    throw new IOException(StringDecryptor.decrypt(new byte[]{},
                            new byte[]{}));
                }
                // getBytes() encodes with the platform default charset.
                out.write(value.getBytes());
                out.flush();
                Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + relativePath +
                                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            } catch (Throwable e1) {
                // Marks the failure, then rethrows so the outer catch can run the delete cleanup.
                result = false;
                throw e1;
            }
            // Reached only after a successful write, under the same Q condition that chose the
            // Downloads collection.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q) && (uri != null)) {
                clearPendingFlag(context, uri);
            }
            IoUtils.closeQuietly(out);
            return result;
        } catch (Throwable e1) {
            // 写入未完成时删除已创建的条目
            if (uri != null) {
                try {
                    // Deletes the resolved row. On the pre-Q path this can be an entry that
                    // already existed and was found by findFileUri, not only a freshly inserted
                    // one.
                    int delRow = context.getApplicationContext().getContentResolver().delete(uri, null, null);
                    Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + delRow);
                } catch (Throwable e) {
                    // If the delete itself throws, the stream is closed and the exception goes to
                    // the caller; this is the only way this method throws.
                    IoUtils.closeQuietly(out);
                    throw e;
                }
            }
        }
        // Only reached after the outer catch swallowed a failure, so result is false here.
        IoUtils.closeQuietly(out);
        return result;
    }

    /**
     * Logs the Uri, then updates one integer column on that row to 0. Any failure is ignored, so
     * callers cannot tell whether the update took effect.
     */
    public static void clearPendingFlag(Context context, Uri uri) {
        Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + uri.toString());
        try {
            ContentResolver resolver = context.getApplicationContext().getContentResolver();
            ContentValues values = new ContentValues();
            values.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0);
            resolver.update(uri, values, null, null);
        } catch (Throwable e) {

        }
    }

    /**
     * 读取 Downloads 目录下的文本内容，读取失败时删除对应的条目
     *
     * @param context  应用上下文
     * @param fileName 文件名
     * @return 文件内容
     */
    public static String readDownloadedText(Context context, String fileName) {
        // Returns the same "" as an empty or failed read, so callers cannot tell invalid arguments
        // from missing content.
        if (context == null || TextUtils.isEmpty(fileName)) {
            Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return "";
        }
        String value = "";
        Uri uri = null;
        InputStream in = null;
        initDownloadDir(context);
        String relativePath = buildRelativePath(context, fileName);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q)) {
                // Reading has a side effect: getDownloadUri here, and findFileUri below, insert a
                // new entry when none matches, and that new entry then reads as empty.
                uri = getDownloadUri(context, relativePath);
            } else {
                uri = findFileUri(context, relativePath);
            }
            if (uri == null) {
                throw new IOException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            in = context.getApplicationContext().getContentResolver().openInputStream(uri);
            if (in == null) {
                throw new IOException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            // value is assigned only after decoding returns, so a failure before this point leaves
            // it as "".
            value = FileUtils.readDecodedString(in);
            Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + value);
            IoUtils.closeQuietly(in);
            return value;
        } catch (Throwable e) {
            // Any failure after a Uri was resolved deletes that row, so an entry that cannot be
            // read is removed.
            if (uri != null) {
                try {
                    int delRow = context.getApplicationContext().getContentResolver().delete(uri, null, null);
                    Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + delRow);
                } catch (Throwable e2) {
                    IoUtils.closeQuietly(in);
                    throw e2;
                }
            }
        }
        // Reached only after a swallowed failure, with value still "".
        IoUtils.closeQuietly(in);
        return value;
    }

    /**
     * 插入 files 下新文件的 Uri 并返回
     *
     * @param context  应用上下文
     * @param fileName 文件名
     * @return 新文件的 Uri
     */
    public static Uri insertFileUri(Context context, String fileName) {
        // Creates the file on disk first through getOrCreateFilePath, then inserts a Files row
        // holding the name, that path and a fixed third value. Returns null if anything throws
        // before the insert completes.
        Uri uri = null;
        try {
            // On failure this is "", and the empty path is still inserted.
            String filePath = getOrCreateFilePath(fileName);
            ContentResolver resolver = context.getApplicationContext().getContentResolver();
            ContentValues values = new ContentValues();
            values.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), fileName);
            values.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), filePath);
            values.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            uri = resolver.insert(MediaStore.Files.getContentUri(StringDecryptor.decrypt(new byte[]{}, new byte[]{})), values);
        } catch (Throwable e) {
            return uri;
        }
        // insert may return null. The resulting NullPointerException from toString is swallowed
        // here, and null is returned.
        try {
            Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + uri.toString());
        } catch (Throwable e) {
        }
        return uri;
    }

    /**
     * 插入 Download 目录下新文件的 Uri 并返回
     *
     * @param context  应用上下文
     * @param fileName 文件名
     * @return 新文件的 Uri
     */
    public static Uri insertDownloadUri(Context context, String fileName) {
        // Unlike insertFileUri, no file is created on disk. The row holds the name, a fixed value,
        // downloadDir and an integer set to 1.
        Uri uri = null;
        try {
            ContentResolver resolver = context.getApplicationContext().getContentResolver();
            ContentValues values = new ContentValues();
            values.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), fileName);
            values.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            values.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), downloadDir);
            values.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 1);
            uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
        } catch (Throwable e) {
            return uri;
        }
        try {
            Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + uri.toString());
        } catch (Throwable e) {
        }
        return uri;
    }

    /**
     * 查找 files 下相应文件的 Uri 并返回，不存在时插入新文件
     *
     * @param context  应用上下文
     * @return 文件的 Uri
     */
    public static Uri findFileUri(Context context, String relativePath) {
        // Queries the Files collection with relativePath as the single selection argument and
        // builds a Uri by appending the first match's id to the collection Uri. When nothing
        // matches, the prefixed and suffixed relativePath is passed to insertFileUri as the file
        // name, and becomes part of the on-disk path under downloadDir.
        Cursor cursor = null;
        Uri uri = null;
        try {
            String selection = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            String[] selectionArgs = {relativePath};
            cursor = context.getApplicationContext().getContentResolver().query(MediaStore.Files.
                            getContentUri(StringDecryptor.decrypt(new byte[]{}, new byte[]{})),
                    null, selection, selectionArgs, null);
            // A null cursor returns null without trying an insert.
            if (cursor == null) {
                return null;
            }
            // When several rows match, only the first is used, in the provider's default order,
            // because no sort order is passed.
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                int id = cursor.getInt(cursor.getColumnIndex(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
                uri = Uri.withAppendedPath(MediaStore.Files.getContentUri(StringDecryptor.decrypt(new byte[]{}, new byte[]{})),
                        String.valueOf(id));
            } else {
                // Returning inside try still runs finally, so the cursor is closed before the
                // insert result goes back.
                return insertFileUri(context, relativePath);
            }
            Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + uri.toString());
        } catch (Throwable e) {
            // Returns null unless the Uri was already built, in which case only the log step can
            // have failed.
            return uri;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return uri;
    }

    /**
     * 查找 Downloads 下相应文件的 Uri 并返回
     *
     * @param context                   应用上下文
     * @param fileName                  相对路径下的文件名
     * @param createIfNonExistent       若不存在时是否要创建
     * @return 文件的 Uri
     */
    public static Uri findDownloadUri(Context context, String fileName, boolean createIfNonExistent) {
        // Same lookup as findFileUri, but against the Downloads collection with a one-column
        // projection, and insertion happens only when createIfNonExistent is true.
        Cursor cursor = null;
        Uri uri = null;
        try {
            String selection = StringDecryptor.decrypt(new byte[]{},
                    new byte[]{});
            String[] selectionArgs = {fileName};
            String[] projection = {StringDecryptor.decrypt(new byte[]{}, new byte[]{})};
            cursor = context.getApplicationContext().getContentResolver().query(MediaStore.Downloads.
                    EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, null);
            if (cursor == null) {
                return null;
            }
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                int id = cursor.getInt(cursor.getColumnIndex(StringDecryptor.decrypt(new byte[]{},
                        new byte[]{})));
                uri = Uri.withAppendedPath(MediaStore.Downloads.EXTERNAL_CONTENT_URI, String.valueOf(id));
            } else if (createIfNonExistent) {
                return insertDownloadUri(context, fileName);
            } else {
                // When creation is not requested, a missing entry gives null, the same as a failed
                // query.
                return null;
            }
            Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + uri.toString());
        } catch (Throwable e) {
            return uri;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return uri;
    }

    /**
     * 初始化下载文件夹，根据 Android 版本号和目标版本做适配
     * Android Q(10) 及以上且 targetSdkVersion >= Q
     *   Downloads: Environment.DIRECTORY_DOWNLOADS + File.separator + 子文件夹名称
     * Others
     *   PackageUtils.getFilesDirPath() + File.separator + 子文件夹名称
     *
     * @param context 应用上下文
     */
    public static void initDownloadDir(Context context) {
        // A null context leaves downloadDir unchanged.
        if (context == null) {
            Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
            StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return;
        }
        // The first value that gets set is kept for the rest of the process, and later calls
        // return at once.
        if (!TextUtils.isEmpty(downloadDir)) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q)) {
            // On this path the value is relative and starts with Environment.DIRECTORY_DOWNLOADS.
            // On the other path it is an absolute path under the app's files directory.
            downloadDir = Environment.DIRECTORY_DOWNLOADS + File.separator + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        } else {
            String filesDir = PackageUtils.getFilesDirPath(context);
            // An empty files dir leaves downloadDir unset, so a later call will try again.
            if (TextUtils.isEmpty(filesDir)) {
                return;
            }
            downloadDir = filesDir + File.separator + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }
    }

    /**
     * 根据 Android 版本号和目标版本来组合文件路径
     * Android Q(10) 及以上且 targetSdkVersion >= Q
     *   直接使用文件名
     * Others
     *   在文件名前后拼接固定的前缀和后缀
     *
     * @param context  应用上下文
     * @param fileName 相对路径下的文件名
     * @return 组合后的文件路径
     */
    public static String buildRelativePath(Context context, String fileName) {
        if (context == null || TextUtils.isEmpty(fileName)) {
            Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return "";
        }
        // For example, fileName "a" stays "a" on this path; otherwise the result is a fixed
        // prefix, then "a", then a fixed suffix.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) && (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q)) {
            return fileName;
        }
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + fileName
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    /**
     * 获取、若没有则创建下载文件并返回绝对路径
     *
     * @param fileName 下载文件名
     * @return 文件绝对路径
     */
    public static String getOrCreateFilePath(String fileName) {
        // Joins downloadDir and fileName, creates missing parent directories and an empty file,
        // and returns the absolute path. Any exception gives "".
        try {
            File file = new File(downloadDir + File.separator + fileName);
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            return file.getAbsolutePath();
        } catch (Throwable e) {

        }
        return "";
    }

    /**
     * Always asks findDownloadUri to create a missing entry.
     */
    public static Uri getDownloadUri(Context context, String fileName) {
        return findDownloadUri(context, fileName, true);
    }
}
