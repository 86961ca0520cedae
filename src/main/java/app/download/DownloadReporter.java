package app.download;

/** What a downloader tells its reporters about each download; every event is ignored unless overridden. */
public class DownloadReporter {
    public void onDownloadCreate(long downloadId) {
    }

    public void onDownloadStart(long downloadId) {
    }

    public void onDownloadSuccess(long downloadId, String filePath) {
    }

    public void onProgressChanged(long downloadId, long pos, long total) {
    }

    public void onDownloadPaused(long downloadId) {
    }

    public void onDownloadFailed(long downloadId, String reason) {
    }

    public void onDownloadOnWait(long downloadId, int statusCode) {
    }

    public void onStartDownloadPrepared(long downloadId, String filePath) {
    }

    /** A reporter that waits for one download's end: a success reaches onDownloadCompleted. */
    public static class Listener extends DownloadReporter {
        @Override
        public void onDownloadSuccess(long downloadId, String filePath) {
            onDownloadCompleted(downloadId, filePath);
        }

        public void onDownloadCompleted(long downloadId, String filePath) {
        }
    }
}
