package cleaner.provider;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import cleaner.config.KeyKind;

// Content URIs of the provider tables.
public final class CleanUris {
    public static final CleanUris.PathUriBuilder builder = new CleanUris.PathUriBuilder();

    public static final Uri getTableUri(int code) {
        Uri kind = null;
        Uri baseUri = Uri.parse(Intrinsics.stringPlus("content://", KeyKind.getInstance().getAuthority()));

        // Four of these names, pathquery, path_query_tmp, langname and langalert, match tables
        // created by PathDbHelper.
        switch (code) {
            case 200:
                kind = Uri.withAppendedPath(baseUri, "pathquery");
                break;

            case 201:
                kind = Uri.withAppendedPath(baseUri, "regpathquery");
                break;

            case 202:
                kind = Uri.withAppendedPath(baseUri, "suffixquery");
                break;

            case 203:
                kind = Uri.withAppendedPath(baseUri, "langname");
                break;

            case 204:
                kind = Uri.withAppendedPath(baseUri, "langalert");
                break;

            case 205:
                kind = Uri.withAppendedPath(baseUri, "path_query_tmp");
        }
        return kind;
    }

    public static final Uri getBaseUri() {
        return Uri.parse(Intrinsics.stringPlus("content://", KeyKind.getInstance().getDefaultAuthority()));
    }

    public static final class PathUriBuilder {
        public final Uri buildUri(String table) {
            return Uri.parse("content://" + KeyKind.getInstance().getTableAuthority() + "/" + table);
        }
    }
}
