package app.service;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.util.SparseIntArray;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import App2.core.startup.AppInfo;
import app.stats.core.EventRouter;
import app.stats.core.report.AppInfoWrapper;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import speedtest.model.record.SpeedRecord;
import stats.upload.ReportRequestBody;

/**
 * The statistics service: keeps the events that the event factories dispatch in its database and
 * uploads them, one report per event group, to the server that the app's {@link AppInfo} names.
 * The tag is the class name of that AppInfo. An event stays stored until its upload succeeds.
 */
public final class StatsService {

    public static final StatsService instance = new StatsService();

    public String tag;
    public AppInfo appInfo;
    public final SparseIntArray counters = new SparseIntArray();
    public EventDb db;
    public OkHttpClient client = new OkHttpClient();
    public final List<EventRouter.Listener> listeners = new CopyOnWriteArrayList<>();

    public static StatsService getInstance() {
        return instance;
    }

    public synchronized void setTag(String tag) {
        this.tag = tag;
        this.appInfo = null;
    }

    public void addListener(EventRouter.Listener listener) {
        listeners.add(listener);
    }

    public void onAppForeground() {
        ThreadPools.EXECUTOR.execute(this::upload);
    }

    public void onAppBackground() {
        ThreadPools.EXECUTOR.execute(this::upload);
    }

    /** Stores the state flags as an event of their own. */
    public void reportInt(int flags) {
        Bundle bundle = new Bundle();
        bundle.putInt("flags", flags);
        reportBundle(bundle);
    }

    public void reportBundle(Bundle bundle) {
        ThreadPools.EXECUTOR.execute(() -> store("", 0, 0, "", "", bundle, System.currentTimeMillis()));
    }

    /** Keeps the count of started activities of a process and returns the count of all processes. */
    public synchronized int putCounter(int pid, int count) {
        counters.put(pid, count);
        int total = 0;
        for (int i = 0; i < counters.size(); i++) {
            total += counters.valueAt(i);
        }
        return total;
    }

    public synchronized EventDb db() {
        if (db == null) {
            db = new EventDb(app.context.AppInfo.getContext());
        }
        return db;
    }

    public void store(String group, int eventId, int dataType, String module, String action,
                      Bundle bundle, long timestamp) {
        JSONObject params = new JSONObject();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                try {
                    params.put(key, JSONObject.wrap(bundle.get(key)));
                } catch (JSONException e) {
                    // a key the JSON can't hold is left out
                }
            }
        }
        ContentValues values = new ContentValues();
        values.put("grp", group == null ? "" : group);
        values.put("event_id", eventId);
        values.put("data_type", dataType);
        values.put("module", module);
        values.put("action", action);
        values.put("params", params.toString());
        values.put("time", timestamp);
        values.put("attempts", 0);
        synchronized (this) {
            db().getWritableDatabase().insert("events", null, values);
        }
    }

    public synchronized AppInfo appInfo() {
        if (appInfo == null && tag != null) {
            try {
                appInfo = new AppInfoWrapper(tag);
            } catch (Exception e) {
                return null;
            }
        }
        return appInfo;
    }

    /** Uploads the stored events group by group; a group that fails stays stored for the next try. */
    public synchronized void upload() {
        AppInfo info = appInfo();
        if (info == null || app.context.AppInfo.getContext() == null) {
            return;
        }
        SQLiteDatabase database = db().getWritableDatabase();
        Map<String, List<Long>> ids = new LinkedHashMap<>();
        Map<String, List<SpeedRecord>> records = new LinkedHashMap<>();
        int attempts = 0;
        try (Cursor c = database.rawQuery(
                "SELECT id, grp, event_id, data_type, module, action, params, time, attempts FROM events ORDER BY id LIMIT ?",
                new String[]{"200"})) {
            while (c.moveToNext()) {
                String group = c.getString(1);
                JSONObject data = new JSONObject();
                try {
                    data.put("id", c.getInt(2));
                    data.put("type", c.getInt(3));
                    data.put("module", c.getString(4));
                    data.put("action", c.getString(5));
                    data.put("params", new JSONObject(c.getString(6)));
                    data.put("time", c.getLong(7));
                } catch (JSONException e) {
                    continue;
                }
                ids.computeIfAbsent(group, k -> new ArrayList<>()).add(c.getLong(0));
                records.computeIfAbsent(group, k -> new ArrayList<>()).add(new SpeedRecord(data));
                attempts = Math.max(attempts, c.getInt(8));
            }
        }
        for (Map.Entry<String, List<SpeedRecord>> group : records.entrySet()) {
            List<Long> groupIds = ids.get(group.getKey());
            ReportRequestBody body = new ReportRequestBody(group.getValue(), group.getKey(), tag, attempts, info);
            boolean sent = false;
            String url = body.getPath();
            if (url != null && !url.isEmpty()) {
                Request request = new Request.Builder().url(url).post(body).build();
                try (Response response = client.newCall(request).execute()) {
                    sent = response.isSuccessful();
                } catch (IOException | IllegalArgumentException e) {
                    sent = false;
                }
            }
            for (Long id : groupIds) {
                if (sent) {
                    database.delete("events", "id = ?", new String[]{String.valueOf(id)});
                } else {
                    database.execSQL("UPDATE events SET attempts = attempts + 1 WHERE id = ?", new Object[]{id});
                }
            }
        }
    }

    /** The events waiting for upload. */
    public static final class EventDb extends SQLiteOpenHelper {

        public EventDb(Context context) {
            super(context, "stats_events.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE events (id INTEGER PRIMARY KEY AUTOINCREMENT, grp TEXT, event_id INTEGER,"
                    + " data_type INTEGER, module TEXT, action TEXT, params TEXT, time INTEGER, attempts INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
