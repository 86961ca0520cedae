package app.download.db;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

/** One download of the manager: where it comes from, where it lands and how far it got. */
public class DownloadTask {
    public long id;
    public String url;
    public String redirectUrl;
    public String encodedUrl;
    public String userAgent;
    public String etag;
    public String fileName;
    public String filePath;
    public String mimeType;
    public String tag;
    public int flags;
    public int status = 190;
    public int errorCode;
    public String statusMessage;
    public long contentLength = -1;
    public long totalBytes;
    public long bytesDone;
    public boolean resumable;
    public final List<Pair<String, String>> requestHeaders = new ArrayList<>();

    public List<Pair<String, String>> getRequestHeaders() {
        return requestHeaders;
    }

    public void markComplete() {
        status = 200;
    }

    // the server refused the conditional request: start over from the first byte
    public void resetDownload() {
        bytesDone = 0;
        etag = null;
        requestHeaders.clear();
    }

    public void notifyError(int status, int httpCode, String message) {
        this.status = status;
        this.errorCode = httpCode;
        this.statusMessage = message;
    }
}
