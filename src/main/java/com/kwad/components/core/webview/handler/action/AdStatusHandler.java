/*
 * Sends an ad's status info to the web page in two cases. It replies with the template's current
 * status when the page calls, and it pushes a new status whenever an Observable it is registered
 * with notifies it.
 */
package com.kwad.components.core.webview.handler.action;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.response.model.AdStatusInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.bridge.JsCallback;

import app.ui.splash.progress.StringDecryptor;

import java.util.Observable;
import java.util.Observer;

public final class AdStatusHandler extends BaseJsHandler implements Observer {
    public AdTemplate mAdTemplate;

    public AdStatusHandler(AdTemplate adTemplate) {
        this.mAdTemplate = adTemplate;
    }

    @Override
    public final void handleJsCall(String data, @NonNull JsCallback callback) {
        super.handleJsCall(data, callback);
        // After the base class has handled the call, the page is sent the template's current
        // mAdStatusInfo, whatever state that field is in at the moment.
        sendData(this.mAdTemplate.mAdStatusInfo);
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public final void update(Observable observable, Object arg) {
        AdStatusInfo adStatusInfo = (AdStatusInfo) arg;
        if (adStatusInfo != null) {
            sendData(adStatusInfo);
        }
    }
}
