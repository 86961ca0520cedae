/*
 * Opens an ad's landing page when the page asks for it. The ad comes either from a template
 * serialized in the request or, if the request has no such field, from the template given at
 * construction. It is marked for a forced landing-page jump, launched through AdClickLauncher with
 * the web view's context, and the page is then sent a null success reply.
 */
package com.kwad.components.core.webview.handler.action;

import androidx.annotation.NonNull;

import com.kwad.components.core.launch.click.AdClickLauncher;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.JsBridgeContext;
import com.kwad.sdk.core.webview.bridge.BridgeHandler;
import com.kwad.sdk.core.webview.bridge.JsCallback;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class LandingPageJumpHandler implements BridgeHandler {
    /**
     * Provides the web view whose Context is used to start the launch.
     */
    public final JsBridgeContext mJsContext;
    public AdTemplate mAdTemplate;

    public LandingPageJumpHandler(@NonNull JsBridgeContext jsContext, @NonNull AdTemplate adTemplate) {
        this.mJsContext = jsContext;
        this.mAdTemplate = adTemplate;
    }

    /**
     * Changes the template it is given. When the stored mAdTemplate is used, its
     * mIsForceJumpLandingPage flag stays true after this call.
     */
    private void openLandingPage(AdTemplate adTemplate) {
        adTemplate.mIsForceJumpLandingPage = true;
        AdClickLauncher.launch(new AdClickLauncher.Builder(this.mJsContext.mWebView.getContext()).setAdTemplate(adTemplate).setActionType(1).setFlag(false));
    }

    @Override
    public final void handleJsCall(String data, @NonNull JsCallback callback) {
        try {
            JSONObject json = new JSONObject(data);
            // The field's value is a JSON string, which is parsed a second time as a template
            // object.
            if (json.has(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                String templateJson = json.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                // A new template is built, so a template supplied in the request leaves
                // mAdTemplate untouched.
                AdTemplate adTemplate = new AdTemplate();
                adTemplate.parseJson(new JSONObject(templateJson));
                openLandingPage(adTemplate);
            } else {
                openLandingPage(this.mAdTemplate);
            }
            // Success is reported only if both parsing and the launch finished without throwing.
            callback.onSuccess(null);
        } catch (Exception e) {
            Logger2.printStackTrace(e);
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public final void onDestroy() {
    }
}
