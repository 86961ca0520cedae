package app.download.db;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.service.DownloadService;

/** The manager's shared state: the observers of its events, its settings and how it wakes its service. */
public class DownloadDatabase {
    private static DownloadDatabase instance;

    public final Context context;
    // replace the extension of a file that was named before a redirect changed its type
    public boolean visible;
    public ConfigCallback settings;
    public ManagerFactory tracker;
    public final List<JobCallback> globalObservers = new ArrayList<>();
    public final Map<Long, List<JobCallback>> idObservers = new HashMap<>();

    public DownloadDatabase(Context context) {
        this.context = context;
    }

    public static synchronized DownloadDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadDatabase(context.getApplicationContext());
        }
        return instance;
    }

    // the newest task's id, or null while there is none
    public static Long getMaxId(Context context) {
        Cursor cursor = context.getContentResolver().query(DownloadContract.getContentUri(context),
                new String[]{"MAX(" + DownloadContract.COLUMN_ID + ")"}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getLong(0) : null;
        } finally {
            cursor.close();
        }
    }

    public void startService(boolean sync) {
        Intent intent = new Intent(context, DownloadService.getServiceClass());
        intent.putExtra(DownloadService.EXTRA_SYNC, sync);
        context.startService(intent);
    }

    public List<JobCallback> getGlobalObservers() {
        return globalObservers;
    }

    public Map<Long, List<JobCallback>> getIdObservers() {
        return idObservers;
    }

    public ConfigCallback getSettings() {
        return settings;
    }

    public ManagerFactory getTracker() {
        return tracker;
    }
}
