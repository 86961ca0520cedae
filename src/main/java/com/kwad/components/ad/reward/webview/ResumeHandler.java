package com.kwad.components.ad.reward.webview;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.bridge.JsCallback;
import com.kwad.sdk.core.webview.bridge.BridgeHandler;

import app.ui.splash.progress.StringDecryptor;

/**
 * Routes a page call under a decrypted key to onInvoke, an empty hook that a subclass overrides to
 * act. The call's params and callback are not used, and onDestroy only clears the listener field.
 */
public class ResumeHandler implements BridgeHandler {
    public Listener2 listener;

    @Override
    public final void handleJsCall(String params, @NonNull JsCallback callback) {
        onInvoke();
    }

    public void onInvoke() {
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public final void onDestroy() {
        listener = null;
    }

    public interface Listener2 {
    }
}
