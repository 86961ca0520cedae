package host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import app.core.binder.BinderRegistry;

/**
 * The provider that ServiceConnector asks for the binder registry without waiting for a bind: any call answers
 * with the registry's binder under {@link #KEY_BINDER}.
 */
public final class BinderContentProvider extends ContentProvider {
    public static final String KEY_BINDER = "binder";

    public static String buildAuthority(Context context) {
        return context.getPackageName() + ".binder";
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Bundle bundle = new Bundle();
        bundle.putBinder(KEY_BINDER, BinderRegistry.getInstance(getContext()));
        return bundle;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
