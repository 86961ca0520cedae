/*
 * Starts another app's activity for a local File or an existing Uri, choosing a MIME type from the
 * text after the last dot of a name. openFile uses getFileMimeType, shares the file through
 * FileProvider on API 23+, and falls back to openFileLegacy when no activity matches;
 * openFileLegacy in turn uses openWithContentUri on API 24+. openUri gets its type from
 * getUriMimeType, which uses lastPathSegment to find the name. Intent actions, the authority
 * suffix, default MIME types and path separators all come from StringDecryptor.decrypt. Failures
 * either show a long cannot_open_file toast through ToastHelper, are swallowed, or propagate to
 * the caller, depending on the method.
 */
package app.core.common.support.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Locale;

import app.ui.splash.progress.StringDecryptor;
import trade.cleanup.matrices.base.R;

public class FileOpener {

    // Runs the string decryptor on class load
    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    /**
     * Opens a local file in another app, typed by getFileMimeType. On API 23+ the file is passed
     * as a FileProvider content URI with a read grant, and below that as a file URI. Any
     * Throwable, including the one FileProvider.getUriForFile throws for a file outside its
     * configured paths, ends in a long cannot_open_file toast rather than reaching the caller.
     */
    public static void openFile(Context context, File file) {
        try {
            Intent intent = new Intent(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            // FLAG_ACTIVITY_NEW_TASK lets the context be an application or service context, from
            // which Android refuses to start an activity without this flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            String mimeType = getFileMimeType(file);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The authority is the package name plus a decrypted suffix. It must match the
                // FileProvider authority declared in the manifest, or getUriForFile throws and the
                // outer catch shows the toast.
                String authority = context.getPackageName() + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                Uri uri =     FileProvider.getUriForFile(context, authority, file);
                intent.setDataAndType(uri, mimeType);
                // Without this grant the receiving app could not read the content URI, because
                // FileProvider exposes nothing by default.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else
                intent.setDataAndType(Uri.fromFile(file), mimeType);
            // An empty result means no installed activity matches the action, data and MIME type
            // together, so the legacy path retries with its own fixed type.
            if (context.getPackageManager().queryIntentActivities(intent, 0).isEmpty()) {
                try {
                    // openFileLegacy lets its exceptions escape, so this inner catch is what shows
                    // the toast on that path. The return then skips the startActivity below.
                    openFileLegacy(context, file);
                } catch (Exception e) {
                    ToastHelper.showToastRes(context,R.string.cannot_open_file,Toast.LENGTH_LONG);
                }
                return;
            }
            context.startActivity(intent);
        } catch (Throwable throwable) {
            ToastHelper.showToastRes(context,R.string.cannot_open_file,Toast.LENGTH_LONG);
        }
    }

    /**
     * Shares the file through FileProvider on every API level and sets a fixed, decrypted MIME
     * type instead of one taken from the extension. Nothing is caught here. An authority mismatch,
     * a file outside the provider paths, or an ActivityNotFoundException from startActivity all
     * reach the caller.
     */
    public static void openWithContentUri(Context context, File file) {
        Uri uri = FileProvider.getUriForFile(context, (context.getPackageName() + StringDecryptor.decrypt(new byte[]{}, new byte[]{})), file);
        Intent intent = new Intent(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // setFlags replaces every earlier flag, so it has to come before addFlags or the read
        // grant would be lost.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        context.startActivity(intent);
    }

    /**
     * Opens an existing Uri with the type from getUriMimeType and creates no FileProvider URI of
     * its own. Both branches set the same data and type; only API 23+ also adds the read grant.
     */
    public static void openUri(Context context, Uri uri) {
        Intent intent = new Intent(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String mimeType = getUriMimeType(context,uri);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            intent.setDataAndType(uri,mimeType);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else
            intent.setDataAndType(uri,mimeType);
        // Even when no activity matches, startActivity is still tried. A failure there shows the
        // cannot_open_file toast, and the method returns.
        if (context.getPackageManager().queryIntentActivities(intent, 0).isEmpty()) {
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                ToastHelper.showToastRes(context,R.string.cannot_open_file,Toast.LENGTH_LONG);
            }
            return;
        }
        // In the usual case any failure is swallowed, so the caller sees no toast and no
        // exception.
        try {
            context.startActivity(intent);
        } catch (Throwable throwable) {
            // ignore
        }
    }

    /**
     * From API 24 this delegates to openWithContentUri. Below that it builds a URI from a
     * decrypted prefix plus the raw file path, uses a decrypted MIME type and adds no read grant.
     * Exceptions from either path propagate to the caller.
     */
    public static void openFileLegacy(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            openWithContentUri(context, file);
        else {
            Intent intent = new Intent(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            intent.setDataAndType(Uri.parse( StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + file.getPath()), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Removes every occurrence of one decrypted string, then returns the piece after the last
     * occurrence of a decrypted separator. A null pathSegment throws NullPointerException.
     */
    public static String lastPathSegment(Context context, String pathSegment) {
        pathSegment = pathSegment.replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),"");
        // String.split treats the separator as a regular expression and drops trailing empty
        // pieces. An input ending in the separator therefore yields the piece before it, and an
        // input made only of separators yields an empty array.
        String[] segments = pathSegment.split(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // This check covers that empty array by returning "". An empty input splits into one empty
        // string, which is returned as is.
        if (segments.length >= 1)
            return segments[segments.length - 1];
        return "";
    }

    /**
     * Takes the extension after the last dot of the file name and falls back to a decrypted
     * default when there is none. For "Report.PDF", lastIndexOf gives 6, the extension becomes
     * "pdf", and MimeTypeMap is asked for that.
     */
    public static String getFileMimeType(File file) {
        String mime_type = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        String filename = file.getName();
        int index = filename.lastIndexOf('.');
        // Index -1 means there is no dot, and 0 means the only dot leads the name. A dotfile such
        // as ".nomedia" is thus treated as having no extension.
        if (index <= 0)
            return mime_type;
        // Locale.US keeps lowercasing independent of the device locale. Under a Turkish locale,
        // "I" would become a dotless i and the lookup would miss.
        String filenameExtension = filename.substring(index + 1).toLowerCase(Locale.US);
        // A name ending in a dot, such as "notes.", leaves an empty extension and gets the
        // default.
        if (TextUtils.isEmpty(filenameExtension) )
            return mime_type;
        // MimeTypeMap returns null for an unknown extension, so callers can receive null instead
        // of the default.
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(filenameExtension);
    }

    /**
     * Applies the same extension rules as getFileMimeType to what lastPathSegment returns for the
     * whole Uri string.
     */
    public static String getUriMimeType(Context context, Uri uri) {
        String mime_type = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        // The full string form of the Uri is used, so whatever lastPathSegment leaves after its
        // last separator, not only a file name, decides the extension.
        String filename = lastPathSegment(context, uri.toString());
        int index = filename.lastIndexOf('.');
        if (index <= 0)
            return mime_type;
        String filenameExtension = filename.substring(index + 1).toLowerCase(Locale.US);
        if (TextUtils.isEmpty(filenameExtension) )
            return mime_type;
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(filenameExtension);
    }
}
