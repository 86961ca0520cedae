package app.core.util.archive.common;

import java.io.IOException;
import java.io.InputStream;

/** A zip archive being read: the data of one of its entries. */
public interface EntrySource {
    InputStream open(EntryInfo entry) throws IOException;
}
