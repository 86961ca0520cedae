/*
 * Keeps presenters produced by loaders in process-wide maps shared by every registry, so a result
 * loaded once can be handed to later callers. A registry's runtime class is the outer key and a
 * caller-chosen id the inner key of three maps: stored presenters, in-flight flags and one waiting
 * callback per id. register answers from a stored presenter, parks its callback behind a running
 * load, fails at once, or parks it and starts a load; loadAsync sets the flag, and its callback
 * clears it and hands the presenter on or stores it.
 */
package app.component.pool;

import ads.listener.AdEventInfo;
import ads.listener.AdKeyPair;
import ads.listener.AdLoadCallback;
import ads.listener.AdPresenter;
import ads.listener.ErrorCode;
import app.ads.core.listener.AdLoader;
import ads.listener.KeyValuePair;

import app.lifecycle.tracker.Cancellable;
import app.lifecycle.tracker.Log2;

import app.ui.splash.progress.StringDecryptor;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * The four abstract methods are the hooks RegistryOps calls: fetch in register to look for a
 * stored presenter, isRegistered in loadAsync to skip a load, store when a load finishes with
 * nobody waiting, and load to start a load from register.
 */
public interface ObjectRegistry<C extends AdEventInfo, T extends AdPresenter<?, C>> extends AdLoader<C, T> {
    /**
     * Interface fields are implicitly static final, so every registry reaches the same single
     * state object.
     */
    RegistryState state = RegistryState.INSTANCE;

    void store(Object key, T presenter);

    T fetch(Object key);

    void load(Object key, Function0<? extends C> contentSource);

    boolean isRegistered(Object key);

    /**
     * Holds the process-wide maps; Kotlin's default lazy initialization is synchronized, so two
     * threads racing on first access cannot build two different maps.
     */
    final class RegistryState {
        public static final RegistryState INSTANCE = new RegistryState();
        /**
         * Stored presenters by registry class, then id; RegistryOps reads and writes it only while
         * holding lock.
         */
        public static final Lazy<Map<Class<? extends AdLoader<?, ?>>, Map<Object, AdPresenter<?, ?>>>> entries = LazyKt.lazy(EntryMapSupplier.INSTANCE);
        /**
         * Guards entries only; the flag and callback maps are guarded instead by synchronizing on
         * the map object itself.
         */
        public static final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
        /**
         * TRUE while a load started by loadAsync is pending and FALSE once its callback has run; a
         * missing key reads as not flagged.
         */
        public static final Lazy<Map<Class<? extends AdLoader<?, ?>>, Map<Object, Boolean>>> booleans = LazyKt.lazy(BooleanMapSupplier.INSTANCE);
        /**
         * At most one waiting callback per registry class and id, because putListener overwrites
         * by key.
         */
        public static final Lazy<Map<Class<? extends AdLoader<?, ?>>, Map<Object, AdLoadCallback<AdPresenter<?, ?>>>>> listeners = LazyKt.lazy(ListenerMapSupplier.INSTANCE);

        /**
         * Static accessors taking the instance; each returns the lazily built map, so the first
         * call triggers its creation.
         */
        public static final Map listenersOf(RegistryState registryState) {
            return registryState.getListeners();
        }

        public static final Map booleansOf(RegistryState registryState) {
            return registryState.getBooleans();
        }

        public static final Map entriesOf(RegistryState registryState) {
            return registryState.getEntries();
        }

        public static final ReentrantReadWriteLock getLock() {
            return lock;
        }

        public final Map<Class<? extends AdLoader<?, ?>>, Map<Object, Boolean>> getBooleans() {
            return booleans.getValue();
        }

        public final Map<Class<? extends AdLoader<?, ?>>, Map<Object, AdLoadCallback<AdPresenter<?, ?>>>> getListeners() {
            return listeners.getValue();
        }

        public final Map<Class<? extends AdLoader<?, ?>>, Map<Object, AdPresenter<?, ?>>> getEntries() {
            return entries.getValue();
        }
    }

    /**
     * Static helpers holding the shared logic for every registry; each keys the shared maps by
     * keyClass(registry).
     */
    final class RegistryOps {
        /**
         * Cancel action for a register call that started its own load: drops the waiting callback
         * so the result is not delivered to it, and leaves the in-flight flag and any running load
         * untouched.
         */
        public static void unregister(final Object id, final ObjectRegistry registry) {
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            final var msg = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + id + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            Log2.log(Log2.INSTANCE, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), msg, null, 4, null);
            removeListener(registry, id);
        }

