/*
 * Wraps an input stream and counts the bytes consumed through read and skip in the public
 * bytesRead field.
 */
package app.sdk.core.net.api;

import java.io.IOException;
import java.io.InputStream;

public class CountingInputStream extends java.io.FilterInputStream {
    public long bytesRead = 0;
    public InputStream source;

    public CountingInputStream(InputStream in) {
        super(in);
        source = in;
    }

    @Override
    public int read() throws IOException {
        // -1 marks the end of the stream and is not counted.
        int readByte = source.read();
        if (readByte != -1) {
            bytesRead++;
        }
        return readByte;
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        // Reads from source directly rather than through super, because FilterInputStream would
        // route this call to the three-argument read and the bytes would be counted twice.
        int length = source.read(buffer);
        if (length > 0) {
            bytesRead += length;
        }
        return length;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int actual = source.read(buffer, offset, length);
        if (actual > 0) {
            bytesRead += actual;
        }
        return actual;
    }

    @Override
    public long skip(long bytesToSkip) throws IOException {
        long skipped = source.skip(bytesToSkip);
        bytesRead += skipped;
        return skipped;
    }


}
