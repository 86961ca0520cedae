/*
 * Formats a byte count as a scaled decimal string. The divisor is chosen by the thresholds 1024,
 * 1,048,576 and 1,073,741,824, and a String.format pattern is built around the requested number of
 * digits. A shared INSTANCE is provided, and the class holds no other state.
 */
package cleaner.app.main.ui.tree;

import app.ui.splash.progress.StringDecryptor;

import java.util.Arrays;

public final class FileSizeFormatter {

    public static final FileSizeFormatter INSTANCE = new FileSizeFormatter();

    public final String formatSize(long bytes, int digits) {

        // Negative digit counts and negative byte counts are rejected with
        // IllegalArgumentException before any formatting is done. Zero passes for both.
        if (!(digits >= 0)) {
            String decrypted = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            throw new IllegalArgumentException(decrypted.toString());
        } else if (bytes < 0L) {
            String decrypted = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            throw new IllegalArgumentException(decrypted);
        } else {
            String result;

            if (bytes < 1024L) {
                // Every pattern is the decrypt result, then digits, then a second decrypt result,
                // so the digit count is the only part that varies. The value passed to format is
                // always a double.
                String pattern = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + digits + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                Object[] args = new Object[]{Double.valueOf((double) bytes)};
                Object[] formatArgs = Arrays.copyOf(args, args.length);
                result = String.format(pattern, formatArgs);
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            } else if (bytes < 1048576L) {
                String pattern = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + digits + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                result = String.format(pattern, (double) bytes / 1024);
            } else if (bytes < 1073741824L) {
                String pattern = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + digits + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                result = String.format(pattern, (double) bytes / 1048576);
            } else {
                String pattern = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + digits + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                // For example, 3,221,225,472 bytes reaches this branch and is formatted from the
                // value 3.0.
                result = String.format(pattern, (double) bytes / 1073741824L);
            }

            return result;
        }
    }

    public final String formatSize(long bytes) {
        // Formats with the default of two digits.
        return this.formatSize(bytes, 2);
    }

}
