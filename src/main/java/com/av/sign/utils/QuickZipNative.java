/*
 * Computes a hex summary string for a file path, preferring the native library filesign, which the
 * static initializer loads. If the library is not loaded, it falls back to
 * HashUtils.computeDigest, and to HashUtils.computeFallbackDigest when that is empty. The same
 * fallback applies when the native call returns null or an array whose first and fifth ints are
 * both zero. Otherwise the native ints are packed little-endian into a buffer, digested with
 * MessageDigest and hex-encoded.
 */
package com.av.sign.utils;

import android.text.TextUtils;

import core.hash.HashUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class QuickZipNative {
    /**
     * Set only by the static initializer once System.loadLibrary succeeds; it stays false if
     * loading throws.
     */
    public static boolean nativeLoaded = false;
    public static native int[] getSummaryBytes(String str);

    public static String computeSummary(String path) {
        String summary;
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        if (!nativeLoaded) {
            String digest = HashUtils.computeDigest(path);
            if (TextUtils.isEmpty(digest)) {
                summary = HashUtils.computeFallbackDigest(path);
            } else {
                summary = digest;
            }
            return summary;
        }

        int[] result = getSummaryBytes(path);
        // Reading index 4 requires the native array to hold at least five ints.
        if (result == null || (result[0] == 0 && result[4] == 0)) {
            String digest2 = HashUtils.computeDigest(path);
            return TextUtils.isEmpty(digest2) ? HashUtils.computeFallbackDigest(path) : digest2;
        }
        // Twenty bytes fit five ints at four bytes each.
        ByteBuffer buffer = ByteBuffer.allocate(20); //length of result buffer
        for (int i = 0; result.length > i; i++) {
            buffer.put(intToBytes(result[i]), 0, 4); //convert int to 4 bytes

        }
        byte[] bytes = buffer.array();
        byte[] digest = digestBytes(bytes);
        return toHex(digest); //hex-convert digested result
    }
    static {
        try {
            System.loadLibrary("filesign");
            nativeLoaded = true;
        } catch (Throwable unused) {
        }
    }
    /**
     * Each byte becomes two lowercase hex digits, high nibble first. The mask with 15 drops sign
     * extension, so byte -1 gives "ff".
     */
    public static String toHex(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            hex.append("0123456789abcdef".charAt((bytes[i] >> 4) & 15));
            hex.append("0123456789abcdef".charAt(bytes[i] & 15));
        }
        return hex.toString();
    }

    /**
     * Returns null for null input, or when obtaining or running the digest throws.
     */
    public static byte[] digestBytes(byte[] data)
    {
        byte[] bytes;
        byte[] digest;
        if (data == null) {
            return null;
        }
        try {
            MessageDigest instance = MessageDigest.getInstance("");
            instance.update(data);
            digest = instance.digest();
        } catch (Exception ignored) {
            return null;
        }
        bytes = digest;
        return bytes;
    }

    /**
     * Little-endian, least significant byte first, e.g. 0x01020304 gives {0x04, 0x03, 0x02, 0x01}.
     */
    public static final byte[] intToBytes(int i) {
        byte[] buff = new byte[4];
        buff[0] = (byte) i;
        buff[1] = (byte) (i >>> 8);
        buff[2] = (byte) (i >>> 16);
        buff[3] = (byte) (i >>> 24);
        return buff;
    }




}
