/*
 * Performs blocking HTTP requests over HttpURLConnection and packs each outcome into an
 * HttpResponse instead of throwing. The form and JSON doPost overloads build a body and hand it to
 * requestPost, and doGet delegates to requestGet. Both request methods route any exception through
 * handleError, which rewrites code and body into a NetworkError entry while resultCode keeps the
 * raw status. applyHeaders and encode are shared helpers. downloadUrlToStream works on its own: it
 * lets IOException reach its caller and either counts or copies a response body depending on the
 * sign of its size argument.
 */
package com.kwad.sdk.core.network.http;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.kwad.framework.build.BuildFlags;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.ConnectionUtils;
import com.kwad.sdk.core.network.ConnectionWrapper;
import com.kwad.sdk.core.network.HttpResponse;
import com.kwad.sdk.core.network.NetworkError;
import app.io.IoUtils;
import com.kwad.sdk.crash.utils.StreamUtils;

import app.ui.splash.progress.StringDecryptor;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONObject;

public final class HttpHelper {

    /**
     * Sends postBody only when it is non-empty, using 5-second connect and read timeouts. The body
     * is read only on status 200, so any other status returns with body left at its default and
     * code equal to resultCode. Caller headers are applied after the content-type property, so a
     * caller header with the same key replaces it.
     */
    public static HttpResponse requestPost(String url, Map<String, String> headers, String postBody, boolean jsonBody) {
        OutputStream ops = null;
        HttpResponse result = new HttpResponse();
        HttpURLConnection conn = null;
        try {
            URL realUrl = new URL(url);
            conn = (HttpURLConnection) realUrl.openConnection();
            ConnectionWrapper.wrapHttpURLConnection(conn);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setRequestMethod(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            conn.setRequestProperty(jsonBody ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonBody ? StringDecryptor.decrypt(new byte[]{}, new byte[]{-67, 61}) : StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            ConnectionUtils.prepare(conn);
            applyHeaders(conn, headers);
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            conn.setUseCaches(false);
            conn.connect();
            if (!TextUtils.isEmpty(postBody)) {
                ops = conn.getOutputStream();
                // getBytes uses the platform default charset, which is UTF-8 on Android.
                ops.write(postBody.getBytes());
                ops.flush();
            }
            // getResponseCode blocks until the status line arrives; if the read timeout fires
            // first, the SocketTimeoutException is reported by handleError as a timeout.
            int responseCode = conn.getResponseCode();
            result.code = responseCode;
            result.resultCode = responseCode;
            if (result.code == 200) {
                result.body = readStream(conn.getInputStream());
            }
        } catch (Exception e) {
            handleError(result, e);
        } finally {
            IoUtils.disconnect(conn);
            IoUtils.closeQuietly(ops);
        }
        return result;
    }

    /**
     * Unlike requestPost, no timeouts are set here and the body is recorded whatever the status;
     * with readResponse false the body is an empty string. Headers are applied before the request
     * property below, so that property overrides a caller header with the same key.
     */
    public static HttpResponse requestGet(String url, Map<String, String> headers, boolean readResponse) {
        HttpURLConnection connection = null;
        InputStream is = null;
        HttpResponse response = new HttpResponse();
        try {
            URL mURL = new URL(url);
            connection = (HttpURLConnection) mURL.openConnection();
            ConnectionWrapper.wrapHttpURLConnection(connection);
            applyHeaders(connection, headers);
            connection.setRequestMethod(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            connection.setRequestProperty(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            ConnectionUtils.prepare(connection);
            int responseCode = connection.getResponseCode();
            response.code = responseCode;
            response.resultCode = responseCode;
            StringBuilder sb = new StringBuilder();
            if (readResponse) {
                is = connection.getInputStream();
                byte[] buffer = new byte[1024];
                int readBytes;
                while ((readBytes = is.read(buffer)) != -1) {
                    sb.append(new String(buffer, 0, readBytes));
                }
            }
            response.body = sb.toString();
        } catch (Exception e) {
            handleError(response, e);
        } finally {
            IoUtils.disconnect(connection);
            IoUtils.closeQuietly(is);
        }
        return response;
    }

    /**
     * Returns the whole stream as a String, or null if reading fails. The stream is closed in
     * every case, so callers must not reuse it.
     */
    public static String readStream(InputStream input) {
        String result = null;
        try {
            result = StreamUtils.readString(input);
        } catch (IOException ex) {
            Logger2.printStackTraceOnly(ex);
        } finally {
            IoUtils.closeQuietly(input);
        }
        return result;
    }

    /**
     * Example: a timeout before any status leaves code 0, so resultCode becomes -1 and code
     * becomes timeoutError.errorCode. A 500 in requestGet makes getInputStream throw after code
     * was set, so resultCode stays 500 while code becomes unknownError.errorCode. The inner try
     * keeps a failure while building the message from escaping the caller's catch block; body is
     * then left unchanged.
     */
    public static void handleError(@NonNull HttpResponse response, Exception exception) {
        if (response.code == 0) {
            response.code = -1;
        }
        response.resultCode = response.code;
        response.exception = exception;
        if (exception instanceof SocketTimeoutException) {
            response.code = NetworkError.timeoutError.errorCode;
            response.body = NetworkError.timeoutError.msg;
        } else {
            response.code = NetworkError.unknownError.errorCode;
            try {
                response.body = NetworkError.unknownError.msg + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + Log.getStackTraceString(exception);
            } catch (Exception e) {
            }
        }
        if (BuildFlags.isDebug) {
            Logger2.printStackTraceOnly(exception);
        }
    }

    /**
     * Does nothing when either argument is null. If the same key is set again later, the later
     * value replaces the earlier one.
     */
    public static void applyHeaders(HttpURLConnection conn, Map<String, String> headers) {
        if (headers != null && conn != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                conn.setRequestProperty(entry.getKey(), entry.getValue());
            }
        }
    }

    public static HttpResponse doGet(String url, Map<String, String> headers) {
        return requestGet(url, headers, true);
    }

    /**
     * Each value is URL-encoded, but keys are appended as given, and a null or empty value becomes
     * an empty string. With params null, data stays null; an empty map yields "". In both cases
     * requestPost sends no body, because it skips empty text.
     */
    public static HttpResponse doPost(String url, Map<String, String> headers, Map<String, String> params) {
        String data = null;
        if (params != null) {
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String enValue = encode(entry.getValue());
                sb.append(entry.getKey()).append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(enValue).append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            // Drop the trailing separator, if any parameter was appended
            data = sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "";
        }
        return requestPost(url, headers, data, false);
    }

    /**
     * A null JSONObject produces a request with no body.
     */
    public static HttpResponse doPost(String url, Map<String, String> headers, JSONObject body) {
        return requestPost(url, headers, body != null ? body.toString() : null, true);
    }

    /**
     * Exceptions propagate to the caller, and the method returns true whenever it completes. The
     * status code is never checked, so an error status fails inside getInputStream. maxMbSize is
     * compared directly with the count of bytes read, without scaling. Zero opens the stream and
     * reads nothing.
     */
    public static boolean downloadUrlToStream(String urlString, OutputStream outputStream, int maxMbSize) throws IOException {
        HttpURLConnection urlConnection = null;
        BufferedInputStream in = null;
        BufferedOutputStream out = null;
        try {
            URL url = new URL(urlString);
            urlConnection = (HttpURLConnection) url.openConnection();
            ConnectionWrapper.wrapHttpURLConnection(urlConnection);
            urlConnection.setRequestProperty(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            urlConnection.setConnectTimeout(10000);
            urlConnection.setReadTimeout(120000);
            urlConnection.setUseCaches(false);
            urlConnection.setDoInput(true);
            urlConnection.setRequestProperty(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            urlConnection.setRequestProperty(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            ConnectionUtils.prepare(urlConnection);
            in = new BufferedInputStream(urlConnection.getInputStream());
            int bytesRead;
            byte[] buffer = new byte[1024];
            if (maxMbSize > 0) {
                // Positive size: read and discard the body until more than that many bytes arrived
                long totalBytes = 0L;
                while ((bytesRead = in.read(buffer)) != -1) {
                    totalBytes += (long) bytesRead;
                    // Example: with maxMbSize 2048, two 1024-byte reads reach 2048, which is not
                    // over the limit. The next read pushes the total past it, and the loop stops
                    // without error.
                    if (totalBytes > maxMbSize) {
                        break;
                    }
                }
            } else if (maxMbSize < 0) {
                // Negative size: copy the whole body to the output stream
                out = new BufferedOutputStream(outputStream);
                while ((bytesRead = in.read(buffer)) != -1) {
                    out.write(buffer, 0, bytesRead);
                }
                out.flush();
            }
        } finally {
            // out is null unless the copy branch ran. Closing a BufferedOutputStream also closes
            // the caller's outputStream that it wraps.
            IoUtils.closeQuietly(out);
            IoUtils.closeQuietly(in);
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return true;
    }

    /**
     * Null or empty input and an unsupported charset both return an empty string, so callers
     * cannot tell these cases apart.
     */
    public static String encode(String data) {
        if (TextUtils.isEmpty(data)) {
            return "";
        } else {
            try {
                return URLEncoder.encode(data, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            } catch (UnsupportedEncodingException e) {
                Logger2.printStackTrace(e);
                return "";
            }
        }
    }
}
