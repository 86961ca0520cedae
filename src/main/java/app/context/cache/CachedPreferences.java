/*
 * Wraps a platform SharedPreferences with an in-memory cache of written values, so reads see edits
 * at once even while apply() is still writing them on a background thread. Editors record writes
 * both in a pending map and in the delegate's editor. commit or apply then flushes pending values
 * into the shared cache with a count per key, and each count is released once the write reaches
 * the delegate. Reads check the cache first and fall back to the delegate. Instances are shared
 * per name through weak references.
 */
package app.context.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.ui.splash.progress.StringDecryptor;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public class CachedPreferences implements SharedPreferences {

    /**
     * One thread serves every instance, so queued apply writes run in the order they were
     * submitted.
     */
    private static final Executor executor = Executors.newSingleThreadExecutor();

    /**
     * Keyed by name alone, so a later request with another mode gets the existing instance. Weak
     * values let an unused instance be collected and rebuilt on the next request.
     */
    private static final HashMap<String, WeakReference<SharedPreferences>> instances = new HashMap<>(5);

    private final SharedPreferences delegate;
    private final Context context;
    private final String name;
    /**
     * Maps each key to its newest unsaved value and the number of flushes not yet written to the
     * delegate; a CachedPreferences value marks a removed key.
     */
    private final ConcurrentHashMap<String, CountedValue> cache = new ConcurrentHashMap<>(10);
    /**
     * Set by a flush that follows clear(), and reset when commit ends or the queued apply task
     * runs. While set, reads use only the cache, because the delegate may still hold pre-clear
     * data.
     */
    private final AtomicBoolean applying = new AtomicBoolean(false);
    /**
     * Shared by all editors of this instance, so one editor's clear and puts land in the cache
     * together.
     */
    private final Object lock = new Object();

    public CachedPreferences(Context context, String name, int mode) {
        Context appContext = context.getApplicationContext();
        this.context = appContext != null ? appContext : context;
        this.name = name;
        this.delegate = this.context.getSharedPreferences(name, mode);
    }

    public static SharedPreferences getDefaultInstance(Context context, String name) {
        return getInstance(context, name, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getInstance(Context context, String name, int mode) {
        if (context == null || TextUtils.isEmpty(name)) {
            new IllegalArgumentException(StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
        }
        Context appContext = context.getApplicationContext();
        if (appContext != null) {
            context = appContext;
        }
        SharedPreferences preferences = null;
        synchronized (instances) {
            // Reuses a live instance; otherwise it creates and records a new one under the same
            // lock, so concurrent callers get the same object.
            WeakReference<SharedPreferences> weakReference = instances.get(name);
            if (weakReference != null) {
                preferences = weakReference.get();
            }
            if (preferences == null) {
                preferences = new CachedPreferences(context, name, mode);
                instances.put(name, new WeakReference<>(preferences));
            }
        }
        return preferences;
    }

    private synchronized Map<String, Object> snapshotValues() {
        ConcurrentHashMap<String, Object> hashMap = new ConcurrentHashMap<>(this.cache.size());
        for (Map.Entry<String, CountedValue> entry : this.cache.entrySet()) {
            hashMap.put(entry.getKey(), entry.getValue().value);
        }
        return hashMap;
    }

    @Override
    public boolean contains(String key) {
        boolean containsKey = this.cache.containsKey(key);
        // A cached removal marker means absent. While applying, only the cache counts. Otherwise
        // the key is present if it is cached or stored in the delegate.
        return (containsKey && getCachedValue(key) == this) ? false : this.applying.get() ? containsKey : containsKey || this.delegate.contains(key);
    }

    private synchronized Object getCachedValue(String key) {
        if (this.cache.containsKey(key)) {
            CountedValue countedValue = this.cache.get(key);
            return countedValue != null ? countedValue.value : null;
        }
        return null;
    }

    @Override
    public Editor edit() {
        return new CachedEditor();
    }

    @Override
    public Map<String, ?> getAll() {
        // While applying, only the cache is returned. Otherwise cached values overwrite the
        // delegate's values for the same key.
        if (this.applying.get()) {
            return snapshotValues();
        }
        Map<String, Object> concurrenthashmap = new ConcurrentHashMap<>(this.delegate.getAll());
        concurrenthashmap.putAll(snapshotValues());
        return concurrenthashmap;
    }

    /**
     * Returns defValue for a removal marker (equals compares this instance with the cached value).
     * While applying, it returns the cached value or defValue and never reaches the delegate.
     * Otherwise it returns the cached value, or null when none, which the typed getters take as
     * the cue to read the delegate. Example: getInt("n", 5) with nothing cached returns the
     * delegate's value normally, but 5 while applying.
     */
    private <T> T getOrDefault(String key, T defValue) {
        Object cachedValue = getCachedValue(key);
        return equals(cachedValue) ? defValue : this.applying.get() ? cachedValue != null ? (T) cachedValue : defValue : (T) cachedValue;
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        Boolean orDefault = getOrDefault(key, Boolean.valueOf(defValue));
        return orDefault != null ? orDefault : this.delegate.getBoolean(key, defValue);
    }

    @Override
    public float getFloat(String key, float defValue) {
        Float orDefault = getOrDefault(key, Float.valueOf(defValue));
        return orDefault != null ? orDefault : this.delegate.getFloat(key, defValue);
    }

    @Override
    public int getInt(String key, int defValue) {
        Integer orDefault = getOrDefault(key, Integer.valueOf(defValue));
        return orDefault != null ? orDefault : this.delegate.getInt(key, defValue);
    }

    @Override
    public long getLong(String key, long defValue) {
        Long orDefault = getOrDefault(key, Long.valueOf(defValue));
        return orDefault != null ? orDefault : this.delegate.getLong(key, defValue);
    }

    @Nullable
    @Override
    public String getString(String key, @Nullable String defValue) {
        String orDefault = getOrDefault(key, defValue);
        // A null defValue still falls through to the delegate, even while applying or for a
        // removed key, since null here cannot be told apart from nothing cached.
        return orDefault != null ? orDefault : this.delegate.getString(key, defValue);
    }

    @Nullable
    @Override
    public Set<String> getStringSet(String key, @Nullable Set<String> defValues) {
        Set<String> orDefault = getOrDefault(key, defValues);
        return orDefault != null ? orDefault : this.delegate.getStringSet(key, defValues);
    }

    /**
     * Each flush of a key adds one to its count and replaces the value with the newest one, so the
     * cache shows the latest edit.
     */
    private synchronized void putValue(String key, Object value) {
        if (this.cache.containsKey(key)) {
            this.cache.put(key, new CountedValue(this.cache.get(key).count + 1, value));
        } else {
            this.cache.put(key, new CountedValue(1, value));
        }
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        this.delegate.registerOnSharedPreferenceChangeListener(listener);
    }

    /**
     * Called once per flushed key after its write; the entry leaves the cache only when its last
     * outstanding flush is released. Example: two apply() calls on key k give count 2. The first
     * task's release leaves count 1 with the newer value, and the second removes k.
     */
    private synchronized void releaseValue(String key) {
        if (this.cache.containsKey(key)) {
            if (this.cache.get(key).count <= 1) {
                this.cache.remove(key);
            } else {
                CountedValue countedValue = this.cache.get(key);
                this.cache.put(key, new CountedValue(countedValue.count - 1, countedValue.value));
            }
        }
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        this.delegate.unregisterOnSharedPreferenceChangeListener(listener);
    }

    private synchronized void clearValues() {
        if (!this.cache.isEmpty()) {
            this.cache.clear();
        }
    }

    // A cached value with the number of pending edits that still refer to it.
    private static class CountedValue {

        private int count;

        private Object value;

        CountedValue(int count, Object value) {
            this.count = 0;
            this.count = count;
            this.value = value;
        }
    }

    private final class CachedEditor implements SharedPreferences.Editor {

        /**
         * Keys written through this editor since its last commit or apply; removed keys map to the
         * removal marker.
         */
        private final Map<String, Object> pending;

        /**
         * Every edit is mirrored here as it is made, so this editor already holds the full change
         * set when it is committed.
         */
        private SharedPreferences.Editor delegateEditor;

        private boolean cleared;

        private CachedEditor() {
            this.pending = new HashMap<>();
            this.delegateEditor = null;
            this.cleared = false;
            this.delegateEditor = CachedPreferences.this.delegate.edit();
        }

        @Override
        public synchronized Editor putString(String key, @Nullable String value) {
            this.pending.put(key, value);
            this.delegateEditor.putString(key, value);
            return this;
        }

        @Override
        public synchronized Editor putStringSet(String key, @Nullable Set<String> values) {
            this.pending.put(key, values);
            this.delegateEditor.putStringSet(key, values);
            return this;
        }

        @Override
        public synchronized Editor putInt(String key, int value) {
            this.pending.put(key, value);
            this.delegateEditor.putInt(key, value);
            return this;
        }

        @Override
        public synchronized Editor putLong(String key, long value) {
            this.pending.put(key, value);
            this.delegateEditor.putLong(key, value);
            return this;
        }

        @Override
        public synchronized Editor putFloat(String key, float value) {
            this.pending.put(key, value);
            this.delegateEditor.putFloat(key, value);
            return this;
        }

        @Override
        public synchronized Editor putBoolean(String key, boolean value) {
            this.pending.put(key, value);
            this.delegateEditor.putBoolean(key, value);
            return this;
        }

        @Override
        public synchronized Editor remove(String key) {
            // Removing a key this editor has just put only cancels that put. Otherwise the marker
            // hides any cached or stored value until the write lands.
            if (this.pending.containsKey(key)) {
                this.pending.remove(key);
            } else {
                // the preferences instance itself marks a removed key
                this.pending.put(key, CachedPreferences.this);
            }
            this.delegateEditor.remove(key);
            return this;
        }

        @Override
        public synchronized Editor clear() {
            // Pending edits made before clear() are discarded. Edits made after it are kept and
            // flushed after the cache is emptied.
            this.cleared = true;
            this.pending.clear();
            this.delegateEditor.clear();
            return this;
        }

        @Override
        public synchronized boolean commit() {
            // Copies pending first, so the releases below match exactly the keys this commit
            // flushed.
            Map<String, Object> hashMap = new HashMap<>(this.pending);
            flushPending(hashMap);
            this.pending.clear();
            boolean commit = this.delegateEditor.commit();
            this.cleared = false;
            applying.set(false);
            for (String key : hashMap.keySet()) {
                // Releases only after the write, so readers never fall back to a delegate that
                // lacks the value.
                releaseValue(key);
            }
            return commit;
        }

        @Override
        public synchronized void apply() {
            // The cache is updated now, on the caller's thread; the delegate write happens later
            // on the shared executor.
            final Map<String, Object> hashMap = new HashMap<>(this.pending);
            flushPending(hashMap);
            this.pending.clear();
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    applying.set(false);
                    for (Map.Entry<String, Object> entry : hashMap.entrySet()) {
                        String key = entry.getKey();
                        // Reads the current cached value rather than the one in hashMap, so if a
                        // later flush replaced it, the newest value is written. A null means the
                        // entry was already released, and the key is skipped.
                        Object cachedValue = getCachedValue(key);
                        if (cachedValue != null) {
                            if (cachedValue instanceof String) {
                                delegateEditor.putString(key, (String) cachedValue);
                            } else if (cachedValue instanceof Integer) {
                                delegateEditor.putInt(key, (Integer) cachedValue);
                            } else if (cachedValue instanceof Boolean) {
                                delegateEditor.putBoolean(key, (Boolean) cachedValue);
                            } else if (cachedValue instanceof Float) {
                                delegateEditor.putFloat(key, (Float) cachedValue);
                            } else if (cachedValue instanceof Long) {
                                delegateEditor.putLong(key, (Long) cachedValue);
                            } else if (cachedValue instanceof Set) {
                                delegateEditor.putStringSet(key, (Set<String>) cachedValue);
                            } else if (cachedValue instanceof CachedPreferences) {
                                delegateEditor.remove(key);
                            }
                            releaseValue(key);
                        }
                    }
                    // Commits on the executor thread, keeping the synchronous disk write off the
                    // caller's thread.
                    delegateEditor.commit();
                }
            };
            executor.execute(task);
        }

        private void flushPending(Map<String, Object> map) {
            synchronized (lock) {
                // A clear empties the cache before this flush's values go in, and sets applying so
                // reads stop consulting the delegate's pre-clear contents.
                if (this.cleared) {
                    clearValues();
                    this.cleared = false;
                    applying.set(true);
                }
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    // A null value is stored as the removal marker, so a put with null reads back
                    // as the caller's default.
                    if (value == this || value == null) {
                        putValue(key, CachedPreferences.this);
                    } else {
                        putValue(key, value);
                    }
                }
            }
        }
    }
}
