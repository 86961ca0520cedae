package cn.jiguang.net;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

/** Runs an {@link HttpRequest} over {@link HttpURLConnection}. */
public class HttpUtils {
    public static HttpResponse httpPost(Context context, HttpRequest request) {
        return execute(request, true, false);
    }

    public static HttpResponse httpResponse(Context context, HttpRequest request, boolean errorToStream) {
        return execute(request, request.isDoOutPut(), errorToStream);
    }

    private static HttpResponse execute(HttpRequest request, boolean post, boolean errorToStream) {
        HttpResponse response = new HttpResponse(request.getUrl());
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
            if (connection instanceof HttpsURLConnection) {
                HttpsURLConnection https = (HttpsURLConnection) connection;
                if (request.getSslTrustManager() != null) {
                    SSLContext ssl = SSLContext.getInstance("TLS");
                    ssl.init(null, new TrustManager[]{request.getSslTrustManager()}, null);
                    https.setSSLSocketFactory(ssl.getSocketFactory());
                }
                if (request.getHostnameVerifier() != null) {
                    https.setHostnameVerifier(request.getHostnameVerifier());
                }
            }
            connection.setConnectTimeout(request.getConnectTimeout());
            connection.setReadTimeout(request.getReadTimeout());
            connection.setUseCaches(request.isUseCaches());
            connection.setDoInput(request.isDoInPut());
            for (Map.Entry<String, String> header : request.getRequestProperties().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (post) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(request.getParas());
                }
            }
            int code = connection.getResponseCode();
            response.setResponseCode(code);
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                if (header.getKey() != null) {
                    response.getResponseHeaders().put(header.getKey(), header.getValue());
                }
            }
            InputStream in = code >= 400 ? (errorToStream ? connection.getErrorStream() : null) : connection.getInputStream();
            if (in != null && request.isHaveRspData()) {
                if (request.isRspDatazip()) {
                    in = new GZIPInputStream(in);
                }
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    body.write(buffer, 0, n);
                }
                in.close();
                response.setResponseBody(new String(body.toByteArray(), StandardCharsets.UTF_8));
            }
            response.setStatusCode(0);
        } catch (Throwable e) {
            response.setStatusCode(-1);
            response.setResponseCode(-1);
            response.setResponseBody(String.valueOf(e));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return response;
    }
}
