/*
 * Sends page status numbers to the page. notifyStatus wraps the int in a PageStatusModel and
 * pushes it through BaseJsHandler.sendData. Bridge calls are passed straight to the base class
 * handling.
 */
package com.kwad.components.core.webview.handler.action;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.handler.model.PageStatusModel;
import com.kwad.sdk.core.webview.bridge.JsCallback;

import app.ui.splash.progress.StringDecryptor;

public final class PageStatusHandler extends BaseJsHandler {
    @Override
    @NonNull
    public final String getKey() {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public final void handleJsCall(String str, @NonNull JsCallback callback) {
        super.handleJsCall(str, callback);
    }

    public final void notifyStatus(int status) {
        PageStatusModel model = new PageStatusModel();
        model.status = status;
        super.sendData(model);
    }
}
