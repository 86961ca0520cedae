package com.kwad.components.ad.reward.listener;

/**
 * Told when the page after the reward video shows.
 */
public interface PlayEndPageListener {
    void onPlayEndPageShow();
}
