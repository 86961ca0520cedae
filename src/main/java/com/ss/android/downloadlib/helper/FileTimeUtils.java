package com.ss.android.downloadlib.helper;

import java.io.File;

public class FileTimeUtils {
    /** When the file was last written, in milliseconds. */
    public static long getFileTime(File file) {
        return file.lastModified();
    }
}
