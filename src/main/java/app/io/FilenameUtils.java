/*
 * Splits file name strings into name and extension, treating both '/' and '\' as separators on any
 * platform. The static block takes SYSTEM_SEPARATOR from File.separatorChar and sets
 * OTHER_SEPARATOR to the other one. On Windows, indexOfExtension also rejects names with a colon
 * after the last separator. Null input yields -1, null or false rather than an exception, and
 * getName and isExtension reject strings containing a NUL character.
 */
package app.io;

import app.ui.splash.progress.StringDecryptor;

import java.io.File;
import java.util.regex.Pattern;

public class FilenameUtils {

    private static final char EXTENSION_SEPARATOR = '.';
    private static final char UNIX_SEPARATOR = '/';
    private static final char WINDOWS_SEPARATOR = '\\';
    public static final char SYSTEM_SEPARATOR;
    public static char OTHER_SEPARATOR;

    static {
        Character.toString(EXTENSION_SEPARATOR);
        SYSTEM_SEPARATOR = File.separatorChar;
        if (isSystemWindows()) {
            OTHER_SEPARATOR = UNIX_SEPARATOR;
        } else {
            OTHER_SEPARATOR = WINDOWS_SEPARATOR;
        }
        Pattern.compile(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        Pattern.compile(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }


    public static int indexOfLastSeparator(final String filename) {
        if (filename == null) {
            return -1;
        }
        final int lastUnixPos = filename.lastIndexOf(UNIX_SEPARATOR);
        final int lastWindowsPos = filename.lastIndexOf(WINDOWS_SEPARATOR);
        // Returns the later of the two positions, or −1 when neither occurs. For example, a/b\c
        // gives 3.
        return Math.max(lastUnixPos, lastWindowsPos);
    }

    public static int indexOfExtension(final String filename) throws IllegalArgumentException {
        if (filename == null) {
            return -1;
        }
        // On Windows a colon after the last separator is rejected.
        if (isSystemWindows() && filename.indexOf(':', getPrefixLength(filename)) != -1) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

        final int extensionPos = filename.lastIndexOf(EXTENSION_SEPARATOR);
        final int lastSeparator = indexOfLastSeparator(filename);

        // A dot before the last separator belongs to a directory. In "dir.x/file" the dot is at 3
        // and the separator at 5, so the result is −1.
        return lastSeparator > extensionPos ? -1 : extensionPos;
    }

    public static String getName(final String filename) {
        if (filename == null) {
            return null;
        }
        checkNoNull(filename);
        final int index = indexOfLastSeparator(filename);
        // With no separator the index is −1, so the whole string is returned.
        return filename.substring(index + 1);
    }

    public static String getExtension(final String filename) throws IllegalArgumentException {
        if (filename == null) {
            return null;
        }
        final int index = indexOfExtension(filename);
        if (index == -1) {
            // A name without an extension gives an empty string, unlike null input, which gives
            // null.
            return "";
        } else {
            return filename.substring(index + 1);
        }
    }

    public static boolean isExtension(final String filename, final String extension) {
        if (filename == null) {
            return false;
        }
        checkNoNull(filename);
        if (extension == null || extension.isEmpty()) {
            // A null or empty extension matches only names with no dot after the last separator.
            // "file." has its dot at 4, so it does not match.
            return indexOfExtension(filename) == -1;
        }
        final String fileExt = getExtension(filename);
        // The comparison is case-sensitive, so "A.TXT" does not match "txt".
        return fileExt.equals(extension);
    }

    /**
     * Returns one past the last separator of either kind, or 0 if there is none. For example,
     * "C:/dir/x" gives 7.
     */
    public static int getPrefixLength(final String path) {
        final int p = path.lastIndexOf(SYSTEM_SEPARATOR);
        final int o = path.lastIndexOf(OTHER_SEPARATOR);
        if (p == -1) {
            return o == -1 ? 0 : o + 1;
        }
        return o == -1 ? p + 1 : Math.max(p, o) + 1;
    }


    public static boolean isSystemWindows() {
        return SYSTEM_SEPARATOR == WINDOWS_SEPARATOR;
    }

    public static void checkNoNull(final String path) {
        for (int i = 0, len = path.length(); i < len; i++) {
            // Scans every character, so the cost grows with the path length.
            if (path.charAt(i) == 0) {
                throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

}
