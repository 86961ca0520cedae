/*
 * Loads ads through a pooled cache and a registry, with an optional load timeout and analytics
 * events for each outcome. load first fails at once when Toggle.decide() returns disabled, then
 * may arm a Timer that fails the load with TIMEOUT, then gives the subclass's scheduleJob a job
 * that tries a pooled instance via create and otherwise calls dispatch. recordEvent reports
 * success and logFailure reports failure, and both stop the timer. cancel sets a one-way flag,
 * stops the timer and cancels the scheduled job. The registry and pool methods pass this instance
 * to the ObjectRegistry and PooledFactory helpers.
 */
package ads.listener;

import android.app.Activity;

import androidx.annotation.CallSuper;

import app.event.data.AdEventData;
import app.component.pool.ObjectRegistry;
import app.component.pool.PooledFactory;
import app.ads.core.listener.AdLoader;
import app.lifecycle.tracker.core.impl.ActivityTracker;
import app.lifecycle.tracker.Cancellable;
import app.lifecycle.tracker.DeviceIds;
import app.ads.sdk.listener.tracker.ElapsedClock;
import app.lifecycle.tracker.Log2;

import app.util.MainThreadRunner;

import app.ui.splash.progress.StringDecryptor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import bolts.Task;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Base implementation of ad load lifecycle with timeout support and event reporting.
 */
