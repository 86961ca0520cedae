package app.download.db;

/** A failed download with the status the task ends in (4xx/5xx HTTP codes, 49x local errors). */
public class DownloadException extends RuntimeException {
    public final int statusCode;

    public DownloadException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public DownloadException(int statusCode, Throwable cause) {
        super(cause == null ? null : cause.getMessage(), cause);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public static void fromResponse(int responseCode, String message) {
        int status;
        if (responseCode >= 400 && responseCode < 600) {
            status = responseCode;
        } else if (responseCode >= 300 && responseCode < 400) {
            status = 493;
        } else {
            status = 494;
        }
        throw new DownloadException(status, message);
    }
}
