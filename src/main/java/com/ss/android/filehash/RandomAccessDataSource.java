/*
 * Adapts a RandomAccessFile to DataSource so that FileHasher can read blocks of a file by
 * position.
 */
package com.ss.android.filehash;

import app.ui.splash.progress.StringDecryptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

public class RandomAccessDataSource implements DataSource {
    public final RandomAccessFile file;

    public RandomAccessDataSource(File file) throws FileNotFoundException {
        // The file is opened here, so a missing path fails at construction with
        // FileNotFoundException; close() releases it.
        this.file = new RandomAccessFile(file, StringDecryptor.decrypt(new byte[]{111}, new byte[]{29, 111}));
    }

    @Override
    public long length() throws IOException {
        return this.file.length();
    }

    @Override
    public void close() throws IOException {
        this.file.close();
    }

    @Override
    public int read(byte[] buffer, int offset, int count) throws IOException {
        return this.file.read(buffer, offset, count);
    }

    @Override
    public void seek(long position, long length) throws IOException {
        // Only the position is used; the length argument is ignored.
        this.file.seek(position);
    }
}
