/*
 * Provides splash-ad loading over TTSplashAdapter. subscribe registers a request for an owner,
 * check asks whether that owner is registered, and fetch returns the loaded splash view. Each call
 * builds a new TTSplashAdapter, so any state linking these calls for the same owner must be held
 * beyond a single adapter instance. subscribe wraps the request fields in a QueryRequestAction,
 * which defers building the SplashRequest until that action is invoked, and it adapts the two
 * Kotlin callbacks to one AdLoadCallback.
 */
package app.ads.mediation.gromore;

import app.ui.splash.progress.StringDecryptor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ads.listener.AdLoadCallback;
import ads.listener.KeyValuePair;
import app.lifecycle.tracker.Cancellable;
import app.splash.config.BaseSplashView;
import app.ads.mediation.network.request.BaseRequest;
import app.ads.mediation.network.request.SplashRequest;

public final class QueryFactory {
    public static final QueryFactory INSTANCE = new QueryFactory();

    public final Cancellable subscribe(Object owner, String placementId, String sourceId,
            String extra, BaseRequest adSlot, Long timeout, boolean global,
            Function1<? super BaseSplashView<SplashRequest>, Unit> onLoaded,
            Function1<? super KeyValuePair, Unit> onFailed) {
        // Decoded values are not used here.
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{},
                new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        // The Cancellable comes straight from schedule3, and global is passed through unchanged.
        return new TTSplashAdapter()
                .schedule3(owner, new QueryRequestAction(placementId, sourceId, extra, adSlot, timeout), global,
                        new AdLoadCallback<BaseSplashView<SplashRequest>>() {
                            @Override
                            public void onAdLoaded(BaseSplashView<SplashRequest> value) {
                                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                                // Forwards the loaded view to onLoaded without inspecting it; a
                                // failure goes to onFailed with the KeyValuePair as received.
                                onLoaded.invoke(value);
                            }

                            @Override
                            public void onAdFailedToLoad(KeyValuePair value) {
                                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                                onFailed.invoke(value);
                            }
                        });
    }

    public final boolean check(Object owner) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        return new TTSplashAdapter().isRegistered(owner);
    }

    public final BaseSplashView<SplashRequest> fetch(Object owner) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        // The cast throws ClassCastException if the adapter returns something that is not a
        // BaseSplashView; a null result passes through.
        return (BaseSplashView<SplashRequest>) new TTSplashAdapter().fetch(owner);
    }
}
