/*
 * Crash handler that writes four storage figures under decrypted keys: available and total bytes,
 * first for the data partition and then for external storage. Each figure is block size times
 * block count from StatFs, using the long getters on API 18 and above, and formatSize turns it
 * into text. The external figures are null when isExternalMounted is false, and that null is
 * passed to the writer unchanged.
 */
package sdk.crash.reporting.handlers;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import app.ui.splash.progress.StringDecryptor;

import java.io.File;

import app.crash.report.CacheContract;
import app.crash.report.CrashHandler;

public class StorageInfoHandler extends CrashHandler
{
    @Override
    public void handleCrash(CacheContract contract, Thread thread, Throwable throwable)
    {
        CacheContract.CacheWriter writer = contract.getWriter();

        writer.putString(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), getInternalAvailable());

        writer.putString(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
            getInternalTotal());

        writer.putString(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
            getExternalAvailable());

        writer.putString(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
            getExternalTotal());
    }

    public static String getInternalAvailable()
    {
        File internalDir = Environment.getDataDirectory();
        StatFs statFs = new StatFs(internalDir.getPath());

        long blockSize;

        // API 18 added the long getters; earlier releases only offer int versions.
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

        // The product is taken in long, so 4096-byte blocks times 2,000,000 blocks gives
        // 8,192,000,000 bytes without overflow.
        return formatSize(blockSize * availableBlocks);
    }

    public static String getInternalTotal()
    {
        File internalDir = Environment.getDataDirectory();
        StatFs statFs = new StatFs(internalDir.getPath());

        long blockSize;

        if (Build.VERSION.SDK_INT >= 18)
        {
            blockSize = statFs.getBlockSizeLong();
        }
        else
        {
            blockSize = statFs.getBlockSize();
        }

        long blockCount;

        if (Build.VERSION.SDK_INT >= 18)
        {
            blockCount = statFs.getBlockCountLong();
        }
        else
        {
            blockCount = statFs.getBlockCount();
        }

        // Total counts every block in the partition, while the available figure counts only the
        // blocks that apps may use.
        return formatSize(blockSize * blockCount);
    }

    public static String getExternalAvailable()
    {
        // Stays null unless isExternalMounted returns true.
        String result = null;

        if (isExternalMounted())
        {
            File externalDir = Environment.getExternalStorageDirectory();

            StatFs statFs = new StatFs(externalDir.getPath());

            long blockSize;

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

             result = formatSize(blockSize * availableBlocks);
        }

        return result;
    }

    public static boolean isExternalMounted()
    {
        // True only when the current state string equals the decrypted constant exactly.
        return Environment.getExternalStorageState().equals(
            StringDecryptor.decrypt(new byte[] {},
            new byte[] {}));
    }

    public static String formatSize(long bytes)
    {
        String suffix = null;

        // Example: 5,368,709,120 bytes becomes 5,242,880 and then 5120, with the second suffix.
        // There is no third step, so larger volumes stay in that unit.
        if (bytes >= 1024L)
        {
            suffix = StringDecryptor.decrypt(new byte[] {}, new byte[] {});

            bytes /= 1024L;

            if (bytes >= 1024L)
            {
                suffix = StringDecryptor.decrypt(new byte[] {},
                    new byte[] {});
                bytes /= 1024L;
            }
        }

        StringBuilder builder = new StringBuilder(Long.toString(bytes));

        if (suffix != null)
        {
            builder.append(suffix);
        }

        return builder.toString();
    }

    public static String getExternalTotal()
    {
        // The same rule as getExternalAvailable: null unless external storage matches the mounted
        // state.
        String result = null;

        if (isExternalMounted())
        {
            File externalDir = Environment.getExternalStorageDirectory();

            StatFs statFs = new StatFs(externalDir.getPath());

            long blockSize;

            if (Build.VERSION.SDK_INT >= 18)
            {
                blockSize = statFs.getBlockSizeLong();
            }
            else
            {
                blockSize = statFs.getBlockSize();
            }

            long blockCount;

            if (Build.VERSION.SDK_INT >= 18)
            {
                blockCount = statFs.getBlockCountLong();
            }
            else
            {
                blockCount = statFs.getBlockCount();
            }

            result = formatSize(blockSize * blockCount);
        }

        return result;
    }
}
