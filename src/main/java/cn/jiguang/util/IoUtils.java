/*
 * Stream helpers: closing any Closeable while ignoring failures, and reading an InputStream into a
 * byte array sized by its available() count.
 */
package cn.jiguang.util;

import app.ui.splash.progress.StringDecryptor;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public class IoUtils {

    public static void closeQuietly(Closeable c) {
        if (c != null) {
            // Any Throwable from close is swallowed, so cleanup paths never see a failure.
            try {
                c.close();
            } catch (Throwable ignored) {
            }
        }
    }

    public static byte[] readStreamBytes(InputStream inputStream) throws IOException {
        if(inputStream == null)
            throw new IOException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // available() gives the bytes readable without blocking; that count alone sets the array
        // length, so an empty stream yields a zero-length array.
        int byteCount = inputStream.available();
        byte[] bytes = new byte[byteCount];
        inputStream.read(bytes);
        return bytes;
    }

}
