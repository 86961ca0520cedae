package com.ss.android.filehash;

import java.io.IOException;

/** What FileHasher reads a file's blocks from. */
public interface DataSource {
    long length() throws IOException;

    void close() throws IOException;

    int read(byte[] buffer, int offset, int count) throws IOException;

    void seek(long position, long length) throws IOException;
}
