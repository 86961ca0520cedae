/*
 * Converts strings to and from Base64, optionally gzip-compressing and encrypting them with
 * CryptoConfig.l as both key and IV, and compares two timestamps by calendar day. encryptBase64
 * runs text bytes through optional gzip, then AesUtils.aesCrypt, then Base64. decryptBase64 undoes
 * those steps in reverse, so both sides must use the same compression flag. The gzip helpers pass
 * null or empty arrays through unchanged and close their streams with closeQuietly.
 */
package cn.jiguang.action;

import android.text.TextUtils;
import android.util.Base64;

import app.ui.splash.progress.StringDecryptor;

import cn.jiguang.cache.config.CryptoConfig;
import cn.jiguang.crypto.AesUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class CodecUtils {

    public static ConcurrentHashMap<String, ThreadLocal<SimpleDateFormat>> dateFormatCache = new ConcurrentHashMap();
    public static final Object LOCK = new Object();

    /**
     * Base64解码
     */
    public static String decodeBase64(String str) {
        // Uses the platform default charset in both directions, and a null str throws
        // NullPointerException before decoding.
        return new String(Base64.decode(str.getBytes(), Base64.NO_WRAP));
    }

    /**
     * 加密Base64
     *
     * @param isInflate 是否压缩
     */
    public static String encryptBase64(String str, boolean isInflate) {
        try {
            // The bytes come from a charset name decrypted at call time, so an unsupported name
            // fails here and is rethrown unchecked below.
            byte[] result = str.getBytes(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return Base64.encodeToString(AesUtils.aesCrypt(isInflate ? gzipCompress(result) : result, CryptoConfig.l, CryptoConfig.l, true), Base64.NO_WRAP);
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Base64编码
     */
    public static String encodeBase64(String str) {
        return Base64.encodeToString(str.getBytes(), Base64.NO_WRAP);
    }

    /**
     * GZIP压缩
     */
    public static byte[] gzipCompress(byte[] input) throws IOException {
        if (input != null && input.length != 0) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            GZIPOutputStream gzipOut = null;

            try {
                gzipOut = new GZIPOutputStream(bos);
                gzipOut.write(input);
                // Closing the GZIP stream writes its trailer, so toByteArray on the next line
                // returns a complete gzip stream; reading bos before this would give truncated
                // data.
                gzipOut.close();
                return bos.toByteArray();
            } finally {
                closeQuietly(bos);
                closeQuietly(gzipOut);
            }
        } else {
            return input;
        }
    }

    /**
     * 解码Base64
     */
    public static String decryptBase64(String str, boolean isDeflate) {
        // Null and empty input both yield an empty string without touching the cipher.
        if (TextUtils.isEmpty(str)) {
            return "";
        } else {
            try {
                byte[] decoded = Base64.decode(str, Base64.NO_WRAP);
                byte[] temp = AesUtils.aesCrypt(decoded, CryptoConfig.l, CryptoConfig.l, false);
                // The flag must match the one used to encrypt, because decompressing plain bytes
                // fails the gzip header check. That error, like a bad key or padding, is caught
                // and returned as "".
                return new String(isDeflate ? gzipDecompress(temp) : temp);
            } catch (Throwable e) {
                return "";
            }
        }
    }

    /**
     * GZIP解压
     */
    public static byte[] gzipDecompress(byte[] input) throws IOException {
        if (input != null && input.length != 0) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ByteArrayInputStream bis = new ByteArrayInputStream(input);
            GZIPInputStream gzipIn = null;

            try {
                gzipIn = new GZIPInputStream(bis);
                // Output is copied 256 bytes at a time. A 1000-byte result takes three full reads
                // and one of 232 bytes, then read returns -1 and the collected bytes are returned.
                byte[] buf = new byte[256];

                while (true) {
                    int num = gzipIn.read(buf);
                    if (num < 0) {
                        return bos.toByteArray();
                    }

                    bos.write(buf, 0, num);
                }
            } finally {
                closeQuietly(bos);
                closeQuietly(bis);
                closeQuietly(gzipIn);
            }
        } else {
            return input;
        }
    }

    /**
     * 关闭IO
     */
    public static void closeQuietly(Closeable cls) {
        // Accepts null so that finally blocks can pass streams that were never created, and any
        // close error is dropped.
        if (cls != null) {
            try {
                cls.close();
            } catch (Throwable ignore) {
            }
        }

    }

    /**
     * 判断相同的日期
     */
    public static boolean isSameDay(long b1, long b2) {
        try {
            Calendar calendar1 = Calendar.getInstance();
            Calendar calendar = Calendar.getInstance();
            // Each timestamp is formatted and parsed back with a decrypted pattern, so each
            // Calendar keeps only the fields that pattern retains before the day comparison.
            SimpleDateFormat format1 = new SimpleDateFormat(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            SimpleDateFormat format2 = new SimpleDateFormat(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            Long timeNow = new Long(b1);
            Long timeContrast = new Long(b2);
            calendar1.setTime(format1.parse(format1.format(timeNow)));
            calendar.setTime(format2.parse(format2.format(timeContrast)));
            return isSameCalendarDay(calendar1, calendar);
        } catch (Throwable ignore) {
            // Any formatting or parsing failure counts as the same day.
            return true;
        }
    }

    /**
     * 判断相同的日期Calendar
     */
    public static boolean isSameCalendarDay(Calendar cal1, Calendar cal2) {
        // A null calendar counts as the same day. Otherwise era, year and day of year must all
        // match, so the same day of year in different years is not a match.
        return cal1 == null || cal2 == null || cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA) && cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
    }
}
