/*
 * Runs a content provider over a SQLite database with three URI paths, each mapped by getTableName
 * to a table name, plus an in-memory key-value map that mirrors one table. onCreate registers the
 * paths under an authority built from the host package name. Every data method then resolves the
 * table, creates dbHelper through ensureDatabase if needed and opens a writable database. Queries
 * on the mirrored table go through loadCache and are answered from cacheMap as a one-column
 * MatrixCursor, while delete and insert keep the map in step with their writes. Failures are
 * caught and reported as -1 or null.
 */
package org.n.account.core.data;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.text.TextUtils;

import app.ui.splash.progress.StringDecryptor;

import java.util.HashMap;

import app.report.dispatch.AppRequestHelper;
import support.base.internal.internal.db.DatabaseHelper;

public class DbProvider extends ContentProvider {
	/**
	 * Mirrors the key and value columns of one table; loadCache fills it only while it is empty.
	 */
	public HashMap<String, String> cacheMap;
	/**
	 * Created on first use by ensureDatabase, which every data method calls before
	 * getWritableDatabase.
	 */
	public SQLiteOpenHelper dbHelper=null;


	public DbProvider() {
		super();
		cacheMap = new HashMap<String, String>();
	}

	public static volatile Boolean initialized;

	/**
	 * Static, so its entries are shared by every instance; they are added in onCreate, and match
	 * returns NO_MATCH for any URI until then.
	 */
	public static final UriMatcher uriMatcher = new UriMatcher(
			UriMatcher.NO_MATCH);

	static final int TABLE_FULL_CODE = 0;

	static final int TABLE_SINGLE_CODE = 1;

	static final int TABLE_CACHE_CODE = 2;

	/**
	 * 获取匹配码 TABLE_FULL_CODE 对应的uri
	 * 
	 * @param context
	 * @return
	 */
	public static Uri getContentUri(Context context) {
		return buildUri(context, TABLE_FULL_CODE);
	}

	/**
	 * 获取匹配码 TABLE_SINGLE_CODE 对应的uri
	 * 
	 * @param context
	 * @return
	 */
	public static Uri getCollectionUri(Context context) {
		return buildUri(context, TABLE_SINGLE_CODE);
	}

	/***
	 * 获取匹配码 TABLE_CACHE_CODE 对应的uri
	 * 
	 * @param context
	 * @return
	 */
	public static Uri getItemUri(Context context) {
		return buildUri(context, TABLE_CACHE_CODE);
	}

