/*
 * Reports mute state to the page in two ways. It answers a bridge call with the current value from
 * a MuteProvider, and it can push a MuteStateModel later through sendMuteState, which goes through
 * BaseJsHandler.sendData.
 */
package com.kwad.components.core.webview.handler.action;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.handler.model.MuteStateModel;
import com.kwad.sdk.core.webview.bridge.JsCallback;

import app.ui.splash.progress.StringDecryptor;

public class MuteStateHandler extends BaseJsHandler {
    public MuteProvider muteProvider;

    public interface MuteProvider {
        boolean isMuted();
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    public final void setMuteProvider(MuteProvider muteProvider) {
        this.muteProvider = muteProvider;
    }

    @Override
    public void handleJsCall(String str, @NonNull JsCallback callback) {
        // The base class handles the call first. If no provider has been set through
        // setMuteProvider, the call gets no reply from here.
        super.handleJsCall(str, callback);
        if (this.muteProvider != null) {
            MuteStateModel model = new MuteStateModel();
            model.muted = this.muteProvider.isMuted();
            callback.onSuccess(model);
        }
    }

    public final void sendMuteState(MuteStateModel model) {
        super.sendData(model);
    }
}
