/*
 * Receives a JavaScript bridge call, parses its JSON text into an ActionModel and passes the
 * result to onAction. Here onAction does nothing; it is the hook that subclasses override. Text
 * that is not valid JSON stops before onAction, so the hook never sees that call and nothing is
 * sent back through the callback.
 */
package com.kwad.components.core.webview.handler.action;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.handler.model.ActionModel;
import com.kwad.sdk.core.webview.bridge.BridgeHandler;
import com.kwad.sdk.core.webview.bridge.JsCallback;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONException;
import org.json.JSONObject;

public class ActionHandler implements BridgeHandler {
    @Override
    @NonNull
    public final String getKey() {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public final void handleJsCall(String str, @NonNull JsCallback callback) {
        ActionModel action = new ActionModel();
        try {
            action.parseJson(new JSONObject(str));
            onAction(action);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void onAction(ActionModel action) {
    }

    @Override
    public final void onDestroy() {
    }
}
