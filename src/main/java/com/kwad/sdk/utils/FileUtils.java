package com.kwad.sdk.utils;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

/**
 * Opens the files of the Kuaishou SDK parts.
 */
public final class FileUtils {
    private FileUtils() {
    }

    /** The file's stream, or null when it can't be opened. */
    public static BufferedInputStream openStream(String path) {
        try {
            return new BufferedInputStream(new FileInputStream(path));
        } catch (FileNotFoundException e) {
            return null;
        }
    }
}
