/*
 * Crash handler that records used heap and the heap limit as formatted sizes. For out-of-memory
 * crashes with enough free space on the data partition, it writes a heap dump file and marks its
 * cache entry as dumped. The static helpers measure free space on the data partition, compare a
 * thread name with a decrypted constant, and format byte counts with at most two unit steps.
 */
package sdk.crash.reporting.handlers;

import android.os.Build;
import android.os.Debug;
import android.os.Environment;
import android.os.StatFs;

import app.ui.splash.progress.StringDecryptor;

import java.io.File;
import java.io.IOException;

import app.crash.report.CacheContract;
import app.crash.report.CrashHandler;

public class MemoryHandler extends CrashHandler
{
    @Override
    public void handleCrash(CacheContract contract, Thread thread, Throwable throwable)
    {
        Runtime runtime = Runtime.getRuntime();

        long maxMemory = runtime.maxMemory();
        // Used heap is allocated minus free within the current heap; native allocations are not
        // counted.
        long usedMemory = runtime.totalMemory() - runtime.freeMemory();

        contract.getWriter().putString(StringDecryptor.decrypt(
            new byte[] {},
            new byte[] {}),
            formatBytes(usedMemory));

        contract.getWriter().putString( StringDecryptor.decrypt(
            new byte[] {},
            new byte[] {}), formatBytes(maxMemory));

        // Example: with 300 MB of heap used, the dump runs only if more than 400 MB (104,857,600
        // plus 314,572,800 bytes) are free.
        long availableBytes = getAvailableBytes();

        // A heap dump is written only after an out-of-memory error with 100 MB to spare.
        if ((throwable instanceof OutOfMemoryError)
            && availableBytes > 100L * 1024L * 1024L + usedMemory)
        {
            try
            {
                File dumpFile = contract.getFileStore().getFile(
                    StringDecryptor.decrypt(
                        new byte[] {}, new byte[] {}));

                // If dumpHprofData throws IOException, the catch below drops it and the entry type
                // is left unchanged.
                Debug.dumpHprofData(dumpFile.getAbsolutePath());

                contract.setEntryType(
                        StringDecryptor.decrypt(new byte[] {},
                        new byte[] {}),
                        CacheContract.EntryType.DUMPED);
            }
            catch (IOException e) {}
        }
    }

    public static boolean isExpected(String threadName)
    {
        // equals is called on the constant, so a null thread name gives false instead of throwing.
        return StringDecryptor.decrypt(new byte[] {}, new byte[] {}).equals(threadName);
    }

    public static long getAvailableBytes()
    {
        File internalDir = Environment.getDataDirectory();
        StatFs statFs = new StatFs(internalDir.getPath());

        long blockSize;

        // The long getters exist from API 18; older releases use the int getters, widened to long
        // here.
        if (Build.VERSION.SDK_INT >= 18)
        {
            blockSize = statFs.getBlockSizeLong();
        }
        else
        {
            blockSize = statFs.getBlockSize();
        }

        long availableBlocks;

        if (Build.VERSION.SDK_INT >= 18)
        {
            availableBlocks = statFs.getAvailableBlocksLong();
        }
        else
        {
            availableBlocks = statFs.getAvailableBlocks();
        }

        // Multiplying in long avoids int overflow; for example, 4096-byte blocks times 1,000,000
        // blocks is 4,096,000,000.
        return blockSize * availableBlocks;
    }

    public static String formatBytes(long bytes)
    {
        String suffix = null;

        // Integer division truncates. 1,572,864 bytes becomes 1536 after the first step and 1
        // after the second, with the second suffix; 1023 bytes gets no suffix. There is no third
        // step, so very large sizes stay in the second unit.
        if (bytes >= 1024)
        {
            suffix = StringDecryptor.decrypt(new byte[] {}, new byte[] {});

            bytes /= 1024;

            if (bytes >= 1024)
            {
                suffix = StringDecryptor.decrypt(new byte[] {}, new byte[] {});
                bytes /= 1024;
            }
        }

        StringBuilder builder = new StringBuilder(Long.toString(bytes));

        if (suffix != null)
        {
            builder.append(suffix);
        }

        return builder.toString();
    }
}
