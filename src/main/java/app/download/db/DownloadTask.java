package app.download.db;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

/** One download of the manager: where it comes from, where it lands and how far it got. */
public class DownloadTask {
    // a failed fetch (status 495) waits this long before it is tried again, at most MAX_RETRIES times
    public static final long RETRY_DELAY = 30_000L;
    public static final int MAX_RETRIES = 5;

    public Context context;
    public long id;
    public long mediaId;
    public String url;
    public String redirectUrl;
    public String encodedUrl;
    public String userAgent;
    public String etag;
    public String fileName;
    public String filePath;
    public String mimeType;
    public String tag;
    public String title;
    public String description;
    public int flags;
    public int status = 190;
    public int errorCode;
    public int numFailed;
    public String statusMessage;
    public long contentLength = -1;
    public long totalBytes;
    public long bytesDone;
    public long startTime;
    public long lastModified;
    public boolean resumable;
    public boolean hidden;
    public boolean silent;
    public boolean running;
    public boolean scanRequested;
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

    public void setStatusMessage(String message) {
        this.statusMessage = message;
    }

    public Uri getUri() {
        return ContentUris.withAppendedId(DownloadContract.getContentUri(context), id);
    }

    /** Starts the fetch on the executor when the task is pending or its retry is due; true while it runs. */
    public synchronized boolean update(ExecutorService executor) {
        if (running) {
            return true;
        }
        // a row that is running (192) is fetched by the task object that started it
        if (status != 190 && !(status == 194 && computeDelay(System.currentTimeMillis()) == 0)) {
            return false;
        }
        running = true;
        status = 192;
        startTime = System.currentTimeMillis();
        ContentValues values = new ContentValues();
        values.put(DownloadContract.COLUMN_STATUS, status);
        context.getContentResolver().update(getUri(), values, null, null);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final long[] lastWrite = {0};
                new AppInfo(context, DownloadTask.this, new DownloadListener() {
                    @Override
                    public void onProgress(long done, long total) {
                        bytesDone = done;
                        totalBytes = total;
                        long now = SystemClock.elapsedRealtime();
                        if (now - lastWrite[0] >= 500 || done == total) {
                            lastWrite[0] = now;
                            ContentValues progress = new ContentValues();
                            progress.put(DownloadContract.COLUMN_CURRENT_BYTES, done);
                            progress.put(DownloadContract.COLUMN_TOTAL_BYTES, total);
                            context.getContentResolver().update(getUri(), progress, null, null);
                        }
                    }
                }).run();
                finish();
            }
        });
        return true;
    }

    // writes the thread's result into the row; a network failure waits to be retried
    public synchronized void finish() {
        running = false;
        if (status == 495 && numFailed < MAX_RETRIES) {
            numFailed++;
            status = 194;
        }
        lastModified = System.currentTimeMillis();
        ContentValues values = new ContentValues();
        values.put(DownloadContract.COLUMN_STATUS, status);
        values.put(DownloadContract.COLUMN_ERROR_CODE, errorCode);
        values.put(DownloadContract.COLUMN_FAILED, numFailed);
        values.put(DownloadContract.COLUMN_LAST_MODIFIED, lastModified);
        values.put(DownloadContract.COLUMN_DATA, filePath);
        values.put(DownloadContract.COLUMN_HINT, fileName);
        values.put(DownloadContract.COLUMN_MIME_TYPE, mimeType);
        values.put(DownloadContract.COLUMN_ETAG, etag);
        values.put(DownloadContract.COLUMN_CURRENT_BYTES, bytesDone);
        values.put(DownloadContract.COLUMN_TOTAL_BYTES, totalBytes);
        context.getContentResolver().update(getUri(), values, null, null);
    }

    /** Hands a finished file to the media scanner once; true when a scan was asked for. */
    public synchronized boolean refresh(MediaScanner scanner) {
        if (status != 200 || flags == 1 || scanRequested || filePath == null) {
            return false;
        }
        scanRequested = true;
        scanner.enqueue(this);
        return true;
    }

    /** Milliseconds until the task wants to run again: 0 now, Long.MAX_VALUE never. */
    public long computeDelay(long now) {
        if (status != 194) {
            return Long.MAX_VALUE;
        }
        return Math.max(0, lastModified + RETRY_DELAY - now);
    }

    /** Reads tasks from the provider's rows. */
    public static class TaskLoader {
        public final ContentResolver resolver;
        public final Cursor cursor;

        public TaskLoader(ContentResolver resolver, Cursor cursor) {
            this.resolver = resolver;
            this.cursor = cursor;
        }

        public DownloadTask load(Context context, NetworkHelper services, ConfigCallback settings) {
            DownloadTask task = new DownloadTask();
            task.context = context;
            updateFromDatabase(task);
            return task;
        }

        public void updateFromDatabase(DownloadTask task) {
            task.id = getLong(DownloadContract.COLUMN_ID);
            task.mediaId = task.id;
            task.url = getString(DownloadContract.COLUMN_URI);
            task.fileName = getString(DownloadContract.COLUMN_HINT);
            task.filePath = getString(DownloadContract.COLUMN_DATA);
            task.mimeType = getString(DownloadContract.COLUMN_MIME_TYPE);
            task.title = getString(DownloadContract.COLUMN_TITLE);
            task.description = getString(DownloadContract.COLUMN_DESCRIPTION);
            task.etag = getString(DownloadContract.COLUMN_ETAG);
            task.flags = (int) getLong(DownloadContract.COLUMN_SCANNED);
            task.hidden = getLong(DownloadContract.COLUMN_DELETED) == 1;
            task.silent = getLong(DownloadContract.COLUMN_SILENT) == 1;
            task.lastModified = getLong(DownloadContract.COLUMN_LAST_MODIFIED);
            synchronized (task) {
                if (!task.running) {
                    task.status = (int) getLong(DownloadContract.COLUMN_STATUS);
                    task.errorCode = (int) getLong(DownloadContract.COLUMN_ERROR_CODE);
                    task.numFailed = (int) getLong(DownloadContract.COLUMN_FAILED);
                    task.totalBytes = getLong(DownloadContract.COLUMN_TOTAL_BYTES);
                    task.bytesDone = getLong(DownloadContract.COLUMN_CURRENT_BYTES);
                }
            }
        }

        private String getString(String column) {
            return cursor.getString(cursor.getColumnIndexOrThrow(column));
        }

        private long getLong(String column) {
            return cursor.getLong(cursor.getColumnIndexOrThrow(column));
        }
    }
}
