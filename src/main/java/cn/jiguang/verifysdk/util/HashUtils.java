/*
 * Static helpers for hex encoding, blank checks, message digests and full-string regex matching.
 * The digest algorithm, charset, padding string and pattern are all strings from StringDecryptor,
 * resolved on every call. The two digest methods differ in how they form input bytes: digestToHex
 * keeps the low byte of each char, and digestStringHex encodes through a named charset.
 */
package cn.jiguang.verifysdk.util;

import app.ui.splash.progress.StringDecryptor;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HashUtils {

    /**
     * 将字节数组转换为十六进制字符串
     */
    public static String toHexString(byte[] b) {
        StringBuffer joinerWithBlankStr = new StringBuffer();
        for (int i = 0; i < b.length; ++i) {
            // Masking with 255 maps a signed byte into 0..255, so -1 gives "ff" instead of
            // "ffffffff".
            String value = Integer.toHexString(b[i] & 255);
            // Values below 16 give one hex digit, for example 0x0a gives "a", so a padding string
            // is added before them.
            if (value.length() == 1) {
                joinerWithBlankStr.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }

            joinerWithBlankStr.append(value);
        }

        return joinerWithBlankStr.toString();
    }


    /**
     * 判断字符串是否为空，即是否为null或只含空白字符
     */
    public static boolean isBlank(String s) {
        if (s == null) {
            return true;
        }
        // trim drops characters up to U+0020, so " \t" counts as blank.
        return s.trim().length() == 0;
    }


    public static String digestToHex(String sourceStr) {
        try {
            MessageDigest digest = MessageDigest.getInstance(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            char[] chars = sourceStr.toCharArray();
            byte[] bytes = new byte[chars.length];

            for (int i = 0; i < chars.length; ++i) {
                // The cast keeps only the low 8 bits, so U+00E9 becomes 0xE9 but U+4E2D becomes
                // 0x2D; different non-Latin-1 strings can therefore hash the same.
                bytes[i] = (byte) chars[i];
            }

            byte[] digestBytes = digest.digest(bytes);
            StringBuffer buffer = new StringBuffer();

            for (int i = 0; i < digestBytes.length; ++i) {
                int b = digestBytes[i] & 255;
                // Same padding rule as toHexString for single-digit byte values.
                if (b < 16) {
                    buffer.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }

                buffer.append(Integer.toHexString(b));
            }

            return buffer.toString();
        } catch (Exception e) {
            // Any failure, including a null sourceStr, yields an empty string instead of an
            // exception.
            return "";
        }
    }

    public static String digestStringHex(String url) {
        try {
            MessageDigest megDigest = MessageDigest.getInstance(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            // The charset name comes from StringDecryptor; an unknown name lands in the
            // UnsupportedEncodingException branch.
            megDigest.update(url.getBytes(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            byte[] encryption = megDigest.digest();
            return toHexString(encryption);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Throwable e) {
        }

        // Reached after any caught exception, so callers get "" on every failure.
        return "";
    }

    /**
     * 校验字符串是否完全匹配内置的正则表达式
     */
    public static boolean matchesPattern(String s) {
        // The pattern is compiled on each call, and matches() requires the whole string to match;
        // a null s throws from matcher.
        Pattern p = Pattern.compile(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        Matcher matcher = p.matcher(s);
        return matcher.matches();
    }

}
