/*
 * Sends downloaded files to the system media scanner and writes the outcome back to the download
 * provider. enqueue stores each ScanRequest in pendingScans by file path and either scans at once
 * or opens the connection, after which onMediaScannerConnected scans everything pending.
 * onScanCompleted removes the request by path on a new thread and updates the download's row by
 * mediaId. pendingScans is read and written only while holding the connection's lock.
 */
package app.download.db;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;

import app.ui.splash.progress.StringDecryptor;

public class MediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {
    public final Context context;
    public final MediaScannerConnection connection;
    /**
     * Keyed by path, so enqueueing the same path twice keeps only the later request; entries stay
     * until their scan completes.
     */
    public HashMap<String, ScanRequest> pendingScans = new HashMap<>();

    public static class ScanRequest {
        public final long mediaId;
        public final String path;
        public final String mimeType;

        public ScanRequest(long mediaId, String path, String mimeType) {
            this.mediaId = mediaId;
            this.path = path;
            this.mimeType = mimeType;
            SystemClock.elapsedRealtime();
        }

        public void scan(MediaScannerConnection connection) {
            connection.scanFile(path, mimeType);
        }
    }

    public MediaScanner(Context context) {
        this.context = context;
        connection = new MediaScannerConnection(context, this);
    }

    @Override
    public void onMediaScannerConnected() {
        synchronized (connection) {
            // Entries leave the map only on completion, so this also rescans requests sent before
            // a reconnect.
            for (ScanRequest request : pendingScans.values()) {
                request.scan(connection);
            }
        }
    }

    @Override
    public void onScanCompleted(final String path, final Uri uri) {
        // The resolver update and delete run on a new thread rather than on the scanner callback.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ScanRequest request;
                synchronized (connection) {
                    request = pendingScans.remove(path);
                }
                // A path with no pending request, such as one already completed, is logged and
                // ignored.
                if (request == null) {
                    Log.w(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                                    + path);
                    return;
                }
                ContentValues values = new ContentValues();
                values.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 1);
                if (uri != null) {
                    values.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), uri.toString());
                }
                ContentResolver resolver = context.getContentResolver();
                int rows = resolver.update(
                        ContentUris.withAppendedId(DownloadContract.getContentUri(context), request.mediaId), values, null, null);
                // When no download row matched the mediaId, the media store entry the scanner just
                // created is deleted so it does not remain without a download.
                if (rows == 0 && uri != null) {
                    resolver.delete(uri, null, null);
                }
            }
        }).start();
    }

    public void enqueue(DownloadTask task) {
        synchronized (connection) {
            ScanRequest request = new ScanRequest(task.mediaId, task.filePath, task.mimeType);
            pendingScans.put(request.path, request);
            // If not yet connected, connect() leads to onMediaScannerConnected, which scans this
            // request along with the rest.
            if (connection.isConnected()) {
                request.scan(connection);
            } else {
                connection.connect();
            }
        }
    }

    public void shutdown() {
        connection.disconnect();
    }
}
