package app.tagging.core.upload;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Iterator;

import app.net.Result;
import lannovel.tneueb.response.ResponseParser;
import okhttp3.Response;

/**
 * Reads the tag server's JSON answer into an {@link UploadResponse}.
 */
public class ResponseDecoder extends ResponseParser<UploadResponse> {

    public final Context context;

    public ResponseDecoder(Context context) {
        this.context = context;
    }

    @Override
    public Result<UploadResponse> parse(Response response) throws IOException {
        try {
            JSONObject json = new JSONObject(response.body().string());
            UploadResponse upload = new UploadResponse();
            upload.token = json.optString("token", null);
            upload.status = json.optInt("status");
            upload.appId = json.optString("app_id", null);
            JSONObject headers = json.optJSONObject("headers");
            if (headers != null) {
                for (Iterator<String> keys = headers.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    upload.headers.put(key, headers.optString(key));
                }
            }
            return new Result<>(upload);
        } catch (JSONException e) {
            return new Result<>(-3, response.code(), e);
        }
    }
}
