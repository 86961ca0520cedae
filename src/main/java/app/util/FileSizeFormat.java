/*
 * Turns a byte count into a size string by picking a unit band and dividing by its power of 1024.
 * Both arguments are checked first, and the format pattern is built from two decrypted pieces with
 * numOfDigits between them.
 */
package app.util;

import android.annotation.SuppressLint;

import app.ui.splash.progress.StringDecryptor;

public final class FileSizeFormat {
    /**
     * Formats according to whether it is gigabytes, megabytes, kilobytes or bytes.
     *
     * @param fileSize    (unformatted file size in bytes)
     * @param numOfDigits precision value, must not be negative
     * @return correctly formatted fileSize sting.
     */
    @SuppressLint("DefaultLocale")
    public static String format(long fileSize, int numOfDigits) {
        // Both checks run before any formatting, so a negative precision or size throws
        // IllegalArgumentException and never reaches String.format.
        if (numOfDigits < 0) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        if (fileSize < 0) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

        String fileSizeInString;
        // Bands are bounded by 1024, 1048576 and 1073741824 bytes. For example, 1536 fails the
        // first test and passes the second, giving 1536 / 1024.0 = 1.5; 3221225472 reaches the
        // last branch as 3.0.
        if (fileSize < (long) (1 << 10)) {
            // B
            fileSizeInString = String.format(
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + numOfDigits +
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}), fileSize * 1.0d);
        } else if (fileSize < (long) (1 << 20)) {
            // KB
            fileSizeInString = String.format(
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) +
                            numOfDigits +
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    (fileSize / 1024.0d));
        } else if (fileSize < (long) (1 << 30)) {
            // MB
            fileSizeInString = String.format(
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) +
                            numOfDigits + StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    (fileSize / 1048576.0d));
        } else {
            // GB
            fileSizeInString = String.format(
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) +
                            numOfDigits + StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    (fileSize / 1073741824.0d));
        }
        return fileSizeInString;
    }
}
