package com.kwad.components.core.internal.api;

import com.kwad.sdk.core.response.model.AdTemplate;

/**
 * A loaded ad as the SDK parts see it: its template, whether it is still in use, and who follows its start and end.
 */
public interface AdInfoProxy {
    AdTemplate getAdTemplate();

    boolean isAdActive();

    void registerListener(AdLifecycleListener listener);

    void unregisterListener(AdLifecycleListener listener);
}
