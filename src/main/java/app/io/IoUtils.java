/*
 * Holds stream helpers. Some close a resource, either swallowing IOException or handing it to a
 * handler. Others copy an input stream to an output stream through a byte buffer, or read into an
 * array up to, or exactly, a given length. copy passes an 8192-byte buffer through copyBuffered to
 * copyWithBuffer; copyCount and readBytes build on copy. readFully builds on readUpTo and throws
 * EOFException when the stream ends early.
 */
package app.io;

import java.io.ByteArrayOutputStream;
import app.ui.splash.progress.StringDecryptor;

import java.io.Closeable;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.util.function.Consumer;

public class IoUtils {

    static {
        char separatorChar = File.separatorChar;
        System.lineSeparator();
    }

    @Deprecated
    public static void closeAll(Closeable... closeables) {
        // A null array is ignored, and null elements are skipped inside closeAndHandle.
        if (closeables == null) {
            return;
        }

        for (Closeable c : closeables) {
            closeQuietly(c);
        }
    }

    public static void disconnect(java.net.HttpURLConnection connection) {
        if (connection != null) {
            connection.disconnect();
        }
    }

    @Deprecated
    public static void closeQuietly(Closeable closeable) {
        // A null handler makes close failures silent.
        closeAndHandle(closeable, null);
    }

    /**
     * Only IOException is caught, so runtime exceptions from close still propagate.
     */
    public static void closeAndHandle(Closeable closeable, Consumer<IOException> ceHandler) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                if (ceHandler != null) {
                    ceHandler.accept(e);
                }
            }
        }
    }

    @Deprecated
    public static void closeQuietly(InputStream input) {
        closeQuietly((Closeable) input);
    }

    @Deprecated
    public static void closeQuietly(OutputStream output) {
        closeQuietly((Closeable) output);
    }

    @Deprecated
    public static void closeQuietly(Reader reader) {
        closeQuietly((Closeable) reader);
    }

    @Deprecated
    public static void closeQuietly(Writer writer) {
        closeQuietly((Closeable) writer);
    }

    public static long copy(InputStream inputStream, OutputStream outputStream) throws IOException {
        return copyBuffered(inputStream, outputStream, 8192);
    }

    public static int copyCount(InputStream inputStream, OutputStream outputStream) throws IOException {
        final long count = copy(inputStream, outputStream);
        // A count above Integer.MAX_VALUE returns −1, even though every byte was still copied.
        if (count > Integer.MAX_VALUE) {
            return -1;
        }
        return (int) count;
    }

    public static long copyBuffered(InputStream inputStream, OutputStream outputStream, int bufferSize) throws IOException {
        return copyWithBuffer(inputStream, outputStream, new byte[bufferSize]);
    }

    public static long copyWithBuffer(InputStream inputStream, OutputStream outputStream, byte[] buffer) throws IOException {
        long count = 0;
        // A null input copies nothing and returns 0. A null output with a non-null input fails at
        // the first write with NullPointerException.
        if (inputStream != null) {
            int br;
            while (-1 != (br = inputStream.read(buffer))) {
                outputStream.write(buffer, 0, br);
                count += br;
            }
        }
        return count;
    }

    public static byte[] readBytes(InputStream inputStream) throws IOException {
        // try-with-resources closes only the byte array stream; the input is left open for the
        // caller.
        try (ByteArrayOutputStream output = new ByteArrayOutputStream()) {
            // The −1 overflow result is ignored; the copied bytes are returned either way.
            copyCount(inputStream, output);
            return output.toByteArray();
        }
    }

    public static int readUpTo(final InputStream input, final byte[] buffer, final int offset, final int length)
            throws IOException {
        // A negative length is rejected with a message ending in that length. A length of zero
        // returns 0 without reading.
        if (length < 0) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + length);
        }
        int remaining = length;
        while (remaining > 0) {
            // Example: with length 10, if the first read gets 4 bytes, remaining becomes 6 and the
            // next read fills from offset+4 for up to 6 bytes.
            final int location = length - remaining;
            final int count = input.read(buffer, offset + location, remaining);
            if (-1 == count) { // EOF
                break;
            }
            remaining -= count;
        }
        // This is the number of bytes actually stored. It is smaller than length only when end of
        // stream came first.
        return length - remaining;
    }

    public static void readFully(InputStream input, byte[] buffer) throws IOException {
        readFully(input, buffer, 0, buffer.length);
    }

    public static void readFully(InputStream input, byte[] buffer, int offset, int length) throws IOException {
        final int actual = readUpTo(input, buffer, offset, length);
        if (actual != length) {
            // The message carries both the requested length and the number of bytes actually read.
            throw new EOFException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + length + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + actual);
        }
    }
}
