/*
 * Turns strings and bytes into hex digests and checks strings against fixed regular expressions.
 * The pattern text, digest algorithm names and charsets all come from StringDecryptor at run time.
 * Digest methods turn each digest byte into two hex chars, either through bytesToHex and
 * appendHexByte or by padding Integer.toHexString. They return "" or null instead of throwing.
 */
package cn.jiguang.util;

import android.text.TextUtils;

import cn.jiguang.log3.Logger2;
import app.ui.splash.progress.StringDecryptor;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符Hash工具类
 */
@SuppressWarnings("All")
public class HashUtils {
    public static Pattern pattern =
            Pattern.compile(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    public static SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Locale.ENGLISH);

    public static String bytesToHex(byte[] bytes) {
        if (bytes == null) {
            return "";
        } else {
            StringBuffer sb = new StringBuffer(bytes.length * 2);
            for (int i = 0; i < bytes.length; ++i) {
                // The output is exactly twice as long as the input; a null array gives "".
                appendHexByte(sb, bytes[i]);
            }
            return sb.toString();
        }
    }

    public static void appendHexByte(StringBuffer sb, byte b) {
        // The high nibble indexes the decrypted digit string first, then the low nibble. For byte
        // 0xAB (-85), the sign-extended shift still gives (-85 >> 4) & 15 = 10, and -85 & 15 = 11.
        sb.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).charAt(b >> 4 & 15));
        sb.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).charAt(b & 15));
    }

    public static boolean isBlank(String input) {
        if (input == null) {
            return true;
        } else if (input.length() == 0) {
            return true;
        } else {
            // Null, empty and whitespace-only strings all count as blank; trim() removes chars up
            // to U+0020.
            return input.trim().length() == 0;
        }
    }

    public static String stripMatches(String input) {
        if (isBlank(input)) {
            // Blank input, including null, yields "" rather than null; otherwise every match of
            // the decrypted regex is deleted.
            return "";
        } else {
            Pattern pattern = Pattern.compile(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            Matcher matcher = pattern.matcher(input);
            return matcher.replaceAll("");
        }
    }

    public static String digestHexLatin1(String clearString) {
        try {
            MessageDigest md = MessageDigest.getInstance(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            // Each char is cast to a byte, keeping only its low 8 bits, so chars up to 255 map
            // one-to-one ('é', 233, becomes 0xE9) while higher chars lose their top bits. A null
            // input throws inside the try and yields "".
            char[] chars = clearString.toCharArray();
            byte[] bytes = new byte[chars.length];
            for (int i = 0; i < chars.length; i++) {
                bytes[i] = (byte) chars[i];
            }

            byte[] digest = md.digest(bytes);
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < digest.length; i++) {
                int b = digest[i] & 255;
                // Integer.toHexString drops leading zeros (10 gives "a"), so values below 16 get
                // the decrypted padding string first to keep two chars per byte.
                if (b < 16) {
                    hexString.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
                hexString.append(Integer.toHexString(b));
            }
            return hexString.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static String digestHex(String clearString) {
        try {
            MessageDigest md = MessageDigest.getInstance(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            // Unlike digestHexLatin1, the text is encoded with a named charset, and any failure is
            // logged before "" is returned.
            byte[] digest = md.digest(clearString.getBytes(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            StringBuffer hexString = new StringBuffer();

            for (int i = 0; i < digest.length; i++) {
                int b = digest[i] & 255;
                if (b < 16) {
                    hexString.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }

                hexString.append(Integer.toHexString(b));
            }

            return hexString.toString();
        } catch (Throwable e) {
            Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return "";
        }
    }

    public static boolean isValidPattern(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        } else {
            try {
                String exp = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                Pattern pattern = Pattern.compile(exp);
                Matcher matcher = pattern.matcher(str);
                // matches() requires the whole string to fit the pattern, not just a substring;
                // null or empty strings give false before any matching.
                return matcher.matches();
            } catch (Throwable tr) {
                return true;
            }
        }
    }

    public static boolean isValidFormat(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        } else {
            try {
                String exp = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                Pattern pattern = Pattern.compile(exp);
                Matcher matcher = pattern.matcher(str);
                // Same full-match rule as isValidPattern, applied to a separately decrypted
                // expression.
                return matcher.matches();
            } catch (Throwable tr) {
                return true;
            }
        }
    }

    public static byte[] toBytes(String str) {
        if (TextUtils.isEmpty(str)) {
            return new byte[0];
        } else {
            try {
                // 转换字符串
                return str.getBytes(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            } catch (Throwable tr) {
                Logger2.info(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + tr.getMessage());
            }
            // When the named charset fails, the platform default charset is used instead, so the
            // result is never null.
            return str.getBytes();
        }
    }

    /**
     * 获取字符串的散列
     */
    public static String hashToHex(String str) {
        // Null and "" both give null. The bytes hashed use the platform default charset, unlike
        // toBytes.
        if (str != null && !"".equals(str)) {
            try {
                MessageDigest md =
                        MessageDigest.getInstance(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                md.update(str.getBytes());
                byte[] digest = md.digest();
                return bytesToHex(digest);
            } catch (NoSuchAlgorithmException e) {
                return null;
            }
        } else {
            return null;
        }
    }
}
