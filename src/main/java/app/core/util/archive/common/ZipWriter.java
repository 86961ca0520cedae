package app.core.util.archive.common;

import app.ui.splash.progress.StringDecryptor;

import java.io.ByteArrayOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.zip.ZipException;

/**
 * A stream for writing ZIP files.
 */
public class ZipWriter extends FilterOutputStream {

    public static final byte[] EMPTY = new byte[0];

    public static long writeIntLE(OutputStream out, long value) throws IOException {
        out.write((int) ((value >> 0) & 0xff));
        out.write((int) ((value >> 8) & 0xff));
        out.write((int) ((value >> 16) & 0xff));
        out.write((int) ((value >> 24) & 0xff));
        return value;
    }

    public static int writeShortLE(OutputStream out, int value) throws IOException {
        out.write((value >> 0) & 0xff);
        out.write((value >> 8) & 0xff);
        return value;
    }

    public boolean zip64;
    public final HashSet<String> names = new HashSet<String>();
    public EntryInfo current;
    public ByteArrayOutputStream cdBuffer;
    public long written;
    public byte[] comment;
    public byte[] nameBytes;
    public byte[] entryComment;
    public int method;

    /**
     * Constructs a new {@code ZipWriter} that writes a zip archive to {@code out}.
     *
     * @param out the stream to write to.
     */
    public ZipWriter(OutputStream out) {
        this(out, false);
    }

    /**
     * Constructs a new {@code ZipWriter} that writes a zip archive to {@code out}.
     *
     * @param out   the stream to write to.
     * @param zip64 ignored
     */

    public ZipWriter(OutputStream out, boolean zip64) {
        super(out);
        this.comment = EMPTY;
        this.method = 8;
        this.cdBuffer = new ByteArrayOutputStream();
        this.written = 0;
    }

