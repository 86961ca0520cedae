/*
 * Small stream helpers. One reads a single byte and returns -1 at end of stream. The other keeps
 * reading until an exact byte count has arrived, and throws EOFException if the stream ends first.
 */
package app.core.util.archive.common;

import app.ui.splash.progress.StringDecryptor;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicReference;

public final class StreamUtils {

    static {
        // Created and discarded; has no effect.
        new AtomicReference<byte[]>();
    }

    public static int readUnsignedByte(InputStream inputStream) throws IOException {
        byte[] buffer = new byte[1];
        int b = inputStream.read(buffer, 0, 1);
        if (b != -1) {
            // Masking maps the signed byte to 0–255, so -1 stays distinct as the end-of-stream
            // marker.
            return buffer[0] & 0xff;
        }
        return -1;
    }

    public static void readFully(InputStream inputStream, byte[] dst, int offset, int byteCount) throws IOException {
        // A zero count returns before any null or bounds check runs.
        if (byteCount == 0) {
            return;
        }
        if (inputStream == null) {
            throw new NullPointerException(StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}));
        }
        if (dst == null) {
            throw new NullPointerException(StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}));
        }
        ArrayChecks.checkBounds(dst.length, offset, byteCount);
        // A read may return fewer bytes than asked. For example, asking for 10 and getting 4
        // leaves 6 to read, starting at offset+4.
        while (byteCount > 0) {
            int bytesRead = inputStream.read(dst, offset, byteCount);
            if (bytesRead < 0) {
                throw new EOFException();
            }
            offset += bytesRead;
            byteCount -= bytesRead;
        }
    }
}
