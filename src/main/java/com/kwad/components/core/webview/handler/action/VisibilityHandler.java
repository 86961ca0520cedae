/*
 * Pushes VisibilityModel objects to the page through BaseJsHandler.sendData, but only while the
 * visible flag is set. setSuppressed flips that flag, which starts true, so sending works before
 * any call.
 */
package com.kwad.components.core.webview.handler.action;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.handler.model.VisibilityModel;
import com.kwad.sdk.core.webview.bridge.JsCallback;

import app.ui.splash.progress.StringDecryptor;

public class VisibilityHandler extends BaseJsHandler {
    public boolean visible = true;

    @Override
    public void handleJsCall(String str, @NonNull JsCallback callback) {
        super.handleJsCall(str, callback);
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    // While suppressed nothing is sent; lifting it lets sending go on.
    public final void setSuppressed(boolean suppressed) {
        // Models offered while suppressed are dropped, not queued, so lifting suppression does not
        // resend them.
        this.visible = !suppressed;
    }

    public final void sendIfVisible(VisibilityModel model) {
        if (this.visible) {
            super.sendData(model);
        }
    }
}
