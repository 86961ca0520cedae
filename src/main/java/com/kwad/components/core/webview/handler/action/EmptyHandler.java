/*
 * Bridge handler that supplies only its key and inherits all call handling from BaseJsHandler.
 */
package com.kwad.components.core.webview.handler.action;

import androidx.annotation.NonNull;

import app.ui.splash.progress.StringDecryptor;

public class EmptyHandler extends BaseJsHandler {
    @Override
    @NonNull
    public final String getKey() {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }
}
