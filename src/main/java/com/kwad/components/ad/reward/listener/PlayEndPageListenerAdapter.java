package com.kwad.components.ad.reward.listener;

/**
 * A {@link PlayEndPageListener} that does nothing unless overridden.
 */
public class PlayEndPageListenerAdapter implements PlayEndPageListener {
    @Override
    public void onPlayEndPageShow() {
    }
}
