/*
 * Relays playable status changes to the page. At construction it registers itself on the reward
 * context's PlayableSource, and each onStatusChanged result is pushed through the base handler's
 * sendData. onDestroy runs the base cleanup first, then unregisters and drops the source so no
 * further status reaches this handler.
 */
package com.kwad.components.ad.reward.webview;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.RewardContext;
import com.kwad.components.core.playable.PlayableSource;
import com.kwad.components.core.webview.handler.action.BaseJsHandler;
import com.kwad.components.core.webview.jshandler.PlayableStatusHandler;

import app.ui.splash.progress.StringDecryptor;

public final class PlayableHandler extends BaseJsHandler implements PlayableStatusHandler.StatusListener {
    @Nullable
    public PlayableSource playable;

    public PlayableHandler(RewardContext presenter) {
        // Without a playable source nothing is registered, and onDestroy has nothing to remove.
        this.playable = presenter.playableSource;
        if (this.playable != null) {
            this.playable.addStatusListener(this);
        }
    }

    @Override
    public final void onStatusChanged(PlayableStatusHandler.StatusResult result) {
        sendData(result);
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (playable != null) {
            playable.removeStatusListener(this);
            playable = null;
        }
    }
}
