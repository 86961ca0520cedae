/*
 * Runs one SDK scan at a time and passes its events to two registries: SDK-style listeners and
 * local ScanCallback objects that want the result size. addListener registers a listener and then
 * calls start, which sets the running flag under lock and hands SdkManager an anonymous callback.
 * Item, finished and result events go to every listener and leave the lists unchanged. A state
 * change, or any error other than the still-scanning code, ends the scan: the callback removes
 * itself from SdkManager, clears running, then notifies and drops every listener and every size
 * callback. addCallback never starts a scan, so its callback waits for the next scan to end.
 */
package app.cleaner.core.feature.scan;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cleaner.sdk.SdkManager;
import cleaner.sdk.model.BeaconDevice;
import cleaner.sdk.model.result.ScanResult;
import cleaner.sdk.scan.CleanError;
import cleaner.sdk.scan.SdkState;
import cleaner.sdk.scan.ScanType;

import app.ui.splash.progress.StringDecryptor;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Abstract scan manager that encapsulates thread-safe scan lifecycle controls.
 */
public abstract class ScanManager {

    /**
     * The lazy value is created once, even under concurrent first access. The list object itself
     * is also the monitor for every add and every iteration over it.
     */
    public final Lazy callbacks$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, CallbackListFactory.INSTANCE);
    public final Lazy listeners$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, ListenerListFactory.INSTANCE);
    /**
     * Guards the check-and-set of running in start and the resets in the SDK callback, so two
     * concurrent start calls cannot both begin a scan.
     */
    public final Object lock = new Object();
    public final AtomicBoolean running = new AtomicBoolean(false);

    public ScanManager(DefaultConstructorMarker marker) {
    }

    /**
     * Create the scan event used by this manager.
     *
     * @return scanner event descriptor.
     */
    @NonNull
    public abstract ScanType createEvent();

    /**
     * Return whether the scan is currently running. This method is
     * thread safe and will return one of the last possible two
     * results - scanning or not scanning.
     *
     * @return true if currently scanning.
     */
    public final boolean isRunning() {
        // Reads under the same lock that start holds, so the result never falls between start's
        // check and its set.
        synchronized (this.lock) {
            return this.running.get();
        }
    }

    @NonNull
    public final List<ScanCallback> getCallbacks() {
        // The first call builds the list through CallbackListFactory, and later calls return that
        // same instance.
        return (List)this.callbacks$delegate.getValue();
    }

    /**
     * Add a one-time scan size callback that will notify the provided callback once the size
     * is ready and then unregister.
     *
     * @param scanCallback callback to invoke when the size is calculated
     */
    public final void addCallback(@NonNull ScanCallback scanCallback) {
        // Locks the list itself, like the blocks that drain it, so an add cannot interleave with
        // notifying and removing. The callback is kept until the current or next scan ends.
        synchronized (this.getCallbacks()) {
            this.getCallbacks().add(scanCallback);
        }
    }

    @NonNull
    public final List<cleaner.sdk.scan.ScanCallback> getListeners() {
        return (List)this.listeners$delegate.getValue();
    }

    /**
     * Add a listener to be notified for the current scan and start the scan if it is not running.
     *
     * @param scanCallback callback to notify
     */
    public final void addListener(@NonNull cleaner.sdk.scan.ScanCallback scanCallback) {
        synchronized(this.getListeners()) {
            this.getListeners().add(scanCallback);
        }

        // Registering before start means the listener is in the list before this scan can send any
        // event. If a scan is already running, the listener joins it and gets only the events that
        // come later.
        start();
    }

    /**
     * Start the scan unless it is already running.
     */
    public void start() {
        synchronized (this.lock) {
            if (this.running.get()) {
                return;
            }
            // Every write to running in this class happens under lock, so after the false check
            // above this compareAndSet always succeeds.
            this.running.compareAndSet(false, true);
        }

        // createEvent is called again when the state changes, to compute the size, so the two
        // calls should give equivalent types. This callback object is the one later passed to
        // removeListener.
        SdkManager.Companion.scan(this.createEvent(), new cleaner.sdk.scan.ScanCallback() {
            @Override
            public void onError(@Nullable CleanError error) {
                // An error reporting that the SDK is still scanning does not end the scan.
                if (error.getCode() != SdkState.SDK_SCANNING.getCode()) {
                    // Removing this callback first means no later SDK event reaches lists that are
                    // about to be emptied.
                    SdkManager.Companion.removeListener(this);
                    synchronized (ScanManager.this.lock) {
                        // running is cleared before anyone is notified, so isRunning already
                        // returns false inside their handlers.
                        running.compareAndSet(true, false);
                    }
                    synchronized(ScanManager.this.getListeners()) {
                        Iterator iterator = ScanManager.this.getListeners().iterator();
                        while (iterator.hasNext()) {
                            cleaner.sdk.scan.ScanCallback listener = (cleaner.sdk.scan.ScanCallback)iterator.next();
                            listener.onError(error);
                            // Each listener is removed after notification, so it belongs to a
                            // single scan and must be added again for the next one.
                            iterator.remove();
                        }
                    }
                    synchronized (ScanManager.this.getCallbacks()) {
                        Iterator iterator = ScanManager.this.getCallbacks().iterator();
                        while (iterator.hasNext()) {
                            ScanCallback listener = (ScanCallback) iterator.next();
                            // Size callbacks get the error through onResult instead of a size, and
                            // are then dropped.
                            listener.onResult(error);
                            iterator.remove();
                        }
                    }
                }
            }

            @Override
            public void onItemFound(@NonNull ScanType type, int sequence, @NonNull BeaconDevice device) {
                // Item events are delivered in the order listeners were registered, and nobody is
                // removed. Holding the list monitor delays addListener on other threads until
                // delivery ends.
                synchronized(ScanManager.this.getListeners()) {
                    Iterator iterator = ScanManager.this.getListeners().iterator();
                    while(iterator.hasNext()) {
                        ((cleaner.sdk.scan.ScanCallback)iterator.next()).onItemFound(type, sequence, device);
                    }
                }
            }

            @Override
            public void onStateChanged(@NonNull ScanType type, @NonNull ScanResult state, boolean receivedItems) {
                // The size is derived from the reported state and a freshly created event type
                // before any lists are touched.
                long size = ScanSizeCalculator.getCategorySize(state, ScanManager.this.createEvent());
                SdkManager.Companion.removeListener(this);
                synchronized (ScanManager.this.lock) {
                    running.compareAndSet(true, false);
                }
                synchronized(ScanManager.this.getListeners()) {
                    Iterator iterator = ScanManager.this.getListeners().iterator();
                    while(iterator.hasNext()) {
                        cleaner.sdk.scan.ScanCallback listener = (cleaner.sdk.scan.ScanCallback)iterator.next();
                        listener.onStateChanged(type, state, receivedItems);
                        iterator.remove();
                    }
                }
                synchronized (ScanManager.this.getCallbacks()) {
                    Iterator iterator = ScanManager.this.getCallbacks().iterator();
                    while (iterator.hasNext()) {
                        ScanCallback listener = (ScanCallback)iterator.next();
                        // Every queued callback receives the same size value and is then removed.
                        listener.onSize(size);
                        iterator.remove();
                    }
                }
            }

            @Override
            public void onScanFinished(@NonNull ScanType type, int resultCode) {
                // A finished notice is only forwarded and does not end the scan. Only
                // onStateChanged or a non-scanning error clears running and empties the lists.
                synchronized(ScanManager.this.getListeners()) {
                    Iterator iterator = ScanManager.this.getListeners().iterator();
                    while(iterator.hasNext()) {
                        ((cleaner.sdk.scan.ScanCallback)iterator.next()).onScanFinished(type, resultCode);
                    }
                }
            }

            @Override
            public void onResult(@NonNull ScanType type, @Nullable String message, long progress, @Nullable Bundle data) {
                synchronized(ScanManager.this.getListeners()) {
                    Iterator iterator = ScanManager.this.getListeners().iterator();
                    while(iterator.hasNext()) {
                        ((cleaner.sdk.scan.ScanCallback)iterator.next()).onResult(type, message, progress, data);
                    }
                }
            }
        });
    }

    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }
}
