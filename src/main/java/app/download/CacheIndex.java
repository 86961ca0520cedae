package app.download;

import android.content.Context;

/** Which APK downloads have a saved config (ByteUnit.saveDownloadInfo): only those may be downloaded. */
public class CacheIndex {
    private static CacheIndex instance;

    public static synchronized CacheIndex getInstance(Context context) {
        if (instance == null) {
            instance = new CacheIndex();
        }
        return instance;
    }

    public static Entry newEntryFromConfig(DownloadInfo2 info) {
        return new Entry(info.url, info.createTime);
    }

    public boolean isCached(Entry entry) {
        return entry.savedAt > 0;
    }

    public static class Entry {
        public final String url;
        public final long savedAt;

        public Entry(String url, long savedAt) {
            this.url = url;
            this.savedAt = savedAt;
        }
    }
}
