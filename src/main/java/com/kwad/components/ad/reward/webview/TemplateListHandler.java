/*
 * Wraps a list of ad templates in AdListHandler.AdListData and pushes it to the page through
 * sendData. The registration key is decrypted on each getKey call.
 */
package com.kwad.components.ad.reward.webview;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.handler.action.BaseJsHandler;
import com.kwad.components.core.webview.jshandler.AdListHandler;
import com.kwad.sdk.core.response.model.AdTemplate;

import app.ui.splash.progress.StringDecryptor;

import java.util.List;

public final class TemplateListHandler extends BaseJsHandler {
    /**
     * The list is passed straight into AdListData, so its contents at send time are what the page
     * receives.
     */
    public final void sendTemplates(@NonNull List<AdTemplate> adTemplates) {
        sendData(new AdListHandler.AdListData(adTemplates));
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }
}
