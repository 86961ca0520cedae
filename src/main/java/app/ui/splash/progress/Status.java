/*
 * Drives one splash ad through a small state machine whose current AdState sits in the state
 * field: idle, pending while a request is in flight, loaded, loading while displayed, closed after
 * a failed request, or failed when nothing is configured. load first checks the cancelled flag
 * under lock. It then either fails at once, serves an ad already held by QueryFactory, or
 * subscribes for a new one and parks the returned Cancellable in a PendingState so cancel can stop
 * it. show attaches a listener that ends the splash on the first dismissal, show or error event,
 * then displays the ad into the container. cancel sets the flag permanently and aborts any pending
 * subscription.
 */
package app.ui.splash.progress;

import android.view.ViewGroup;

import ads.listener.KeyValuePair;
import app.splash.config.BaseSplashView;
import app.splash.config.SplashListener;
import app.lifecycle.tracker.Cancellable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ads.mediation.gromore.QueryFactory;
import app.ads.mediation.network.request.SplashRequest;
import app.ads.mediation.network.request.BaseRequest;
import app.ads.mediation.network.request.GdtRequest;
import app.ads.mediation.network.request.KsRequest;
import app.ads.mediation.network.request.PangleRequest;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Implements AdLoader; callers pass their own success and fallback callbacks to load and show
 * rather than polling state.
 */
public final class Status implements AdLoader {
    /**
     * Replaced with a new AdState on each transition; only a PendingState is changed in place,
     * when its subscription is attached after subscribe returns.
     */
    public AdState state;
    /**
     * The shown code only sets this to true and never resets it, so after one cancel every later
     * load returns without doing anything.
     */
    public final AtomicBoolean cancelled;
    /**
     * Guards reads and writes of cancelled so that load and cancel see a consistent flag.
     */
    public final ReentrantLock lock;

    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    public Status() {
        this.state = IdleState.INSTANCE;
        this.cancelled = new AtomicBoolean(false);
        this.lock = new ReentrantLock();
    }

    /**
     * Static so the local callback classes in load can assign state on the enclosing instance.
     */
    public static final void setState(Status statusVar, AdState adStateVar) {
        statusVar.state = adStateVar;
    }

    @Override
    public void cancel() {
        // The flag is raised before state is inspected, so a load that checks it afterwards stops
        // even if no subscription exists yet.
        lock.lock();
        try {
            cancelled.set(true);
            Unit firstVar = Unit.INSTANCE;
        } finally {
            lock.unlock();
        }
        // Only a PendingState carries a subscription; in any other state there is nothing to
        // abort.
        AdState adStateVar = state;
        PendingState pendingStateVar = null;

        if (adStateVar instanceof PendingState) {
            pendingStateVar = (PendingState) adStateVar;
        }

        if (pendingStateVar != null) {
            Cancellable subscriptionVar = pendingStateVar.getAd();
            if (subscriptionVar != null) {
                subscriptionVar.cancel();
            }
        }
    }

    // Serves a cached splash ad when one is available, otherwise requests a new one.
    @Override
    public void load(Function1<? super BaseSplashView<SplashRequest>, Unit> function1, Function0<Unit> action) {
        // Reads the flag under the same lock cancel uses to write it, so a cancel that has already
        // completed is always seen here.
        lock.lock();
        boolean canceledVar;
        try {
            canceledVar = cancelled.get();
        } finally {
            lock.unlock();
        }

        if (canceledVar) {
            return;
        }

        // The primary config value is the key for the cache lookup and the subscription; when it
        // is null or empty the load ends at once in FailedState and the fallback action runs
        // instead of function1.
        String secondVar = ConfigParser.INSTANCE.getPrimaryValue();
        boolean thirdVar = secondVar == null || secondVar.length() == 0;

        if (thirdVar) {
            String fourthVar = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            state = new FailedState(fourthVar);
            action.invoke();
            return;
        }

        // When check reports a held ad for the key, fetch is expected to return it, so a null
        // result throws IllegalStateException rather than continuing.
        boolean fifthVar = QueryFactory.INSTANCE.check(secondVar);
        if (fifthVar) {
            BaseSplashView<SplashRequest> sixthVar = QueryFactory.INSTANCE.fetch(secondVar);
            if (sixthVar == null) {
                throw new IllegalStateException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).toString());
            }
            // The cached path completes synchronously: state becomes LoadedState before function1
            // receives the ad.
            state = new LoadedState(sixthVar, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            function1.invoke(sixthVar);
            return;
        }

        // The secondary value and the parsed request config are passed through to subscribe
        // together with the key.
        String seventhVar = ConfigParser.INSTANCE.getSecondaryValue();
        BaseRequest eighthVar = ConfigParser.INSTANCE.parseConfig();

        if (eighthVar instanceof PangleRequest) {
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        } else if (eighthVar instanceof KsRequest) {
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        } else if (eighthVar instanceof GdtRequest) {
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        } else {
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }

        // PendingState is entered before subscribing, holding an empty Cancellable, so the state
        // is already pending if a callback or cancel arrives while subscribe is still running.
        state = new PendingState(Cancellable.INSTANCE.empty());

        // Success path: records the ad in a LoadedState, then hands it to the caller's function1.
        final class LoadCallback extends Lambda<Unit> implements Function1<BaseSplashView<SplashRequest>, Unit> {
            public LoadCallback() {
                // Arity 1 tells the Kotlin Lambda base class that invoke takes one argument.
                super(1);
            }

