/*
 * Keeps a static registry that maps file-name suffixes to entries, filled once by the static
 * initializer through repeated register calls. Each register call writes three parallel HashMaps:
 * suffix to Entry, friendly name to numeric type, and friendly name back to suffix. findEntry and
 * findExtension read only the suffix map, using the text after the last separator in a name,
 * upper-cased. Two small helpers close a stream without letting IOException escape and build a
 * path under external storage.
 */
package app.download.db;

import android.content.Context;
import android.os.Environment;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Every member is static, so callers use the class directly without creating instances, and all of
 * them share the same maps.
 */
public class ExtensionRegistry {

    /**
     * Stores only the string it is given as extension. The type argument is dropped here, and the
     * numeric type is kept only in typeIds.
     */
    public static class Entry {

        public String extension;

        public Entry(int type, String extension) {
            this.extension = extension;
        }
    }

    /**
     * Keys are suffixes exactly as registered. findEntry upper-cases the name before lookup, so
     * only upper-case keys can ever match. These are plain HashMaps with no synchronization, so
     * any write after class loading must not overlap with lookups on other threads.
     */
    public static HashMap<String, Entry> entries = new HashMap<String, Entry>();
    /**
     * Maps friendly name to type number. When a friendly name is registered more than once, the
     * type from the last register call is the one kept.
     */
    public static HashMap<String, Integer> typeIds = new HashMap<String, Integer>();
    /**
     * Reverse of entries, mapping friendly name to suffix. A repeated friendly name also keeps
     * only its last suffix.
     */
    public static HashMap<String, String> keysByName = new HashMap<String, String>();

    static {
        // Runs once when the class loads, before any static method can be called, and each call
        // adds one suffix. Order matters: when two calls share a key, the later call's values
        // replace the earlier ones in the affected map. Several type numbers, such as 11, 23, 24
        // and 31, are passed to more than one call.
        ExtensionRegistry.register(app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0, app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        ExtensionRegistry.register(app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 1, app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        ExtensionRegistry.register(app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 2, app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        ExtensionRegistry.register(app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 3, app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        ExtensionRegistry.register(app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 4, app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        ExtensionRegistry.register(app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 5, app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        ExtensionRegistry.register(app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 6, app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        ExtensionRegistry.register(app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 7, app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        ExtensionRegistry.register(app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 11, app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        ExtensionRegistry.register(app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 11, app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        ExtensionRegistry.register(app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 11, app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        ExtensionRegistry.register(app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 12, app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        ExtensionRegistry.register(app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 13, app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        ExtensionRegistry.register(app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 21, app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        ExtensionRegistry.register(app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 22, app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        ExtensionRegistry.register(app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 23, app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        ExtensionRegistry.register(app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 23, app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        ExtensionRegistry.register(app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 24, app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        ExtensionRegistry.register(app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 24, app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        ExtensionRegistry.register(app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 25, app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        ExtensionRegistry.register(app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 26, app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        ExtensionRegistry.register(app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 31, app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        ExtensionRegistry.register(app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 31, app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        ExtensionRegistry.register(app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 32, app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        ExtensionRegistry.register(app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 33, app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        ExtensionRegistry.register(app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 34, app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        ExtensionRegistry.register(app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 35, app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        ExtensionRegistry.register(app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 36, app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        ExtensionRegistry.register(app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 41, app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        ExtensionRegistry.register(app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 42, app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        ExtensionRegistry.register(app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 43, app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}));


        StringBuilder accepted = new StringBuilder();
        Iterator<String> keys =entries.keySet().iterator();
        while (keys.hasNext()){
            if (accepted.length()>0) {
                accepted.append(',');
            }
            accepted.append(keys.next());
        }
        accepted.toString();

    }

    /**
     * Returns the string stored in the Entry's extension field, which register fills from its
     * third argument (the friendly name). Returns null when findEntry finds nothing.
     */
    public static String findExtension(String s) {
        final Entry entry = findEntry(s);
        return (entry != null) ? entry.extension : null;
    }

    // Looks up the entry for the upper-cased text after the last separator.
    public static Entry findEntry(String s) {
        // A null name yields null instead of throwing.
        if (s == null) return null;
        final int exti = s.lastIndexOf(app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // Rejects a name with no separator (exti is -1) and a name whose last character is the
        // separator position. For a 6-character name, exti 5 returns null here, while exti 3
        // passes and substring(4) takes the two characters at indexes 4 and 5.
        if (exti < 0 || exti >= (s.length() - 1))
            return null;
        // toUpperCase follows the default locale's case rules. A suffix that is not a key in
        // entries gives null.
        return entries.get(s.substring(exti + 1).toUpperCase());
    }

    /**
     * Writes all three maps with no null or duplicate checks. HashMap accepts a null key, and
     * re-registering a suffix or friendly name silently overwrites the older mapping in that map.
     */
    public static void register(String extension, int type, String friendlyName) {
        ExtensionRegistry.entries.put(extension, new Entry(type, friendlyName));
        ExtensionRegistry.typeIds.put(friendlyName, Integer.valueOf(type));
        ExtensionRegistry.keysByName.put(friendlyName, extension);
    }

    /**
     * A null argument is ignored. An IOException from close is printed to standard error and
     * swallowed, while unchecked exceptions thrown by close still propagate to the caller.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Appends a fixed string directly to the absolute external-storage path without inserting a
     * separator, so any path separator has to come from the appended string itself.
     */
    public static String getStoragePath(Context context) {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + app.ui.splash.progress.StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }
}
