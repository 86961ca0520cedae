// Stand-in for the Kuaishou ad SDK core's ad load manager, which requests ads from the ad server. The ad
// network is not rebuilt: every request ends without an ad (the request's "no data" error), so the
// callers' no-fill path runs.
package com.kwad.components.ad;

import com.kwad.components.core.request.model.AdLoadRequest;
import com.kwad.components.core.request.model.AdRequestParams;
import com.kwad.sdk.core.network.ErrorCode;

import java.util.ArrayList;
import java.util.List;

public final class KsAdLoadManager {
    private static final KsAdLoadManager INSTANCE = new KsAdLoadManager();
    private final List<Object> ads = new ArrayList<>();

    private KsAdLoadManager() {
    }

    public static KsAdLoadManager getInstance() {
        return INSTANCE;
    }

    public static void loadAd(AdRequestParams params) {
        params.listener.onError(ErrorCode.DATA_EMPTY.errorCode, ErrorCode.DATA_EMPTY.msg);
    }

    public void loadAd(AdLoadRequest request) {
        request.callback.onError(ErrorCode.DATA_EMPTY.errorCode, ErrorCode.DATA_EMPTY.msg);
    }

    public synchronized void addLoadedAds(List<?> loaded) {
        ads.addAll(loaded);
    }

    public synchronized void addAds(List<?> loaded) {
        ads.addAll(loaded);
    }
}
