/*
 * Keeps app settings as key/value strings in a private file and keeps a generated 32-character id
 * in a second file. Most static getters and setters go through the singleton's
 * WatchedKeyValueFile. It loads the file on a background thread, makes readers wait until that
 * load ends, and writes changes back through a temporary file 500 ms after the last put. A
 * FileObserver reloads the file when it changes on disk, and keys changed in memory but not yet
 * written keep their in-memory values across that reload. Several getters fall back to
 * SharedPreferences, ChannelReader or the IdStore when the file has no value.
 */
package app.analytics.store;

import android.content.Context;
import android.os.Build;
import android.os.FileObserver;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.context.AppInfo;
import app.ui.splash.progress.StringDecryptor;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.CRC32;
import java.util.zip.Checksum;

public class SettingsStore {
    /**
     * Key of the list that addRecent extends and getRecentArray splits.
     */
    public static final String recentKey;
    /**
     * Key whose integer value hasCount compares with zero.
     */
    public static final String counterKey;

    /**
     * Assigned at the end of the static initializer; every static accessor dereferences it, so the
     * keys above are set before any accessor can run.
     */
    public static volatile SettingsStore instance;
    /**
     * This field and the two below are created lazily under double-checked locking; volatile lets
     * the unsynchronized first null check see fully built objects.
     */
    public volatile IdStore idStore;
    public volatile File baseDir;
    public volatile WatchedKeyValueFile kvCache;

    static {
        // Only two of these results are kept, in recentKey and counterKey; the other return values
        // are discarded.
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        recentKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        counterKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        // Created after both keys are assigned; its constructor starts the background warm-up
        // thread.
        instance = new SettingsStore();
    }

    /**
     * Builds the store's parts on a background thread so that the first foreground read waits for
     * less work. A priority of -2 is slightly above the Android default of 0.
     */
    public SettingsStore() {
        new Thread() {
            @Override
            public void run() {
                android.os.Process.setThreadPriority(-2);
                // Creating the cache starts the file load. The IdStore only records its file here
                // and reads no id yet.
                cacheOf(SettingsStore.this);
                idStoreOf(SettingsStore.this);
                // Runs only after the cache and id store objects exist, since both getters have
                // returned by this point.
                new Callback3().start();
                AppInfo.getSessionId();
            }
        }.start();
    }

    public static IdStore idStoreOf(SettingsStore store) {
        return store.getIdStore();
    }

    public static WatchedKeyValueFile cacheOf(SettingsStore store) {
        return store.getKvCache();
    }

    public static String getString() {
        // Returns "" when the key is absent; blocks until the first load completes.
        return getStringOr(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
    }

    public static void saveValue(String value) {
        putRaw(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), value);
    }

