package app.download.db;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import java.util.Arrays;

/** The manager's provider: one row a download task, kept in a SQLite table. */
public class DownloadContract extends ContentProvider {
    public static final String TABLE = "downloads";
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_URI = "uri";
    public static final String COLUMN_HINT = "hint";
    public static final String COLUMN_DATA = "_data";
    public static final String COLUMN_MIME_TYPE = "mimetype";
    public static final String COLUMN_TITLE = "title";
    public static final String COLUMN_DESCRIPTION = "description";
    public static final String COLUMN_ETAG = "etag";
    public static final String COLUMN_STATUS = "status";
    public static final String COLUMN_ERROR_CODE = "error_code";
    public static final String COLUMN_FAILED = "num_failed";
    public static final String COLUMN_TOTAL_BYTES = "total_bytes";
    public static final String COLUMN_CURRENT_BYTES = "current_bytes";
    public static final String COLUMN_LAST_MODIFIED = "lastmod";
    public static final String COLUMN_SCANNED = "scanned";
    public static final String COLUMN_DELETED = "deleted";
    public static final String COLUMN_SILENT = "silent";

    private static final int ALL = 1;
    private static final int ONE = 2;

    private SQLiteOpenHelper helper;
    private UriMatcher matcher;

    public static String getAuthority(Context context) {
        return context.getPackageName() + ".downloads";
    }

    public static Uri getContentUri(Context context) {
        return Uri.parse("content://" + getAuthority(context) + "/" + TABLE);
    }

    @Override
    public boolean onCreate() {
        matcher = new UriMatcher(UriMatcher.NO_MATCH);
        matcher.addURI(getAuthority(getContext()), TABLE, ALL);
        matcher.addURI(getAuthority(getContext()), TABLE + "/#", ONE);
        helper = new SQLiteOpenHelper(getContext(), "downloads.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (" + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + COLUMN_URI + " TEXT, " + COLUMN_HINT + " TEXT, " + COLUMN_DATA + " TEXT, "
                        + COLUMN_MIME_TYPE + " TEXT, " + COLUMN_TITLE + " TEXT, " + COLUMN_DESCRIPTION + " TEXT, "
                        + COLUMN_ETAG + " TEXT, " + COLUMN_STATUS + " INTEGER DEFAULT 190, "
                        + COLUMN_ERROR_CODE + " INTEGER DEFAULT 0, " + COLUMN_FAILED + " INTEGER DEFAULT 0, "
                        + COLUMN_TOTAL_BYTES + " INTEGER DEFAULT -1, " + COLUMN_CURRENT_BYTES + " INTEGER DEFAULT 0, "
                        + COLUMN_LAST_MODIFIED + " INTEGER DEFAULT 0, " + COLUMN_SCANNED + " INTEGER DEFAULT 0, "
                        + COLUMN_DELETED + " INTEGER DEFAULT 0, " + COLUMN_SILENT + " INTEGER DEFAULT 0)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    // the row's own id joins the caller's selection, its value as the last argument (whereArgs)
    private String where(Uri uri, String selection) {
        if (matcher.match(uri) != ONE) {
            return selection;
        }
        String byId = COLUMN_ID + "=?";
        return selection == null ? byId : "(" + selection + ") AND " + byId;
    }

    private String[] whereArgs(Uri uri, String[] selectionArgs) {
        if (matcher.match(uri) != ONE) {
            return selectionArgs;
        }
        String[] args = selectionArgs == null ? new String[1] : Arrays.copyOf(selectionArgs, selectionArgs.length + 1);
        args[args.length - 1] = String.valueOf(ContentUris.parseId(uri));
        return args;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = helper.getReadableDatabase().query(TABLE, projection, where(uri, selection), whereArgs(uri, selectionArgs), null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return matcher.match(uri) == ONE ? "vnd.android.cursor.item/download" : "vnd.android.cursor.dir/download";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        row.put(COLUMN_LAST_MODIFIED, System.currentTimeMillis());
        long id = helper.getWritableDatabase().insert(TABLE, null, row);
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(getContentUri(getContext()), id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().delete(TABLE, where(uri, selection), whereArgs(uri, selectionArgs));
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().update(TABLE, values, where(uri, selection), whereArgs(uri, selectionArgs));
        if (count > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }
}
