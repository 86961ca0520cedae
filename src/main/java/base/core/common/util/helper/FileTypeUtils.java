/*
 * Sorts files into kinds to pick an icon resource or a type name. getFileExtension lowercases the
 * extension of an existing regular file, and getMimeType looks that extension up in Android's
 * MimeTypeMap. The predicates compare either the MIME type or the raw suffix from getSuffix
 * against strings from StringDecryptor.decrypt. getIconResId and getFileTypeName run these
 * predicates as ordered chains where the first match wins, so reordering them changes the result.
 */
package base.core.common.util.helper;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import app.ui.splash.progress.StringDecryptor;

import kotlin.text.StringsKt;

import java.io.File;
import java.util.Locale;

import trade.cleanup.matrices.main.R;

/**
 * 文件工具类
 * 提供文件类型判断、MIME类型获取等功能
 */
public final class FileTypeUtils {
    /**
     * The class holds no state, and all the methods are instance methods, so callers share this
     * single instance.
     */
    public static final FileTypeUtils INSTANCE = new FileTypeUtils();

    /**
     * 判断MIME类型是否为图片
     * @param path MIME类型
     * @return 是否为图片
     */
    public final boolean isImage(String path) {
        // The prefix match is case-sensitive (ignoreCase is false), and null gives false.
        return path != null && kotlin.text.StringsKt.startsWith(path,
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                false);
    }

    /**
     * 判断文件是否为电子表格
     * @param path 文件后缀
     * @return 是否为电子表格
     */
    public final boolean isSpreadsheet(String path) {
        // The suffix match ignores case, and null or empty input gives false before any
        // comparison.
        return TextUtils.isEmpty(path) ? false : kotlin.text.StringsKt.equals(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                path, true);
    }

    /**
     * 判断文件是否为音频
     * @param path 文件后缀
     * @return 是否为音频
     */
    public final boolean isAudio(String path) {
        // Either of two accepted suffixes counts as audio, and both comparisons ignore case.
        return !TextUtils.isEmpty(path) && (kotlin.text.StringsKt.equals(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                path, true) || kotlin.text.StringsKt.equals(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                path, true));
    }

    /**
     * 判断文件是否为可执行文件
     * @param mime MIME类型
     * @return 是否为可执行文件
     */
    public final boolean isExecutable(String mime) {
        // A MIME type counts as executable if it starts with one string or exactly equals another.
        return mime != null && (kotlin.text.StringsKt.startsWith(mime,
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                false) || kotlin.jvm.internal.Intrinsics.areEqual(mime,
                StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
    }

    /**
     * 获取文件扩展名
     * @param file 文件对象
     * @return 小写的文件扩展名，无法获取时返回null
     */
    public final String getFileExtension(File file) {
        String substring;
        // A null, missing or directory file gives null, which makes getMimeType use its fallback
        // string.
        if (file != null && file.exists() && !file.isDirectory()) {
            String name = file.getName();
            // An empty name, or a name that ends with the separator, has no extension.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(name, "") &&
                    !kotlin.text.StringsKt.endsWith(name, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false)) {
                // The search runs backward from the last character, so it finds the last
                // occurrence of the separator in the name.
                int index = StringsKt.lastIndexOf(name, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringsKt.getLastIndex(name), false);
                if (index != -1) {
                    substring = name.substring(index + 1);
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                    // Locale.US keeps the lowercasing the same on every device, whatever the
                    // device locale (Turkish dotted and dotless i, for example).
                    String lowerCase = substring.toLowerCase(Locale.US);
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                    return lowerCase;
                }
            }
        }
        substring = null;
        return substring;
    }

    /**
     * 判断文件路径对应的MIME类型是否为图片
     * @param path 文件路径
     * @return 是否为图片
     */
    public final boolean isImageFile(String path) {
        // The path must not be null, because the File constructor throws NullPointerException on
        // null.
        return isImage(getMimeType(new File(path)));
    }

    /**
     * 根据文件路径获取对应的图标资源ID
     * @param mime 文件路径
     * @return 图标资源ID
     */
    public final int getIconResId(String mime) {
        // The argument is handled as a file path, not as a MIME type.
        if (mime == null || mime.length() == 0) {
            return R.drawable.ic_file_default;
        }
        File file = new File(mime);
        // The suffix comes from the path text alone, but the MIME type needs the file to exist on
        // disk, so a missing file still has a suffix.
        String suffix = getSuffix(mime);
        String mimeType = getMimeType(file);
        // The fallback string from getMimeType goes through the same empty check.
        if (mimeType == null || mimeType.length() == 0) {
            return R.drawable.ic_file_default;
        }
        // The MIME type is tested for executables first, then the suffix-based kinds in a fixed
        // order, and APK is tested last, again by MIME type. Unlike getFileTypeName, this chain
        // has no web or image branch.
        if (isExecutable(mimeType)) {
            return R.drawable.ic_file_executable;
        } else if (isSpreadsheet(suffix)) {
            return R.drawable.ic_file_spreadsheet;
        } else if (isDocument(suffix)) {
            return R.drawable.ic_file_document;
        } else if (isMusic(suffix)) {
            return R.drawable.ic_file_music;
        } else if (isAudio(suffix)) {
            return R.drawable.ic_file_audio;
        } else if (isVideo(suffix)) {
            return R.drawable.ic_file_video;
        } else if (isArchive(suffix)) {
            return R.drawable.ic_file_archive;
        } else {
            return isApkMime(mimeType) ? R.drawable.ic_file_apk : R.drawable.ic_file_default;
        }
    }

    /**
     * 判断MIME类型是否为网页相关类型
     * @param path MIME类型
     * @return 是否为网页相关文件
     */
    public final boolean isWeb(String path) {
        // PDF counts as web content in addition to the MIME prefix match.
        return path != null && (kotlin.text.StringsKt.startsWith(path,
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false) || isPdfMime(path));
    }

    /**
     * 判断文件是否为视频
     * @param path 文件后缀
     * @return 是否为视频
     */
    public final boolean isVideo(String path) {
        return !TextUtils.isEmpty(path) && (kotlin.text.StringsKt.equals(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                path, true) || kotlin.text.StringsKt.equals(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                path, true));
    }

    /**
     * 获取文件的MIME类型
     * @param file 文件对象
     * @return MIME类型字符串
     */
    public final String getMimeType(File file) {
        String fileExtension = getFileExtension(file);
        if (fileExtension == null) {
            return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }
        // MimeTypeMap returns null for an extension it does not know.
        String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension);
        // A null or empty lookup result gives the same fallback as a missing extension.
        return (mimeTypeFromExtension == null || !(mimeTypeFromExtension.length() > 0)) ?
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : mimeTypeFromExtension;
    }

