/*
 * File helpers for a folder under the app's files directory, plus hex encoding and file digests.
 * writeCacheFile and readCacheFile build a path from getFilesDir, a decrypted subfolder name and
 * the file name, then delegate to writeFile and readFirstLine. Errors are logged and swallowed, so
 * reads return null and failed writes do nothing. computeFileDigest streams a file through a
 * MessageDigest and hex-encodes the result with toHex.
 */
package cn.jiguang.store;

import android.content.Context;
import android.text.TextUtils;

import cn.jiguang.log.Logger2;

import app.ui.splash.progress.StringDecryptor;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.security.MessageDigest;

public class FileUtils {
    public static final char[] HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    public FileUtils() {
    }

    public static String getBaseDir(Context context) {
        return context.getFilesDir() + File.separator + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    /**
     * A null context makes this a no-op. Any failure is logged, not thrown.
     */
    public static void writeCacheFile(Context context, String fileName, String content) {
        if(context != null) {
            try {
                String path = context.getFilesDir() + File.separator + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + File.separator + fileName;
                writeFile(new File(path), content);
            } catch (Throwable e) {
                Logger2.error(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
            }

        }
    }

    /**
     * Only the first line of the file comes back, so content written with line breaks is cut short
     * on read. The result is null for a null context, a missing file or any error.
     */
    public static String readCacheFile(Context context, String fileName) {
        if(context == null) {
            return null;
        } else {
            try {
                String path = context.getFilesDir() + File.separator + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + File.separator + fileName;
                return readFirstLine(new File(path));
            } catch (Throwable e) {
                Logger2.error(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
                return null;
            }
        }
    }

    public static void writeFile(File file, String content) {
        BufferedWriter buffWriter = null;

        try {
            // An empty content removes an existing file
            if(file.exists() && TextUtils.isEmpty(content)) {
                file.delete();
            } else {
                // This branch is also reached when the file is absent and content is empty, which
                // leaves an empty file on disk.
                File parent = file.getParentFile();
                if(!parent.exists()) {
                    parent.mkdirs();
                }

                if(!file.exists()) {
                    file.createNewFile();
                }

                // FileWriter is opened without append, so the file ends up holding only the new
                // content.
                buffWriter = new BufferedWriter(new FileWriter(file));
                buffWriter.write(content);
                buffWriter.flush();
            }
        } catch (Throwable e) {
            Logger2.error(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
        } finally {
            // This runs on every path, including the delete branch, where buffWriter is still null
            // and closeQuietly ignores it.
            closeQuietly(buffWriter);
        }

    }

    /**
     * Returns null for a missing file or a read error. An empty file also gives null, because
     * readLine returns null at end of stream.
     */
    public static String readFirstLine(File file) {
        BufferedReader buffReader = null;

        String line;
        try {
            if(!file.exists()) {
                return null;
            }

            buffReader = new BufferedReader(new FileReader(file));
            line = buffReader.readLine();
        } catch (Throwable e) {
            Logger2.error(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
            line = null;
            return line;
        } finally {
            closeQuietly(buffReader);
        }

        return line;
    }

    /**
     * Null is ignored, and any exception from close is swallowed.
     */
    public static void closeQuietly(Closeable closeable) {
        if(closeable != null) {
            try {
                closeable.close();
            } catch (Throwable e) {
            }
        }

    }

    /**
     * Each byte becomes two uppercase hex digits, high nibble first. The mask avoids sign
     * extension: byte -1 masks with 240 to 0xF0, shifts to 15 and gives 'F', and its low nibble
     * gives 'F', so the result is "FF". Byte 0x0A gives "0A".
     */
    public static String toHex(byte[] bytes) {
        StringBuilder result = new StringBuilder(bytes.length * 2);

        for(int i = 0; i < bytes.length; ++i) {
            result.append(HEX_DIGITS[(bytes[i] & 240) >>> 4]).append(HEX_DIGITS[bytes[i] & 15]);
        }

        return result.toString();
    }

    /**
     * Returns "" if the file cannot be opened, reading fails or the algorithm named by the
     * decrypted string is unavailable. The stream is closed on both the normal path and the error
     * path.
     */
    public static String computeFileDigest(String filePath) {
        String digest = "";
        FileInputStream ins = null;

        try {
            File file = new File(filePath);
            Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), filePath + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + file.exists() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + file.length());
            ins = new FileInputStream(filePath);
            MessageDigest algorithm = MessageDigest.getInstance(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            // The file is read in 8192-byte chunks, so large files are never held in memory whole.
            byte[] buffer = new byte[8192];

            int len;
            while((len = ins.read(buffer)) != -1) {
                algorithm.update(buffer, 0, len);
            }

            ins.close();
            digest = toHex(algorithm.digest());
        } catch (Exception e) {
            if(ins != null) {
                try {
                    ins.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
            }

            e.printStackTrace();
        }

        Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), filePath + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + digest);
        return digest;
    }
}
