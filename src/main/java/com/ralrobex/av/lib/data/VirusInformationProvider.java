/*
 * Exposes one SQLite table to other components through the ContentProvider interface. onCreate
 * builds a DatabaseHelper. Each of query, insert, update and delete then opens the helper's
 * database and works on a single table whose name comes from StringDecryptor, passing the caller's
 * selection, arguments and sort order straight through. The URI matcher is consulted only by
 * getType, so the data methods act on the same table whatever URI they receive. Inserted rows are
 * addressed by appending the new row id to contentUri.
 */
package com.ralrobex.av.lib.data;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import engine.database.DatabaseHelper;


import kotlin.jvm.internal.Intrinsics;

import app.ui.splash.progress.StringDecryptor;

public final class VirusInformationProvider extends ContentProvider {
    public static final Placeholder placeholder = new Placeholder();
    /**
     * Built once when the class loads, from the application package name plus a fixed suffix, so
     * AppInfo.getContext() must already return a context at that point; the matcher registrations
     * and contentUri both depend on it.
     */
    public static final String authority = Intrinsics.stringPlus(app.context.AppInfo.getContext().getPackageName(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    /**
     * Base URI assembled as prefix, then authority, then suffix; insert appends new row ids to it.
     */
    public static final Uri contentUri = Uri.parse(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + authority + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    public final UriMatcher uriMatcher;
    /**
     * Set in onCreate; each data method checks it and throws UninitializedPropertyAccessException
     * if it is still null.
     */
    public SQLiteOpenHelper dbHelper;

    public VirusInformationProvider() {
        // -1 is UriMatcher.NO_MATCH, the code match returns for any URI not registered below,
        // which getType turns into null.
        UriMatcher uriMatcher = new UriMatcher(-1);
        this.uriMatcher = uriMatcher;
        // Path codes 0 and 1 are the only values getType distinguishes.
        uriMatcher.addURI(authority, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0);
        uriMatcher.addURI(authority, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 1);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteOpenHelper helper = this.dbHelper;
        if (helper != null) {
            // A null selection deletes every row; the number of deleted rows is returned.
            return helper.getWritableDatabase().delete(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), selection, selectionArgs);
        }
        // This call throws, so the throw null after it only ends the method, since no value can be
        // returned.
        Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        throw null;
    }

    @Override
    public String getType(Uri uri) {
        int match = this.uriMatcher.match(uri);
        if (match == 0) {
            return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }
        // Any code other than 0 or 1, including -1 for unmatched URIs, yields null, meaning no
        // known MIME type.
        return match != 1 ? null : StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        SQLiteOpenHelper helper = this.dbHelper;
        if (helper != null) {
            // nullColumnHack is null, so an empty ContentValues makes SQLite reject the row and
            // insert return -1.
            long insert = helper.getWritableDatabase().insert(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null, contentValues);
            // A row id of 42 gives contentUri with /42 appended, while the -1 failure result gives
            // the caller null.
            if (insert > 0) {
                return ContentUris.withAppendedId(contentUri, insert);
            }
            return null;
        }
        Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        throw null;
    }

    @Override
    public boolean onCreate() {
        // Only constructs the helper; the database itself opens on the first getReadableDatabase
        // or getWritableDatabase call. Returning true reports the provider as loaded.
        this.dbHelper = new DatabaseHelper();
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteOpenHelper helper = this.dbHelper;
        if (helper != null) {
            // groupBy and having are fixed to null; the returned cursor is left for the caller to
            // close.
            return helper.getReadableDatabase().query(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), projection, selection, selectionArgs, null, null, sortOrder);
        }
        Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        throw null;
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        SQLiteOpenHelper helper = this.dbHelper;
        if (helper != null) {
            // Returns the number of rows changed; a null selection updates every row of the table.
            return helper.getWritableDatabase().update(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), contentValues, selection, selectionArgs);
        }
        Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        throw null;
    }

    /**
     * Empty holder type; its single static instance is the only one created here.
     */
    public static final class Placeholder {
    }
}