    /**
     * 获取文件类型名称
     * @param path 文件路径
     * @return 文件类型名称
     */
    public final String getFileTypeName(String path) {
        if (path == null || path.length() == 0) {
            return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }
        File file = new File(path);
        String suffix = getSuffix(path);
        String mimeType = getMimeType(file);
        if (mimeType == null || mimeType.length() == 0) {
            return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        } else if (isWeb(mimeType)) {
            return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        } else if (isExecutable(mimeType)) {
            return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        } else if (isImage(mimeType)) {
            return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        } else if (isSpreadsheet(suffix)) {
            return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        } else if (isDocument(suffix)) {
            return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        } else if (isMusic(suffix)) {
            return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        } else if (isAudio(suffix)) {
            return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        } else if (isVideo(suffix)) {
            return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        } else if (isArchive(suffix)) {
            return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        } else if (isApkMime(mimeType)) {
            return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        } else {
            // Anything no predicate matches gets this default name.
            return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }
    }

    /**
     * 判断文件是否为压缩文件
     * @param path 文件后缀
     * @return 是否为压缩文件
     */
    public final boolean isArchive(String path) {
        return TextUtils.isEmpty(path) ? false : kotlin.text.StringsKt.equals(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                path, true);
    }

    /**
     * 判断MIME类型是否为APK
     * @param mime MIME类型
     * @return 是否为APK
     */
    public final boolean isApkMime(String mime) {
        // The match is exact and case-sensitive.
        return mime != null && kotlin.jvm.internal.Intrinsics.areEqual(mime,
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * 判断文件是否为音乐
     * @param path 文件后缀
     * @return 是否为音乐
     */
    public final boolean isMusic(String path) {
        return !TextUtils.isEmpty(path) && (kotlin.text.StringsKt.equals(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                path, true) || kotlin.text.StringsKt.equals(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                path, true));
    }

    /**
     * 获取文件后缀
     * @param path 文件路径
     * @return 最后一个'.'之后的部分，没有'.'时返回原字符串
     */
    public final String getSuffix(String path) {
        String substring;
        if (path == null) {
            substring = null;
        } else {
            // For "a/b.tar.gz" the last '.' is at index 7, so the result is "gz". A dot in a
            // directory name also counts: "dir.v2/file" gives "v2/file".
            int dotIndex = StringsKt.lastIndexOf(path, '.', StringsKt.getLastIndex(path), false);
            if (dotIndex == -1) {
                // With no '.', the whole path is returned, and callers compare it as if it were a
                // suffix.
                substring = path;
            } else {
                substring = path.substring(dotIndex + 1);
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            }
        }
        return substring;
    }

    /**
     * 判断MIME类型是否为PDF
     * @param mime MIME类型
     * @return 是否为PDF
     */
    public final boolean isPdfMime(String mime) {
        // The match is exact and case-sensitive, and isWeb relies on it.
        return mime != null && kotlin.jvm.internal.Intrinsics.areEqual(mime,
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * 判断文件是否为文档
     * @param path 文件后缀
     * @return 是否为文档
     */
    public final boolean isDocument(String path) {
        // One suffix counts as a document, compared ignoring case, and null or empty input gives
        // false.
        return TextUtils.isEmpty(path) ? false : kotlin.text.StringsKt.equals(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                path, true);
    }
}
