/*
 * Reads and writes the x and y offsets of a WebViewRect as doubles and its width and height as
 * ints, under keys from StringDecryptor. fromJson does nothing for a null object. toJson writes
 * only fields that are not zero into the given or a new object and returns it. The overrides cast
 * to WebViewRect and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.handler.model.WebViewRect;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class WebViewRectHolder implements JsonConverter {

    public static void fromJson(WebViewRect webViewRect, JSONObject json) {
        if (json == null) {
            return;
        }
      // In org.json, optDouble returns NaN for a missing or non-numeric value. By contrast, the
      // int fields below read such a value as 0.
      webViewRect.x = json.optDouble(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      webViewRect.y = json.optDouble(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      // optInt truncates a fractional width, so 120.6 is stored as 120.
      webViewRect.width = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      webViewRect.height = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public static JSONObject toJson(WebViewRect webViewRect, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // The test compares the double with 0, so both 0.0 and -0.0 count as zero and are omitted.
        if (webViewRect.x != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), webViewRect.x);
        }
        if (webViewRect.y != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), webViewRect.y);
        }
        if (webViewRect.width != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), webViewRect.width);
        }
        if (webViewRect.height != 0) {
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), webViewRect.height);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fromJson((WebViewRect) jsonModel, json);
    }


    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((WebViewRect) jsonModel, json);
    }
}
