package app.download;

import android.content.Context;

/** Writes new flags into an APK download's saved config; with download set, the download is asked for at once. */
public class CacheWriter {
    public static void updateEntry(Context context, String url, int flags, boolean download) {
        DownloadInfo2 info = ByteUnit.loadDownloadInfo(context, url);
        ByteUnit.saveDownloadInfo(context, new DownloadInfo2(info.url, info.fileName, info.taskId, info.savePath, flags,
                info.mimeType, info.userAgent, info.title, info.description, info.referer, info.etag, info.checksum,
                info.extraInfo, info.destDir, info.tag, info.cookie, info.sourceUrl, info.localName, info.state, info.createTime));
        if (download) {
            ApkDownloader.getInstance(context).reportPackage(url, info.taskId, flags, null);
        }
    }
}
