package app.download;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.download.db.DownloadContract;
import app.download.db.DownloadTask;
import app.download.db.NetworkHelper;

/**
 * The downloader the promo host hands in: each download is a task row of the download manager
 * (app.download.db), fetched by its download thread; the row's changes reach the reporters.
 * Statuses: 1 pending, 2 running, 4 waiting to retry, 8 finished, 16 failed.
 */
public class Downloader extends DownloadBase {
    private final ExecutorService executor = Executors.newCachedThreadPool();

    @Override
    public int statusStart() {
        return 2;
    }

    @Override
    public int statusPause() {
        return 4;
    }

    @Override
    public int statusFinish() {
        return 8;
    }

    @Override
    public int statusFailed() {
        return 16;
    }

    @Override
    public boolean isDownloading(int status) {
        return status == 1 || status == statusStart() || status == statusPause();
    }

    private static int toStatus(int rowStatus) {
        if (rowStatus == 190) {
            return 1;
        } else if (rowStatus == 192) {
            return 2;
        } else if (rowStatus == 194) {
            return 4;
        } else if (rowStatus == 200) {
            return 8;
        }
        return 16;
    }

    private static Uri rowUri(Context context, long downloadId) {
        return ContentUris.withAppendedId(DownloadContract.getContentUri(context), downloadId);
    }

    // the row's status, file and bytes, or null when there is no such download
    private static Object[] queryRow(Context context, long downloadId) {
        Cursor cursor = context.getContentResolver().query(rowUri(context, downloadId), new String[]{
                DownloadContract.COLUMN_STATUS, DownloadContract.COLUMN_DATA,
                DownloadContract.COLUMN_CURRENT_BYTES, DownloadContract.COLUMN_TOTAL_BYTES}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            return new Object[]{cursor.getInt(0), cursor.getString(1), cursor.getLong(2), cursor.getLong(3)};
        } finally {
            cursor.close();
        }
    }

    @Override
    public int queryDownloadStatus(Context context, long downloadId) {
        Object[] row = queryRow(context, downloadId);
        return row == null ? statusFailed() : toStatus((Integer) row[0]);
    }

    @Override
    public boolean isDownloading(Context context, long downloadId) {
        return isDownloading(queryDownloadStatus(context, downloadId));
    }

    @Override
    public File queryDownloadLocalFile(Context context, long downloadId) {
        Object[] row = queryRow(context, downloadId);
        if (row == null || toStatus((Integer) row[0]) != statusFinish() || row[1] == null) {
            return null;
        }
        return new File((String) row[1]);
    }

    @Override
    public boolean isDownloaded(Context context, long downloadId) {
        File file = queryDownloadLocalFile(context, downloadId);
        return file != null && file.isFile();
    }

    @Override
    public void cancel(Context context, long downloadId) {
        Object[] row = queryRow(context, downloadId);
        context.getContentResolver().delete(rowUri(context, downloadId), null, null);
        if (row != null && row[1] != null) {
            new File((String) row[1]).delete();
        }
    }

    @Override
    public long enqueue(Context context, String url, String fileName, String dirPath, boolean showNotification, boolean allowMetered) {
        return enqueue(context, url, fileName, dirPath, null, showNotification, allowMetered);
    }

    @Override
    public long enqueue(final Context context, String url, String fileName, String dirPath, String title,
                        boolean showNotification, boolean allowMetered) {
        File dir = new File(TextUtils.isEmpty(dirPath) ? getNeptuneDownloadDir(context) : dirPath);
        ContentValues values = new ContentValues();
        values.put(DownloadContract.COLUMN_URI, url);
        values.put(DownloadContract.COLUMN_HINT, Uri.fromFile(new File(dir, fileName)).toString());
        values.put(DownloadContract.COLUMN_TITLE, title);
        values.put(DownloadContract.COLUMN_SILENT, showNotification ? 0 : 1);
        final Uri row = context.getContentResolver().insert(DownloadContract.getContentUri(context), values);
        final long id = ContentUris.parseId(row);
        notifyDownloadCreate(id);
        context.getContentResolver().registerContentObserver(row, false, new ContentObserver(null) {
            private int last = 1;

            @Override
            public synchronized void onChange(boolean selfChange) {
                Object[] state = queryRow(context, id);
                int status = state == null ? statusFailed() : toStatus((Integer) state[0]);
                if (status == statusStart()) {
                    if (last != status) {
                        notifyDownloadStart(id);
                    }
                    notifyProgressChanged(id, (Long) state[2], (Long) state[3]);
                } else if (status == statusPause() && last != status) {
                    notifyDownloadOnWait(id, 194);
                } else if (status == statusFinish() || status == statusFailed()) {
                    context.getContentResolver().unregisterContentObserver(this);
                    if (status == statusFinish()) {
                        notifyDownloadSuccess(id, (String) state[1]);
                    } else {
                        notifyDownloadFailed(id, state == null ? null : String.valueOf(state[0]));
                    }
                }
                last = status;
            }
        });
        Cursor cursor = context.getContentResolver().query(row, null, null, null, null);
        try {
            cursor.moveToFirst();
            new DownloadTask.TaskLoader(context.getContentResolver(), cursor)
                    .load(context, new NetworkHelper(context), null).update(executor);
        } finally {
            cursor.close();
        }
        return id;
    }
}
