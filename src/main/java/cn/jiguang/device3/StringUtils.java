/*
 * Static string helpers: hex encoding, digest-to-hex conversion, blank checks, separator-based
 * validation, charset conversion and character filtering. Algorithm names, charsets, patterns and
 * lookup strings all come from StringDecryptor.decrypt at each call, except two fields built once
 * at class load. Most methods catch their own exceptions and return "", null, the input or a
 * fallback value. Input handling varies between methods: several hex methods treat empty input as
 * "" or return it unchanged, while digestHexValue returns null. filterPrintable throws on null.
 */
package cn.jiguang.device3;

import android.text.TextUtils;

import app.ui.splash.progress.StringDecryptor;
import cn.jiguang.log2.Logger2;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.regex.Pattern;

public class StringUtils {

    /**
     * Compiled once when the class loads; isValidAddress matches against it.
     */
    public static Pattern PATTERN_VALID = Pattern.compile(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

    /**
     * One shared instance built at class load with an English locale.
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Locale.ENGLISH);

    public static String toHex(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        // Two hex characters per byte, so the buffer needs no resizing.
        StringBuffer stringBuffer = new StringBuffer(bytes.length * 2);
        for (byte b : bytes) {
            appendHexByte(stringBuffer, b);
        }
        return stringBuffer.toString();
    }

    public static void appendHexByte(StringBuffer stringBuffer, byte b) {
        // The high nibble comes first: for byte 0x3C, (b >> 4) & 15 is 3 and b & 15 is 12, giving
        // the characters at indices 3 and 12 of the decrypted lookup string.
        stringBuffer.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).charAt((b >> 4) & 15));
        stringBuffer.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).charAt(b & 15));
    }

    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    public static boolean isBlank(String str) {
        if (str == null) {
            return true;
        }
        if (str.length() == 0) {
            return true;
        }
        // trim drops every char at or below U+0020, so a string of only tabs, spaces or newlines
        // counts as blank.
        return str.trim().length() == 0;
    }

    public static String removeWhitespace(String str) {
        // Null and blank input both return "" before the pattern is compiled.
        if (isBlank(str)) {
            return "";
        }
        return Pattern.compile(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).matcher(str).replaceAll("");
    }

    public static String digestToHex(byte[] bytes) {
        try {
            byte[] digest = MessageDigest.getInstance(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).digest(bytes);
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < digest.length; i++) {
                // Masking with 255 turns the signed byte into 0–255, so -1 becomes 255 and prints
                // as "ff".
                int i2 = digest[i] & 255;
                // Integer.toHexString yields one digit below 16, for example "a" for 10, so the
                // decrypted padding is appended first to keep each byte the same width.
                if (i2 < 16) {
                    stringBuffer.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
                stringBuffer.append(Integer.toHexString(i2));
            }
            return stringBuffer.toString();
        } catch (Throwable th) {
            Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return "";
        }
    }

    public static byte[] digestToBytes(String str) {
        try {
            char[] charArray = str.toCharArray();
            byte[] bytes = new byte[charArray.length];
            for (int i = 0; i < charArray.length; i++) {
                // The cast keeps only the low 8 bits of each char: 'A' becomes 0x41 and U+4E2D
                // becomes 0x2D, so non-Latin-1 text digests differently than with a charset
                // encoding.
                bytes[i] = (byte) charArray[i];
            }
            return MessageDigest.getInstance(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).digest(bytes);
        } catch (Exception e) {
            return null;
        }
    }

    public static String digestStringToHex(String str) {
        try {
            MessageDigest instance = MessageDigest.getInstance(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            // Same per-char narrowing as digestToBytes, so the hex here matches that method's
            // digest only if both use the same algorithm.
            char[] charArray = str.toCharArray();
            byte[] bytes = new byte[charArray.length];
            for (int i = 0; i < charArray.length; i++) {
                bytes[i] = (byte) charArray[i];
            }
            byte[] digest = instance.digest(bytes);
            StringBuffer stringBuffer = new StringBuffer();
            for (int i2 = 0; i2 < digest.length; i2++) {
                int i3 = digest[i2] & 255;
                if (i3 < 16) {
                    stringBuffer.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
                stringBuffer.append(Integer.toHexString(i3));
            }
            return stringBuffer.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static String digestUtf8ToHex(String str) {
        try {
            byte[] digest = MessageDigest.getInstance(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                    .digest(str.getBytes(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < digest.length; i++) {
                int i2 = digest[i] & 255;
                if (i2 < 16) {
                    stringBuffer.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
                stringBuffer.append(Integer.toHexString(i2));
            }
            return stringBuffer.toString();
        } catch (Throwable th) {
            Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return "";
        }
    }

    public static boolean isValidAddress(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        int indexOf = str.indexOf(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // A separator is allowed at most once; everything from it on is cut off, and only the part
        // before it must match PATTERN_VALID.
        if (indexOf >= 0) {
            if (indexOf != str.lastIndexOf(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                return false;
            }
            // With a leading separator the prefix is empty, and the result then depends on whether
            // the pattern accepts an empty string.
            str = str.substring(0, indexOf);
        }
        return PATTERN_VALID.matcher(str).matches();
    }

    /**
     * Returns true only if the decrypted separator appears at two or more positions; empty, null
     * or a single occurrence gives false.
     */
    public static boolean hasMultipleAtMarks(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        int indexOf = str.indexOf(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (indexOf == -1) {
            return false;
        }
        if (str.lastIndexOf(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) != indexOf) {
            return true;
        }
        return false;
    }

    public static boolean matchesPattern(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        try {
            return Pattern.compile(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).matcher(str).matches();
        } catch (Throwable th) {
            return true;
        }
    }

    public static byte[] toBytes(String str) {
        if (TextUtils.isEmpty(str)) {
            // Empty and null input both give a new zero-length array, never null.
            return new byte[0];
        }
        try {
            return str.getBytes(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } catch (Throwable th) {
            Logger2.errorPlain(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + th.getMessage());
            // Falls back to the platform default charset after logging the failure.
            return str.getBytes();
        }
    }

    public static String digestHexValue(String str) {
        // Null and "" return null here, unlike digestToHex which returns "".
        if (str == null || "".equals(str)) {
            return null;
        }
        try {
            MessageDigest instance = MessageDigest.getInstance(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            // getBytes without a charset uses the platform default, so the same text can hash
            // differently across platforms with different defaults.
            instance.update(str.getBytes());
            return toHex(instance.digest());
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    public static String hashOrSelf(String str) {
        if (TextUtils.isEmpty(str)) {
            // Null or empty input is returned unchanged, so null stays null.
            return str;
        }
        try {
            return digestToHex(str.getBytes(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        } catch (Throwable th) {
            th.printStackTrace();
            // If the charset or digest fails, the original plaintext is returned instead of a
            // hash.
            return str;
        }
    }

    public static String replaceEscapes(String str) {
        if (str == null) {
            return null;
        }
        // The two replacements run in order, so the second also sees any text the first one
        // produced.
        return str.replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                .replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public static String filterPrintable(String str) {
        StringBuilder sb = new StringBuilder();
        int length = str.length();
        for (int i = 0; i < length; i++) {
            char charAt = str.charAt(i);
            if (((char)charAt) > 31 && ((char)charAt) < 127) {
                sb.append(charAt);
            }
        }
        return sb.toString();
    }
}
