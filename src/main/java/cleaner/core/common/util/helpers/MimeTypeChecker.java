/*
 * Classifies files by extension and MIME type and picks an icon drawable for a path. getMimeType
 * finds an existing file's lower-cased extension and looks it up in Android's MimeTypeMap, falling
 * back to a decrypted default. The isXFile methods chain path, then File, then getMimeType, then
 * an isXMime check. The isXExtension methods test a raw extension instead. getIconResource
 * combines both families in a fixed priority order. All compared strings come from
 * StringDecryptor, and the class keeps no state beyond its singleton.
 */
package cleaner.core.common.util.helpers;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import app.ui.splash.progress.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.File;
import java.util.Locale;

import trade.cleanup.matrices.duplicatefilecleaning.R;

public final class MimeTypeChecker {
    public static final MimeTypeChecker INSTANCE = new MimeTypeChecker();

    public final String getExtension(String path) {
        if (path == null) {
            return null;
        }
        // Searches from the first character, so everything after the first dot is kept: "a.tar.gz"
        // gives "tar.gz". A path with no dot is returned whole, not null.
        int indexOf = StringsKt.indexOf(path, '.', 0, false);
        if (indexOf == -1) {
            return path;
        }
        String substring = path.substring(indexOf + 1);
        StringDecryptor.decrypt(new byte[0], new byte[0]);
        return substring;
    }

    public final String getFileExtension(File file) {
        // A missing file yields null here, so for paths that do not exist getMimeType returns its
        // fallback, whatever their name.
        if (file == null || !file.exists() || file.isDirectory()) {
            return null;
        }
        String name = file.getName();
        if (Intrinsics.areEqual(name, "") || StringsKt.contains(name, StringDecryptor.decrypt(new byte[0], new byte[0]), false)) {
            return null;
        }
        // Searches backward from the last character for the decrypted separator, so only the final
        // segment of the name is taken.
        int lastIndexOf$default = StringsKt.lastIndexOf(name, StringDecryptor.decrypt(new byte[0], new byte[0]), StringsKt.getLastIndex(name), false);
        if (lastIndexOf$default == -1) {
            return null;
        }
        String substring = name.substring(lastIndexOf$default + 1);
        StringDecryptor.decrypt(new byte[0], new byte[0]);
        // Locale.US keeps lower-casing independent of the device locale, so MimeTypeMap lookups
        // behave the same everywhere.
        String lowerCase = substring.toLowerCase(Locale.US);
        StringDecryptor.decrypt(new byte[0], new byte[0]);
        return lowerCase;
    }

    public final boolean isVideoExtension(String extension) {
        if (TextUtils.isEmpty(extension)) {
            return false;
        }
        // The decrypted constant is the receiver, so this asks whether that constant ends with the
        // given extension, ignoring case. It does not test the extension's own suffix. The other
        // isXExtension methods follow the same pattern.
        return StringsKt.endsWith(StringDecryptor.decrypt(new byte[0], new byte[0]), extension, true);
    }

    public final boolean isImageExtension(String extension) {
        if (TextUtils.isEmpty(extension)) {
            return false;
        }
        return StringsKt.endsWith(StringDecryptor.decrypt(new byte[0], new byte[0]), extension, true);
    }

    public final boolean isVideoFile(String path) {
        return isVideoMime(getMimeType(new File(path)));
    }

