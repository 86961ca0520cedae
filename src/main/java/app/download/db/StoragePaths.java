package app.download.db;

import android.content.Context;
import android.os.Environment;

public class StoragePaths {
    public static String getStoragePath(Context context) {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    }
}
