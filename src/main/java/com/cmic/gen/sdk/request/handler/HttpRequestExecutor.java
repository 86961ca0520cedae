/*
 * Performs one HTTP exchange with HttpURLConnection and reports the outcome to the callback. For
 * ExtendedParams and EncryptedPayload specs, a stored address may replace the URL host; the
 * original host is then set as a request property and used for certificate hostname checks.
 * Without that address, HTTPS requests with those specs take a TLS factory from
 * getSslSocketFactory instead. The body is read in full, statuses 200, 301 and 302 count as
 * success, and any other status or any exception maps to an ErrorCode. Throwables that are not
 * Exceptions are held until the callback has run and are then rethrown.
 */
package com.cmic.gen.sdk.request.handler;

import android.annotation.TargetApi;
import android.text.TextUtils;

import com.cmic.gen.sdk.PreferenceStore;
import com.cmic.gen.sdk.error.ErrorCode;
import com.cmic.gen.sdk.error.HttpResponse2;
import com.cmic.gen.sdk.error.ResponseCallback;
import com.cmic.gen.sdk.payload.BaseReportData;
import com.cmic.gen.sdk.payload.EncryptedPayload;
import com.cmic.gen.sdk.payload.ExtendedParams;
import com.cmic.gen.sdk.request.BaseRequest;
import com.cmic.gen.sdk.request.TokenRequest;
import com.cmic.gen.sdk.socket.NetworkSslSocketFactory;
import com.cmic.gen.sdk.socket.TlsSocketFactory;
import com.cmic.gen.sdk.ConstantTable;
import com.cmic.gen.sdk.util.DebugLog;

import app.ui.splash.progress.StringDecryptor;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;

public class HttpRequestExecutor implements RequestHandler {
    /**
     * This static field is shared by every instance and is filled lazily by getSslSocketFactory,
     * which is synchronized per instance rather than on the class.
     */
    public static TlsSocketFactory sharedSslFactory;

    private void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * An EncryptedPayload gets a new factory on each call, and the first one also seeds the shared
     * field if it is empty. Any other payload reuses the shared factory, creating it once if
     * needed.
     */
    public synchronized SSLSocketFactory getSslSocketFactory(BaseReportData payload, PreferenceStore preferenceStore) {
        TlsSocketFactory sslSocketFactory;
        if (payload instanceof EncryptedPayload) {
            sslSocketFactory = new TlsSocketFactory(HttpsURLConnection.getDefaultSSLSocketFactory(), preferenceStore);
            if (sharedSslFactory == null) {
                sharedSslFactory = sslSocketFactory;
            }
            return sslSocketFactory;
        }

        if (sharedSslFactory == null) {
            sharedSslFactory = new TlsSocketFactory(HttpsURLConnection.getDefaultSSLSocketFactory(), preferenceStore);
        }
        return sharedSslFactory;
    }

    @TargetApi(21)
    @Override
    public void execute(BaseRequest request, ResponseCallback callback, PreferenceStore preferenceStore) {
        HttpURLConnection conn = null;
        InputStream inputStream = null;
        OutputStream os = null;
        // The value stays -1 only when a non-Exception throwable escapes before the response code
        // is read; the callback then receives ErrorCode.fromCode(-1).
        int statusCode = -1;
        StringBuilder result = new StringBuilder();
        HttpResponse2 result2 = null;
        // Errors that are not exceptions still reach the callback and are thrown afterwards
        Throwable error = null;

        DebugLog.logDebug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + request.getUrl());
        try {
            try {
                String urlStr = request.getUrl();
                URL url = new URL(urlStr);
                String host = url.getHost();

                BaseReportData payload = request.getSpec();
                boolean modifiedUrl = false;

                // The replacement runs only when the preference holds a non-empty address.
                // replaceFirst treats host as a regular expression, so dots in the host match any
                // character.
                if ((payload instanceof ExtendedParams || payload instanceof EncryptedPayload)) {
                    String address = preferenceStore.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    if (!TextUtils.isEmpty(address)) {
                        urlStr = urlStr.replaceFirst(host, address);
                        url = new URL(urlStr);
                        modifiedUrl = true;
                    }
                }

                URLConnection conn1;
                // A Network bound to the request, for example the cellular one set by
                // NetworkAwareHandler, opens the connection on that network; otherwise the default
                // route is used.
                if (request.getNetwork() != null) {
                    DebugLog.logDebug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + url);
                    conn1 = request.getNetwork().openConnection(url);
                } else {
                    DebugLog.logDebug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + url);
                    conn1 = url.openConnection();
                }
                conn = (HttpURLConnection) conn1;

                Map<String, String> headers = request.getHeaders();
                if (headers != null) {
                    for (String key : headers.keySet()) {
                        conn.addRequestProperty(key, headers.get(key));
                    }
                }

