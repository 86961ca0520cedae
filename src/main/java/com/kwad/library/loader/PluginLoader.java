/*
 * Loads a plugin archive in three steps: it runs the base load, builds a PluginClassLoader over
 * the archive, then loads Resources for the same path through ResourcesLoader. The class loader
 * and Resources are kept in public fields and returned by the getters, which give null until load
 * reaches those steps. A failure to prepare the dex directory becomes LoadError 4002, and a
 * failure to build resources becomes LoadError 4006.
 */
package com.kwad.library.loader;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.Log;

import com.kwad.library.loader.classloader.ClassLoaderHolder;
import com.kwad.library.loader.classloader.PluginClassLoader;
import com.kwad.library.loader.resources.ResourcesLoader;
import com.kwad.library.solder.lib.BasePlugin;
import com.kwad.library.solder.lib.config.PluginConfig;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.sdk.utils.FileHelper;

import dalvik.system.BaseDexClassLoader;

import app.ui.splash.progress.StringDecryptor;

import java.io.File;
import java.io.IOException;

public final class PluginLoader extends BasePlugin {

    public PluginClassLoader pluginClassLoader;
    public Resources pluginResources;

    public PluginLoader(String str) {
        super(str);
    }

    /**
     * The class loader's parent is a ClassLoaderHolder that wraps the loader of this class. The
     * cast expects that loader to be a BaseDexClassLoader and throws ClassCastException otherwise.
     * Native libraries are searched in the inherited nativeLibDir, and the config's host class
     * names and prefixes decide which classes go parent-first in PluginClassLoader.loadClass.
     */
    private PluginClassLoader createPluginClassLoader(File optimizedDir, File pluginFile) {
        // Before API 26 the optimized directory must be readable and writable, else it is not used
        if (Build.VERSION.SDK_INT < 26) {
            if (!optimizedDir.canRead()) {
                optimizedDir.setReadable(true);
            }
            if (!optimizedDir.canWrite()) {
                optimizedDir.setWritable(true);
            }
            // If setting either permission did not take effect, null is passed rather than a
            // directory the loader cannot use.
            if (!optimizedDir.canRead() || !optimizedDir.canWrite()) {
                optimizedDir = null;
            }
        }
        ClassLoaderHolder classLoaderHolder = new ClassLoaderHolder(
                (BaseDexClassLoader) PluginLoader.class.getClassLoader());
        PluginConfig config = this.pluginConfig;
        return new PluginClassLoader(classLoaderHolder, pluginFile.getAbsolutePath(), optimizedDir,
                nativeLibDir.getAbsolutePath(), config.hostClassNames, config.hostClassPrefixes);
    }

    /**
     * The dex directory sits next to the plugin file. For example, a plugin at /a/b/p.apk gives
     * /a/b/ followed by the name from pluginInfo.getDexDirName(). An IOException from ensureDir is
     * passed to load, which wraps it.
     */
    private File createDexOutputDir(File file) throws IOException {
        File dexDir = new File(file.getParentFile(), pluginInfo.getDexDirName());
        FileHelper.ensureDir(dexDir);
        return dexDir;
    }

    public final Resources getResources() {
        return this.pluginResources;
    }

    public final PluginClassLoader getPluginClassLoader() {
        return this.pluginClassLoader;
    }

    /**
     * The order matters: super.load runs first, then the class loader is assigned, then the
     * resources. If resources fail, pluginClassLoader is already set when LoadError is thrown.
     */
    @Override
    public final void load(Context context, String str) throws PluginError.LoadError {
        super.load(context, str);
        File file = new File(str);
        File dexDir = null;
        try {
            dexDir = createDexOutputDir(file);
        } catch (IOException e) {
            throw new PluginError.LoadError(e, 4002);
        }
        this.pluginClassLoader = createPluginClassLoader(dexDir, file);
        try {
            // ResourcesLoader caches by this exact path string, so loading the same path again
            // reuses the first Resources object.
            this.pluginResources = ResourcesLoader.loadResources(context, context.getResources(), str);
        } catch (Exception e2) {
            Log.getStackTraceString(e2);
            throw new PluginError.LoadError(e2, 4006);
        }
        StringBuilder sb = new StringBuilder(StringDecryptor.decrypt(new byte[]{},
                new byte[]{}));
        sb.append(this.pluginClassLoader);
        sb.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        sb.append(this.pluginResources);
    }
}
