/*
 * Turns a raw response string into a result in two stages: load reads the JSON envelope's status
 * code and message, and only when that status counts as success does it pass the untouched string
 * to the subclass's parseBody. Empty or non-JSON input fails with -4115. Any other status goes to
 * the Sdk error handler, if one is set, and is then raised as ApiException with that code and
 * message.
 */
package app.sdk.core.http;

import android.content.Context;

import app.sdk.Sdk;
import client.account.base.net.api.Loader;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonResponseParser<T> implements Loader<T> {

    public int code;
    public String message;
    public Context context;
    public JSONObject json;

    public JsonResponseParser(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public T load(boolean cache, String str) throws ApiException {
        /**
         * Reject an empty response.
         */
        if (str == null || str.isEmpty()) {
            throw new ApiException(-4115, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        /**
         * Analyze the returned data
         */
        try {
            json = new JSONObject(str);
            // A missing code field yields -4112, which the check below treats like 0, so a body
            // without a code still reaches parseBody.
            code = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), -4112);
            message = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } catch (JSONException ignore) {
            throw new ApiException(-4115, "");
        }

        if (code != 0 && code != -4112) {
            if (Sdk.getErrorHandler() != null) {
                Sdk.getErrorHandler().onApiError(context, code, message);
            }
            throw new ApiException(code, message);
        }
        return parseBody(str);
    }

    public abstract T parseBody(String body) throws ApiException;
}
