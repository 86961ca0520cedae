/*
 * Reports storage on the data partition using StatFs. Every size is a block count multiplied by
 * the block size. The class provides three results: the free space as a formatted string, the
 * total size as an index into a table of power-of-two thresholds, and the free share as a
 * percentage. Each method builds its own StatFs, so each call reads current figures.
 */
package app.feature.cleaner.core;

import android.os.Environment;
import android.os.StatFs;

import app.ui.splash.progress.StringDecryptor;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class StorageInfo {
    public static String getAvailableSize() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        statFs.getBlockCountLong();
        return formatSize(statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong());
    }

    public static String getTotalSizeUnit() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long blockSizeLong = statFs.getBlockSizeLong() * statFs.getBlockCountLong();
        // Powers of two from 2 GiB to 2 TiB. The loop stops at the first threshold the total does
        // not exceed. For a 50 GiB total it passes 2, 4, 8, 16 and 32 GiB and stops at 64 GiB with
        // i = 5. A total above 2 TiB ends with i = 11.
        long[] thresholds = {2147483648L, 4294967296L, 8589934592L, 17179869184L, 34359738368L, 68719476736L, 137438953472L, 274877906944L, 549755813888L, 1099511627776L, 2199023255552L};
        String[] units = new String[0];
        int i = 0;
        while (i < 11 && blockSizeLong > thresholds[i]) {
            if (i == 11) {
                i--;
            }
            i++;
        }
        return units[i];
    }

    public static String getUsedPercent() {
        String path = Environment.getDataDirectory().getPath();
        StatFs statFs = new StatFs(path);
        long blockCountLong = statFs.getBlockCountLong();
        long availableBlocksLong = statFs.getAvailableBlocksLong();
        long blockSizeLong = statFs.getBlockSizeLong();
        BigDecimal available = new BigDecimal(Double.toString(availableBlocksLong * blockSizeLong));
        BigDecimal total = new BigDecimal(Double.toString(blockCountLong * blockSizeLong));
        // Scale 2 with rounding mode 4 (ROUND_HALF_UP). With 30 GiB free of 128 GiB, 0.234375
        // becomes 0.23, then 23.0. A zero total throws ArithmeticException.
        double percent = available.divide(total, 2, 4).doubleValue() * 100.0d;
        return new DecimalFormat(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).format(percent);
    }

    /**
     * Uses binary units with integer division, so fractions are dropped. For example,
     * 1,610,612,736 bytes (1.5 GiB) gives 1 GiB, and anything under 1024 bytes is printed as a raw
     * byte count.
     */
    public static String formatSize(long bytes) {
        DecimalFormat decimalFormat = new DecimalFormat(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        long gigabytes = bytes / 1073741824;
        if (gigabytes >= 1) {
            return decimalFormat.format(gigabytes) + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }
        long megabytes = bytes / 1048576;
        if (megabytes >= 1) {
            return decimalFormat.format(megabytes) + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }
        long kilobytes = bytes / 1024;
        if (kilobytes >= 1) {
            return decimalFormat.format(kilobytes) + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }
        return bytes + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }
}
