/*
 * Stores strings in files under the app's private files directory in a lightly scrambled form.
 * writeString passes text through encodeString, which prepends a decrypted marker and XORs every
 * char with 2000, then writes the charset-encoded bytes. readString reads the bytes back, and
 * decodeString strips and unscrambles them only when the marker is found, so plain-text files come
 * back unchanged. Failures are logged or swallowed and surface as false or null rather than as
 * exceptions.
 */
package cn.jiguang.util;

import android.content.Context;
import android.text.TextUtils;

import cn.jiguang.log3.Logger2;
import app.ui.splash.progress.StringDecryptor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;

public class FileUtils {

    /**
     * Logs a warning and returns null when the context or its files directory is null; the file
     * itself is never created here.
     */
    public static File getFile(Context context, String filename) {
        if (context != null) {
            File dir = context.getFilesDir();
            if (dir != null) {
                File file = new File(dir, filename);
                return file;
            }
        }
        Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + filename);
        return null;
    }

    public static void ensureFileExists(File file) {
        // Missing parent directories are made first. Creation errors are ignored, which leaves
        // writeBytes' FileOutputStream to create the file or throw.
        if (file != null && !file.exists()) {
            File parentFile = file.getParentFile();
            if (parentFile != null && !parentFile.exists()) {
                parentFile.mkdirs();
            }
            try {
                file.createNewFile();
            } catch (Throwable throwable) {
            }
        }
    }

    public static boolean writeString(File file, String input) {
        try {
            // A null input stays null, and writeBytes turns that into an empty file rather than an
            // encoded marker.
            byte[] data = null;
            if (input != null) {
                input = encodeString(input);
                data = input.getBytes(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return writeBytes(file, data);
        } catch (Throwable e) {
            Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e);
        }
        return false;
    }

    public static boolean writeBytes(File file, byte[] data) {
        // A null file or a directory is rejected with a warning and a false result.
        if (file != null && !file.isDirectory()) {
            FileOutputStream fos = null;
            try {
                byte[] buffer = (data == null ? new byte[0] : data);
                ensureFileExists(file);
                // FileOutputStream truncates any existing content, so each call replaces the whole
                // file.
                fos = new FileOutputStream(file);
                fos.write(buffer);
                return true;
            } catch (Throwable e) {
                Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e
                        + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + file.getAbsolutePath());
            } finally {
                IoUtils.closeQuietly(fos);
            }
        } else {
            Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 检测字符串是否加密过
     *
     * @param input 输入字符串
     * @return boolean
     */
    public static boolean isEncoded(String input) {
        try {
            if (TextUtils.isEmpty(input)) {
                return false;
            }
            char[] array = input.toCharArray();
            // The first marker-length chars are unscrambled and compared with the marker. The
            // input must be strictly longer than the marker, so a marker with nothing after it
            // counts as not encoded.
            char[] encoded =
                    new char[StringDecryptor.decrypt(new byte[]{}, new byte[]{}).length()];
            if (array.length <= StringDecryptor.decrypt(new byte[]{}, new byte[]{}).length()) {
                return false;
            }

            for (int i = 0; i < StringDecryptor.decrypt(new byte[]{}, new byte[]{}).length(); i++) {
                encoded[i] = (char) (array[i] ^ 2000);
            }
            return StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(new String(encoded));
        } catch (Throwable tr) {
        }
        return false;
    }

    /**
     * 获取字符串异或数据
     *
     * @param input 输入串
     * @return String
     */
    public static String xorString(String input) {
        try {
            if (TextUtils.isEmpty(input)) {
                return input;
            }
            char[] array = input.toCharArray();
            // XOR with 2000 is its own inverse: 'A' (65) becomes 1937, and 1937 ^ 2000 gives 65
            // again, so the same method both encodes and decodes. Null or empty input is returned
            // as is.
            for (int i = 0; i < array.length; i++) {
                array[i] ^= 2000;
            }
            return new String(array);
        } catch (Throwable tr) {
        }
        return input;
    }

    public static byte[] readBytes(File file) {
        if (file == null) {
            return null;
        }
        // Null is returned alike for a missing file, a directory or a read error, so callers
        // cannot tell these cases apart.
        if (file.exists() && !file.isDirectory()) {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(file);
                return IoUtils.readStreamBytes(fis);
            } catch (Throwable tr) {
                Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + tr);
            } finally {
                IoUtils.closeQuietly(fis);
            }
        }
        return null;
    }

    public static String readString(File file) {
        byte[] data = readBytes(file);
        if (data == null) {
            return null;
        }
        try {
            // Uses the same decrypted charset name as writeString, so the bytes round-trip to the
            // encoded text before decodeString runs.
            String content = new String(data, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return decodeString(content);
        } catch (UnsupportedEncodingException e) {
            Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e);
        }
        return null;
    }

    /**
     * 对内容进行异或处理
     *
     * @param content 内容
     * @return 经过异或的字符串
     */
    public static String encodeString(String content) {
        try {
            StringBuilder builder = new StringBuilder(content);
            // The marker is inserted before the XOR, so it is scrambled too. isEncoded later
            // recognises it by XORing the leading chars back.
            builder.insert(0, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            content = builder.toString();
            content = xorString(content);
        } catch (Throwable tr) {
        }
        return content;
    }

    /**
     * 将异或字符串处理成普通字符串
     *
     * @param content 内容
     * @return 还原的字符串
     */
    public static String decodeString(String content) {
        try {
            if (TextUtils.isEmpty(content)) {
                return content;
            }
            // Text without the marker, such as a file written by other code, is returned unchanged
            // instead of being XORed.
            if (isEncoded(content)) {
                content = content.substring(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).length());
                content = xorString(content);
            }
        } catch (Throwable tr) {
        }
        return content;
    }
}
