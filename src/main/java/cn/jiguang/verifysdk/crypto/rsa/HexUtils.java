/*
 * Converts byte arrays to uppercase hexadecimal text and back, two characters per byte with the
 * high nibble first, and turns strings into bytes in a named encoding. toHexString and
 * fromHexString undo each other for even-length input made only of hex digits. toBytes reports a
 * failed encoding by logging and returning an empty array instead of throwing.
 */
package cn.jiguang.verifysdk.crypto.rsa;

import cn.jiguang.verifysdk.util.LogUtils;

import app.ui.splash.progress.StringDecryptor;

/**
 * 十六进制工具类。
 * 提供字节数组与大写十六进制字符串之间的相互转换。
 */
public class HexUtils {
    // 十六进制字符查找表
    public static final char[] HEX_DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
    };

    /**
     * 将字节数组转换为大写十六进制字符串。
     * 输入为 null 或空时返回空字符串。
     */
    public static String toHexString(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // The mask is needed because the shift keeps the sign: byte 0xFF is -1, -1 >> 4 is
            // still -1, and & 0x0F turns it into 15, which picks 'F'.
            sb.append(HEX_DIGITS[(bytes[i] >> 4) & 0x0F]);
            sb.append(HEX_DIGITS[bytes[i] & 0x0F]);
        }
        return sb.toString();
    }

    /**
     * 将十六进制字符串转换为有符号字节数组。
     */
    public static byte[] fromHexString(String hexString) {
        if (hexString == null) {
            return null;
        }

        char[] chars = hexString.toCharArray();
        // An odd-length input drops its last character, so "ABC" yields one byte.
        int byteLength = chars.length / 2;
        byte[] bytes = new byte[byteLength];

        for (int i = 0; i < byteLength; i++) {
            int high = Character.digit(chars[i * 2], 16);
            int value = (high << 4) | Character.digit(chars[i * 2 + 1], 16);
            // 转换为有符号字节
            if (value > 0x7f) {
                value -= 256;
            }
            bytes[i] = (byte) value;
        }
        return bytes;
    }

    /**
     * 将字符串按指定编码转换为字节数组，失败时返回空数组。
     */
    public static byte[] toBytes(String str) {
        String encoding = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        byte[] data = new byte[0];
        try {
            // A null str throws inside the try, so it also ends as an empty array.
            data = str.getBytes(encoding);
        } catch (Throwable e) {
            LogUtils.severe(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
        }
        return data;
    }
}
