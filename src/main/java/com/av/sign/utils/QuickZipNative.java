package com.av.sign.utils;

import android.text.TextUtils;

import core.hash.HashUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class QuickZipNative {
    public static boolean nativeLoaded = false;
    public static native int[] getSummaryBytes(String str);

    public static String computeSummary(String str) {
        String summary;
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        if (!nativeLoaded) {
            String digest = HashUtils.computeDigest(str);
            if (TextUtils.isEmpty(digest)) {
                summary = HashUtils.computeFallbackDigest(str);
            } else {
                summary = digest;
            }
            return summary;
        }

        int[] result = getSummaryBytes(str);
        if (result == null || (result[0] == 0 && result[4] == 0)) {
            String digest2 = HashUtils.computeDigest(str);
            return TextUtils.isEmpty(digest2) ? HashUtils.computeFallbackDigest(str) : digest2;
        }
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
    public static String toHex(byte[] bArr) {
        if (bArr == null) {
            return null;
        }
        StringBuilder sb2 = new StringBuilder(bArr.length * 2);
        for (int i = 0; i < bArr.length; i++) {
            sb2.append("0123456789abcdef".charAt((bArr[i] >> 4) & 15));
            sb2.append("0123456789abcdef".charAt(bArr[i] & 15));
        }
        return sb2.toString();
    }

    public static byte[] digestBytes(byte[] bArr)
    {
        byte[] bytes;
        byte[] digest;
        if (bArr == null) {
            return null;
        }
        try {
            MessageDigest instance = MessageDigest.getInstance("");
            instance.update(bArr);
            digest = instance.digest();
        } catch (Exception ignored) {
            return null;
        }
        bytes = digest;
        return bytes;
    }

    public static final byte[] intToBytes(int i) {
        byte[] buff = new byte[4];
        buff[0] = (byte) i;
        buff[1] = (byte) (i >>> 8);
        buff[2] = (byte) (i >>> 16);
        buff[3] = (byte) (i >>> 24);
        return buff;
    }




}