	/**
	 * Appends the decoded path for tocode to the base URI; a code other than 0, 1 or 2 falls
	 * through to the default path.
	 */
	public static Uri buildUri(Context context, int tocode) {
		Uri base_uri = getBaseUri(context);
		switch (tocode) {
		case TABLE_FULL_CODE:
			return Uri.withAppendedPath(base_uri,
					StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		case TABLE_SINGLE_CODE:
			return Uri.withAppendedPath(base_uri,
					StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		case TABLE_CACHE_CODE:
			return Uri.withAppendedPath(base_uri,
					StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		}
		return Uri.withAppendedPath(base_uri,
				StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
	}

	public static Uri getBaseUri(Context context) {
		String authority = getAuthority(context);
		return Uri.parse(StringDecryptor.decrypt(new byte[]{}, new byte[]{})
				+ authority);
	}

	/**
	 * The host package name plus a decoded suffix, so each host app gets its own authority;
	 * onCreate registers its paths under this same value.
	 */
	public static String getAuthority(Context context) {
		return context.getPackageName()
				+ StringDecryptor.decrypt(new byte[]{}, new byte[]{});
	}

	/**
	 * 根据uri参数获取到对应的表名，匹配失败返回默认值
	 * 
	 * @param uri
	 * @return
	 */
	public final String getTableName(Uri uri) {
		// TABLE_FULL_CODE and unmatched URIs both take the default branch and so share one table
		// name.
		int which_uri = uriMatcher.match(uri);
		String result;
		switch (which_uri) {
		case TABLE_SINGLE_CODE:
			result = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
			break;
		case TABLE_CACHE_CODE:
			result = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
			break;
		default:
			result = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
		}
		return result;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		// Only the table whose name equals the decoded name checked below is mirrored in cacheMap.
		String tables = getTableName(uri);
		int ret = -1;
		try {
			ensureDatabase();
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			ret = db.delete(tables, selection, selectionArgs);
			// 同步更新内存缓存
			if (TextUtils.equals(tables,
					StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
				// With arguments, the first one is the key dropped from the map, and loadCache
				// rereads the table only if that left the map empty; without arguments the map is
				// cleared so the next load rereads every row.
				if (selectionArgs != null && selectionArgs.length >= 1) {
					if (cacheMap != null) {
						cacheMap.remove(selectionArgs[0]);
					}
					loadCache(db, uri);
				} else {
					if (cacheMap != null) {
						cacheMap.clear();
					}
				}
			}

		} catch (Exception e) {
			// Any failure, including one raised by the database, is returned as -1 rather than
			// thrown.
			ret = -1;
		}
		return ret;
	}

	public final void ensureDatabase() {
		if (dbHelper == null) {
			dbHelper = new DatabaseHelper(this.getContext());
		}
	}

	@Override
	public String getType(Uri uri) {
		return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		String table = getTableName(uri);
		try {
			ensureDatabase();
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			// 缓存表的数据同时写入内存缓存
			if (uriMatcher.match(uri) == TABLE_CACHE_CODE) {
				// String.valueOf turns a missing value into the text null, which is then stored as
				// key or value.
				String appid = String.valueOf(values.get(
						StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
				String appobj = String.valueOf(values.get(
						StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
				if ((cacheMap == null || cacheMap.isEmpty()))
					loadCache(db, uri);
				cacheMap.put(appid, appobj);
			}
			// replaceOrThrow replaces a row that clashes on a unique constraint; the new row id is
			// appended to the full-table URI whichever table was written.
			long _id = db.replaceOrThrow(table, null, values);
			if (_id < 0) {
				return null;
			}
			return Uri.withAppendedPath(getContentUri(getContext()),
					String.valueOf(_id));
		} catch (Exception ec) {
			return null;
		}
	}

	@Override
	public boolean onCreate() {
		// Each call adds the three paths again to the shared static matcher under this authority.
		String authority = getAuthority(this.getContext());
		// 添加总数据表匹配
		uriMatcher.addURI(authority,
				StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
				TABLE_FULL_CODE);
		// 添加独立数据表比配
		uriMatcher.addURI(authority,
				StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
				TABLE_SINGLE_CODE);
		// 添加缓存数据表匹配
		uriMatcher.addURI(authority,
				StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
				TABLE_CACHE_CODE);
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		String table = null;
		SQLiteDatabase db;
		Cursor cursor;
		table = getTableName(uri);
		// Tables other than the mirrored one are queried directly; any failure yields a null
		// cursor.
		if (!table.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
			try {
				ensureDatabase();
				db = dbHelper.getWritableDatabase();
				cursor = db.query(table, projection, selection, selectionArgs,
						null, null, sortOrder);
			} catch (Exception e) {
				cursor = null;
			}
			return cursor;
		}
		try {
			ensureDatabase();
			db = dbHelper.getWritableDatabase();
			// 加载缓存数据
			loadCache(db, uri);
			// Answers with one row holding the cached value for selectionArgs[0], or a null cell
			// when the key is absent; without arguments, or on error, null is returned.
			if (selectionArgs != null && selectionArgs.length >= 1) {
				cursor = new MatrixCursor(new String[] {
						StringDecryptor.decrypt(new byte[]{}, new byte[]{}) });
				((MatrixCursor) cursor).addRow(new Object[] { cacheMap
						.get(selectionArgs[0]) });
				return cursor;
			}
		} catch (Exception e) {
		}
		return null;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		int row = 0;
		String table = getTableName(uri);

		try {
			ensureDatabase();
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			// Only the database is changed here; cacheMap is left as it is.
			row = db.update(table, values, selection, selectionArgs);
		} catch (Exception e) {
			row = -1;
		}
		return row;
	}

	/**
	 * 加载缓存数据
	 * 
	 * @param db
	 * @param uri
	 */
	public final void loadCache(SQLiteDatabase db, Uri uri) {
		// Recreates the map if the public field was set to null.
		if (cacheMap == null) {
			cacheMap = new HashMap<String, String>();
		}
		// A non-empty map is taken as already loaded, so no query is made.
		if (cacheMap.isEmpty()) {
			Cursor cursor = db.query(getTableName(uri), null, null, null, null,
					null, null);
			if (cursor != null) {
				try {
					if (cursor.moveToFirst()) {
						do {
							// Reads each row's key and value columns by their decoded names; a
							// later row with the same key overwrites an earlier one.
							String key = cursor
									.getString(cursor
											.getColumnIndex(StringDecryptor
													.decrypt(new byte[]{},
															new byte[]{})));
							String value = cursor
									.getString(cursor
											.getColumnIndex(StringDecryptor
													.decrypt(new byte[]{},
															new byte[]{})));
							cacheMap.put(key, value);
						} while (cursor.moveToNext());
					}
				} catch (Exception e) {
				} finally {
					// Read errors are caught, leaving the map partly filled, and the cursor is
					// closed in every case.
					AppRequestHelper.closeQuietly(cursor);
				}
			}
		}
	}

}