    public static void putStringValue(String value) {
        putRaw(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), value);
    }

    public static long getStoredTime() {
        return getLongOr(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0L);
    }

    public static void putTimestamp(long timestamp) {
        // Zero and negative timestamps are ignored, so this method never stores 0.
        if (timestamp > 0) {
            putLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), timestamp);
        }
    }

    public static void putCounter(int count) {
        putInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), count);
    }

    public static void putKeyed(String value) {
        putRaw(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), value);
    }

    public static String getSavedDeviceLabel() {
        return getStringOr(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
    }

    /**
     * Writes three keys one after another. Each put resets the 500 ms flush timer, so the three
     * normally reach disk in one write.
     */
    public static void putPair(String value, long timeA, long timeB) {
        putRaw(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), value);
        putLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), timeA);
        putLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), timeB);
    }

    public static boolean contains(String key) {
        // Waits for the file to finish loading, then checks only the in-memory map, including
        // values put but not yet flushed.
        return instance.getKvCache().isContained(key);
    }

    public static void putFlag(boolean flag) {
        // Stored as 1 or 0. isStale and checkStale treat 1 as set, 0 as cleared, and -1 (their
        // default for a missing key) as still undecided.
        putLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), flag ? 1L : 0L);
    }

    public static Snapshot getSnapshot() {
        return loadSnapshot(true);
    }

    public static void warmUp() {
    }

    public static int getInt(String key, long fallback) {
        // Narrows by a plain cast, so a stored value beyond the int range wraps, for example
        // 4294967297 becomes 1.
        return (int) getLongOr(key, fallback);
    }

    public static long getLongOr(String key, long fallback) {
        // A missing key yields "", which makes parseLong throw, so the fallback is returned. A
        // stored "42" gives 42; "abc" or "" gives the fallback.
        String value = getStringOr(key, "");
        try {
            fallback = Long.parseLong(value);
        } catch (Exception localException) {
        }
        return fallback;
    }

    public static long getTimestamp() {
        long stored = getLongOr(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0L);
        long timestamp = stored;
        // A stored 0, a missing key and an unparsable value all read as 0 here, and each falls
        // through to the SharedPreferences long.
        if (stored == 0L) {
            timestamp = AppInfo.getContext().getSharedPreferences(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0)
                    .getLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0L);
        }
        return timestamp;
    }

    public static boolean isFirstLaunch() {
        // True only while the key is absent from the loaded map; any value, even "", counts as
        // present.
        return !contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * Synchronized on the class; null or empty input writes nothing.
     */
    public static synchronized void putSafe(String value) {
        if (!TextUtils.isEmpty(value)) {
            putRaw(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), value);
        }
    }

    public static List<String> listExtraChannels() {
        return ChannelReader.getExtraChannels(AppInfo.getContext());
    }

    public static String getToken() {
        return getStringOr(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
    }

    public static void saveList(List<String> entries) {
        // A null or empty list writes nothing.
        if (entries == null || entries.isEmpty()) {
            return;
        }
        // The list is written only while the checked key is absent, so an existing value is never
        // overwritten here.
        if (!contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            StringBuilder builder = new StringBuilder();
            boolean first = true;
            Iterator iterator = entries.iterator();
            while (iterator.hasNext()) {
                String entry = (String) iterator.next();
                // The separator goes before every entry except the first. For ["a","b","c"] the
                // result is a, separator, b, separator, c.
                if (first) {
                    first = false;
                } else {
                    builder.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
                builder.append(entry);
            }
            putRaw(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), builder.toString());
        }
    }

    public static int getCounter() {
        // The default of -1 tells "never stored" apart from a stored 0.
        return getInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), -1L);
    }

    public static String getDeviceId(String fallbackId) {
        // fallbackId is used only when no id is cached or on disk; an empty fallback makes the
        // IdStore generate one.
        return instance.getIdStore().resolveId(fallbackId);
    }

    public static String getSessionId() {
        // Lookup chain: the settings file first, then two SharedPreferences entries, then the
        // channel from ChannelReader. Each later source is consulted only while the value so far
        // is empty.
        String value = getStringOr(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
        if (TextUtils.isEmpty(value)) {
            Context context = AppInfo.getContext();
            value = context.getSharedPreferences(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0)
                    .getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
            if (TextUtils.isEmpty(value)) {
                value = context.getSharedPreferences(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0)
                        .getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
            }
            if (TextUtils.isEmpty(value)) {
                value = ChannelReader.getChannel(AppInfo.getContext());
            }
        }
        return value;
    }

    public static boolean hasCount() {
        // A missing or unparsable counter reads as 0, so it counts as no count.
        return getInt(counterKey, 0L) > 0;
    }

    public static void putInt(String key, int value) {
        putRaw(key, String.valueOf(value));
    }

    public static String getDeviceKey() {
        // Tries the settings file, then SharedPreferences, then the IdStore. Passing "" to
        // getDeviceId makes it generate and persist a new id when none exists yet.
        String deviceKey = getStringOr(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
        if (TextUtils.isEmpty(deviceKey)) {
            deviceKey = AppInfo.getContext().getSharedPreferences(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0)
                    .getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
            if (TextUtils.isEmpty(deviceKey)) {
                deviceKey = getDeviceId("");
            }
        }
        return deviceKey;
    }

    public static boolean addRecent(String newEntry) {
        // Null or empty entries are rejected with false and nothing is stored.
        if (TextUtils.isEmpty(newEntry)) {
            return false;
        }
        // The null default means an absent key takes the first-entry path below, and the new entry
        // is stored alone.
        String stored = getStringOr(recentKey, null);
        if (!TextUtils.isEmpty(stored)) {
            // split takes its argument as a regular expression and drops trailing empty strings.
            String[] entries = stored.split(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            for (String entry : entries) {
                if (TextUtils.equals(newEntry, entry)) {
                    // Duplicates are rejected and the stored list stays unchanged.
                    return false;
                }
            }
            // With five or more stored entries the list is rebuilt to exactly five. For e0..e4 the
            // copy starts at index 2, giving e0,e2,e3,e4,new. For e0..e6 it starts at index 4,
            // giving e0,e4,e5,e6,new.
            if (entries.length >= 5) {
                // keep the first entry, the three latest ones and the new one
                String[] kept = new String[5];
                kept[0] = entries[0];
                kept[4] = newEntry;
                System.arraycopy(entries, entries.length - 5 + 2, kept, 1, 3);
                StringBuilder builder = new StringBuilder();
                for (int k = 0; k < 5; k++) {
                    String entry = kept[k];
                    if (builder.length() > 0) {
                        builder.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    }
                    builder.append(entry);
                }
                newEntry = builder.toString();
            } else {
                // Below five entries the new one is appended, so the list grows by one per call
                // until it reaches five.
                newEntry = stored + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + newEntry;
            }
        }
        putRaw(recentKey, newEntry);
        return true;
    }

    public static String[] getRecentArray() {
        String stored = getStringOr(recentKey, null);
        // Returns null, not an empty array, when nothing is stored.
        if (TextUtils.isEmpty(stored)) {
            return null;
        }
        return stored.split(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public static boolean hasAnyValue() {
        // True when either the settings-file value or the SharedPreferences fallback is non-empty.
        // The fallback is read only when the file value is empty.
        String cached = getStringOr(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
        String value = cached;
        if (TextUtils.isEmpty(cached)) {
            value = AppInfo.getContext().getSharedPreferences(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0)
                    .getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
        }
        return !TextUtils.isEmpty(value);
    }

    public static boolean isPreferenceValueEmpty() {
        // Same two-step lookup as hasAnyValue, but reports whether both sources are empty.
        String cached = getStringOr(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
        String value = cached;
        if (TextUtils.isEmpty(cached)) {
            value = AppInfo.getContext().getSharedPreferences(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0)
                    .getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
        }
        return TextUtils.isEmpty(value);
    }

    public static final String getPreferenceValue() {
        // Returns the file value if non-empty, otherwise the SharedPreferences string, which may
        // be "".
        String cached = getStringOr(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
        String value = cached;
        if (TextUtils.isEmpty(cached)) {
            value = AppInfo.getContext().getSharedPreferences(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0)
                    .getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
        }
        return value;
    }

    public static String getDeviceKeyFallback() {
        // Same chain as getDeviceKey: the file, then SharedPreferences, then the IdStore id, which
        // is generated if none exists.
        String deviceKey = getStringOr(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
        if (TextUtils.isEmpty(deviceKey)) {
            deviceKey = AppInfo.getContext().getSharedPreferences(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0)
                    .getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
            if (TextUtils.isEmpty(deviceKey)) {
                deviceKey = getDeviceId("");
            }
        }
        return deviceKey;
    }

    public static final void putNonBlank(String value) {
        // This setter and the two below write only non-empty values, so a stored value is never
        // replaced by "".
        if (!TextUtils.isEmpty(value)) {
            putRaw(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), value);
        }
    }

    public static void putNonEmpty(String value) {
        if (!TextUtils.isEmpty(value)) {
            putRaw(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), value);
        }
    }

    public static void putIfNonEmpty(String value) {
        if (!TextUtils.isEmpty(value)) {
            putRaw(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), value);
        }
    }

    public static Snapshot loadSnapshot(boolean paramBoolean) {
        // Each part falls back on its own, to "" or 0, so a partly stored snapshot still yields an
        // object.
        String value = getStringOr(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
        long timeA = getLongOr(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0L);
        long timeB = getLongOr(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0L);
        return new Snapshot(value, timeA, timeB);
    }

    public static long getLastSeen() {
        long lastSeen = getLongOr(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0L);
        // A 0 last-seen value is replaced by getStoredTime only when hasAnyValue reports a value.
        // Otherwise 0 is returned.
        return lastSeen == 0L && hasAnyValue() ? getStoredTime() : lastSeen;
    }

    public static boolean checkStale() {
        // Offline, the decision comes from the stored state alone.
        if (!AppInfo.isConnected()) {
            return isStale();
        } else {
            long state = getLongOr(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), -1);
            // State 1 is true only when the channel lacks the expected suffix or the manufacturer
            // matches; if neither holds, the code falls through to false.
            if (state == 1) {
                if (!ChannelReader.getChannel(AppInfo.getContext()).endsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                        || StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equalsIgnoreCase(Build.MANUFACTURER)) {
                    return true;
                }
            } else if (state != 0) {
                long since = getLongOr(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0);
                // FIFTEEN_MINUTES is 900000 ms. With since set 16 minutes ago the difference is
                // 960000, so the channel and manufacturer test decides the result. A since of 0 or
                // less never passes.
                if (since > 0 && System.currentTimeMillis() - since > FIFTEEN_MINUTES) {
                    boolean stale = !ChannelReader.getChannel(AppInfo.getContext()).endsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                            || StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equalsIgnoreCase(Build.MANUFACTURER);
                    if (AppInfo.isReady()) {
                        // The flag is stored only when AppInfo reports ready, but the computed
                        // result is returned either way.
                        SettingsStore.putFlag(true);
                    }
                    return stale;
                }
            }
            // Reached for state 0, for state 1 when neither condition holds, and while the timer
            // has not yet run out.
            return false;
        }
    }

    public static boolean isStale() {
        // -1 stands for a missing or unparsable state; 1 and 0 are final answers.
        long state = getLongOr(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), -1);
        if (state == 1) {
            return true;
        } else if (state == 0) {
            return false;
        } else {
            long since = getLongOr(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0);
            long now = System.currentTimeMillis();
            // After 15 minutes past a positive start time the result becomes true. It is persisted
            // with putFlag only when AppInfo reports ready.
            if (since > 0 && now - since > FIFTEEN_MINUTES) {
                if (AppInfo.isReady()) {
                    putFlag(true);
                }
                return true;
            }
            return false;
        }
    }

    public static String getStringOr(String key, String def) {
        // Blocks until the cache's current load has finished, since getValue waits on awaitLoaded.
        WatchedKeyValueFile cache = instance.getKvCache();
        return cache.getValue(key, def);
    }

    public static void putRaw(String key, String val) {
        // Does not wait for loading. putValue records the key as changed, so a load that finishes
        // later keeps this value.
        WatchedKeyValueFile cache = instance.getKvCache();
        cache.putValue(key, val);
    }

    public static void putLong(String key, long num) {
        putRaw(key, String.valueOf(num));
    }

    private static final long ONE_MINUTE = 60 * 1000L;
    /**
     * 15 × 60000 = 900000 ms.
     */
    private static final long FIFTEEN_MINUTES = ONE_MINUTE * 15L;

    /**
     * Immutable holder for the string and two longs that loadSnapshot reads.
     */
    public static class Snapshot {
        public Snapshot(String a, long b, long c) {
            value = a;
            timeA = b;
            timeB = c;
        }

        public final String value;
        public final long timeA;
        public final long timeB;

    }

    /**
     * Holds one id as the first line of its own file. The id is resolved once per instance and
     * shared across processes through a lock file beside it.
     */
    public static class IdStore {
        public final File file;
        /**
         * Starts as "" and is set once resolveId succeeds; volatile so the unsynchronized fast
         * path sees the resolved value.
         */
        public volatile String cachedId;

        public IdStore(File idFile) {
            cachedId = "";
            file = idFile;
        }

        /**
         * Returns the cached id, or else the id on disk. If neither exists, it takes an exclusive
         * lock on a sibling lock file, re-reads the id file so an id written meanwhile by another
         * process wins, and writes the given id, or a generated one, only when the file is still
         * empty.
         */
        public String resolveId(String id) {
            if (TextUtils.isEmpty(cachedId)) {
                // This first read runs outside the monitor, so concurrent callers may read the
                // file more than once; only the creation step is serialized.
                cachedId = readId();
                if (TextUtils.isEmpty(cachedId)) {
                    synchronized (this) {
                        if (TextUtils.isEmpty(cachedId)) {
                            if (TextUtils.isEmpty(id)) {
                                id = generateId();
                            }
                            FileLock lock = null;
                            RandomAccessFile lockFile = null;
                            try {
                                lockFile = new RandomAccessFile(new File(file.getAbsolutePath()
                                        + StringDecryptor.decrypt(new byte[]{}, new byte[]{})),
                                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                                // Blocks until this process holds the exclusive lock on the lock
                                // file. Other processes using the same lock file serialize here.
                                lock = lockFile.getChannel().lock();
                                String storedId = readId();
                                if (!TextUtils.isEmpty(storedId)) {
                                    id = storedId;
                                } else {
                                    writeId(id);
                                }
                            } catch (Exception localException) {
                                // locking failed, fall back to an unlocked read or write
                                String storedId = readId();
                                if (!TextUtils.isEmpty(storedId)) {
                                    id = storedId;
                                } else {
                                    writeId(id);
                                }
                            } finally {
                                // Release and close failures are ignored, so cleanup cannot
                                // replace the resolved id with an exception.
                                if (lock != null) {
                                    try {
                                        lock.release();
                                    } catch (Exception localException1) {
                                    }
                                }
                                if (lockFile != null) {
                                    try {
                                        lockFile.close();
                                    } catch (Exception localException2) {
                                    }
                                }
                            }
                            // Cached only after cleanup; later calls return it without touching
                            // the file.
                            cachedId = id;
                        }
                    }
                }
            }
            return cachedId;
        }

        /**
         * Builds the id from ten base-36 chars of 48 random bits, a literal, the last three chars
         * of the padded base-36 version code, the current time in base 36 and the CRC32 of the
         * package name in base 36. It is then padded or cut to 32 characters.
         */
        public final String generateId() {
            StringBuilder builder = new StringBuilder(128);
            SecureRandom random = new SecureRandom();
            byte[] randomBytes = new byte[6];
            random.nextBytes(randomBytes);
            long randomValue = 0L;
            for (int i = 0; i < 6; i++) {
                // Masking with 0xFF stops sign extension, so after six bytes the value lies in [0,
                // 2^48). That fits in at most ten base-36 digits, since 36^10 exceeds 2^48.
                randomValue = randomValue << 8 | randomBytes[i] & 0xFF;
            }
            builder.append((Long.toString(randomValue, 36)
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{})).substring(0, 10));
            builder.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            String version = Long.toString(AppInfo.getVersionCode(), 36);
            // Prefixing before taking the last three chars keeps a short version code from making
            // the substring fail. Version code 100 is "2s" in base 36, so one char of the prefix
            // is kept.
            String paddedVersion = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + version;
            int versionLength = paddedVersion.length();
            builder.append(paddedVersion.substring(versionLength - 3, versionLength));
            long now = System.currentTimeMillis();
            builder.append(Long.toString(now, 36));
            String packageName = AppInfo.getContext().getPackageName();
            String name = TextUtils.isEmpty(packageName)
                    ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : packageName;
            Checksum checksum = new CRC32();
            byte[] nameBytes = name.getBytes();
            checksum.update(nameBytes, 0, nameBytes.length);
            // CRC32 values go up to 2^32 - 1, which is at most seven base-36 digits.
            builder.append(Long.toString(checksum.getValue(), 36));
            int length = builder.length();
            // pad or trim the id to 32 characters
            if (length < 32) {
                // Takes the last 32 - length chars of the tail. With length 29 and a 20-char tail,
                // substring(17, 20) adds three chars, giving 32.
                String tail = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + now;
                int k = tail.length();
                builder.append(tail.substring(k - 32 + length, k));
            } else if (length > 32) {
                builder.delete(32, length);
            }
            return builder.toString();
        }

        /**
         * Overwrites the whole file with the id's bytes in the default charset; any failure is
         * swallowed and leaves whatever was written.
         */
        public final void writeId(String id) {
            BufferedOutputStream out = null;
            try {
                out = new BufferedOutputStream(new FileOutputStream(this.file));
                out.write(id.getBytes());
                out.flush();
            } catch (Exception localException) {
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException localIOException2) {
                    }
                }
            }
        }

        /**
         * Returns the first line: "" when the file cannot be opened, null when it is empty.
         * Callers check with TextUtils.isEmpty, which covers both.
         */
        public final String readId() {
            BufferedReader reader = null;
            String result = "";
            try {
                reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
                result = reader.readLine();
            } catch (Exception e) {
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (Exception e) {
                    }
                }
            }
            return result;
        }
    }

    /**
     * Mirrors a map of strings to a file of lines of the form key, separator, value. Changes are
     * debounced to the file, and disk changes seen by the observer are reloaded.
     */
    public static class WatchedKeyValueFile extends FileObserver {
        public final File file;

        /**
         * Guards values, staleValues and loaded. waiters in awaitLoaded sleep on this same
         * monitor.
         */
        public final Object lock = new Object();

        /**
         * False while a load runs; readers block until loadFromFile sets it and notifies.
         */
        public boolean loaded = false;

        /**
         * Each line is split at the first separator, so keys must not contain it but values may. A
         * value with a newline would split into two lines on reload.
         */
        public final String separator = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        public boolean isContained(String key) {
            // Waits for the current load so a key is not reported missing just because loading has
            // not finished.
            awaitLoaded();
            synchronized (lock) {
                return values.containsKey(key);
            }
        }

        public String getValue(String key, String defValue) {
            awaitLoaded();
            synchronized (lock) {
                String result = values.get(key);
                String returnValue = result != null ? result : defValue;
                return returnValue;
            }
        }

        /**
         * Records the previous value, or a placeholder when there was none, in the key's stale
         * set, which writeToFile later compares with the current value. Putting "a" over a stored
         * "a" leaves {"a"}; the flush removes "a", finds the set empty and counts no change.
         * Putting "b" over "a" leaves {"a"} after removing "b", which forces a write.
         */
        public void putValue(String key, String value) {
            synchronized (lock) {
                Set<String> old = staleValues.get(key);
                if (old == null) {
                    old = new HashSet<String>(4);
                    staleValues.put(key, old);
                }

                String prev = values.remove(key);
                String addition = prev == null ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : prev;
                old.add(addition);

                values.put(key, value);
            }
            // Removing the pending message first restarts the 500 ms delay, so a burst of puts
            // produces one flush after the last one.
            handler.removeMessages(100);
            handler.sendEmptyMessageDelayed(100, 500);
        }

        @Override
        public void onEvent(int event, @Nullable String path) {
            // Masking with ALL_EVENTS drops flag bits, so the switch matches on the bare event
            // codes.
            int fcde = event & ALL_EVENTS;
            switch (fcde) {
                case MODIFY:
                case ATTRIB:
                case MOVED_TO:
                case CREATE:
                    // The millisecond clock modulo 1001 gives 0 to 1000, so the delay falls
                    // between 200 and 1200 ms. For example 5500 % 1001 = 495 gives 695 ms.
                    long dd = System.currentTimeMillis() % 1001;
                    long delay = 200 + dd;
                    // Restarting the delay makes a series of file events trigger one reload.
                    handler.removeMessages(101);
                    handler.sendEmptyMessageDelayed(101, delay);
                    break;
            }
        }

        public WatchedKeyValueFile(File aFile) {
            // Watches the same four events that onEvent reacts to.
            super(aFile.getAbsolutePath(), MODIFY | ATTRIB | MOVED_TO | CREATE);
            file = aFile;
            values = new HashMap<String, String>(10);
            staleValues = new HashMap<String, Set<String>>(10);
            // Message 100 schedules a flush and message 101 a reload; both run on the looper from
            // getLooper.
            handler = new Handler(getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    int what = msg.what;
                    switch (what) {
                        case 100:
                            triggerFlush(WatchedKeyValueFile.this);
                            break;
                        case 101:
                            reloadNow(WatchedKeyValueFile.this);
                            break;
                    }
                }
            };
            // The first load starts before watching begins; readers block on awaitLoaded until it
            // completes.
            reload();
            startWatching();
        }

        public final Handler handler;

        public static void reloadNow(WatchedKeyValueFile watchedKeyValueFile) {
            watchedKeyValueFile.reload();
        }

        /**
         * Replaced as a whole by loadFromFile, so it must be read only under lock; holding a
         * reference across calls could see an old map.
         */
        public Map<String, String> values;
        /**
         * Keys put since the last flush, each with the set of values it held before. A non-empty
         * set marks the key for a write and protects it during reloads.
         */
        public Map<String, Set<String>> staleValues;

        /**
         * Runs the write on its own thread, so the handler's looper does no file I/O.
         */
        public final void flushAsync() {
            Thread thread = new Thread(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) {
                @Override
                public void run() {
                    flushNow(WatchedKeyValueFile.this);
                }
            };
            thread.start();
        }

        public static void flushNow(WatchedKeyValueFile watchedKeyValueFile) {
            watchedKeyValueFile.writeToFile();
        }

        /**
         * Copies both maps under the lock and then builds the file text without it. The file is
         * rewritten only when some key's current value differs from one of its earlier values.
         */
        public final void writeToFile() {
            Map<String, String> vals;
            Map<String, Set<String>> stale;
            synchronized (lock) {
                vals = new HashMap<String, String>(values);
                stale = new HashMap<String, Set<String>>(staleValues);
                // Puts made after this point start fresh stale sets, and their own delayed message
                // flushes them.
                staleValues.clear();
            }
            StringBuilder textBuilder = new StringBuilder(2 * 1024);
            boolean changed = false;

            for (Map.Entry<String, String> entry : vals.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();

                Set<String> oldValues = stale.get(key);
                if (oldValues != null && oldValues.size() > 0) {
                    oldValues.remove(value);
                    if (oldValues.size() > 0) {
                        oldValues.clear();
                        changed = true;
                    }
                }
                textBuilder.append(key);
                textBuilder.append(separator);
                textBuilder.append(value);
                textBuilder.append('\n');
            }
            // With no real change the file is left untouched; the stale sets are already cleared,
            // so identical puts are forgotten.
            if (changed == false)
                return;

            // Watching stops during the write so this process's own modify, create and move events
            // do not queue a reload.
            stopWatching();

            File fileToWrite = new File(file.getAbsoluteFile() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            boolean success = false;
            BufferedOutputStream stream = null;
            try {
                stream = new BufferedOutputStream(new FileOutputStream(fileToWrite));
                stream.write(textBuilder.toString().getBytes());
                stream.flush();
                success = true;
            } catch (Exception e) {
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        // A close failure marks the write as failed, so an incomplete temporary
                        // file never replaces the store.
                        success = false;
                    }
                }
            }

            vals.clear();

            // replace the store file only when the temporary file was written completely
            if (success) {
                if (fileToWrite.exists()) {
                    // The old file is deleted before the rename; if the rename then fails, the
                    // store file is missing until a later successful write.
                    file.delete();
                    fileToWrite.renameTo(file);
                }
            } else
                fileToWrite.delete();

            // Watching resumes even after a failed write.
            startWatching();
        }

        public static void triggerFlush(WatchedKeyValueFile watchedKeyValueFile) {
            watchedKeyValueFile.flushAsync();
        }

        /**
         * Marks the data as not loaded first, so readers wait for fresh contents rather than read
         * the old map mid-reload.
         */
        public final void reload() {

            synchronized (lock) {
                loaded = false;
            }

            Thread thread = new Thread(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) {
                @Override
                public void run() {
                    loadInBackground(WatchedKeyValueFile.this);
                }
            };
            thread.start();

        }

        public static void loadInBackground(WatchedKeyValueFile watchedKeyValueFile) {
            watchedKeyValueFile.loadFromFile();
        }

        /**
         * Parses lines into a new map: lines without a separator are skipped and a repeated key
         * keeps its last value. Any read error discards everything parsed so far.
         */
        public final void loadFromFile() {
            int separatorLength = separator.length();
            Map<String, String> result = new HashMap<String, String>(10);

            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));

                String line;

                while ((line = reader.readLine()) != null) {
                    int pos = line.indexOf(separator);

                    if (pos >= 0)
                        result.put(line.substring(0, pos), line.substring(pos + separatorLength, line.length()));

                }
            } catch (Exception e) {
                result.clear();
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (Exception e) {
                    }
                }
            }

            // An empty or unreadable file leaves the in-memory values as they are, so a failed
            // read never wipes them.
            if (result.size() > 0) {
                synchronized (lock) {
                    // Keys with pending changes keep their in-memory value, so a reload cannot
                    // undo a put that has not yet been flushed.
                    for (String key : staleValues.keySet()) result.put(key, values.get(key));
                    values.clear();
                    values = result;
                }
            }
            // Runs even when the load failed, so waiters in awaitLoaded are always released.
            synchronized (lock) {
                loaded = true;
                lock.notifyAll();
            }
        }

        /**
         * Tries to load two classes and, if either is missing, pauses 200 ms. It then returns the
         * main looper, falling back to a newly started HandlerThread's looper if that call throws.
         */
        public final Looper getLooper() {
            try {
                Class.forName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                Class.forName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            } catch (Throwable ignore) {
                try {
                    Thread.sleep(200);
                } catch (InterruptedException ignore2) {
                }
            }
            try {
                return Looper.getMainLooper();
            } catch (Throwable t) {
                HandlerThread handlerThread = new HandlerThread(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                handlerThread.start();

                return handlerThread.getLooper();
            }
        }

        /**
         * Loops on the flag to survive spurious wake-ups, and ignores interrupts, so callers keep
         * waiting until a load completes.
         */
        public final void awaitLoaded() {
            synchronized (lock) {
                while (loaded == false) {
                    try {
                        lock.wait();
                    } catch (InterruptedException ignore) {
                    }
                }
            }
        }

    }

    /**
     * Creates the cache once per store. The file lives in the base directory and is named by the
     * decimal CRC32 of the package name plus a suffix. It is created empty if missing so the
     * observer has a file to watch, and building the cache starts its first load.
     */
    public final SettingsStore.WatchedKeyValueFile getKvCache() {
        if (kvCache == null) {
            synchronized (this) {
                if (kvCache == null) {
                    File filesDir = getBaseDir();
                    if (filesDir.isDirectory() == false)
                        filesDir.mkdirs();
                    String path = AppInfo.getContext().getPackageName() + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                    java.util.zip.Checksum checksum = new java.util.zip.CRC32();
                    byte[] bytes = path.getBytes();
                    checksum.update(bytes, 0, bytes.length);
                    long cs = checksum.getValue();
                    File file = new File(filesDir, "" + cs);
                    if (file.exists() == false) {
                        try {
                            file.createNewFile();
                        } catch (IOException e) {
                        }
                    }
                    kvCache = new SettingsStore.WatchedKeyValueFile(file);
                }
            }
        }
        return kvCache;
    }

    /**
     * Uses the same naming scheme as the cache but does not create the file; readId returns ""
     * until an id is written.
     */
    public final SettingsStore.IdStore getIdStore() {
        if (idStore == null) {
            synchronized (this) {
                if (idStore == null) {
                    File filesDir = getBaseDir();
                    if (filesDir.isDirectory() == false)
                        filesDir.mkdirs();
                    String path = AppInfo.getContext().getPackageName() + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                    java.util.zip.Checksum checksum = new java.util.zip.CRC32();
                    byte[] bytes = path.getBytes();
                    checksum.update(bytes, 0, bytes.length);
                    long cs = checksum.getValue();
                    File file = new File(filesDir, "" + cs);
                    idStore = new SettingsStore.IdStore(file);
                }
            }
        }
        return idStore;
    }

    /**
     * Resolves once to a directory named by a CRC32 under the storage directory. When that name
     * cannot become a directory, for example because a plain file occupies it, the path is deleted
     * and a fixed name is used instead.
     */
    public final File getBaseDir() {
        if (baseDir == null) {
            synchronized (this) {
                if (baseDir == null) {
                    Context context = AppInfo.getContext();
                    String path = context.getPackageName() + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                    java.util.zip.Checksum checksum = new java.util.zip.CRC32();
                    byte[] bytes = path.getBytes();
                    checksum.update(bytes, 0, bytes.length);
                    long cs = checksum.getValue();
                    File main = getStorageDir(context, false);
                    File file = new File(main, "" + cs);
                    if (file.exists() == false)
                        file.mkdirs();
                    if (file.isDirectory() == false) {
                        file.delete();
                        file = new File(main, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        file.mkdirs();
                    }
                    baseDir = file;
                }
            }
        }
        return baseDir;
    }

    public final File getStorageDir(Context context, boolean externalStorage) {
        // getNoBackupFilesDir exists only from API 21, so older devices and a true flag get the
        // regular files directory. Files in the no-backup directory are left out of automatic
        // backups.
        if (externalStorage == true || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            return context.getFilesDir();
        else
            return context.getNoBackupFilesDir();
    }
}
