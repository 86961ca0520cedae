package app.download.db;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import app.download.db.codec.UrlCodec;
import app.ui.splash.progress.StringDecryptor;

public class AppInfo extends Thread {
    private static final int HTTP_MOVED_PERM = 301;
    private static final int HTTP_MOVED_TEMP = 302;
    private static final int HTTP_SEE_OTHER = 303;
    private static final int HTTP_TEMP_REDIRECT = 307;

    public Context context;
    public DownloadTask info;
    public int redirectCount = 0;
    public String mimeType;
    public int responseCode = 0;
    public DownloadListener listener;

    public AppInfo(Context context, DownloadTask info, DownloadListener listener) {
        this.info = info;
        this.context = context;
        this.listener = listener;
    }


    public final String getUserAgent() {
        String userAgent = info.userAgent;
        if (userAgent == null) {
            userAgent = StringDecryptor.decrypt(new byte[]{},new byte[]{});
        }
        return userAgent;
    }

    public final void readContentLength(HttpURLConnection conn) {
        info.totalBytes = conn.getHeaderFieldInt(StringDecryptor.decrypt(new byte[]{},new byte[]{}), -1);
        if (info.totalBytes < 0) {
            info.totalBytes = 0;
        }
    }

    public final void readResponseHeaders(HttpURLConnection conn)  {
        mimeType = HttpUtils.parseMimeType(conn.getContentType());

        info.etag = conn.getHeaderField(StringDecryptor.decrypt(new byte[]{},new byte[]{}));

        long headerLength = -1;
        if(conn.getHeaderField(StringDecryptor.decrypt(new byte[]{},new byte[]{})) == null) {
            headerLength = HttpUtils.getHeaderLong(conn, StringDecryptor.decrypt(new byte[]{},new byte[]{}), -1);
        }
        if (headerLength > 0) {
            info.contentLength = headerLength;
        }

        String nameHeader = conn.getHeaderField(StringDecryptor.decrypt(new byte[]{},new byte[]{}));
        if (TextUtils.isEmpty(info.fileName)) {
            String filename = FileNameUtils.buildFileName(info.url, nameHeader, mimeType);
            File downloadPath = new File(StoragePaths.getStoragePath(context));
            if (!downloadPath.exists()) {
                downloadPath.mkdirs();
            }
            info.fileName = Uri.withAppendedPath(Uri.fromFile(downloadPath), filename).toString();
        }

        String resumeHeader = conn.getHeaderField(StringDecryptor.decrypt(new byte[]{},new byte[]{}));
        if (StringDecryptor.decrypt(new byte[]{},new byte[]{}).equals(resumeHeader)) {
            info.resumable = true;
        } else {
            info.resumable = false;
            info.bytesDone = 0;
            if (!TextUtils.isEmpty(info.filePath)) {
                new File(info.filePath);
            }
        }

        if (info.contentLength == -1) {
            Context context = this.context;
            DownloadTask info = this.info;
            long id = info.id;
            String url = info.url;
            String tag = info.tag;
            EventReporter.reportBasicEvent(context, id, url, tag);
        }
    }

    public final void handleResponse(HttpURLConnection connection) {
        readResponseHeaders(connection);
        boolean durationReached = UrlCodec.Companion.matchesFilter(info.mimeType, info.filePath);
        if (durationReached)  {
            return;
        }
        DownloadDatabase ipcam = DownloadDatabase.getInstance(context.getApplicationContext());
        if (ipcam.visible) {
            // the extension is only replaced after redirects that changed the type, or for file names with the given suffix
            if (redirectCount > 1 && !TextUtils.equals(info.mimeType, mimeType)
                    || info.fileName != null && info.fileName.endsWith(StringDecryptor.decrypt(new byte[]{},new byte[]{}))) {

                if (!TextUtils.isEmpty(mimeType)) {
                    MimeTypeMap instance = MimeTypeMap.getSingleton();
                    String extensionFromMimeType = instance.getExtensionFromMimeType(mimeType);
                    if (extensionFromMimeType != null && extensionFromMimeType.length() != 0 &&
                            !StringDecryptor.decrypt(new byte[]{},new byte[]{}).equals(extensionFromMimeType) &&
                            !StringDecryptor.decrypt(new byte[]{},new byte[]{}).equals(extensionFromMimeType)) {

                        int lastIndexOf = info.fileName.lastIndexOf(StringDecryptor.decrypt(new byte[]{},new byte[]{}));
                        info.fileName = info.fileName.substring(0, lastIndexOf + 1) + extensionFromMimeType;
                        info.mimeType = mimeType;
                    }
                }
            }
        }
        if (TextUtils.isEmpty(info.mimeType) && !TextUtils.isEmpty(mimeType)) {
            info.mimeType = mimeType;
        }
        info.filePath = DownloadStarter.startDownload(context,info.url, info.fileName,null,null,info.mimeType,info.flags,info.contentLength,listener);
    }

