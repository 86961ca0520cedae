/*
 * Serves one process's SharedPreferences to other processes through a Binder stub, addressing each
 * file by name. The typed get and put calls go straight to PrefsHelper with the application
 * context. queryWindow instead packs a whole file into a Bundle and ships its marshalled bytes
 * inside a CursorWindow. Change notifications go through one PrefWatcher per file-and-key pair.
 * Each watcher is registered as a SharedPreferences listener and fans changes out to its
 * RemoteCallbackList. Registration and removal arrive on binder threads and are posted to the main
 * thread, so the watchers map and the callback lists are only touched there.
 */
package app.prefs.remote;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.CursorWindow;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import app.ui.splash.progress.StringDecryptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PreferenceService extends PreferencesService.Stub {
    /**
     * Static, so it is shared by every instance; the constructor sets it and nothing here resets
     * it.
     */
    public static boolean available;
    /**
     * Prefers the application context so the service does not keep an Activity or other
     * short-lived context alive.
     */
    public final Context context;
    public Handler handler;
    /**
     * Keyed by name + key string concatenation, so a null key yields the name followed by "null".
     * The map also keeps watchers strongly reachable, which matters because SharedPreferences
     * holds its listeners weakly.
     */
    public final HashMap<String, PrefWatcher> watchers = new HashMap<>();

    /** Forwards changes of one preference file (or of a single key in it) to the registered remote callbacks. */
    public static final class PrefWatcher implements SharedPreferences.OnSharedPreferenceChangeListener {
        /**
         * Holds the remote clients of this watcher; RemoteCallbackList drops entries whose process
         * has died.
         */
        public final RemoteCallbackList<PrefChangeCallback> callbacks = new RemoteCallbackList<>();
        /**
         * Null means every key in the file is reported.
         */
        public final String key;
        public final String prefName;

        public PrefWatcher(String prefName, String key) {
            this.prefName = prefName;
            this.key = key;
        }

        @Override
        public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String changedKey) {
            if (this.key == null || this.key.equals(changedKey)) {
                int beginBroadcast = this.callbacks.beginBroadcast();
                // The loop runs over a snapshot taken by beginBroadcast, and finishBroadcast must
                // follow, even when the count is zero.
                for (int i = 0; i < beginBroadcast; i++) {
                    try {
                        // Each client's failure is swallowed so one broken client does not stop
                        // delivery to the rest.
                        this.callbacks.getBroadcastItem(i).onPreferenceChanged(this.prefName, changedKey);
                    } catch (Exception ignored) {
                    }
                }
                this.callbacks.finishBroadcast();
                // With no clients left, for example after all their processes died, the listener
                // removes itself. The map entry stays, and registerWatcher registers the listener
                // again when it reuses the entry.
                if (beginBroadcast == 0) {
                    sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
                }
            }
        }
    }

    public PreferenceService(Context context) {
        Context applicationContext = context.getApplicationContext();
        // getApplicationContext can return null, for example on a context that is not yet
        // attached, so the given context is kept as a fallback.
        this.context = applicationContext != null ? applicationContext : context;
        available = true;
        // Main-looper handler; registration calls from other threads are posted here.
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void putString(String name, String key, String value) throws RemoteException {
        PrefsHelper.putString(this.context, name, key, value);
    }

    @Override
    public String getString(String name, String key, String defaultValue) throws RemoteException {
        return PrefsHelper.getString(this.context, name, key, defaultValue);
    }

    @Override
    public void putInt(String name, String key, int value) throws RemoteException {
        PrefsHelper.putInt(this.context, name, key, value);
    }

    @Override
    public int getInt(String name, String key, int defaultValue) throws RemoteException {
        return PrefsHelper.getInt(this.context, name, key, defaultValue);
    }

    @Override
    public void putBoolean(String name, String key, boolean value) throws RemoteException {
        PrefsHelper.putBoolean(this.context, name, key, value);
    }

    @Override
    public boolean getBoolean(String name, String key, boolean defaultValue) throws RemoteException {
        return PrefsHelper.getBoolean(this.context, name, key, defaultValue);
    }

    @Override
    public void putLong(String name, String key, long value) throws RemoteException {
        PrefsHelper.putLong(this.context, name, key, value);
    }

    @Override
    public long getLong(String name, String key, long defaultValue) throws RemoteException {
        return PrefsHelper.getLong(this.context, name, key, defaultValue);
    }

    @Override
    public void putFloat(String name, String key, float value) throws RemoteException {
        PrefsHelper.putFloat(this.context, name, key, value);
    }

    @Override
    public float getFloat(String name, String key, float defaultValue) throws RemoteException {
        return PrefsHelper.getFloat(this.context, name, key, defaultValue);
    }

    @Override
    public void putAll(String name, Map map) throws RemoteException {
        PrefsHelper.putAll(this.context, name, map);
    }

    @Override
    public void putStringList(String name, String key, List<String> values) throws RemoteException {
        // Preferences store a set, so duplicates collapse and list order is lost: ["a","b","a"] is
        // stored as {"a","b"}. A null list makes addAll throw NullPointerException.
        Set<String> set = new HashSet<>();
        set.addAll(values);
        PrefsHelper.putStringSet(this.context, name, key, set);
    }

    @Override
    public List<String> getStringList(String name, String key) throws RemoteException {
        Set<String> set = PrefsHelper.getStringSet(this.context, name, key);
        // An absent key and an empty set both come back as null.
        if (set == null || set.isEmpty()) {
            return null;
        }
        ArrayList<String> list = new ArrayList<>();
        list.addAll(set);
        return list;
    }

    @Override
    public void putBundle(String name, Bundle bundle) throws RemoteException {
        PrefsHelper.putBundle(this.context, name, bundle);
    }

    @Override
    public void remove(String name, String key) throws RemoteException {
        PrefsHelper.remove(this.context, name, key);
    }

    @Override
    public void clear(String name) throws RemoteException {
        // Clears the whole file by calling the name-only remove overload.
        PrefsHelper.remove(this.context, name);
    }

    @Override
    public boolean contains(String name, String key) throws RemoteException {
        return PrefsHelper.contains(this.context, name, key);
    }

    /** Returns all entries of the preference file as a marshalled Bundle in a single-cell CursorWindow. */
    @Override
    public CursorWindow queryWindow(String name) throws RemoteException {
        // Returns null for a missing or empty file, so callers must handle null rather than an
        // empty window.
        Map all = PrefsHelper.getAll(this.context, name);
        if (all == null || all.isEmpty()) {
            return null;
        }
        Bundle bundle = new Bundle();
        for (Map.Entry entry : (Set<Map.Entry>) all.entrySet()) {
            String entryKey = (String) entry.getKey();
            Object value = entry.getValue();
            // Skips entries with a null key or a null value.
            if (!(value == null || entryKey == null)) {
                if (value instanceof String) {
                    bundle.putString(entryKey, (String) value);
                } else if (value instanceof Integer) {
                    bundle.putInt(entryKey, ((Integer) value).intValue());
                } else if (value instanceof Long) {
                    bundle.putLong(entryKey, ((Long) value).longValue());
                } else if (value instanceof Float) {
                    bundle.putFloat(entryKey, ((Float) value).floatValue());
                } else if (value instanceof Boolean) {
                    bundle.putBoolean(entryKey, ((Boolean) value).booleanValue());
                } else if (value instanceof List) {
                    // Lists and sets both become string array lists, so the client reads a stored
                    // set as an ArrayList. Values of any other type are silently left out.
                    bundle.putStringArrayList(entryKey, new ArrayList((List) value));
                } else if (value instanceof Set) {
                    ArrayList arrayList = new ArrayList();
                    arrayList.addAll((Set) value);
                    bundle.putStringArrayList(entryKey, new ArrayList(arrayList));
                }
            }
        }
        Parcel parcel = Parcel.obtain();
        // The marshalled bytes are a platform Parcel image, so the reader must unmarshall them
        // with Parcel and rebuild the Bundle.
        bundle.writeToParcel(parcel, 0);
        byte[] marshall = parcel.marshall();
        parcel.recycle();
        // The window's name is only a label; the data lives in one cell.
        CursorWindow cursorWindow = new CursorWindow(StringDecryptor.decrypt(new byte[]{42}, new byte[0]));
        cursorWindow.setNumColumns(1);
        // allocRow creates row 0, so the blob goes into row 0, column 0, the only cell the reader
        // needs.
        cursorWindow.allocRow();
        cursorWindow.putBlob(marshall, 0, 0);
        return cursorWindow;
    }

    @Override
    public void registerGlobalCallback(String name, PrefChangeCallback callback) throws RemoteException {
        // A null key makes the watcher report every key of the file.
        registerOnMainThread(name, null, callback);
    }

    @Override
    public void registerCallback(String name, String key, PrefChangeCallback callback) throws RemoteException {
        registerOnMainThread(name, key, callback);
    }

    @Override
    public void unregisterCallback(String name, String key, PrefChangeCallback callback) throws RemoteException {
        unregisterOnMainThread(name, key, callback);
    }

    @Override
    public void unregisterGlobalCallback(String name, PrefChangeCallback callback) throws RemoteException {
        unregisterOnMainThread(name, null, callback);
    }

    /**
     * Static entry points for the posted runnables; they forward to the instance methods.
     */
    public static void doRegister(PreferenceService service, String name, String key, PrefChangeCallback callback) {
        service.registerWatcher(name, key, callback);
    }

    public static void doUnregister(PreferenceService service, String name, String key, PrefChangeCallback callback) {
        service.unregisterWatcher(name, key, callback);
    }

    public final void registerWatcher(String name, String key, PrefChangeCallback callback) {
        if (callback != null) {
            PrefWatcher prefWatcher = this.watchers.get(name + key);
            if (prefWatcher == null) {
                prefWatcher = new PrefWatcher(name, key);
                this.watchers.put(name + key, prefWatcher);
            }
            // Called on every registration, so a watcher whose listener removed itself after its
            // clients died is attached again. Registering a listener that is already attached does
            // not duplicate it.
            this.context.getSharedPreferences(name, 0).registerOnSharedPreferenceChangeListener(prefWatcher);
            prefWatcher.callbacks.register(callback);
        }
    }

    public final void unregisterWatcher(String name, String key, PrefChangeCallback callback) {
        if (callback != null) {
            PrefWatcher prefWatcher = this.watchers.get(name + key);
            if (prefWatcher != null) {
                prefWatcher.callbacks.unregister(callback);
                // Drop the listener once no callbacks are left
                if (prefWatcher.callbacks.beginBroadcast() == 0) {
                    this.context.getSharedPreferences(name, 0).unregisterOnSharedPreferenceChangeListener(prefWatcher);
                    // Removing the entry means the next registration for this pair creates a fresh
                    // watcher.
                    this.watchers.remove(name + key);
                }
                prefWatcher.callbacks.finishBroadcast();
            }
        }
    }

    public final void registerOnMainThread(String name, String key, PrefChangeCallback callback) {
        // Binder calls normally arrive on binder threads. Running all map and callback-list work
        // on the main thread, where SharedPreferences also delivers change events, keeps the
        // HashMap unsynchronized access serialized. It also prevents overlapping beginBroadcast
        // calls on one list.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            registerWatcher(name, key, callback);
        } else {
            // The post makes registration asynchronous: the binder call returns before the watcher
            // exists, so a change made right after it may not be reported.
            this.handler.post(new Runnable() {
                @Override
                public final void run() {
                    PreferenceService.doRegister(PreferenceService.this, name, key, callback);
                }
            });
        }
    }

    public final void unregisterOnMainThread(String name, String key, PrefChangeCallback callback) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            unregisterWatcher(name, key, callback);
        } else {
            // Posted like registration, so an unregister sent from a binder thread runs after any
            // registration already queued on the main thread.
            this.handler.post(new Runnable() {
                @Override
                public final void run() {
                    PreferenceService.doUnregister(PreferenceService.this, name, key, callback);
                }
            });
        }
    }
}
