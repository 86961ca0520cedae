/*
 * Lets a web page subscribe to creative events. A bridge call stores the page's callback and
 * registers a listener with CreativeEventRegistry. Each later event is then wrapped in a
 * CreativeData and sent back through that callback on the UI thread. onDestroy removes the
 * listener, so events stop reaching the page after teardown.
 */
package com.kwad.components.core.webview.handler.action;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.core.events.creative.CreativeEventRegistry;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.bridge.JsCallback;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.utils.UiThreadUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class CreativeEventHandler extends BaseJsHandler {
    public CreativeListener creativeListener = new CreativeListener() {
        @Override
        public final void onCreativeEvent(final long creativeId) {
            // The callback is null until handleJsCall has run, so this check drops events that
            // arrive before the page subscribes.
            if (CreativeEventHandler.getContext(CreativeEventHandler.this) != null) {
                UiThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        // The byte overload just calls the no-argument constructor, so the 0
                        // passed here carries no meaning.
                        CreativeData creativeData = new CreativeData((byte) 0);
                        creativeData.creativeId = creativeId;
                        CreativeEventHandler.getContext(CreativeEventHandler.this).onSuccess(creativeData);
                    }
                });
            }
        }
    };
    public JsCallback context;

    public interface CreativeListener {
        void onCreativeEvent(long creativeId);
    }

    public static final class CreativeData implements JsonModel {
        public long creativeId;

        public CreativeData() {
        }

        public CreativeData(byte b) {
            this();
        }

        @Override
        public final JSONObject toJson() {
            JSONObject json = new JSONObject();
            // Only creativeId is written, under a key obtained from StringDecryptor. parseJson
            // leaves the fields untouched, so this model only travels from Java to the page.
            JsonUtils.putValue(json, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.creativeId);
            return json;
        }

        @Override
        public final void parseJson(@Nullable JSONObject json) {
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public final void handleJsCall(String str, @NonNull JsCallback callback) {
        // A later call replaces the stored callback, so events go to the most recent caller. What
        // happens when the same listener is registered again is left to CreativeEventRegistry.
        this.context = callback;
        CreativeEventRegistry.register(this.creativeListener);
    }

    @Override
    public final void onDestroy() {
        CreativeEventRegistry.unregister(this.creativeListener);
    }

    public static JsCallback getContext(CreativeEventHandler creativeEventHandler) {
        return creativeEventHandler.context;
    }
}