            public final void onLoaded(final BaseSplashView<SplashRequest> adVar) {
                setState(Status.this, new LoadedState(adVar, StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
                function1.invoke(adVar);
            }

            @Override
            public Unit invoke(BaseSplashView<SplashRequest> adVar) {
                onLoaded(adVar);
                return Unit.INSTANCE;
            }
        }

        // Failure path: moves to ClosedState and runs the same fallback action the caller gets
        // when no key is configured; the KeyValuePair detail does not reach the caller.
        final class FailCallback extends Lambda<Unit> implements Function1<KeyValuePair, Unit> {
            public FailCallback() {
                super(1);
            }

            public final void onFailed(final KeyValuePair keyValuePairVar) {
                setState(Status.this, ClosedState.INSTANCE);
                action.invoke();
            }

            @Override
            public Unit invoke(KeyValuePair keyValuePairVar) {
                onFailed(keyValuePairVar);
                return Unit.INSTANCE;
            }
        }

        QueryFactory queryFactoryVar = QueryFactory.INSTANCE;
        // The key is passed in both the first and third positions, and the two callbacks come
        // last; the returned Cancellable is what cancel aborts later.
        Cancellable subscriptionVar1 = queryFactoryVar.subscribe(secondVar, seventhVar, secondVar, "", eighthVar, null, true, new LoadCallback(), new FailCallback());
        // State is read again because a callback may already have replaced PendingState during
        // subscribe. The real subscription is attached only if the load is still pending, e.g. a
        // synchronous success leaves LoadedState untouched.
        AdState adStateVar1 = state;
        PendingState pendingStateVar = null;

        if (adStateVar1 instanceof PendingState) {
            pendingStateVar = (PendingState) adStateVar1;
        }

        if (pendingStateVar != null) {
            pendingStateVar.setAd(subscriptionVar1);
        }
    }

    @Override
    public void show(ViewGroup viewGroupVar, BaseSplashView<SplashRequest> adVar, Function0<Unit> action) {
        // Marks the ad as being displayed; the listener below never changes state, so it remains
        // LoadingState afterwards.
        state = LoadingState.INSTANCE;

        // Dismissal, show and error each count as the end of the splash, so the first of them runs
        // action; for example, onSplashShow followed by onAdDismissed invokes action only once.
        adVar.setListener(new SplashListener() {
            // Ensures the completion action runs only once.
            public boolean dismissed;

            @Override
            public void onAdDismissed() {
                if (!dismissed) {
                    action.invoke();
                    dismissed = true;
                }
            }

            @Override
            public void onSplashShow() {
                if (!dismissed) {
                    action.invoke();
                    dismissed = true;
                }
            }

            @Override
            public void onAdError(KeyValuePair keyValuePairVar) {
                if (!dismissed) {
                    action.invoke();
                    dismissed = true;
                }
            }

            // Clicks and impressions do not affect the completion flow.
            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdImpression() {
            }
        });

        // The listener is attached first so that events raised while the splash is displaying
        // reach it.
        adVar.showSplash(viewGroupVar);
    }

    /**
     * Marker type for the phases stored in Status.state; each phase is a separate class so callers
     * can branch with instanceof.
     */
    public interface AdState {
    }

    /**
     * Initial phase of every new Status.
     */
    public static final class IdleState implements AdState {
        public static final IdleState INSTANCE = new IdleState();
    }

    public static final class LoadingState implements AdState {
        public static final LoadingState INSTANCE = new LoadingState();
    }

    /**
     * Value holder for a ready ad plus a placement string; two instances are equal when both
     * fields are equal.
     */
    public static final class LoadedState implements AdState {
        public final BaseSplashView<SplashRequest> ad;
        public final String placement;

        public LoadedState(BaseSplashView<SplashRequest> adVar, String str) {
            ad = adVar;
            placement = str;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }

            if (!(other instanceof LoadedState)) {
                return false;
            }

            LoadedState thatVar = (LoadedState) other;
            // Intrinsics.areEqual compares null-safely, treating two nulls as equal.
            boolean areEq = Intrinsics.areEqual(ad, thatVar.ad);

            if (!areEq) {
                return false;
            }

            areEq = Intrinsics.areEqual(placement, thatVar.placement);

            if (!areEq) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            // Combines the field hashes as ad*31+placement, matching equals; e.g. hashes 2 and 5
            // give 67.
            return ad.hashCode() * 31 + placement.hashCode();
        }

        @Override
        public String toString() {
            return StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + ad + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + placement + ')';
        }
    }

    /**
     * Holds the in-flight subscription; because ad can be replaced by setAd, equals and hashCode
     * follow whichever subscription is currently stored.
     */
    public static final class PendingState implements AdState {
        public Cancellable ad;

        public PendingState(Cancellable subscriptionVar) {
            ad = subscriptionVar;
        }

        public final void setAd(Cancellable subscriptionVar) {
            ad = subscriptionVar;
        }

        public final Cancellable getAd() {
            return ad;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }

            if (!(other instanceof PendingState)) {
                return false;
            }

            PendingState thatVar = (PendingState) other;
            boolean areEq = Intrinsics.areEqual(ad, thatVar.ad);

            if (!areEq) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            return ad.hashCode();
        }

        @Override
        public String toString() {
            return StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + ad + ')';
        }
    }

    /**
     * Entered when an asynchronous load reports failure.
     */
    public static final class ClosedState implements AdState {
        public static final ClosedState INSTANCE = new ClosedState();
    }

    /**
     * Entered when no primary key is configured; reason carries the string built in load.
     */
    public static final class FailedState implements AdState {
        public final String reason;

        public FailedState(String reason) {
            this.reason = reason;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }

            if (!(other instanceof FailedState)) {
                return false;
            }

            FailedState thatVar = (FailedState) other;
            boolean areEq = Intrinsics.areEqual(reason, thatVar.reason);

            if (!areEq) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            return reason.hashCode();
        }

        @Override
        public String toString() {
            return StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + reason + ')';
        }
    }
}
