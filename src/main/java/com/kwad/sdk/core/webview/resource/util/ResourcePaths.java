package com.kwad.sdk.core.webview.resource.util;

import android.content.Context;

import java.io.File;

/**
 * Where a web page's offline package lies: its folder and the index file that lists its files.
 */
public final class ResourcePaths {
    private static final String ROOT_DIR = "ksad_web_packages";
    private static final String INDEX_FILE = "index.json";

    private ResourcePaths() {
    }

    public static String getDirPath(Context context, String packageId) {
        return new File(new File(context.getFilesDir(), ROOT_DIR), packageId).getPath();
    }

    public static String getFilePath(Context context, String packageId) {
        if (packageId == null) {
            return null;
        }
        return new File(getDirPath(context, packageId), INDEX_FILE).getPath();
    }
}
