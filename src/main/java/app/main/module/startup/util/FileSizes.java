package app.main.module.startup.util;

import android.os.Build;

import app.ui.splash.progress.StringDecryptor;

public class FileSizes {

    public static String formatFloat(float f) {
        String str;
        if (f >= 100) {
            str = String.valueOf((int) f);
        } else if (f >= 10) {
            str = String.valueOf(Math.round(f * 10f) / 10f);
        } else {
            str = String.valueOf(Math.round(f * 100f) / 100f);
        }
        return str;
    }

    /**
     * 格式化字节数为带单位后缀的字符串
     */
    public static String formatBytes(long l, boolean altSuffix) {
        String str;

        if (l < 10L) {
            if (altSuffix)
                str = l + StringDecryptor.decrypt( new byte[]{}, new byte[]{});

            else
                str = l + StringDecryptor.decrypt( new byte[]{}, new byte[]{});
        } else if (l < 10240L) {
            float f = toKilobytes(l);
            if (altSuffix)
                str = formatFloat(f) + StringDecryptor.decrypt( new byte[]{}, new byte[]{});

            else
                str = formatFloat(f) + StringDecryptor.decrypt( new byte[]{}, new byte[]{});
        } else if (l < 1048576000L) {
            float f = toMegabytes(l);
            if (altSuffix)
                str = formatFloat(f) + StringDecryptor.decrypt( new byte[]{}, new byte[]{});
            else
                str = formatFloat(f) + StringDecryptor.decrypt( new byte[]{}, new byte[]{});
        } else {
            float f = toGigabytes(l);
            if (altSuffix)
                str = formatFloat(f) + StringDecryptor.decrypt( new byte[]{}, new byte[]{});
            else
                str = formatFloat(f) + StringDecryptor.decrypt( new byte[]{}, new byte[]{});
        }

        return str;
    }

    public static String formatBytesShort(long l) {
        return formatBytes(l, false);
    }

    /**
     * 字节转换为KB
     */
    public static final float toKilobytes(long l) {
        int sdk = Build.VERSION.SDK_INT;
        return l / 1024f;
    }

    /**
     * 字节转换为MB
     */
    public static float toMegabytes(long l) {
        int sdk = Build.VERSION.SDK_INT;
        return l / 1048576f;
    }

    /**
     * 字节转换为GB
     */
    public static float toGigabytes(long l) {
        int sdk = Build.VERSION.SDK_INT;
        return l / 1073741824f;
    }
}
