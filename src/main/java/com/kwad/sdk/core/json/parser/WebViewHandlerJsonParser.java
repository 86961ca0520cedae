/*
 * Converts a StateHandler.StateInfo, which holds a single int state, to and from JSON. The
 * JsonConverter methods cast and delegate to the static pair.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.handler.action.StateHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class WebViewHandlerJsonParser
        implements JsonConverter {
    public static void parseJson(StateHandler.StateInfo stateInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing or non-numeric value sets state to 0.
        stateInfo.state = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public static JSONObject toJson(StateHandler.StateInfo stateInfo, JSONObject json) {
        JSONObject result;
        if (json == null) {
            result = new JSONObject();
        } else {
            result = json;
        }
        // A state of 0 is left out. For example, state 3 writes one key, while state 0 returns an
        // empty object when no json was passed in.
        if (stateInfo.state != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(result, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), stateInfo.state);
        }
        return result;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseJson((StateHandler.StateInfo)jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((StateHandler.StateInfo)jsonModel, json);
    }
}
