/*
 * Provides a symmetric cipher helper on javax.crypto and GZIP helpers for byte arrays and streams.
 * decrypt and encrypt both go through cipher, which takes its algorithm and transformation names
 * from StringDecryptor. cipher returns an empty array on any failure instead of throwing. gzip and
 * gunzip wrap arrays in in-memory streams and run them through gzipCopy and gunzipCopy, which move
 * data in 1024-byte chunks.
 */
package com.kwad.sdk.core.security;

import com.kwad.sdk.core.log.Logger2;
import app.io.IoUtils;

import app.ui.splash.progress.StringDecryptor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class CryptoUtils {

    /**
     * Resolved once when the class loads; decrypt uses it to turn the key string into bytes.
     */
    public static final Charset UTF_8 = Charset.forName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

    public static byte[] decrypt(String secretKey, byte[] secret) {
        return cipher(secretKey.getBytes(UTF_8), secret, Cipher.DECRYPT_MODE);
    }

    /**
     * Any exception during key setup, cipher lookup or doFinal is logged and turns into an empty
     * array. Callers therefore see failure as a zero-length result, not as an exception.
     */
    public static byte[] cipher(byte[] secretKey, byte[] secret, int mode) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(secretKey, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            Cipher cipher = Cipher.getInstance(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            cipher.init(mode, secretKeySpec);
            return cipher.doFinal(secret);
        } catch (Exception e) {
            Logger2.printStackTrace(e);
        }
        return new byte[0];
    }

    public static byte[] encrypt(byte[] secretKey, byte[] plain) {
        return cipher(secretKey, plain, Cipher.ENCRYPT_MODE);
    }

    public static void gzipCopy(InputStream in, OutputStream out) throws IOException {
        GZIPOutputStream gzipOut = null;
        try {
            gzipOut = new GZIPOutputStream(out);
            byte[] buffer = new byte[1024];
            int readCount;
            // read returns -1 at end of stream, and only readCount bytes of each chunk are
            // written. A 2348-byte input, for example, writes 1024, 1024, then 300 bytes.
            while ((readCount = in.read(buffer, 0, 1024)) != -1) {
                gzipOut.write(buffer, 0, readCount);
            }
            // finish writes the remaining compressed data and the GZIP trailer; without it the
            // output would be incomplete.
            gzipOut.finish();
            gzipOut.flush();
        } finally {
            IoUtils.closeQuietly(gzipOut);
        }
    }

    public static void gunzipCopy(InputStream in, OutputStream out) throws IOException {
        GZIPInputStream gunzipIn = null;
        try {
            // The GZIPInputStream constructor reads the header at once, so input that is not GZIP,
            // or is empty, fails here with an IOException.
            gunzipIn = new GZIPInputStream(in);
            byte[] buffer = new byte[1024];
            int readCount;
            while ((readCount = gunzipIn.read(buffer, 0, 1024)) != -1) {
                out.write(buffer, 0, readCount);
            }
        } finally {
            IoUtils.closeQuietly(gunzipIn);
        }
    }

    public static byte[] gzip(byte[] bytes) throws IOException {
        ByteArrayInputStream in = null;
        ByteArrayOutputStream out = null;
        try {
            in = new ByteArrayInputStream(bytes);
            out = new ByteArrayOutputStream();
            gzipCopy(in, out);
            // The array is taken after gzipCopy has called finish, so it holds the whole
            // compressed stream including the trailer.
            byte[] gzippedBytes = out.toByteArray();
            out.flush();
            return gzippedBytes;
        } finally {
            IoUtils.closeQuietly(out);
            IoUtils.closeQuietly(in);
        }
    }

    public static byte[] gunzip(byte[] bytes) throws IOException {
        ByteArrayInputStream in = null;
        ByteArrayOutputStream out = null;
        try {
            in = new ByteArrayInputStream(bytes);
            out = new ByteArrayOutputStream();
            gunzipCopy(in, out);
            byte[] gunzipBytes = out.toByteArray();
            out.flush();
            return gunzipBytes;
        } finally {
            IoUtils.closeQuietly(out);
            IoUtils.closeQuietly(in);
        }
    }

}
