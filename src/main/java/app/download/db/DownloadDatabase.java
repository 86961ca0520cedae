package app.download.db;

import android.content.Context;

public class DownloadDatabase {
    private static DownloadDatabase instance;

    // replace the extension of a file that was named before a redirect changed its type
    public boolean visible;

    public static synchronized DownloadDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadDatabase();
        }
        return instance;
    }
}
