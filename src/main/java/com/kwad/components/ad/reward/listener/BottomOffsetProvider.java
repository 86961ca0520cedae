package com.kwad.components.ad.reward.listener;

/**
 * A part of the reward page that takes room at the bottom, told when it is hidden.
 */
public interface BottomOffsetProvider {
    int getBottomOffset();

    void onHide();
}
