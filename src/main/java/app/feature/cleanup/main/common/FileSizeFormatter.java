/*
 * Turns a non-negative byte count into text, picking the scale by how many times 1024 fits: the
 * raw count below 1024, then the count divided by 1024, by 1024², or by 1024³ for everything
 * larger. The format pattern is put together at call time from decrypt results joined around the
 * decimals value, so the precision follows the caller's argument.
 */
package app.feature.cleanup.main.common;

import static app.ui.splash.progress.StringDecryptor.decrypt;

public final class FileSizeFormatter {
    public static final FileSizeFormatter INSTANCE = new FileSizeFormatter();

    /** Formats a byte count with the given number of decimals, scaled in steps of 1024. */
    public final String formatSize(long bytes, int decimals) {
        boolean valid;
        valid = decimals >= 0;
        // Negative decimals or a negative byte count is rejected with IllegalArgumentException
        // before any formatting.
        if (!valid) throw new IllegalArgumentException(decrypt(new byte[]{},new byte[]{}));
        if (bytes < 0) throw new IllegalArgumentException(decrypt(new byte[]{},new byte[]{}));

        if (bytes < 1024) {
            return String.format(
                    decrypt(new byte[]{},new byte[]{})   + decimals +decrypt(new byte[]{},new byte[]{}) ,
                    (double) bytes
            );
        } else if (bytes < 1024L * 1024L) {
            return String.format( decrypt(new byte[]{},new byte[]{}) +  decimals  + decrypt(new byte[]{},new byte[]{}) , bytes / 1024.0);
        } else if (bytes < 1024L * 1024L * 1024L) {
            return String.format( decrypt(new byte[]{},new byte[]{}) +  decimals  + decrypt(new byte[]{},new byte[]{}) , bytes / (1024.0 * 1024.0));
        } else {
            // Everything from 1024³ upward stays in this top step, so 5,368,709,120 bytes becomes
            // 5.0 before formatting.
            return String.format( decrypt(new byte[]{},new byte[]{}) +  decimals  + decrypt(new byte[]{},new byte[]{}),bytes / (1024.0 * 1024.0 * 1024.0));
        }
    }

    public final String formatSizeDefault(long bytes) {
        return formatSize(bytes, 2);
    }
}
