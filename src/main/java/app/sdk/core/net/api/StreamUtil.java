/*
 * Reads an input stream fully into a byte array in one of three ways: raw deflate decoding through
 * text lines, plain copying, or gzip decoding. Each method returns null on any exception instead
 * of throwing, so callers must check for null.
 */
package app.sdk.core.net.api;

import app.ui.splash.progress.StringDecryptor;
import app.io.IoUtils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

public class StreamUtil {

    /**
     * Decoded bytes are read as text in the platform default charset, then re-encoded with a
     * separately named charset.
     */
    public static byte[] inflateToBytes(InputStream inputStream) {
        InflaterInputStream inflaterInputStream = null;
        BufferedReader reader = null;
        try {
            // raw deflate data without a zlib header
            inflaterInputStream = new InflaterInputStream(inputStream, new Inflater(true));
            reader = new BufferedReader(new InputStreamReader(inflaterInputStream));
            StringBuilder builder = new StringBuilder();

            while (true) {
                // readLine strips line terminators, so the lines are joined with no separators
                // between them.
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                builder.append(line);
            }

            return builder.toString().getBytes(StringDecryptor.decrypt(new byte[] {}, new byte[]{}));
        } catch (Exception e) {
            return null;
        } finally {
            IoUtils.closeQuietly((java.io.Closeable) null);
            IoUtils.closeQuietly(inflaterInputStream);
            // Closing the reader also closes the inflater stream and the caller's input stream
            // beneath it.
            IoUtils.closeQuietly(reader);
        }
    }

    public static byte[] readAllBytes(InputStream inputStream) {
        ByteArrayOutputStream baos = null;
        try {
            // available() only sizes the initial buffer; the output still grows past it as data
            // arrives.
            baos = new ByteArrayOutputStream(inputStream.available());
            byte[] buffer = new byte[8000];
            while (true) {
                int bytesRead = inputStream.read(buffer);
                // A read of zero or fewer bytes ends the loop, so end of stream returns what was
                // collected.
                if (bytesRead > 0) {
                    baos.write(buffer, 0, bytesRead);
                } else {
                    baos.flush();
                    return baos.toByteArray();
                }
            }
        } catch (Exception e) {
            return null;
        } finally {
            IoUtils.closeQuietly((java.io.Closeable) null);
            IoUtils.closeQuietly((java.io.Closeable) null);
            // Only the output buffer is closed here; the caller's input stream stays open.
            IoUtils.closeQuietly(baos);
        }
    }

    public static byte[] gunzipToBytes(InputStream inputStream) {
        ByteArrayOutputStream bos = null;
        GZIPInputStream gzipInputStream = null;
        try {
            // The constructor reads the gzip header at once, so input that is not gzip throws here
            // and the method returns null.
            gzipInputStream = new GZIPInputStream(inputStream);
            bos = new ByteArrayOutputStream(gzipInputStream.available());
            byte[] buffer = new byte[1024];

            while (true) {
                int length  = gzipInputStream.read(buffer, 0, 1024);
                if (length == -1) {
                    break;
                }
                bos.write(buffer, 0, length);
            }

            bos.flush();
            return bos.toByteArray();
        } catch (Exception e) {
            return null;
        } finally {
            // Closing the gzip stream also closes the caller's input stream.
            IoUtils.closeQuietly(gzipInputStream);
            IoUtils.closeQuietly(bos);
        }
    }
}
