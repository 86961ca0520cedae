/*
 * Answers a page query with a height taken from a HeightProvider. The value is wrapped in a
 * HeightResult, whose JSON form has a single integer entry.
 */
package com.kwad.components.core.webview.handler.action;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.bridge.JsCallback;
import com.kwad.sdk.utils.JsonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class HeightHandler extends BaseJsHandler {
    /**
     * Can be null. In that case handleJsCall never replies.
     */
    public final HeightProvider heightProvider;

    public interface HeightProvider {
        /**
         * The provider expects to be called on the main thread. handleJsCall calls it directly, so
         * the bridge must run that handler on the main thread.
         */
        @MainThread
        int getHeight();
    }

    public static final class HeightResult implements JsonModel {
        public int height;

        public HeightResult() {
        }

        /**
         * The byte argument is ignored, so this constructor builds the same object as the
         * no-argument one.
         */
        public HeightResult(byte ignored) {
            this();
        }

        @Override
        public final void parseJson(@Nullable JSONObject json) {
        }

        @Override
        public final JSONObject toJson() {
            JSONObject json = new JSONObject();
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.height);
            return json;
        }
    }

    public HeightHandler(HeightProvider heightProvider) {
        this.heightProvider = heightProvider;
    }

    @Override
    public final void handleJsCall(String data, @NonNull JsCallback callback) {
        HeightResult heightResult = new HeightResult((byte) 0);
        HeightProvider heightProvider = this.heightProvider;
        // With no provider, callback.onSuccess is never invoked and the page gets no answer. With
        // a provider that returns 320, the callback receives an object whose single entry is 320.
        if (heightProvider != null) {
            heightResult.height = heightProvider.getHeight();
            callback.onSuccess(heightResult);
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
