/*
 * Turns a bridge call's JSON text into a TKAdLiveShopItemInfo and hands it to the LiveShopListener
 * given at construction, with delivery posted to the UI thread. Parsing happens on the calling
 * thread. Any failure there is logged and swallowed, so the listener never hears of bad input and
 * the callback gets no reply.
 */
package com.kwad.components.core.webview.handler.action;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.TKAdLiveShopItemInfo;
import com.kwad.sdk.core.webview.bridge.BridgeHandler;
import com.kwad.sdk.core.webview.bridge.JsCallback;
import com.kwad.sdk.utils.UiThreadUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class LiveShopHandler implements BridgeHandler {
    public LiveShopListener liveShopListener;

    public interface LiveShopListener {
        void onLiveShopItem(TKAdLiveShopItemInfo itemInfo);
    }

    public LiveShopHandler(LiveShopListener liveShopListener) {
        this.liveShopListener = liveShopListener;
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public final void handleJsCall(String str, @NonNull JsCallback callback) {
        try {
            // The raw payload is logged before parsing, so malformed input still shows up in the
            // debug log.
            Logger2.d(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new StringBuilder(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(str).toString());
            final TKAdLiveShopItemInfo itemInfo = new TKAdLiveShopItemInfo();
            itemInfo.parseJson(new JSONObject(str));
            // The listener is handed over through UiThreadUtils.postOnUiThread rather than called
            // on the bridge's thread.
            UiThreadUtils.postOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    // The listener is checked when the posted task runs, not when it was queued.
                    // If it is null at that point, the item is dropped.
                    if (LiveShopHandler.this.liveShopListener != null) {
                        LiveShopHandler.this.liveShopListener.onLiveShopItem(itemInfo);
                    }
                }
            });
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
        }
    }

    @Override
    public final void onDestroy() {
    }
}
