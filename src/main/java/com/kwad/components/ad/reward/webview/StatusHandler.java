/*
 * Sends a boolean status to the page as a StatusInfo2 through the base handler's sendData.
 */
package com.kwad.components.ad.reward.webview;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.core.webview.handler.action.BaseJsHandler;
import com.kwad.sdk.core.response.base.ResponseModel;

import app.ui.splash.progress.StringDecryptor;

public final class StatusHandler extends BaseJsHandler {
    @NonNull
    @Override
    public final String getKey() {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    public final void sendStatus(boolean status) {
        StatusInfo2 info = new StatusInfo2();
        // true becomes 1 and false becomes 0, so the page receives a number rather than a JSON
        // boolean.
        info.status = status ? 1 : 0;
        sendData(info);
    }

    @KsJson
    public static class StatusInfo2 extends ResponseModel {
        public int status;
    }
}
