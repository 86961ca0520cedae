/*
 * Serves WebView requests from a locally unpacked resource package. loadWebResource asks loadEntry
 * for the ResourceEntry of a URL, checks that it has a file path and a supported MIME type, then
 * opens the file and wraps it via buildResponse. loadEntry first checks two static, process-wide
 * maps: package cache key to host, and hashed resource key to entry. On a miss it reads the
 * package's JSON manifest from disk, caches every listed resource and records the package's host,
 * so later requests for that package are answered from memory. Failures are reported through
 * LoadResult.msg and a null return.
 */
package com.kwad.sdk.core.webview.resource;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebResourceResponse;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.webview.resource.model.ResourceEntry;
import com.kwad.sdk.core.webview.resource.util.ResourcePaths;
import com.kwad.sdk.core.webview.resource.util.MimeTypeChecker;
import com.kwad.sdk.core.webview.resource.util.result.LoadResult;
import app.io.IoUtils;
import com.kwad.sdk.crash.utils.StreamUtils;
import com.kwad.sdk.webpackage.model.PackageInfoModel;
import com.kwad.sdk.utils.FileUtils;

import app.ui.splash.progress.StringDecryptor;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class WebResourceCache {
    // host resolved for each package cache key
    public static final Map<String, String> hostByKey = new ConcurrentHashMap();
    // cached entries, keyed by the string hash of their key
    public static final Map<String, ResourceEntry> entries = new ConcurrentHashMap();

    /**
     * Joins the host with only the path of the URL, dropping scheme, authority, query and
     * fragment; for host h, a URL with path /a/b.js and query v=1 gives "h/a/b.js". A lookup hits
     * only if a manifest key stored by putEntry has this same form.
     */
    public static String buildCacheKey(String str, String str2) {
        return str + Uri.parse(str2).getPath();
    }

    /**
     * Hashes the key exactly as putEntry does, so both must be given the same string; a null str
     * throws NullPointerException.
     */
    public static ResourceEntry getEntry(String str) {
        return entries.get(String.valueOf(str.hashCode()));
    }

    /**
     * ConcurrentHashMap.get throws on a null key, so the cache key passed in must be non-null.
     */
    public static String getHost(String str) {
        return hostByKey.get(str);
    }

    /**
     * Ignores null or empty keys and hosts, which also keeps nulls out of the ConcurrentHashMap,
     * whose put would throw on them.
     */
    public static void putHostMapping(String str, String str2) {
        if (TextUtils.isEmpty(str2) || TextUtils.isEmpty(str)) {
            return;
        }
        hostByKey.put(str, str2);
    }

    /**
     * A later entry under the same key replaces the earlier one.
     */
    public static void putEntry(String str, ResourceEntry resourceEntry) {
        entries.put(String.valueOf(str.hashCode()), resourceEntry);
    }

    /**
     * If the package's host is already known, the entry is looked up directly and the manifest is
     * not read again. A null return with loadResult.msg set means no usable manifest. A null
     * return without a new message means the manifest loaded but no key matched this URL. I/O and
     * JSON errors propagate to the caller.
     */
    public static ResourceEntry loadEntry(Context context, PackageInfoModel packageInfoModel, String str, LoadResult loadResult) throws IOException, JSONException {
        String host = getHost(packageInfoModel.cacheKey);
        ResourceEntry entry = null;
        if (!TextUtils.isEmpty(host)) {
            entry = getEntry(buildCacheKey(host, str));
        }
        if (entry != null) {
            return entry;
        }
        String filePath = ResourcePaths.getFilePath(context, packageInfoModel.packageId);
        if (filePath == null) {
            loadResult.msg = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            return null;
        }
        File file = new File(filePath);
        if (file.exists()) {
            FileInputStream fileInputStream = new FileInputStream(file);
            InputStreamReader inputStreamReader = null;
            try {
                inputStreamReader = new InputStreamReader(fileInputStream);
                String string = StreamUtils.readToString(inputStreamReader);
                // An empty manifest counts as a failure, and nothing is cached for it.
                if (TextUtils.isEmpty(string)) {
                    loadResult.msg = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                    return null;
                }
                // Each top-level key names one resource and maps to an object of its fields; if a
                // value is not an object, getJSONObject throws, and the entries parsed before it
                // stay in the map.
                JSONObject jSONObject = new JSONObject(string);
                Iterator<String> itKeys = jSONObject.keys();
                while (itKeys.hasNext()) {
                    String next = itKeys.next();
                    JSONObject jSONObject2 = jSONObject.getJSONObject(next);
                    ResourceEntry resourceEntry = new ResourceEntry();
                    resourceEntry.parseJson(jSONObject2);
                    // host is overwritten for each key, so the host recorded below is that of the
                    // last key iterated; with no keys, host keeps the value from getHost.
                    host = resourceEntry.host = Uri.parse(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + next).getHost();
                    resourceEntry.filePath = ResourcePaths.getDirPath(context, packageInfoModel.packageId) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + next;
                    // Guesses the MIME type from the file name's extension when the manifest gives
                    // none; the guess can be null for an unknown extension.
                    if (TextUtils.isEmpty(resourceEntry.mimeType)) {
                        resourceEntry.mimeType = URLConnection.getFileNameMap().getContentTypeFor(resourceEntry.filePath);
                    }
                    putEntry(next, resourceEntry);
                }
                // Recording the host here lets the next call for this package skip reading the
                // manifest.
                putHostMapping(packageInfoModel.cacheKey, host);
                return getEntry(buildCacheKey(host, str));
            } finally {
                IoUtils.closeQuietly(fileInputStream);
                IoUtils.closeQuietly(inputStreamReader);
            }
        }
        // Reached when the manifest file does not exist; the path is appended to the message.
        loadResult.msg = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + filePath;
        return null;
    }

    @Nullable
    public static WebResourceResponse loadWebResource(Context context, String str, PackageInfoModel packageInfoModel, LoadResult loadResult, boolean z) {
        ResourceEntry entry;
        try {
            entry = loadEntry(context, packageInfoModel, str, loadResult);
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
            loadResult.msg = new StringBuilder(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(Log.getStackTraceString(e)).toString();
            entry = null;
        }
        if (entry == null) {
            logMessage(z, loadResult.msg);
            // Ensures a non-empty message even when loadEntry returned null without setting one,
            // as when no manifest key matched.
            if (TextUtils.isEmpty(loadResult.msg)) {
                loadResult.msg = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            }
            return null;
        }
        if (TextUtils.isEmpty(entry.filePath)) {
            logMessage(z, new StringBuilder(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(str).append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).toString());
            loadResult.msg = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            return null;
        }
        if (!MimeTypeChecker.isSupported(entry.mimeType)) {
            logMessage(z, new StringBuilder(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(entry.mimeType).append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).toString());
            loadResult.msg = new StringBuilder(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(entry.mimeType).append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).toString();
            return null;
        }
        // The opened stream is passed into the response without being closed here, and
        // buildResponse runs outside the try block, so its exceptions reach the caller.
        BufferedInputStream bufferedInputStreamOpenStream = FileUtils.openStream(entry.filePath);
        if (bufferedInputStreamOpenStream != null) {
            return buildResponse(bufferedInputStreamOpenStream, entry);
        }
        logMessage(z, new StringBuilder(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(str).append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).toString());
        loadResult.msg = new StringBuilder(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(entry.filePath).toString();
        return null;
    }

    /**
     * On API 21 and later, builds a full response from the entry's status code with an empty
     * encoding string. Its headers come from cacheInfo's etag, lastModified and cacheControl
     * values, the MIME type and two fixed pairs. Older versions get only MIME type, encoding and
     * stream. cacheInfo must be non-null on API 21 and later.
     */
    public static WebResourceResponse buildResponse(InputStream inputStream, ResourceEntry resourceEntry) {
        String str = resourceEntry.mimeType;
        return (Build.VERSION.SDK_INT >= 21 ? new WebResourceResponse(resourceEntry.mimeType, "", resourceEntry.status, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new HashMap<String, String>() {
            {
                put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), resourceEntry.cacheInfo.etag);
                put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), resourceEntry.cacheInfo.lastModified);
                put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), str);
                put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), resourceEntry.cacheInfo.cacheControl);
                put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        }, inputStream) : new WebResourceResponse(str, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), inputStream));
    }

    /**
     * Logs only when z is false.
     */
    public static void logMessage(boolean z, String str) {
        if (z) {
            return;
        }
        Logger2.d(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), str);
    }
}