    public final String getMimeType(File file) {
        String fileExtension = getFileExtension(file);
        if (fileExtension == null) {
            // Covers null, nonexistent, directory and extensionless files. Any unmapped or empty
            // MimeTypeMap result also falls back, at the second return below.
            return StringDecryptor.decrypt(new byte[0], new byte[0]);
        }
        String singleton = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension);
        boolean hasMimeType = singleton != null && singleton.length() > 0;
        if (hasMimeType) {
            return singleton;
        }
        return StringDecryptor.decrypt(new byte[0], new byte[0]);
    }

    public final boolean isAudioExtension(String extension) {
        if (TextUtils.isEmpty(extension)) {
            return false;
        }
        return StringsKt.endsWith(StringDecryptor.decrypt(new byte[0], new byte[0]), extension, true);
    }

    public final boolean isAudioMime(String mimeType) {
        if (mimeType == null) {
            return false;
        }
        // The prefix comparison is case-sensitive (ignoreCase is false), unlike the extension
        // checks.
        return StringsKt.startsWith(mimeType, StringDecryptor.decrypt(new byte[0], new byte[0]), false);
    }

    public final boolean isArchiveExtension(String extension) {
        if (TextUtils.isEmpty(extension)) {
            return false;
        }
        return StringsKt.endsWith(StringDecryptor.decrypt(new byte[0], new byte[0]), extension, true) || StringsKt.endsWith(StringDecryptor.decrypt(new byte[0], new byte[0]), extension, true);
    }

    public final boolean isDocumentExtension(String extension) {
        if (TextUtils.isEmpty(extension)) {
            return false;
        }
        return StringsKt.endsWith(StringDecryptor.decrypt(new byte[0], new byte[0]), extension, true) || StringsKt.endsWith(StringDecryptor.decrypt(new byte[0], new byte[0]), extension, true);
    }

    public final boolean isApkExtension(String extension) {
        if (TextUtils.isEmpty(extension)) {
            return false;
        }
        return StringsKt.endsWith(StringDecryptor.decrypt(new byte[0], new byte[0]), extension, true) || StringsKt.endsWith(StringDecryptor.decrypt(new byte[0], new byte[0]), extension, true);
    }

    public final boolean isAudioFile(String path) {
        return isAudioMime(getMimeType(new File(path)));
    }

    public final boolean isImageFile(String path) {
        return isImageMime(getMimeType(new File(path)));
    }

    public final boolean isMimePrefixMatch(String mimeType) {
        if (mimeType == null) {
            return false;
        }
        // Despite the method name, this is an exact equality test, not a prefix test.
        return Intrinsics.areEqual(mimeType, StringDecryptor.decrypt(new byte[0], new byte[0]));
    }

    public final boolean isImageMime(String mimeType) {
        if (mimeType == null) {
            return false;
        }
        // Matches either a case-sensitive prefix or the exact value checked by isMimePrefixMatch.
        return StringsKt.startsWith(mimeType, StringDecryptor.decrypt(new byte[0], new byte[0]), false) || isMimePrefixMatch(mimeType);
    }

    public final boolean isVideoMime(String mimeType) {
        if (mimeType == null) {
            return false;
        }
        return StringsKt.startsWith(mimeType, StringDecryptor.decrypt(new byte[0], new byte[0]), false) || Intrinsics.areEqual(mimeType, StringDecryptor.decrypt(new byte[0], new byte[0]));
    }

    public final boolean isTextMime(String mimeType) {
        if (mimeType == null) {
            return false;
        }
        return Intrinsics.areEqual(mimeType, StringDecryptor.decrypt(new byte[0], new byte[0]));
    }

    // Picks a drawable by MIME type first, then by extension.
    public final int getIconResource(String path) {
        // Each branch below assigns icon exactly once before it is returned.
        int icon;
        if (path == null || path.length() == 0) {
            return R.drawable.ëëseët;
        }
        File file = new File(path);
        String extension = getExtension(path);
        String mimeType = getMimeType(file);
        // An empty MIME string skips every check and returns the default drawable.
        if (mimeType != null && mimeType.length() != 0) {
            MimeTypeChecker mimeTypeChecker = this;
            if (mimeTypeChecker.isImageMime(mimeType)) {
                icon = R.drawable.ënrëab;
            } else if (mimeTypeChecker.isVideoMime(mimeType)) {
                icon = R.drawable.bakkëkmë;
            } else if (mimeTypeChecker.isAudioMime(mimeType)) {
                icon = R.drawable.astkketët;
            } else if (mimeTypeChecker.isVideoExtension(extension)) {
                icon = R.drawable.eënbk;
            } else if (mimeTypeChecker.isAudioExtension(extension)) {
                icon = R.drawable.bskm;
            } else if (mimeTypeChecker.isArchiveExtension(extension)) {
                icon = R.drawable.eb;
            } else if (mimeTypeChecker.isDocumentExtension(extension)) {
                icon = R.drawable.ëteëses;
            } else {
                if (mimeTypeChecker.isApkExtension(extension)) {
                    icon = R.drawable.hasnkkëe;
                } else if (mimeTypeChecker.isImageExtension(extension)) {
                    icon = R.drawable.mkkkts;
                } else {
                    // The text-MIME test comes after all extension tests, so a matching extension
                    // takes priority over it.
                    icon = mimeTypeChecker.isTextMime(mimeType) ? R.drawable.ka : R.drawable.ëëseët;
                }
            }
            return icon;
        } else {
            return R.drawable.ëëseët;
        }
    }
}
