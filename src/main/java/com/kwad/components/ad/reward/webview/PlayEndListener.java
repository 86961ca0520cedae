package com.kwad.components.ad.reward.webview;

/**
 * Told when the reward video has ended.
 */
public interface PlayEndListener {
    void onPlayEnd();
}
