package app.crash.report;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;

/**
 * What a crash report offers its plug-ins: named values and data, files in its directory,
 * and how each entry is looked up again on the next report. A report is written to its
 * serial file with Java serialization, so it and its parts are Serializable.
 */
public interface CacheContract extends Serializable {

    enum EntryType {
        SIMPLE, ALTERNATE, CONCAT, DUAL, DEFAULT, DUMPED
    }

    void setEntryType(String prefix, EntryType type);

    CacheWriter getWriter();

    CacheFiles getFileStore();

    interface CacheWriter extends Serializable {
        void putFile(String key, File file) throws FileNotFoundException;

        void putStream(String key, InputStream data);

        void putText(String key, String data);

        void putString(String key, String value);

        byte[] getBytes(String key);
    }

    interface CacheFiles extends Serializable {
        void storeFile(String key, File file) throws IOException;

        File getFile(String relPath);
    }
}