        /**
         * Starts at most one load per id and registry class at a time: while the registry reports
         * the id or a load is pending, the call returns without loading, so callers share one
         * result through the parked callback.
         */
        public static <C extends AdEventInfo, T extends AdPresenter<?, C>> void loadAsync(final ObjectRegistry<C, T> registry, final Object id, final Function0<? extends C> contentSource) {
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            final var msg1 = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + id + ".";
            Log2.INSTANCE.logMessage(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), msg1);

            // isRegistered comes from the implementation; when it answers true no load is started.
            if (registry.isRegistered(id)) {
                final var msg2 = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + id + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                Log2.log(Log2.INSTANCE, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), msg2, null, 4, null);
                return;
            }

            // A load for this id is already running, and its callback will serve whoever is
            // parked.
            if (isFlagged(registry, id)) {
                final var msg3 = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + id + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                Log2.log(Log2.INSTANCE, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), msg3, null, 4, null);
                return;
            }

            // Set before load is called so a call arriving during the load sees it pending, both
            // here and in register, which then parks its callback instead of failing.
            putFlag(registry, id, true);

            final var msg4 = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + id + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            Log2.INSTANCE.logMessage(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), msg4);
            // contentSource is evaluated now, on the calling thread, and its result is what the
            // loader receives.
            registry.load(contentSource.invoke(), new AdLoadCallback<T>() {
                @Override
                public void onAdLoaded(T presenter) {
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                    final var msg5 = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + id + ".";
                    Log2.INSTANCE.logMessage(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), msg5);
                    // Clearing first lets a later register or loadAsync start a fresh load once
                    // this one has ended.
                    RegistryOps.setFlag(registry, id, false);
                    // getListener removes the callback, so a waiting caller is notified once and
                    // is not reused by the next load.
                    AdLoadCallback listener = RegistryOps.getListener(registry, id);
                    // Nobody is waiting, either never parked or withdrawn by cancel, so the
                    // presenter is kept through store for a later fetch.
                    if (listener == null) {
                        ReentrantReadWriteLock lock = RegistryState.getLock();
                        ReentrantReadWriteLock.ReadLock readLock = lock.readLock();
                        int readHoldsToRelease = 0;
                        // ReentrantReadWriteLock cannot upgrade a read hold to the write lock, so
                        // this thread's read holds are dropped first; a thread already owning the
                        // write lock may re-enter it, so the count stays 0. Example: two read
                        // holds and no write hold give readHoldsToRelease 2, two unlocks, the
                        // write lock, then two relocks before the write unlock.
                        if (lock.getWriteHoldCount() == 0) {
                            readHoldsToRelease = lock.getReadHoldCount();
                        }

                        for (int i = 0; i < readHoldsToRelease; ++i) {
                            readLock.unlock();
                        }

                        ReentrantReadWriteLock.WriteLock writeLock = lock.writeLock();
                        writeLock.lock();

                        try {
                            registry.store(id, presenter);
                        } finally {
                            for (int i = 0; i < readHoldsToRelease; ++i) {
                                readLock.lock();
                            }

                            writeLock.unlock();
                        }
                    } else {
                        // A waiting caller receives the presenter directly; this path does not
                        // call store.
                        listener.onAdLoaded(presenter);
                    }
                }

                @Override
                public void onAdFailedToLoad(KeyValuePair error) {
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                    final var msg5 = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + id + ".";
                    Log2.INSTANCE.logMessage(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), msg5);
                    // Failure also clears the flag, so a later register with separate true can
                    // start a new attempt.
                    RegistryOps.setFlag(registry, id, false);
                    AdLoadCallback listener = RegistryOps.getListener(registry, id);
                    // With no parked callback the error is dropped.
                    if (listener != null) {
                        listener.onAdFailedToLoad(error);
                    }
                }
            });
        }

        /**
         * Cancel action for a register call parked behind a running load: removes the waiting
         * callback; conditional appears only in the log message, and the flag and load are left as
         * they are.
         */
        public static void removeFlagged(final Object id, final boolean conditional, final ObjectRegistry registry) {
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            final var msg = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + id + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + conditional + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            Log2.log(Log2.INSTANCE, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), msg, null, 4, null);
            removeListener(registry, id);
        }

        /**
         * Stores a presenter under the registry class and id, replacing any previous one; a stored
         * presenter that is no longer ready is evicted first.
         */
        public static <C extends AdEventInfo, T extends AdPresenter<?, C>> void putEntry(final ObjectRegistry<C, T> registry, final Object id, final T presenter) {
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});

            removeIfNotReady(registry, id);
            ReentrantReadWriteLock rwLock = RegistryState.getLock();
            ReentrantReadWriteLock.ReadLock readLock = rwLock.readLock();
            // read holds are released before the write lock is taken and restored afterwards
            int readHolds = 0;
            // A thread already holding the write lock may re-enter it, so it keeps its read holds;
            // for example, write count 1 and read count 3 give readHolds 0.
            if (rwLock.getWriteHoldCount() == 0) {
                readHolds = rwLock.getReadHoldCount();
            }

            for (int i = 0; i < readHolds; ++i) {
                readLock.unlock();
            }

            ReentrantReadWriteLock.WriteLock writeLock = rwLock.writeLock();
            writeLock.lock();

            try {
                Map outerMap = RegistryState.entriesOf(RegistryState.INSTANCE);
                Class outerKey = keyClass(registry);
                Map innerMap = (Map) outerMap.get(outerKey);
                // The inner map for a registry class is created on its first store.
                if (innerMap == null) {
                    innerMap = new LinkedHashMap();
                    outerMap.put(outerKey, innerMap);
                }
                innerMap.put(id, presenter);

            } finally {
                // Read holds are taken back while the write lock is still held, a downgrade
                // ReentrantReadWriteLock allows; relocking after the write unlock could block
                // behind another writer.
                for (int j = 0; j < readHolds; ++j) {
                    readLock.lock();
                }
                writeLock.unlock();
            }
        }

        /**
         * True only when the stored value is Boolean.TRUE; a missing class map, a missing id or a
         * stored FALSE all give false.
         */
        public static <C extends AdEventInfo, T extends AdPresenter<?, C>> boolean isFlagged(final ObjectRegistry<C, T> registry, final Object id) {

            // Same monitor as putFlag, so a read never interleaves with creating the inner map or
            // writing a flag.
            synchronized (RegistryState.booleansOf(RegistryState.INSTANCE)) {
                Map outerMap = RegistryState.booleansOf(RegistryState.INSTANCE);
                Class outerKey = keyClass(registry);
                Map innerMap = (Map) outerMap.get(outerKey);
                Boolean flag = null;
                if (innerMap != null) {
                    flag = (Boolean) innerMap.get(id);
                }
                return Intrinsics.areEqual(flag, Boolean.TRUE);
            }
        }

        /**
         * Evicts a stored presenter whose isReady() returns false, so callers that run this first
         * never hand out such a presenter; a missing or ready entry is left alone.
         */
        public static <C extends AdEventInfo, T extends AdPresenter<?, C>> void removeIfNotReady(final ObjectRegistry<C, T> registry, final Object id) {
            Class<? extends AdLoader<C, T>> key = keyClass(registry);

            AdPresenter<?, ?> retrieved;
            ReentrantReadWriteLock lock = RegistryState.getLock();
            ReentrantReadWriteLock.ReadLock readLock = lock.readLock();
            // The lookup runs under the shared read lock so concurrent readers proceed; the write
            // lock is taken only when an eviction is needed.
            readLock.lock();

            AdPresenter<?, ?> presenter;
            try {
                Map outerMap = (Map) RegistryState.entriesOf(ObjectRegistry.state).get(key);
                presenter = null;
                if (outerMap != null) {
                    presenter = (AdPresenter<?, ?>) outerMap.get(id);
                }
                retrieved = presenter;
            } finally {
                readLock.unlock();
            }

            // The read lock above is released before the write lock is requested, since holding
            // both would block on the upgrade.
            if (retrieved != null && !retrieved.isReady()) {
                ReentrantReadWriteLock rwLock = RegistryState.getLock();
                ReentrantReadWriteLock.ReadLock readLockInner = rwLock.readLock();
                int readHolds = 0;
                // Same release and restore of read holds as in putEntry, for callers that already
                // hold read holds of their own.
                if (rwLock.getWriteHoldCount() == 0) {
                    readHolds = rwLock.getReadHoldCount();
                }

                for (int i = 0; i < readHolds; ++i) {
                    readLockInner.unlock();
                }

                ReentrantReadWriteLock.WriteLock writeLock = rwLock.writeLock();
                writeLock.lock();

                try {
                    Map outerMap = (Map) RegistryState.entriesOf(ObjectRegistry.state).get(key);
                    if (outerMap != null) {
                        outerMap.remove(id);
                    }

                } finally {
                    for (int i = 0; i < readHolds; ++i) {
                        readLockInner.lock();
                    }
                    writeLock.unlock();
                }

            }
        }

        /**
         * Reports whether an entry exists for the id after evicting a not-ready one, so a
         * presenter that has stopped being ready counts as absent.
         */
        public static <C extends AdEventInfo, T extends AdPresenter<?, C>> boolean contains(final ObjectRegistry<C, T> registry, final Object id) {
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});

            removeIfNotReady(registry, id);
            boolean contained;
            ReentrantReadWriteLock rwLock = RegistryState.getLock();
            ReentrantReadWriteLock.ReadLock readLock = rwLock.readLock();
            readLock.lock();

            try {
                Map outerMap = (Map) RegistryState.entriesOf(ObjectRegistry.state).get(keyClass(registry));
                // Comparing with TRUE turns the missing-class-map case, where the left side is
                // null, into false.
                contained = Intrinsics.areEqual(outerMap == null ? null : outerMap.containsKey(id), Boolean.TRUE);
            } finally {
                readLock.unlock();
            }

            return contained;
        }

        /**
         * Records the flag, creating the class map on first use; writing FALSE keeps the key,
         * which isFlagged treats the same as absent.
         */
        public static <C extends AdEventInfo, T extends AdPresenter<?, C>> void putFlag(final ObjectRegistry<C, T> registry, final Object id, final boolean flag) {

            synchronized (RegistryState.booleansOf(RegistryState.INSTANCE)) {
                Map outerMap = RegistryState.booleansOf(RegistryState.INSTANCE);
                Class outerKey = keyClass(registry);
                Map innerMap = (Map) outerMap.get(outerKey);

                if (innerMap == null) {
                    innerMap = new LinkedHashMap();
                    outerMap.put(outerKey, innerMap);
                }
                innerMap.put(id, flag);
            }
        }

        /**
         * Takes the waiting callback out of the map and returns it, or null when none was parked;
         * because it removes, each parked callback can be taken only once.
         */
        public static <C extends AdEventInfo, T extends AdPresenter<?, C>> AdLoadCallback<T> removeListener(final ObjectRegistry<C, T> registry, final Object id) {

            AdLoadCallback retrieved;
            synchronized (RegistryState.listenersOf(RegistryState.INSTANCE)) {
                Map outerMap = (Map) RegistryState.listenersOf(RegistryState.INSTANCE).get(keyClass(registry));
                retrieved = null;
                if (outerMap != null) {
                    retrieved = (AdLoadCallback) outerMap.remove(id);
                }
            }

            // A null result fails instanceof and stays null; otherwise the value is returned
            // unchanged.
            if (!(retrieved instanceof AdLoadCallback)) {
                retrieved = null;
            }

            return retrieved;
        }

        /**
         * Takes the stored presenter out and returns it, or null; a not-ready presenter is evicted
         * first and so comes back as null.
         */
        public static <C extends AdEventInfo, T extends AdPresenter<?, C>> T removeEntry(final ObjectRegistry<C, T> registry, final Object id) {
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});

            removeIfNotReady(registry, id);
            AdPresenter contained;
            ReentrantReadWriteLock rwLock = RegistryState.getLock();
            ReentrantReadWriteLock.WriteLock writeLock = rwLock.writeLock();
            writeLock.lock();

            try {
                Map outerMap = (Map) RegistryState.entriesOf(ObjectRegistry.state).get(keyClass(registry));
                contained = null;
                if (outerMap != null) {
                    contained = (AdPresenter) outerMap.remove(id);
                }

            } finally {
                writeLock.unlock();
            }

            if (!(contained instanceof AdPresenter)) {
                contained = null;
            }

            return (T) contained;
        }

        /**
         * Forwards to putFlag with a raw registry type.
         */
        public static final void setFlag(final ObjectRegistry registry, final Object id, final boolean flag) {
            putFlag(registry, id, flag);
        }

        /**
         * The registry's runtime class is the outer key, so all instances of one implementation
         * class share entries, flags and callbacks, while different classes never see each other's
         * ids.
         */
        public static <C extends AdEventInfo, T extends AdPresenter<?, C>> Class<? extends AdLoader<C, T>> keyClass(final ObjectRegistry<C, T> registry) {
            final Class key = registry.getClass();
            return key;
        }

        /**
         * Serves a presenter for id to listener in one of four ways and returns a handle to
         * withdraw the listener: a stored one is delivered at once; a pending load gets the
         * listener parked; with nothing pending and separate false the listener fails with
         * ErrorCode.UNKNOWN; with separate true the listener is parked and registry.load is
         * called.
         */
        public static <C extends AdEventInfo, T extends AdPresenter<?, C>> Cancellable register(final ObjectRegistry<C, T> registry, final Object id, final Function0<? extends C> contentSource, final boolean separate, final AdLoadCallback<T> listener) {
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            final var msg = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + id + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + separate + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            Log2.INSTANCE.logMessage(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), msg);

            // fetch is the implementation's lookup; a non-null result means no load is needed.
            T existing = registry.fetch(id);
            if (existing != null) {
                final var hitMsg = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + id + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + separate + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                Log2.INSTANCE.logMessage(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), hitMsg);
                listener.onAdLoaded(existing);
                // The result is already delivered, so the returned handle has nothing to cancel.
                return Cancellable.INSTANCE.empty();

            } else {
                final var missMsg = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + id + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + separate + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                Log2.INSTANCE.logMessage(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), missMsg);

                if (isFlagged(registry, id)) {
                    final var pendingMsg = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + id + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + separate + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                    Log2.INSTANCE.logMessage(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), pendingMsg);
                    // Replaces any callback already parked for this id, so only the latest caller
                    // is told when the running load ends.
                    putListener(registry, id, listener);
                    return new Cancellable() {
                        @Override
                        public void cancel() {
                            removeFlagged(id, separate, registry);
                        }
                    };

                } else {
                    final var defaultListenerMsg = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + id + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + separate + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                    Log2.INSTANCE.logMessage(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), defaultListenerMsg);
                    // With separate false this call does not start a load, so a miss with nothing
                    // in flight is reported as an error right away.
                    if (!separate) {
                        KeyValuePair error = new KeyValuePair(ErrorCode.UNKNOWN, new AdKeyPair(null, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + id + StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
                        final var errorMsg = error.toString();
                        Log2.log(Log2.INSTANCE, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), errorMsg, null, 4, null);
                        listener.onAdFailedToLoad(error);
                        return Cancellable.INSTANCE.empty();
                    } else {
                        final var loadingMsg = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + id + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                        Log2.INSTANCE.logMessage(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), loadingMsg);
                        // The listener is parked before load is called, so the callback is already
                        // in the map if the result arrives while load is still running.
                        putListener(registry, id, listener);
                        registry.load(id, contentSource);
                        return new Cancellable() {
                            @Override
                            public void cancel() {
                                unregister(id, registry);
                            }
                        };
                    }
                }
            }
        }

        /**
         * Removes the callback rather than only reading it (see removeListener), so the load
         * callbacks consume it.
         */
        public static final AdLoadCallback getListener(final ObjectRegistry registry, final Object id) {
            return removeListener(registry, id);
        }

        /**
         * Parks one callback per registry class and id, replacing an earlier one; a null listener
         * throws NullPointerException, after the class map may already have been created.
         */
        public static <C extends AdEventInfo, T extends AdPresenter<?, C>> void putListener(final ObjectRegistry<C, T> registry, final Object id, final AdLoadCallback<T> listener) {

            // Same monitor as removeListener, so parking and taking a callback never interleave.
            synchronized (RegistryState.listenersOf(RegistryState.INSTANCE)) {
                Map outerMap = RegistryState.listenersOf(RegistryState.INSTANCE);
                Class outerKey = keyClass(registry);
                Map innerMap = (Map) outerMap.get(outerKey);
                if (innerMap == null) {
                    innerMap = new LinkedHashMap();
                    outerMap.put(outerKey, innerMap);
                }
                if (listener != null) {
                    innerMap.put(id, listener);
                    return;
                }

                throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }
}