public abstract class RetryTask<C extends AdEventInfo, T extends AdPresenter<?, C>> 
        implements PooledFactory<C, T>, ObjectRegistry<C, T>, AdLoader<C, T> {

    /**
     * One-way flag: cancel sets it and nothing clears it, so an instance stays cancelled. Reads
     * and writes go through lock.
     */
    public final AtomicBoolean cancelled = new AtomicBoolean(false);
    public final ReentrantLock lock = new ReentrantLock();
    /**
     * getTimer creates this lazily and stopTimer drops it. It is volatile so the unlocked null
     * check in getTimer sees writes made by other threads.
     */
    public volatile Timer timer;
    /**
     * Handle that scheduleJob returns for the latest load; cancel cancels it and clears it.
     */
    public Cancellable currentJob;

    @Override
    public final void load(final C config, final AdLoadCallback<T> listener) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        // When the toggle says disabled, the load fails at once with DISABLED and no timer or job
        // is started.
        if (Intrinsics.areEqual(Toggle.decide(), Toggle.Mode.disabled)) {
            Log2.log(Log2.INSTANCE, getTag(),
                    Intrinsics.stringPlus(describe(config), StringDecryptor.decrypt(new byte[]{}, new byte[]{})), null, 4, null);
            KeyValuePair error = new KeyValuePair(ErrorCode.DISABLED, null);
            listener.onAdFailedToLoad(error);
            logFailure(config, error);
            return;
        }

        Long delay = config.getDelay();
        // A negative delay counts as none: -5 becomes null and arms no timeout, while 3000 arms
        // one that fires after 3000 ms.
        if (delay != null && !(delay >= 0)) {
            delay = null;
        }
        if (delay != null) {
            Log2.INSTANCE.logMessage(getTag(),
                    describe(config) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + delay + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            // Fails the load with a timeout error once the delay has passed.
            getTimer().schedule(new TimerTask() {
                @Override
                public void run() {
                    // Task.call with UI_THREAD_EXECUTOR moves the timeout handling off the Timer's
                    // thread, so the listener is called on the UI thread.
                    Task.call(() -> {
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                        Log2.log(Log2.INSTANCE, getTag(),
                                Intrinsics.stringPlus(describe(config), StringDecryptor.decrypt(new byte[]{}, new byte[]{})),
                                null, 4, null);
                        // Cancelling first sets the flag, so a job that has not run yet only logs
                        // and skips loading. It also stops the timer and the job.
                        RetryTask.this.cancel();
                        KeyValuePair error = new KeyValuePair(ErrorCode.TIMEOUT, null);
                        listener.onAdFailedToLoad(error);
                        logFailure(config, error);
                        return Unit.INSTANCE;
                    }, Task.UI_THREAD_EXECUTOR);
                }
            }, delay);
        } else {
            Log2.INSTANCE.logMessage(getTag(),
                    Intrinsics.stringPlus(describe(config), StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        }
        // Each load overwrites currentJob, so cancel only reaches the most recent job.
        currentJob = scheduleJob(() -> {
            Log2.INSTANCE.logMessage(getTag(),
                    describe(config) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + getSlotId() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + MainThreadRunner.getName() + ".");
            // A job that starts after cancel, for example after a timeout, only logs; it neither
            // loads nor calls the listener.
            if (isCancelled()) {
                Log2.log(Log2.INSTANCE, getTag(),
                        Intrinsics.stringPlus(describe(config), StringDecryptor.decrypt(new byte[]{}, new byte[]{})),
                        null, 4, null);
            } else {
                // When create returns a pooled instance, it is reported as a success at once; the
                // subclass's dispatch runs only when create returns null.
                T t = create(config);
                if (t != null) {
                    String creativeId = t.getCreativeId();
                    Double revenue = t.getRevenue();
                    Log2.INSTANCE.logMessage(getTag(),
                            describe(config) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + creativeId + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + revenue + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    // recordEvent also stops the timer, so a pending timeout cannot fail this load
                    // afterwards.
                    recordEvent(config, creativeId, revenue, true);
                    listener.onAdLoaded(t);
                    return Unit.INSTANCE;
                }
                dispatch(config, listener);
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Builds a log prefix from the config's name, type, mediation and format, closed by "]".
     */
    public String describe(C config) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + config.getName() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + config.getType() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + config.getMediation() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + config.getFormat() + "]";
    }

    @CallSuper
    public void cancel() {
        // Returns early when already cancelled, so repeated calls neither log again nor cancel
        // again.
        if (isCancelled()) {
            return;
        }
        lock.lock();
        try {
            cancelled.compareAndSet(false, true);
        } finally {
            lock.unlock();
        }
        Log2.INSTANCE.logMessage(getTag(),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        stopTimer();
        Cancellable cancellable = currentJob;
        if (cancellable != null) {
            cancellable.cancel();
        }
        currentJob = null;
    }

    /**
     * Internal dispatch method - implemented by subclasses.
     */
    public abstract void dispatch(C config, AdLoadCallback<T> listener);

    public abstract Cancellable scheduleJob(Function0<Unit> action);

    public abstract String getTag();

    /**
     * {@link RetryTask} that runs on an activity context.
     */
    public static abstract class ActivityRetryTask<C extends AdEventInfo, T extends AdPresenter<?, C>> extends RetryTask<C, T> {
        @Override
        public final void dispatch(C config, AdLoadCallback<T> listener) {
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            // If getTopActivity(false) returns no activity, the load fails with NO_ACTIVITY,
            // logged before the listener is told; otherwise dispatchOnActivity gets the activity.
            Activity activity = ActivityTracker.INSTANCE.getTopActivity(false);
            if (activity == null) {
                Log2.log(Log2.INSTANCE, getTag(),
                        Intrinsics.stringPlus(describe(config), StringDecryptor.decrypt(new byte[]{}, new byte[]{})),
                        null, 4, null);
                KeyValuePair error = new KeyValuePair(ErrorCode.NO_ACTIVITY, null, 2, null);
                logFailure(config, error);
                listener.onAdFailedToLoad(error);
            } else {
                dispatchOnActivity(activity, config, listener);
            }
        }

        public abstract void dispatchOnActivity(Activity context, C config, AdLoadCallback<T> listener);
    }

    /**
     * Registers a loader through {@link ObjectRegistry}.
     */
    public final Cancellable schedule3(Object adunit, Function0<? extends C> loader, boolean repeat, AdLoadCallback<T> callback) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        return ObjectRegistry.RegistryOps.register(this, adunit, loader, repeat, callback);
    }

    @Override
    public final void store(Object key, T value) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        ObjectRegistry.RegistryOps.putEntry(this, key, value);
    }

    @Override
    public final T fetch(Object key) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        return ObjectRegistry.RegistryOps.removeEntry(this, key);
    }

    public final void store(C config, T item) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        // Hands the item back through PooledFactory.Defaults.release, the counterpart of the
        // acquire that create uses.
        PooledFactory.Defaults.release(this, config, item);
    }

    @Override
    public final T create(C config) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        return PooledFactory.Defaults.acquire(this, config);
    }

    public final void fillEvent(AdEventData retVal, C config) {
        retVal.setRequestId(config.getName());
        retVal.setAdSource(config.getMediation());
        String sessionId = config.getType();
        // The session id falls back to the format when type is null; with type null and format
        // "banner" it is "banner".
        if (sessionId == null) {
            sessionId = config.getFormat();
        }
        retVal.setSessionId(sessionId);
        // The timestamp is the time elapsed since the config's own timestamp, as ElapsedClock
        // measures it, not an absolute time.
        retVal.setTimestamp(ElapsedClock.INSTANCE.elapsedSince(config.getTimestamp()));
        // The error-message and slot-id fields carry the AAID and OAID from DeviceIds.
        retVal.setErrorMessage(DeviceIds.getAaid());
        retVal.setSlotId(DeviceIds.getOaid());
    }

    @Override
    public final void load(Object key, Function0<? extends C> value) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        ObjectRegistry.RegistryOps.loadAsync(this, key, value);
    }

    public boolean isCancelled() {
        // Reads the flag under the same lock that cancel writes it with.
        lock.lock();
        try {
            return cancelled.get();
        } finally {
            lock.unlock();
        }
    }

    public abstract String getSlotId();

    public final void recordEvent(C config, String creativeId, Double revenue, boolean success) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        stopTimer();
        AdEventData retVal = AdEventData.EMPTY.createDefault();
        fillEvent(retVal, config);
        // The success flag only picks which of two StringDecryptor strings goes into the ad-unit
        // field.
        retVal.setAdUnitId(success ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        retVal.setPrice(revenue);
        // adType is the creative id, or the config's format when the creative id is null.
        retVal.setAdType(creativeId != null ? creativeId : config.getFormat());
        retVal.send();
    }

    public final void stopTimer() {
        // Synchronizes on this, the same monitor getTimer uses, so clearing and creating the timer
        // do not interleave; cancel then purge drops the pending timeout task.
        synchronized (this) {
            Timer it = timer;
            if (it != null) {
                it.cancel();
                it.purge();
            }
            timer = null;
        }
    }

    @Override
    public final boolean isRegistered(Object key) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        return ObjectRegistry.RegistryOps.contains(this, key);
    }

    public final void logFailure(C config, KeyValuePair status) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        stopTimer();
        // The error code and value go in as strings, so a null value becomes "null", as it does
        // for the TIMEOUT and DISABLED errors that load builds.
        AdEventData retVal = AdEventData.EMPTY.build(String.valueOf(status.getKey().getCode()), String.valueOf(status.getValue()));
        fillEvent(retVal, config);
        retVal.setAdType(config.getFormat());
        retVal.send();
    }

    public final Timer getTimer() {
        // Double-checked creation: the unlocked check skips the monitor once a timer exists, and
        // the check inside it stops two threads from each making one. The thread name ends with
        // identityHashCode(this), which tells the timers of different instances apart.
        if (timer == null) {
            synchronized (this) {
                Timer it = timer;
                if (it == null) {
                    timer = new Timer(Intrinsics.stringPlus(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), System.identityHashCode(this)));
                }
            }
        }
        Timer current = timer;
        Intrinsics.checkNotNull(current);
        return current;
    }
}
