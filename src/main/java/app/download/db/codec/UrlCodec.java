package app.download.db.codec;

import android.net.Uri;

import java.util.Locale;

/** Tells HLS playlists apart from plain files and decodes the escaped address a playlist task keeps. */
public class UrlCodec {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public boolean matchesFilter(String mimeType, String filePath) {
            if (mimeType != null && mimeType.toLowerCase(Locale.ROOT).contains("mpegurl")) {
                return true;
            }
            return filePath != null && filePath.toLowerCase(Locale.ROOT).endsWith(".m3u8");
        }

        public String decodeValue(String value) {
            return value == null ? null : Uri.decode(value);
        }
    }
}
