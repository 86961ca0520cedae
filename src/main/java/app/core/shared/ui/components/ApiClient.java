package app.core.shared.ui.components;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import tasks.TaskUtils;

/**
 * The feedback page's client of its feedback server. Off the main thread it posts a picked image (a JPEG
 * kept under the config's buffer size) to the config's {@code path} and the feedback itself to its
 * {@code url}, and hands the server's JSON answer back on the main thread, or null when none came.
 * Both addresses are the tokens that SdkInfo reads; no request goes anywhere else.
 */
public final class ApiClient {
    public final Context context;
    public final DownloadConfig config;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ApiClient(Context context, DownloadConfig config) {
        this.context = context;
        this.config = config;
    }

    public final void uploadImage(Bitmap bitmap, Callback2<AdItem> callback) {
        byte[] jpeg = NetworkWatcher.compressBitmap(bitmap, config);
        TaskUtils.run(() -> {
            JSONObject answer = jpeg == null ? null : post(config.path, "image/jpeg", jpeg);
            AdItem item = answer == null ? null : new AdItem(context, answer);
            mainHandler.post(() -> callback.onResult(item));
        });
    }

    public final void requestAd(String userId, String contact, String content, String attachments, Callback2<AdData> callback) {
        JSONObject body = new JSONObject();
        try {
            body.put("user", userId).put("contact", contact).put("content", content).put("images", attachments)
                    .put("position", config.state).put("version", config.mimeType).put("versionCode", config.name);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        TaskUtils.run(() -> {
            JSONObject answer = post(config.url, "application/json", bytes);
            AdData data = answer == null ? null : new AdData(context, answer);
            mainHandler.post(() -> callback.onResult(data));
        });
    }

    public final JSONObject post(String address, String contentType, byte[] body) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(address).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", contentType);
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    answer.write(buffer, 0, n);
                }
            }
            return new JSONObject(answer.toString("UTF-8"));
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
