/*
 * Feeds entries into a ZipWriter. One method streams an existing entry from an EntrySource; the
 * other adds a local file as a stored entry. Both call putNextEntry, pump 4096-byte chunks through
 * write, then call closeEntry, and close the input in a finally block.
 */
package app.core.util.archive.common;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ZipCopier {
    public static void copyEntry(EntrySource zf, EntryInfo srcEntry, ZipWriter out) throws IOException {
        InputStream in = null;
        try {
            in = zf.open(srcEntry);
            // A copy is passed, so putNextEntry's overwrites of comment, extra, DOS time and
            // method land on it, not on srcEntry.
            EntryInfo dstEntry = new EntryInfo(srcEntry);
            out.putNextEntry(dstEntry);
            byte[] buf = new byte[4096];
            while (true) {
                int count = in.read(buf);
                if (count == -1) {
                    break;
                }
                out.write(buf, 0, count);
            }
            // Records this entry in the writer's central directory buffer.
            out.closeEntry();
        } finally {
            if (in != null) {
                in.close();
            }
        }
    }

    public static void addFile(EntryInfo entryPath, File file, long modificationTime, ZipWriter out) throws IOException {
        EntryInfo dstEntry = new EntryInfo(entryPath);
        // Method 0 means stored. putNextEntry then rejects an entry whose compressed size differs
        // from its size, so both are set to the file length.
        dstEntry.setMethod(0);
        dstEntry.setCompressedSize(file.length());
        dstEntry.setSize(file.length());
        // Keep the given modification time.
        dstEntry.setTime(modificationTime);
        // Copy the contents.
        BufferedInputStream in = null;
        try {
            in = new BufferedInputStream(new FileInputStream(file));
            // putNextEntry overwrites fields of the entry it is given, so it gets a fresh copy and
            // dstEntry stays unchanged.
            out.putNextEntry(new EntryInfo(dstEntry));
            byte[] buf = new byte[4096];
            while (true) {
                int count = in.read(buf);
                if (count == -1) {
                    break;
                }
                out.write(buf, 0, count);
            }
            out.closeEntry();
        } finally {
            // Close the file even if we failed.
            if (in != null) {
                in.close();
            }
        }
    }
}
