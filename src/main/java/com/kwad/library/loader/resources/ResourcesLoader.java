/*
 * Builds and caches Resources for a plugin archive path. loadResources checks a process-wide map
 * under cacheLock. On a miss, createPluginResources makes a new AssetManager by reflection and
 * adds the plugin path to it. On API 21 and later it also adds paths from a reflected
 * ApplicationInfo field and from matching shared library files. createResources then compares the
 * host Resources class name with fixed names to pick a nested factory, which builds the new
 * Resources with the host's DisplayMetrics and Configuration. If a factory fails, it falls back to
 * BaseResourcesFactory and finally to a plain Resources.
 */
package com.kwad.library.loader.resources;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import com.kwad.library.solder.lib.PluginLog;
import com.kwad.sdk.utils.ReflectHelper;

import app.ui.splash.progress.StringDecryptor;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

public final class ResourcesLoader {

    /**
     * The cache is keyed by the plugin path string. This class only adds entries, so each path
     * keeps one Resources object for the life of the process.
     */
    public static Map<String, Resources> resourcesCache = new HashMap<>();
    /**
     * This lock covers both the lookup and the creation, so two threads loading the same path at
     * once get a single shared instance.
     */
    public static final Object cacheLock = new Object();

    // Picks a factory that matches the host's Resources implementation
    public static Resources createResources(Context context, AssetManager assetManager, DisplayMetrics displayMetrics, Configuration configuration) {
        Resources resources = context.getResources();
        if (isResourcesKindA(resources)) {
            return NameResourcesFactory.createCompat(resources, assetManager);
        }
        if (isResourcesKindB(resources)) {
            return ClassResourcesFactory.createCompat(resources, assetManager);
        }
        if (isResourcesKindE(resources)) {
            return ConfigResourcesFactory.createCompat(resources, assetManager);
        }
        if (isResourcesKindC(resources)) {
            return ContextResourcesFactory.createCompat(context, resources, assetManager);
        }
        if (isResourcesKindD(resources)) {
            return ReflectResourcesFactory.createCompat(resources, assetManager);
        }
        if (isResourcesOtherKind(resources)) {
            return BaseResourcesFactory.createFallback(resources, assetManager);
        }
        return new Resources(assetManager, displayMetrics, configuration);
    }

    @NonNull
    public static Resources loadResources(Context context, Resources resources, String str) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Resources resources2;
        synchronized (cacheLock) {
            Resources resources3 = resourcesCache.get(str);
            if (resources3 == null) {
                resources3 = createPluginResources(context, resources, str);
                if (resources3 != null) {
                    resourcesCache.put(str, resources3);
                } else {
                    StringBuilder sb = new StringBuilder(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    sb.append(str);
                    throw new RuntimeException(sb.toString());
                }
            }
            resources2 = resources3;
        }
        return resources2;
    }

    /**
     * Each Kind check compares the exact runtime class name, so a subclass of a listed class does
     * not match.
     */
    public static boolean isResourcesKindA(Resources resources) {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(resources.getClass().getName());
    }

    public static boolean isResourcesKindB(Resources resources) {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(resources.getClass().getName());
    }

    public static boolean isResourcesKindC(Resources resources) {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(resources.getClass().getName());
    }

    public static boolean isResourcesKindD(Resources resources) {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(resources.getClass().getName());
    }

    public static boolean isResourcesKindE(Resources resources) {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(resources.getClass().getName());
    }

    /**
     * This check is inverted compared with the Kind checks: it is true for every class name except
     * its one fixed name.
     */
    public static boolean isResourcesOtherKind(Resources resources) {
        return !StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(resources.getClass().getName());
    }

