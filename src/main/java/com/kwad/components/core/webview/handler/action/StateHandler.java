/*
 * Links the page and native code in both directions. A call from the page notifies the listener
 * with this handler, and notifyState sends the page a StateInfo through sendData. After onDestroy
 * the listener is cleared, so later page calls reach no one.
 */
package com.kwad.components.core.webview.handler.action;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.ResponseModel;
import com.kwad.sdk.core.webview.bridge.JsCallback;

import app.ui.splash.progress.StringDecryptor;

public final class StateHandler extends BaseJsHandler {
    public StateListener mListener;

    @KsJson
    public static class StateInfo extends ResponseModel {
        /**
         * notifyState sets this to 1 when enabled and 2 otherwise, so it never sends 0.
         */
        public int state;
    }

    public interface StateListener {
        void onChanged(StateHandler stateHandler);
    }

    public final void setListener(StateListener listener) {
        this.mListener = listener;
    }

    @Override
    public final void handleJsCall(String data, @NonNull JsCallback callback) {
        super.handleJsCall(data, callback);
        StateListener listener = this.mListener;
        if (listener != null) {
            // The listener receives the handler itself, so it can call notifyState in response.
            listener.onChanged(this);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clearing the listener stops later page calls from reaching it.
        this.mListener = null;
    }

    public final void notifyState(boolean enabled) {
        StateInfo stateInfo = new StateInfo();
        // For example, notifyState(true) sends a state of 1 and notifyState(false) sends 2.
        stateInfo.state = enabled ? 1 : 2;
        sendData(stateInfo);
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }
}
