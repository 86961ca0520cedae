/*
 * Downloads a text resource over HTTP. fetch gets a configured connection from openConnection,
 * connects, reads the body through readBody and disconnects. An empty URL or any failure leaves
 * fetch returning an empty string, which ManifestLoader.splitEntries turns into null.
 */
package app.download.db.hls.m3u8;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.ui.splash.progress.StringDecryptor;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpFetcher {
    public String fetch(String manifestUrl) {
        String content = "";
        if (!TextUtils.isEmpty(manifestUrl)) {
            try {
                HttpURLConnection connection = openConnection(manifestUrl);
                connection.connect();
                content = readBody(connection);
                connection.disconnect();
            } catch (Exception localException) {
            }
        }
        return content;
    }

    /**
     * The request method string comes from StringDecryptor. The connect timeout is 5000 ms, and no
     * read timeout is set here.
     */
    public final HttpURLConnection openConnection(@NonNull String url) throws IOException {
        URL parsedUrl = new URL(url);
        HttpURLConnection connection = (HttpURLConnection) parsedUrl.openConnection();
        connection.setRequestMethod(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        connection.setConnectTimeout(5000);
        return connection;
    }

    public final String readBody(HttpURLConnection connection) throws IOException {
        InputStream input = connection.getInputStream();
        BufferedReader reader = new BufferedReader(new InputStreamReader(input));
        StringBuilder sb = new StringBuilder();
        // Every line read gets a trailing "\n", so CRLF endings become "\n" and a non-empty body
        // always ends in "\n". The reader uses the platform default charset.
        while (true) {
            String line = reader.readLine();
            if (line == null) {
                break;
            } else {
                sb.append(line).append("\n");
            }
        }
        String content = sb.toString();
        input.close();
        return content;
    }
}
