/*
 * Measures external storage with StatFs when Environment reports a state equal to a decoded
 * string, returning 0 otherwise. getUsedPercent combines the byte count passed in with total minus
 * available bytes from the other two methods.
 */
package app.core.common.support.util;

import android.os.Environment;
import android.os.StatFs;

import app.ui.splash.progress.StringDecryptor;
import kotlin.jvm.internal.Intrinsics;

/**
 * 存储统计工具类
 * 提供存储空间相关的统计功能
 */
public final class StorageStats {
    public static final StorageStats INSTANCE = new StorageStats();

    public final int getUsedPercent(long used) {
        String state = Environment.getExternalStorageState();
        // Both operands are cut to whole MB before the float division, so amounts under 1 MB are
        // dropped: 512 MB out of 10240 MB occupied gives 5. When occupied space is 0 MB, the float
        // result is infinite or NaN, and the int cast yields Integer.MAX_VALUE or 0.
        if (Intrinsics.areEqual(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), state)) {
            // 以 MB 为单位，计算 used 占已用空间（总空间减可用空间）的百分比
            return (int) ((float) (used / 1048576) / ((float) ((getTotalBytes()-getAvailableBytes()) / 1048576)) * 100);
        }
        return 0;
    }

    public final long getTotalBytes() {
        String state = Environment.getExternalStorageState();
        if (Intrinsics.areEqual(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), state)) {
            String path = Environment.getExternalStorageDirectory().getPath();
            StatFs statFs = new StatFs(path);
            // Block size times block count gives bytes; for example, 4096 × 1,000,000 is
            // 4,096,000,000. Each method builds its own StatFs, so the two calls in getUsedPercent
            // can see different snapshots.
            long blockSizeLong = statFs.getBlockSizeLong();
            long blockCountLong = statFs.getBlockCountLong();
            return blockSizeLong * blockCountLong;
        }
        return 0;
    }


    public final long getAvailableBytes() {
        String state = Environment.getExternalStorageState();
        if (Intrinsics.areEqual(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), state)) {
            String path = Environment.getExternalStorageDirectory().getPath();
            StatFs statFs = new StatFs(path);
            long blockSizeLong = statFs.getBlockSizeLong();
            long availableBlocksLong = statFs.getAvailableBlocksLong();
            return blockSizeLong * availableBlocksLong;
        }
        return 0;
    }
}