    /**
     * It tries one reflective method name and, on any Throwable, a second one. An exception from
     * the second call propagates, and neither call's result is used.
     */
    public static void addAssetPath(AssetManager assetManager, String str) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        try {
            ReflectHelper.invokeMethod(assetManager, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), str);
        } catch (Throwable th) {
            ReflectHelper.invokeMethod(assetManager, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), str);
        }
    }

    /**
     * The method name depends on whether the API level is 24 or higher, with a third name tried on
     * any Throwable. The return value is 0 every time the method returns normally.
     */
    public static int addAssetPathCompat(AssetManager assetManager, String str) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        try {
            if (Build.VERSION.SDK_INT >= 24) {
                ReflectHelper.invokeMethod(assetManager, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), str);
            } else {
                ReflectHelper.invokeMethod(assetManager, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), str);
            }
        } catch (Throwable th) {
            ReflectHelper.invokeMethod(assetManager, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), str);
        }
        return 0;
    }

    /**
     * The constructor is called by reflection because AssetManager has no public no-argument
     * constructor.
     */
    public static Resources createPluginResources(Context context, Resources resources, String str) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        AssetManager assetManager = (AssetManager) ReflectHelper.newInstance(AssetManager.class);
        // This first call adds the plugin path itself. Unlike the extra paths below, a failure
        // here is not caught and goes to the caller.
        ReflectHelper.invokeMethod(assetManager, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), str);
        if (Build.VERSION.SDK_INT >= 21) {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            try {
                // The field is read by name. Only its String elements are added, and other
                // elements are skipped. A primitive array fails the Object[] cast, which is caught
                // and printed like any other failure.
                Object fieldValue = ReflectHelper.getField(applicationInfo, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                if (fieldValue != null && fieldValue.getClass().isArray()) {
                    Object[] objArr = (Object[]) fieldValue;
                    if (objArr.length > 0) {
                        for (Object obj : objArr) {
                            if (obj instanceof String) {
                                addAssetPath(assetManager, (String) obj);
                            }
                        }
                    }
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
            try {
                // Only shared library files whose names end with the fixed suffix are added. Null
                // entries are skipped, and a failure while adding stops the loop without failing
                // the load.
                if (applicationInfo.sharedLibraryFiles != null && applicationInfo.sharedLibraryFiles.length > 0) {
                    for (String libraryFile : applicationInfo.sharedLibraryFiles) {
                        if (libraryFile != null && libraryFile.endsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                            addAssetPathCompat(assetManager, libraryFile);
                        }
                    }
                }
            } catch (Throwable th2) {
                th2.printStackTrace();
            }
        }
        // The host's DisplayMetrics and Configuration are passed on, so plugin resources resolve
        // against the same screen and locale settings as the host.
        return createResources(context, assetManager, resources.getDisplayMetrics(), resources.getConfiguration());
    }

    public static final class ReflectResourcesFactory {

        /**
         * On any Exception it prints the trace and tries BaseResourcesFactory. If that also
         * throws, it builds a plain Resources from the same three values.
         */
        public static Resources create(Resources resources, AssetManager assetManager) {
            try {
                return createByReflection(resources, assetManager);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    return BaseResourcesFactory.createFallback(resources, assetManager);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return new Resources(assetManager, resources.getDisplayMetrics(), resources.getConfiguration());
                }
            }
        }

        /**
         * A null result from constructByName is turned into a RuntimeException, so create moves on
         * to its fallbacks.
         */
        public static Resources createByReflection(Resources resources, AssetManager assetManager) {
            Resources resources2 = (Resources) ReflectHelper.constructByName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), assetManager, resources.getDisplayMetrics(), resources.getConfiguration());
            if (resources2 != null) {
                return resources2;
            }
            throw new RuntimeException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

        public static Resources createCompat(Resources resources, AssetManager assetManager) {
            return create(resources, assetManager);
        }
    }

    public static final class NameResourcesFactory {

        /**
         * This works like the other factories but prints nothing when it falls back.
         */
        public static Resources create(Resources resources, AssetManager assetManager) {
            try {
                return createByField(resources, assetManager);
            } catch (Exception e) {
                try {
                    return BaseResourcesFactory.createFallback(resources, assetManager);
                } catch (Exception e2) {
                    return new Resources(assetManager, resources.getDisplayMetrics(), resources.getConfiguration());
                }
            }
        }

        public static Resources createByField(Resources resources, AssetManager assetManager) {
            Resources resources2 = (Resources) ReflectHelper.constructByName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), assetManager, resources.getDisplayMetrics(), resources.getConfiguration());
            if (resources2 != null) {
                return resources2;
            }
            throw new RuntimeException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

        public static Resources createCompat(Resources resources, AssetManager assetManager) {
            return create(resources, assetManager);
        }
    }

    public static final class ClassResourcesFactory {

        /**
         * The fallback chain is the same as in ReflectResourcesFactory: the named class, then the
         * host's class, then a plain Resources.
         */
        public static Resources create(Resources resources, AssetManager assetManager) {
            try {
                return createByClass(resources, assetManager);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    return BaseResourcesFactory.createFallback(resources, assetManager);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return new Resources(assetManager, resources.getDisplayMetrics(), resources.getConfiguration());
                }
            }
        }

        public static Resources createByClass(Resources resources, AssetManager assetManager) {
            Resources resources2 = (Resources) ReflectHelper.constructByName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), assetManager, resources.getDisplayMetrics(), resources.getConfiguration());
            if (resources2 != null) {
                return resources2;
            }
            throw new RuntimeException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

        public static Resources createCompat(Resources resources, AssetManager assetManager) {
            return create(resources, assetManager);
        }
    }

    public static final class ConfigResourcesFactory {

        /**
         * The fallback chain is the same as in ReflectResourcesFactory, and both failures are
         * printed.
         */
        public static Resources create(Resources resources, AssetManager assetManager) {
            try {
                return createByName(resources, assetManager);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    return BaseResourcesFactory.createFallback(resources, assetManager);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return new Resources(assetManager, resources.getDisplayMetrics(), resources.getConfiguration());
                }
            }
        }

        public static Resources createByName(Resources resources, AssetManager assetManager) {
            Resources resources2 = (Resources) ReflectHelper.constructByName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), assetManager, resources.getDisplayMetrics(), resources.getConfiguration());
            if (resources2 != null) {
                return resources2;
            }
            throw new RuntimeException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

        public static Resources createCompat(Resources resources, AssetManager assetManager) {
            return create(resources, assetManager);
        }
    }

    public static final class BaseResourcesFactory {

        /**
         * This constructs the host's exact runtime class with an (AssetManager, DisplayMetrics,
         * Configuration) constructor. The throw on null is caught by the catch of the same try, so
         * a null result also ends in a plain Resources.
         */
        public static Resources create(Resources resources, AssetManager assetManager) {
            try {
                Resources resources2 = (Resources) ReflectHelper.construct(resources.getClass(), assetManager, resources.getDisplayMetrics(), resources.getConfiguration());
                if (resources2 != null) {
                    return resources2;
                }
                throw new RuntimeException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            } catch (Exception e) {
                return new Resources(assetManager, resources.getDisplayMetrics(), resources.getConfiguration());
            }
        }

        public static Resources createFallback(Resources resources, AssetManager assetManager) {
            return create(resources, assetManager);
        }
    }

    public static final class ContextResourcesFactory {

        /**
         * Only a null construction makes createWithPackage throw. Failures in the later steps are
         * logged and the instance is still returned.
         */
        public static Resources create(Context context, Resources resources, AssetManager assetManager) {
            try {
                return createWithPackage(context, resources, assetManager);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    return BaseResourcesFactory.createFallback(resources, assetManager);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return new Resources(assetManager, resources.getDisplayMetrics(), resources.getConfiguration());
                }
            }
        }

        /**
         * After construction it calls one method with the host package name. If that call fails,
         * the error is logged and the field copy below still runs.
         */
        public static Resources createWithPackage(Context context, Resources resources, AssetManager assetManager) {
            Resources resources2 = (Resources) ReflectHelper.constructByName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), assetManager, resources.getDisplayMetrics(), resources.getConfiguration());
            if (resources2 != null) {
                try {
                    ReflectHelper.invokeMethod(resources2, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), context.getPackageName());
                } catch (Exception e) {
                    PluginLog.e(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), e);
                }
                try {
                    // Copy a field from the host resources onto the new instance
                    ReflectHelper.setFieldValue(resources2, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ReflectHelper.getFieldValue(resources, StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
                    // The new instance is returned whether or not the field copy succeeds.
                    return resources2;
                } catch (Exception e2) {
                    PluginLog.e(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), e2);
                    return resources2;
                }
            } else {
                throw new RuntimeException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        }

        public static Resources createCompat(Context context, Resources resources, AssetManager assetManager) {
            return create(context, resources, assetManager);
        }
    }
}
