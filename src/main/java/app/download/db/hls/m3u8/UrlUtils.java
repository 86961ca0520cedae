/*
 * String helpers for splitting and joining URLs, used by ManifestLoader to turn playlist entries
 * into absolute links. Each helper tries java.net.URI first and, when that fails or gives nothing,
 * cuts the string by index around StringDecryptor markers. resolveUrl builds on getScheme and
 * getHost, and getHost falls back on stripPrefix. Errors are swallowed and give a default value
 * instead of an exception.
 */
package app.download.db.hls.m3u8;

import android.text.TextUtils;

import app.ui.splash.progress.StringDecryptor;

import java.net.URI;

public class UrlUtils {

    /**
     * Returns the URI's scheme, which is null for a relative URI. Empty input or a parse error
     * keeps the StringDecryptor default.
     */
    public static final String getScheme(final String apath) {
        String url = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        if (!TextUtils.isEmpty(apath)) {
            try {
                URI uri = new URI(apath);
                url = uri.getScheme();
            } catch (Exception localException) {
            }
        }
        return url;
    }

    /**
     * Empty input gives an empty string. When URI parsing fails or the path is empty, the path is
     * cut by hand: skip past the first marker, then take everything after the next marker, but
     * only if that marker is neither first nor last. One trailing character is removed when the
     * path ends with the given suffix.
     */
    public static final String getPath(final String apath) {
        if (TextUtils.isEmpty(apath)) {
            return "";
        }
        String returl = null;

        try {
            URI uri = new URI(apath);
            returl = uri.getPath();
        } catch (Exception localException) {
        }

        if (TextUtils.isEmpty(returl)) {
            String curl;
            int pos = apath.indexOf(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (pos > 0) {
                curl = apath.substring(pos + StringDecryptor.decrypt(new byte[]{}, new byte[]{}).length());
                pos = curl.indexOf(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                if (pos > 0 && pos < curl.length() - 1) {
                    returl = curl.substring(pos + 1);
                }
            }
        }

        if (!TextUtils.isEmpty(returl)) {
            if (returl.endsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                returl = returl.substring(0, returl.length() - 1);
            }
        }
        return returl;

    }

    /**
     * True only when getPath gives a non-empty path whose lowercase form ends with the suffix.
     * When URI parsing succeeds, a query string does not affect the result.
     */
    public static boolean isPlaylist(String url) {
        String path = getPath(url);
        if (!TextUtils.isEmpty(path)) {
            if (path.toLowerCase().endsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Trims the input, then removes whichever of two prefixes it starts with, testing the first
     * before the second. The length cut off is the length of a separately returned string. If the
     * substring throws, the untrimmed input is returned. null passes through.
     */
    public static String stripPrefix(String rawUrl) {
        String url = rawUrl;
        if (url != null) {
            url = url.trim();
            String stripped = rawUrl;
            int index = 0;
            if (url.startsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                String prefix = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                index = prefix.length();
            } else {
                if (url.startsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    String prefix = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                    index = prefix.length();
                }
            }
            try {
                stripped = url.substring(index);
            } catch (Exception exception) {
            }
            url = stripped;
        }
        return url;
    }

    /**
     * Returns newurl unchanged when either argument is empty or newurl starts with the first
     * marker. A newurl starting with the second marker is joined to the base's scheme and host.
     * Otherwise the base is cut before a marker (one at position 0 is ignored) and may lose one
     * trailing character. newurl then replaces everything after the base's last marker.
     */
    public static final String resolveUrl(String BaseLink, String newurl) {

        if (TextUtils.isEmpty(BaseLink) || TextUtils.isEmpty(newurl) || newurl.startsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            return newurl;
        }
        String protocol = getScheme(BaseLink);
        if (newurl.startsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            String domain = getHost(BaseLink);
            newurl = protocol + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + domain + newurl;
        } else {
            int pos;
            pos = BaseLink.indexOf(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (pos > 0) {
                BaseLink = BaseLink.substring(0, pos);
            }

            if (BaseLink.endsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) && BaseLink.length() > 1) {
                BaseLink = BaseLink.substring(0, BaseLink.length() - 1);
            }

            // When that marker is absent or only at position 0, newurl is returned as it came.
            pos = BaseLink.lastIndexOf(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (pos > 0) {
                newurl = BaseLink.substring(0, pos + 1) + newurl;
            }
        }
        return newurl;
    }

    public static String getHost(String url) {
        if (url == null) {
            return "";
        }
        // first '/' after the scheme's "//" ends the host part
        int index = url.indexOf('/', 8);
        if (index != -1) {
            url = url.substring(0, index);
        }
        URI uri = null;
        try {
            uri = new URI(url);
        } catch (Exception localException) {
        }
        String ret = null;
        if (uri != null) {
            ret = uri.getHost();
        }
        if (ret == null) {
            ret = stripPrefix(url);
        }
        return ret;
    }
}