                if (conn instanceof HttpsURLConnection && (payload instanceof ExtendedParams || payload instanceof EncryptedPayload)) {
                    // When the host was replaced, the factory gets the connection, the request's
                    // network and the store, and hostname checks run against the captured original
                    // host.
                    if (modifiedUrl) {
                        DebugLog.logDebug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + host);
                        conn.setRequestProperty(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), host);
                        DebugLog.logDebug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        ((HttpsURLConnection) conn).setSSLSocketFactory(new NetworkSslSocketFactory((HttpsURLConnection) conn, request.getNetwork(), preferenceStore));
                        // The address replaced the host in the URL, so the certificate is checked against the original host
                        ((HttpsURLConnection) conn).setHostnameVerifier(new HostnameVerifier() {
                            @Override
                            public boolean verify(String hostname, SSLSession session) {
                                HostnameVerifier defaultVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
                                // The hostname argument is ignored, so the certificate must match
                                // the host from the URL as it was before the rewrite.
                                return defaultVerifier.verify(host, session);
                            }
                        });
                    } else {
                        ((HttpsURLConnection) conn).setSSLSocketFactory(getSslSocketFactory(payload, preferenceStore));
                    }
                }

                conn.setDoInput(true);
                // Redirects are not followed, so a 301 or 302 comes back as the status code and is
                // treated as success further down. Both timeouts are 5000 ms.
                conn.setInstanceFollowRedirects(false);
                conn.setConnectTimeout(5000);
                conn.setReadTimeout(5000);
                conn.setDefaultUseCaches(false);

                String method = request.getTag();
                conn.setRequestMethod(method);
                conn.setDoOutput(true);

                // For a TokenRequest the connection is opened before buildRequest runs.
                if (request instanceof TokenRequest ) {
                    conn.connect();
                    ((TokenRequest ) request).buildRequest(preferenceStore);
                }

                // A body is written only when the method from getTag ends with the decrypted
                // suffix; the content is encoded with a decrypted charset name.
                if (method.endsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    os = conn.getOutputStream();
                    os.write(request.getContent().getBytes(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
                    os.flush();
                }

                // getInputStream throws for HTTP error statuses such as 404. The catch block then
                // overwrites statusCode with 102102, so callers see that code instead of the HTTP
                // status.
                statusCode = conn.getResponseCode();
                inputStream = conn.getInputStream();

                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[2048];
                int len;
                // The loop ends when read returns -1 at end of stream. Chunks of up to 2048 bytes
                // collect in memory before being decoded as one string.
                while ((len = inputStream.read(buffer)) > 0) {
                    body.write(buffer, 0, len);
                }
                result.append(body.toString(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));

                // result2 is built only after a complete read, so it is non-null whenever
                // statusCode is 200, 301 or 302.
                result2 = new HttpResponse2(statusCode, conn.getHeaderFields(), result.toString());
            } catch (Exception e) {
                e.printStackTrace();
                DebugLog.logError(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + request.getUrl());
                preferenceStore.getDeviceInfo().throwables.add(e);
                // An EOFException maps to 200050, and every other Exception maps to 102102; the
                // exception is also appended to the device info's throwables list.
                statusCode = e instanceof EOFException ? 200050 : 102102;

                // An unknown host for these spec types stores an address joined from entries 0, 2,
                // 4 and 6 of ConstantTable.keys under a preference key.
                if (e instanceof UnknownHostException
                        && (request.getSpec() instanceof ExtendedParams || request.getSpec() instanceof EncryptedPayload)) {
                    String defaultAddress = ConstantTable.keys[0] +
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + ConstantTable.keys[2] +
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + ConstantTable.keys[4] +
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + ConstantTable.keys[6];
                    preferenceStore.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), defaultAddress);
                }
            }
        } catch (Throwable t) {
            // Only non-Exception throwables reach this catch, since Exceptions are handled by the
            // inner try.
            error = t;
        } finally {
            // Both streams are closed and the connection is disconnected on every path; close
            // failures are only printed.
            closeQuietly(os);
            closeQuietly(inputStream);
            if (conn != null) {
                conn.disconnect();
            }
        }

        DebugLog.logDebug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + statusCode);
        DebugLog.logDebug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + (TextUtils.isEmpty(result) ? "" : result.toString()));

        // Any status outside these three, including the mapped exception codes, goes to onFailure
        // through ErrorCode.fromCode.
        if (statusCode == 200 || statusCode == 301
                || statusCode == 302) {
            callback.onSuccess(result2);
        } else {
            ErrorCode errorCode = ErrorCode.fromCode(statusCode);
            callback.onFailure(errorCode);
        }

        // The stored throwable is rethrown only after the callback has been told of the failure.
        if (error != null) {
            throw sneakyThrow(error);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
