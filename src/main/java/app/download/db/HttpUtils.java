package app.download.db;

import java.net.HttpURLConnection;
import java.util.Locale;

public class HttpUtils {
    public static String parseMimeType(String contentType) {
        if (contentType == null) {
            return null;
        }
        int semicolon = contentType.indexOf(';');
        if (semicolon >= 0) {
            contentType = contentType.substring(0, semicolon);
        }
        return contentType.trim().toLowerCase(Locale.ROOT);
    }

    public static long getHeaderLong(HttpURLConnection conn, String name, long defaultValue) {
        try {
            return Long.parseLong(conn.getHeaderField(name));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
