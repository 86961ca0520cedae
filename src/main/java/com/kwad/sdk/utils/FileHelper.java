package com.kwad.sdk.utils;

import java.io.File;
import java.io.IOException;

/**
 * Makes the folders of the Kuaishou SDK parts.
 */
public final class FileHelper {
    private FileHelper() {
    }

    public static void ensureDir(File dir) throws IOException {
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot make " + dir);
        }
    }
}