    /**
     * Writes the end-of-zip data to the underlying stream.
     */
    public void writeEndOfCentralDirectory() throws IOException {
        if (out == null)
            throw new IOException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (cdBuffer == null)
            return;
        if (names.isEmpty()) {
            throw new ZipException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        if (current != null) {
            closeEntry();
        }
        int sizeOfCD = cdBuffer.size();
        // Write the central directory end.
        writeIntLE(cdBuffer, 101010256L);
        writeShortLE(cdBuffer, 0); // This disk number.
        writeShortLE(cdBuffer, 0); // Central directory disk number.

        if (zip64) {
            writeShortLE(cdBuffer, 0xffff); // Total number of entries in this disk.
            writeShortLE(cdBuffer, 0xffff); // Total number of entries.
            writeIntLE(cdBuffer, 0xffffffffl); // Size of the central directory in bytes.
            writeIntLE(cdBuffer, 0xffffffffl); // Offset of the central directory.
        } else {
            writeShortLE(cdBuffer, names.size()); // Total number of entries in this disk.
            writeShortLE(cdBuffer, names.size()); // Total number of entries.
            writeIntLE(cdBuffer, sizeOfCD); // Size of the central directory in bytes.
            writeIntLE(cdBuffer, written); // Offset of the central directory.
        }
        // The file comment's length.
        writeShortLE(cdBuffer, comment.length);
        if (comment.length > 0) {
            cdBuffer.write(comment);
        }
        // Write everything out.
        cdBuffer.writeTo(out);
        cdBuffer = null;
    }

    /**
     * Closes this stream, and its underlying {@code OutputStream}.
     */
    @Override
    public void close() throws IOException {
        if (out != null) {
            writeEndOfCentralDirectory();
            out.close();
            out = null;
        }
    }

    /**
     * Begins writing a new entry.
     *
     * @param entry the entry.
     */
    public void putNextEntry(EntryInfo entry) throws IOException {
        if (current != null) {
            closeEntry();
        }
        int storeMethod = entry.getMethod();
        if (storeMethod == -1) {
            storeMethod = method;
        }
        if (storeMethod == 0) {
            if (entry.getSize() == -1) {
                entry.setSize(entry.getCompressedSize());
            } else if (entry.getCompressedSize() == -1) {
                entry.setCompressedSize(entry.getSize());
            }
            if (entry.getCrc() == -1) {
                throw new ZipException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            if (entry.getCompressedSize() == -1) {
                throw new ZipException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            if (entry.compressedSize != entry.size) {
                throw new ZipException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        }
        ensureOpen();
        entry.comment = null;
        entry.extra = null;
        entry.dosTime = 40691;
        entry.dosDate = 18698;
        nameBytes = entry.name.getBytes(ZipCharsets.CHARSET);
        checkSize(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), nameBytes);
        entryComment = EMPTY;
        String entryCommentString = entry.comment;
        if (entryCommentString != null) {
            entryComment = entryCommentString.getBytes(ZipCharsets.CHARSET);
            checkSize(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), entryComment);
        }
        entry.setMethod(storeMethod);
        current = entry;
        // Offset of the entry.
        current.localHeaderOffset = written;
        // Remember the name; the set gives the entry count.
        names.add(current.name);
        int flags = (storeMethod == 0) ? 0 : 8;
        // Mark names and comments with the language encoding flag.
        flags |= 0x800;
        // Write the local file header.
        writeIntLE(out, 67324752L);
        writeShortLE(out, 20);
        writeShortLE(out, flags);
        writeShortLE(out, storeMethod);
        writeShortLE(out, current.dosTime);
        writeShortLE(out, current.dosDate);
        if (storeMethod == 0) {
            writeIntLE(out, current.crc);
            writeIntLE(out, current.compressedSize);
            writeIntLE(out, current.compressedSize);
        } else {
            // CRC-32 and sizes follow in the data descriptor.
            writeIntLE(out, 0);
            writeIntLE(out, 0);
            writeIntLE(out, 0);
        }
        writeShortLE(out, nameBytes.length);
        if (current.extra != null) {
            writeShortLE(out, current.extra.length);
        } else {
            writeShortLE(out, 0);
        }
        out.write(nameBytes);
        if (current.extra != null) {
            out.write(current.extra);
        }
    }

    /**
     * Closes the current entry.
     */
    public void closeEntry() throws IOException {
        ensureOpen();
        if (current == null) {
            return;
        }
        // Local header size, plus the data descriptor when one is written.
        long sizeAdjustment = 30;
        if (current.getMethod() != 0) {
            sizeAdjustment = 46;
            // Write the data descriptor for this entry.
            writeIntLE(out, 134695760L);
            writeIntLE(out, current.crc);
            writeIntLE(out, current.size);
            writeIntLE(out, current.compressedSize);
        }
        int flags = (current.getMethod() == 0) ? 0 : 8;
        flags |= 0x800;
        // Record the details in the central directory.
        writeIntLE(cdBuffer, 33639248L);
        writeShortLE(cdBuffer, 20);
        writeShortLE(cdBuffer, 20);
        writeShortLE(cdBuffer, flags);
        writeShortLE(cdBuffer, current.getMethod());
        writeShortLE(cdBuffer, current.dosTime);
        writeShortLE(cdBuffer, current.dosDate);
        writeIntLE(cdBuffer, current.crc);
        sizeAdjustment += current.getMethod() == 8 ? current.getSize() : current.getCompressedSize();
        writeIntLE(cdBuffer, current.getSize());
        writeIntLE(cdBuffer, current.getCompressedSize());
        writeShortLE(cdBuffer, nameBytes.length);
        if (current.extra != null) {
            writeShortLE(cdBuffer, current.extra.length);
            sizeAdjustment += current.extra.length;
        } else {
            // No extra.
            writeShortLE(cdBuffer, 0);
        }
        sizeAdjustment += nameBytes.length;
        // Length of the comment for this record.
        writeShortLE(cdBuffer, entryComment.length);
        // Start disk number.
        writeShortLE(cdBuffer, 0);
        // Internal file attributes.
        writeShortLE(cdBuffer, 0);
        // External file attributes: we have nothing to say.
        writeIntLE(cdBuffer, 0);
        writeIntLE(cdBuffer, current.localHeaderOffset);
        cdBuffer.write(nameBytes);
        nameBytes = null;
        if (current.extra != null) {
            cdBuffer.write(current.extra);
        }
        // Update the written bytes for the start of the next entry.
        written += sizeAdjustment;
        // Write out and reset the per-entry comment, if any.
        if (entryComment.length > 0) {
            cdBuffer.write(entryComment);
            entryComment = EMPTY;
        }
        current = null;
    }

    public final void checkSize(String what, byte[] bytes) {
        if (bytes.length > 0xffff) {
            throw new IllegalArgumentException(what + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + bytes.length
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes bytes into the current entry.
     */
    @Override
    public void write(byte[] buffer, int offset, int byteCount) throws IOException {
        ArrayChecks.checkBounds(buffer.length, offset, byteCount);
        if (current == null) {
            throw new ZipException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        if (current.getMethod() == 0) {
            out.write(buffer, offset, byteCount);
        } else {
            out.write(buffer, offset, byteCount);
        }
    }

    /**
     * Sets the archive comment.
     */
    public void setComment(String comment) {
        if (comment == null) {
            this.comment = EMPTY;
            return;
        }
        byte[] commentBytes = comment.getBytes(ZipCharsets.CHARSET);
        checkSize(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), commentBytes);
        this.comment = commentBytes;
    }

    public final void ensureOpen() throws IOException {
        if (cdBuffer == null) {
            throw new IOException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
