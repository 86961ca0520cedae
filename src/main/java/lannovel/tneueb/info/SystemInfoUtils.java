package lannovel.tneueb.info;

import android.content.Context;

import okhttp3.HttpUrl;

/**
 * URL helper of the report requests.
 */
public final class SystemInfoUtils {

    /** @return the URL in its normal form, or "" when it is no http(s) URL */
    public static String formatQuery(Context context, String url) {
        HttpUrl parsed = HttpUrl.parse(url);
        return parsed == null ? "" : parsed.toString();
    }
}
