/*
 * Derives a download file name from an origin path, a URL and a MIME type, and looks up storage
 * volume paths through DiskStats. generateFileName first tries a storage path that
 * extractStoragePath finds in the origin, then the last URL path segment with its query removed,
 * then a fixed default name. It then keeps, adds or replaces the extension using Android's
 * MimeTypeMap. isStorageMounted uses getSecondaryStoragePath and checks the state of the app's
 * external files directories that lie on that volume. Pattern texts, suffixes and state values all
 * come from StringDecryptor at run time.
 */
package app.download.db;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.device.support.DiskStats;
import app.ui.splash.progress.StringDecryptor;

public class FileNameUtils {
    /**
     * Compiled once when the class loads and matched case-insensitively; extractStoragePath reads
     * its second capture group.
     */
    public static final Pattern storagePattern =
            Pattern.compile(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Pattern.CASE_INSENSITIVE);

    /**
     * Returns false when no secondary volume path is known. On API 19 and later it is true only if
     * an app external files directory lies on that volume and reports the expected state. Below
     * API 19 it returns true without checking any state.
     */
    public static boolean isStorageMounted(Context context) {
        String sd = getSecondaryStoragePath(context);
        if (TextUtils.isEmpty(sd)) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= 19) {
            File[] files = context.getExternalFilesDirs(null);
            if (files != null) {
                for (File f : files) {
                    // contains is a substring test, so a directory counts as on the volume if its
                    // absolute path includes the secondary path anywhere.
                    if (f != null && f.getAbsolutePath().contains(sd)) {
                        // This block only runs on API 19 or later, so one of the two branches
                        // below always replaces this initial value.
                        String state = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                        if (Build.VERSION.SDK_INT >= 21) {
                            state = Environment.getExternalStorageState(f);
                        } else if (Build.VERSION.SDK_INT >= 19) {
                            state = Environment.getStorageState(f);
                        }
                        if (state.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    public static String generateFileName(String url, String origin, String mimeType) {
        String filename = null;
        boolean isStorage = false;

        if (origin != null) {
            // isStorage is set only when the origin matches a storage pattern. When it is set, the
            // extension check further down is skipped and the name is returned as it is.
            filename = extractStoragePath(origin);
            if (filename != null) {
                isStorage = origin.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                // lastIndexOf plus one gives 0 when there is no slash, so a bare name is kept
                // whole; for "a/b.txt", idx is 2 and the result is "b.txt".
                int idx = filename.lastIndexOf('/') + 1;
                if (idx > 0) {
                    filename = filename.substring(idx);
                }
            }
        }
        if (filename == null) {
            String decoded = Uri.decode(url);
            if (decoded != null) {
                int queryIndex = decoded.indexOf('?');
                if (queryIndex > 0) {
                    decoded = decoded.substring(0, queryIndex);
                }
                // If the decoded path ends with this suffix, no name is taken from the URL and the
                // default name is used instead.
                if (!decoded.endsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    int slashIndex = decoded.lastIndexOf('/') + 1;
                    if (slashIndex > 0) {
                        // A path that ends in '/' yields an empty string, not null, so the default
                        // name below is not applied to it.
                        filename = decoded.substring(slashIndex);
                    }
                }
            }
        }
        if (filename == null) {
            filename = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }

        int dotIndex = filename.lastIndexOf('.');
        String ext = null;

        // When there is no dot, the extension comes from the MIME type, joined to a separator. If
        // that lookup fails, one of three fixed extensions is chosen based on the MIME type's
        // prefix and an exact match.
        if (dotIndex < 0) {
            if (mimeType != null) {
                ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
                if (ext != null) {
                    ext = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + ext;
                }
            }
            if (ext == null) {
                if (mimeType != null && mimeType.toLowerCase(Locale.ROOT).startsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    if (mimeType.equalsIgnoreCase(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        ext = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                    } else {
                        ext = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                    }
                } else {
                    ext = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                }
            }
        } else {
            if (mimeType != null) {
                // When this condition fails, the name is returned unchanged. That happens for
                // storage origins and for two specific MIME types.
                if (!isStorage &&
                        !StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(mimeType) &&
                        !StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(mimeType)) {
                    String existingExt = MimeTypeMap.getSingleton().getMimeTypeFromExtension(filename.substring(dotIndex + 1));
                    // The existing extension is kept if MimeTypeMap does not know it, or if it
                    // already maps to the given MIME type.
                    if (existingExt == null || existingExt.equalsIgnoreCase(mimeType)) {
                        // ignore
                    } else {
                        String newExt = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
                        // The MIME type's extension replaces the old one unless the old extension
                        // equals the first constant and the new one equals the second.
                        if (newExt != null &&
                                (!filename.substring(dotIndex + 1).equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) ||
                                        !newExt.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{})))) {
                            ext = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + newExt;
                        }
                    }
                } else {
                    return filename;
                }
            }
            if (ext == null) {
                // ext keeps its dot. For "f.zip", dotIndex is 1, ext is ".zip" and the base name
                // is "f". A null MIME type reaches this point too, and the name is rebuilt
                // unchanged.
                ext = filename.substring(dotIndex);
            }
            filename = filename.substring(0, dotIndex);
        }
        return filename + ext;
    }

    public static String buildFileName(String url, String origin, String mimeType) {
        // Delegates unchanged to generateFileName.
        return generateFileName(url, origin, mimeType);
    }

    public static String getPrimaryStoragePath(Context context) {
        // Returns the path of the first PRIMARY volume in DiskStats order, or null if there is
        // none.
        for (DiskStats.StorageVolume sv : DiskStats.getVolumes(context)) {
            if (sv.type == DiskStats.StorageVolume.VolumeType.PRIMARY) {
                return sv.path;
            }
        }
        return null;
    }

    public static String getSecondaryStoragePath(Context context) {
        // Returns the path of the first SECONDARY volume in DiskStats order, or null if there is
        // none.
        for (DiskStats.StorageVolume sv : DiskStats.getVolumes(context)) {
            if (sv.type == DiskStats.StorageVolume.VolumeType.SECONDARY) {
                return sv.path;
            }
        }
        return null;
    }

    /**
     * Tries storagePattern and returns its group 2. Failing that, it tries a second,
     * case-sensitive pattern that is compiled on every call and returns its group 1. Returns null
     * when neither matches or when an IllegalStateException is thrown.
     */
    public static String extractStoragePath(String path) {
        try {
            Matcher m = storagePattern.matcher(path);
            if (m.find()) {
                return m.group(2);
            }
            m = Pattern.compile(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).matcher(path);
            if (m.find()) {
                return m.group(1);
            }
        } catch (IllegalStateException e) {
        }
        return null;
    }
}
