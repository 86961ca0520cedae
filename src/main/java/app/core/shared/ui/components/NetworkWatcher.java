/*
 * Static helpers that share only a cached value and a number format. They read numeric values from
 * text files line by line, hide the soft keyboard, count matching entries in a directory, hash
 * bytes to hex, and shrink a bitmap's JPEG encoding to fit a configured size. Each method catches
 * its own exceptions and reports failure through a fallback return (-1, null or the runtime
 * processor count) instead of throwing. File paths, line prefixes, separators and the digest
 * algorithm all come from StringDecryptor.decrypt.
 */
package app.core.shared.ui.components;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileReader;
import java.security.MessageDigest;
import java.text.NumberFormat;
import java.util.regex.Pattern;

import app.context.common.support.ServiceUtils;

public class NetworkWatcher {
    /**
     * -1 means not yet read. volatile makes a value written by one thread visible to others.
     */
    public static volatile long cachedFileValue;

    /**
     * Allows at most two fraction digits, so 3.14159 formats as 3.14 in an English locale.
     */
    public static final NumberFormat DECIMAL_FORMAT;

    static {
        app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        cachedFileValue = -1;
        DECIMAL_FORMAT = NumberFormat.getInstance();
        DECIMAL_FORMAT.setMaximumFractionDigits(2);
    }

    /**
     * Reads a number from the first matching line of a file; values of at least 10240 are reused.
     */
    public static long readCachedFileValue() {
        //已经读取过就直接返回
        if (NetworkWatcher.cachedFileValue >= 10 * 1024) {
            return NetworkWatcher.cachedFileValue;
        }
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(
                    app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith(app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    // Keeps the field after the first separator match. A line with no separator
                    // throws, and the catch below handles it.
                    line = line.split(app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}))[1];
                    break;
                }
            }
            // If no line has the prefix, line is null here and Long.valueOf throws, leaving the
            // cache unchanged. A value below 10240, such as 8000, is stored but the file is read
            // again on the next call.
            cachedFileValue = Long.valueOf(line);
        } catch (Exception e) {
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (Exception e) {
            }
        }
        return NetworkWatcher.cachedFileValue;
    }

    /**
     * Hides the soft keyboard for the given window token.
     */
    public static void hideKeyboard(Context context, IBinder windowToken) {
        try {
            // Any failure, including a null or wrong-typed service, is swallowed, so the call does
            // nothing when the input method service cannot be used.
            InputMethodManager inputManager = (InputMethodManager) ServiceUtils.getSystemService(context, app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (inputManager.isActive()) {
                inputManager.hideSoftInputFromWindow(windowToken, 0);
            }
        } catch (Exception e) {
        } catch (Error error) {
        }
    }

    /**
     * 获取系统CPU核数
     */
    public static int getCpuCoreCount() {
        try {
            // listFiles returns null when the path is not a readable directory. The resulting
            // exception on .length falls back to the runtime's processor count.
            return new File(app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                    .listFiles(new CpuDirFilter()).length;
        } catch (Exception exception) {
            return Runtime.getRuntime().availableProcessors();
        }
    }


    /**
     * Returns the hex form of the digest over all of bytes. Returns null if the algorithm is
     * unavailable or bytes is null.
     */
    public static String computeDigest(byte[] bytes) {
        try {
            MessageDigest digest = MessageDigest.getInstance(app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            digest.update(bytes);
            byte[] messageDigest = digest.digest();
            return toHex(messageDigest);
        } catch (Exception e) {
        }
        return null;
    }

    /*
     * Converts the bytes to a hex string, two digits per byte.
     */
    public static String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        int length = bytes.length;

        for (int i = 0; i < length; i++) {
            int value = bytes[i];
            // Java bytes are signed, so adding 256 maps -1 to 255 and -128 to 128.
            if (value < 0) value += 256;
            // A prefix is added before values that need only one hex digit, for example 10, which
            // toHexString renders as "a".
            if (value < 16) builder.append(app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            builder.append(Integer.toHexString(value));
        }
        return builder.toString();
    }

    /**
     * Accepts files whose names match a pattern.
     */
    public static class CpuDirFilter implements FileFilter {
        @Override
        public boolean accept(File pathname) {
            // Pattern.matches requires the whole name to match, not a substring.
            return Pattern.matches(app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}), pathname.getName());
        }
    }

    /**
     * Sums the values of three prefixed lines of a file, or returns -1 on failure.
     */
    public static long readFileValueSum() {
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new FileReader(app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{})));

            String firstValue = null;
            String secondValue = null;
            String thirdValue = null;

            String line;
            int    index  = 0;
            while ((line = bufferedReader.readLine()) != null) {
                if (line.startsWith(app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    // index counts lines that match any of the three prefixes, so the loop stops
                    // after three matches even if one prefix repeats and another never appears.
                    index++;
                    firstValue = line.split(app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}))[1];
                    if (index >= 3) {
                        break;
                    }
                } else if (line.startsWith(app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    index++;
                    secondValue = line.split(app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}))[1];
                    if (index >= 3) {
                        break;
                    }
                } else if (line.startsWith(app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    index++;
                    thirdValue = line.split(app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}))[1];
                    if (index >= 3) {
                        break;
                    }
                }
            }
            // For lines holding 100, 200 and 300 the result is 600. A value left null makes
            // Long.valueOf throw, which returns -1, and a repeated prefix overwrites its earlier
            // value.
            return Long.valueOf(firstValue) + Long.valueOf(secondValue) + Long.valueOf(thirdValue);
        } catch (Exception e) {
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Exception e) {
                }
            }
        }
        return -1;
    }

    // Encodes as JPEG, then lowers quality and scale until the size limit from conf is met.
    public static byte[] compressBitmap(Bitmap bitmap, DownloadConfig conf) {
        try {
            // The first pass copies the bitmap at scale 1 and encodes it at quality 100. Without
            // conf, or with a bufferSize of zero or less, that encoding is returned as is.
            float scale = 1f;
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);

            Bitmap resizedBitmap = Bitmap.createBitmap(
                    bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                    matrix, true);

            int quality = 100;

            ByteArrayOutputStream out = new ByteArrayOutputStream();
            resizedBitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            byte[] compressJpg = out.toByteArray();
            if (conf == null || conf.bufferSize <= 0) {
                return compressJpg;
            }
            // Each round lowers quality by 3 and scale by 0.05 until the output fits or scale
            // reaches 0.5. That allows about ten rounds, ending near quality 70, and the result
            // can still exceed bufferSize.
            while (compressJpg.length > conf.bufferSize && scale > 0.5f) {
                quality -= 3;
                scale -= 0.05f;
                out.reset();
                // postScale multiplies into the existing matrix, and each round scales the
                // previous output, so sizes compound. The second round applies 0.95 × 0.90 = 0.855
                // to an image already at 0.95, leaving about 0.81 of the original width.
                matrix.postScale(scale, scale);
                resizedBitmap = Bitmap.createBitmap(resizedBitmap,
                        0, 0, resizedBitmap.getWidth(), resizedBitmap.getHeight(),
                        matrix, true);
                resizedBitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
                compressJpg = out.toByteArray();
            }
            return compressJpg;
        } catch (Exception e) {
        }
        // Reached on any failure, for example a null bitmap.
        return null;
    }
}
