package app.download.db;

public interface DownloadListener {
    void onProgress(long bytesDone, long totalBytes);
}
