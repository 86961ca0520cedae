/*
 * A dex class loader for a plugin that reverses normal delegation for most classes. Names listed
 * exactly in hostClassNames, or starting with a listed prefix plus a fixed suffix, take the usual
 * parent-first route. Every other name is searched in the plugin dex first and only then in the
 * parent. Native library lookup also falls back to the parent when the plugin has no match and the
 * parent is a BaseDexClassLoader.
 */
package com.kwad.library.loader.classloader;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import dalvik.system.BaseDexClassLoader;

import app.ui.splash.progress.StringDecryptor;

import java.io.File;
import java.util.List;

public final class PluginClassLoader extends BaseDexClassLoader {

    /**
     * This is the same loader passed to super as parent. findLibrary keeps it in its own field so
     * it can check its type and call the parent's findLibrary.
     */
    public final ClassLoader parentLoader;
    public final List<String> hostClassNames;
    public final List<String> hostClassPrefixes;

    /**
     * optimizedDirectory may be null. Either host list may also be null, and loadClass then skips
     * that check.
     */
    public PluginClassLoader(ClassLoader classLoader, String dexPath, @Nullable File optimizedDirectory, String librarySearchPath, List<String> hostClassNames, List<String> hostClassPrefixes) {
        super(dexPath, optimizedDirectory, librarySearchPath, classLoader);
        this.parentLoader = classLoader;
        this.hostClassNames = hostClassNames;
        this.hostClassPrefixes = hostClassPrefixes;

        // Walk up to the root loader to log its type
        ClassLoader rootLoader = classLoader;
        // This stops at the first loader whose getParent() is null, which is the top of the chain.
        while (rootLoader.getParent() != null) {
            rootLoader = rootLoader.getParent();
        }
        Log.i(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                new StringBuilder(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(rootLoader.getClass().getName()).toString());
    }

    @Override
    public final String findLibrary(String libraryName) {
        String libraryPath = super.findLibrary(libraryName);
        // A non-empty plugin path is returned as is. A null or empty result is also returned
        // unchanged when the parent is not a BaseDexClassLoader, because only that type has the
        // findLibrary being called.
        if (!TextUtils.isEmpty(libraryPath) || !(this.parentLoader instanceof BaseDexClassLoader)) {
            return libraryPath;
        }
        StringBuilder sb = new StringBuilder(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        sb.append(libraryName);
        sb.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        return ((BaseDexClassLoader) this.parentLoader).findLibrary(libraryName);
    }

    // Host-listed classes and packages are loaded parent-first, everything else plugin-first
    @Override
    public final Class<?> loadClass(String str, boolean resolve) throws ClassNotFoundException {
        List<String> list = this.hostClassNames;
        // An exact match only. If the list holds "a.b.C", then "a.b.C" goes parent-first but
        // "a.b.Cx" does not.
        if (list != null && list.contains(str)) {
            Log.i(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    new StringBuilder(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(str).append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).toString());
            return super.loadClass(str, resolve);
        }
        List<String> list2 = this.hostClassPrefixes;
        if (list2 != null) {
            for (String prefix : list2) {
                // Each prefix gets a fixed suffix before matching, and the first prefix that
                // matches sends the name to parent-first loading.
                if (str.startsWith(prefix + StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    return super.loadClass(str, resolve);
                }
            }
        }
        // A class this loader has already defined is reused, because calling findClass again for
        // the same name would try to define it twice.
        Class loadedClass = findLoadedClass(str);
        if (loadedClass != null) {
            return loadedClass;
        }
        try {
            // findClass searches only this loader's own dex path, so a plugin copy wins over a
            // host copy of the same class.
            return findClass(str);
        } catch (ClassNotFoundException e) {
            try {
                return getParent().loadClass(str);
            } catch (ClassNotFoundException e2) {
                // addSuppressed is only available from API 19. On older versions only the parent's
                // exception is thrown, and the plugin-side failure is dropped.
                if (Build.VERSION.SDK_INT >= 19) {
                    e2.addSuppressed(e);
                }
                throw e2;
            }
        }
    }
}