    public final void addRequestHeaders(HttpURLConnection conn) {
        for (Pair<String, String> header : info.getRequestHeaders()) {
            if (!TextUtils.isEmpty(header.second) && !TextUtils.isEmpty(header.first)) {
                conn.addRequestProperty(header.first, header.second);
            }
        }

        if (conn.getRequestProperty(StringDecryptor.decrypt(new byte[]{},new byte[]{})) == null) {
            conn.addRequestProperty(StringDecryptor.decrypt(new byte[]{},new byte[]{}), getUserAgent());
        }
        conn.setRequestProperty(StringDecryptor.decrypt(new byte[]{},new byte[]{}), StringDecryptor.decrypt(new byte[]{},new byte[]{}));
    }

    @Override
    public void run() {
        URL url;
        HttpURLConnection conn = null;
        try {
            try {
                String decodedUrl = "";
                boolean needsDecode = UrlCodec.Companion.matchesFilter(info.mimeType, info.filePath) && !TextUtils.isEmpty(info.encodedUrl);
                if (needsDecode) {
                    decodedUrl = UrlCodec.Companion.decodeValue(info.encodedUrl);
                }
                String newUrl = TextUtils.isEmpty(decodedUrl) ? info.url.toString() : decodedUrl;
                info.url = newUrl.replace(" ", StringDecryptor.decrypt(new byte[]{},new byte[]{}));
                url = new URL(info.url);
            } catch (MalformedURLException e) {
                throw new DownloadException(400,e);
            }
            while (true) {
                if (redirectCount++ >= 7) {
                    throw new DownloadException(497,
                            StringDecryptor.decrypt(new byte[]{},new byte[]{}));
                }
                conn = null;
                try {
                    conn = (HttpURLConnection) url.openConnection();
                    conn.setInstanceFollowRedirects(false);
                    conn.setConnectTimeout(NetworkConfig.getRefreshIntervalMillis(context));
                    conn.setReadTimeout(NetworkConfig.getSyncIntervalMillis(context));
                    addRequestHeaders(conn);
                    final int responseCode = conn.getResponseCode();
                    this.responseCode = responseCode;
                    switch (responseCode) {
                        case HttpURLConnection.HTTP_OK:
                            if (info.contentLength >= -1) {
                                EventReporter.reportSimpleEvent(context, info.id, info.url, info.tag);
                            }
                            handleResponse(conn);
                            info.markComplete();
                            return;
                        case HttpURLConnection.HTTP_FORBIDDEN:
                        case HttpURLConnection.HTTP_UNAVAILABLE:
                            if (responseCode == HttpURLConnection.HTTP_FORBIDDEN
                                    && (!TextUtils.isEmpty(conn.getRequestProperty(StringDecryptor.decrypt(new byte[]{},new byte[]{})))
                                    || !TextUtils.isEmpty(conn.getRequestProperty(StringDecryptor.decrypt(new byte[]{},new byte[]{}))))) {
                                this.info.resetDownload();
                                break;
                            }
                            readContentLength(conn);
                            throw new DownloadException(503, conn.getResponseMessage());
                        case HTTP_MOVED_PERM:
                        case HTTP_MOVED_TEMP:
                        case HTTP_SEE_OTHER:
                        case HTTP_TEMP_REDIRECT:
                            final String target = conn.getHeaderField(StringDecryptor.decrypt(new byte[]{},new byte[]{}));
                            String replace = new URL(url, target).toString().replace(" ",StringDecryptor.decrypt(new byte[]{},new byte[]{}));
                            url = new URL(replace);
                            this.info.redirectUrl = replace;
                            if (HTTP_MOVED_PERM == responseCode) {
                                info.url = url.toString();
                            }
                            break;
                        case 500:
                            String message = conn.getResponseMessage();
                            throw new DownloadException(500, message);
                        default:
                            DownloadException.fromResponse(responseCode, conn.getResponseMessage());
                    }
                } catch (IOException e) {
                    EventReporter.sendRawMessage(e.getMessage());
                    e.printStackTrace();
                    throw new DownloadException(495, e);
                }
                finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        } catch (DownloadException e) {
            int responseCode = e.getStatusCode();
            info.notifyError(responseCode, this.responseCode, e.getMessage());
            return;
        } catch (Throwable th) {
            info.notifyError(491, this.responseCode, th.getMessage());
            return;
        }
    }
}
