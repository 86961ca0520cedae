/*
 * Wraps a stream and totals in bytesRead every byte consumed through its read and skip overrides,
 * each of which calls the wrapped stream directly.
 */
package sdk.client.core.net;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class CountingInputStream extends FilterInputStream {

  public long bytesRead = 0L;
  public InputStream source;

  public CountingInputStream(InputStream source) {
    super(source);
    this.source = source;
  }

  @Override public int read() throws IOException {
    int data = source.read();
    // -1 marks the end of the stream, not a byte
    if (data != -1) {
      bytesRead++;
    }
    return (data);
  }

  @Override public int read(byte[] data) throws IOException {
    int len = source.read(data);
    // End of stream (-1) and zero-length reads add nothing to the count.
    if (len > 0) {
      bytesRead+=len;
    }
    return len;
  }

  @Override public int read(byte[] data, int offset, int length) throws IOException {
    int len = source.read(data, offset, length);
    if (len > 0) {
      bytesRead+=len;
    }
    return len;
  }

  @Override public long skip(long n) throws IOException {
    long len = source.skip(n);
    // Adds the count actually skipped, which may be below n.
    bytesRead+=len;
    return len;
  }
}
