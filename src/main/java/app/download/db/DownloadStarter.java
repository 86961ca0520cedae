package app.download.db;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Fetches the body of a task's address into its file and reports each chunk. */
public class DownloadStarter {
    public static String startDownload(Context context, String url, String fileName, String etag, String referer,
                                       String mimeType, int flags, long contentLength, DownloadListener listener) {
        String path = fileName.startsWith("file:") ? Uri.parse(fileName).getPath() : fileName;
        File file = new File(path);
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(NetworkConfig.getRefreshIntervalMillis(context));
            conn.setReadTimeout(NetworkConfig.getSyncIntervalMillis(context));
            int code = conn.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                DownloadException.fromResponse(code, conn.getResponseMessage());
            }
            long total = contentLength > 0 ? contentLength : conn.getContentLengthLong();
            File parent = file.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                throw new DownloadException(492, parent.getPath());
            }
            long done = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (listener != null) {
                        listener.onProgress(done, total);
                    }
                }
            }
            if (total > 0 && done < total) {
                throw new DownloadException(495, "unexpected end of stream");
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            throw new DownloadException(495, e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
