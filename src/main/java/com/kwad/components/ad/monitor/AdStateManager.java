/*
 * Decides when monitored ads have gone idle and tells the open ad sessions. Ads registered through
 * attachAd report start and end through the lifecycle callbacks. A start records the ad and opens
 * an AdSession if the ad is eligible. An end drops the ad from the map and from each session.
 * Separately, a store listener keeps the current report store entries. Idle means no tracked ad
 * has a monitored style and no store entries remain; at that point every session gets notifyIdle.
 */
package com.kwad.components.ad.monitor;

import com.kwad.components.core.internal.api.AdInfoProxy;
import com.kwad.components.core.internal.api.AdLifecycleListener;
import com.kwad.components.core.store.ReportStore;
import com.kwad.components.core.store.StoreEntry;
import com.kwad.components.core.store.StoreListener;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;

import app.ui.splash.progress.StringDecryptor;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class AdStateManager implements AdLifecycleListener {
    /**
     * Volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    public static volatile AdStateManager sInstance;
    /**
     * Shared dummy value for the two weak maps, which are used only as sets of keys.
     */
    public static final Object placeholder = new Object();

    // 需要被监控的广告样式
    public Set<Integer> adStyles = new HashSet<>();

    public List<AdSession> sessions = new ArrayList<>();

    /**
     * Weak keys let ad proxies that are no longer referenced elsewhere drop out of the idle check
     * without an onAdEnd call.
     */
    public Map<AdInfoProxy, Object> trackedAds = new WeakHashMap<>();

    public Map<StoreEntry, Object> observers = new WeakHashMap<>();

    public StoreListener observer = new StoreListener() {
        @Override
        public final void onAdded(StoreEntry entry) {
            super.onAdded(entry);
            observers.put(entry, placeholder);
        }

        @Override
        public final void onRemoved(StoreEntry entry) {
            super.onRemoved(entry);
            observers.remove(entry);
            // The idle check runs only when the last store entry leaves, not on every removal.
            if (observers.isEmpty()) {
                dispatchState();
            }
        }

        @Override
        public final void onEvent(Object o) {
            // Each event is handled as an added entry, so the cast requires a StoreEntry.
            onAdded((StoreEntry) o);
        }
    };

    public AdStateManager() {
        // Registration happens in the constructor, so the first getInstance call starts observing
        // the store.
        ReportStore.getInstance().addListener(observer);

        adStyles.add(2);
        adStyles.add(3);
        adStyles.add(13);
        adStyles.add(6);
    }

    public static AdStateManager getInstance() {
        if (sInstance == null) {
            synchronized (AdStateManager.class) {
                if (sInstance == null) {
                    sInstance = new AdStateManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Logs the idle result and, only when idle, notifies every session.
     */
    private synchronized void dispatchState() {
        final boolean isIdle = isIdle();
        com.kwad.sdk.core.log.Logger2.d(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + isIdle);

        if (isIdle) {
            for (AdSession adSession : sessions) {
                adSession.notifyIdle();
            }
        }
    }

    /**
     * Inactive ads are rejected first; active ones pass only if shouldShowPush accepts their ad
     * info.
     */
    public static boolean isEligible(AdInfoProxy adInfoProxy) {
        if (!adInfoProxy.isAdActive()) {
            return false;
        }
        return AdInfoHelper.shouldShowPush(AdTemplateHelper.getAdInfo(adInfoProxy.getAdTemplate()));
    }

    private boolean isTrackedStyle(AdTemplate adTemplate) {
        if (adTemplate == null) {
            return false;
        }
        return adStyles.contains(adTemplate.adStyle);
    }

    public final void removeSession(AdSession adSession) {
        if (adSession != null) {
            sessions.remove(adSession);
        }
    }

    public final void attachAd(AdInfoProxy adInfoProxy) {
        if (adInfoProxy != null) {
            adInfoProxy.registerListener(this);
        }
    }

    public final void detachAd(AdInfoProxy adInfoProxy) {
        if (adInfoProxy != null) {
            adInfoProxy.unregisterListener(this);
        }
    }

    @Override
    public final void onAdStart(AdInfoProxy adInfoProxy) {
        trackAd(adInfoProxy);
    }

    @Override
    public final void onAdEnd(AdInfoProxy adInfoProxy) {
        untrackAd(adInfoProxy);
        detachAd(adInfoProxy);
    }

    private void trackAd(AdInfoProxy adInfoProxy) {
        // The ad is recorded even when not eligible, so it still counts toward isIdle.
        trackedAds.put(adInfoProxy, placeholder);
        if (isEligible(adInfoProxy)) {
            final AdSession adSession = new AdSession(adInfoProxy);
            adSession.start();
            sessions.add(adSession);
        }
    }

    private void untrackAd(AdInfoProxy adInfoProxy) {
        trackedAds.remove(adInfoProxy);
        for (AdSession session : sessions) {
            session.remove(adInfoProxy);
        }

        // Only ads of a monitored style trigger a check. An ending style-13 ad dispatches, while
        // an ad of any style outside the set does not.
        if (isTrackedStyle(adInfoProxy.getAdTemplate())) {
            dispatchState();
        }
    }

    /**
     * For example, one tracked style-2 ad gives false. With only unmonitored styles tracked and no
     * store entries, it gives true.
     */
    public final synchronized boolean isIdle() {
        for (AdInfoProxy adInfoProxy : trackedAds.keySet()) {
            AdTemplate adTemplate = adInfoProxy.getAdTemplate();
            if (isTrackedStyle(adTemplate)) {
                return false;
            }
        }

        // 没有受监控样式的广告时，观察对象为空即为空闲
        return observers.isEmpty();
    }
}
