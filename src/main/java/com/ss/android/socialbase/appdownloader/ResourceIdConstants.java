/*
 * Resolves resource ids of the host app by name at run time instead of through compile-time R
 * constants. Each getResourceId method passes one or two names from StringDecryptor.decrypt to a
 * ResourceLookup method, and those methods end in Resources.getIdentifier, so a name that is not
 * found comes back as 0. Nothing is cached: each call decrypts its names and repeats the lookup.
 * The last two methods read the accent colour and the theme directly from the app context.
 */
package com.ss.android.socialbase.appdownloader;

import android.content.Context;

import com.ss.android.socialbase.downloader.downloader.DownloadComponentManager;

import app.ui.splash.progress.StringDecryptor;

/**
 * Resource ids looked up by name through ResourceLookup.
 */
public class ResourceIdConstants {

    /**
     * Looks the name up in the app's own package through getResourceIdByAppName, which treats its
     * argument as the resource name. Most single-argument methods below take the same path, so
     * their results differ only in the name passed.
     */
    public static int getResourceIdBn() {
        return ResourceLookup.getResourceIdByAppName(
             StringDecryptor.decrypt(new byte[]{}, new byte[]{})
        );
    }

    public static int getResourceIdCu() {
        return ResourceLookup.getResourceIdByAppName(
             StringDecryptor.decrypt(new byte[]{}, new byte[]{})
        );
    }

    /**
     * getResourceIdByName searches the app's own package, as do getResourceIdFromApp and
     * getResourceIdFromAppContext used further down. Choosing one of these methods over another
     * does not change the result.
     */
    public static int getResourceIdDe() {
        return ResourceLookup.getResourceIdByName(
             StringDecryptor.decrypt(new byte[]{}, new byte[]{})
        );
    }

    public static int getResourceIdDr() {
        return ResourceLookup.getResourceIdFromApp(
             StringDecryptor.decrypt(new byte[]{}, new byte[]{})
        );
    }

    /**
     * Here the second decrypted string is the package searched, so the id can come from a package
     * other than the app's.
     */
    public static int getResourceIdG() {
        return ResourceLookup.getResourceIdInPackage(
             StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
             StringDecryptor.decrypt(new byte[]{}, new byte[]{})
        );
    }

    public static int getResourceIdGe() {
        return ResourceLookup.getResourceIdByName(
             StringDecryptor.decrypt(new byte[]{}, new byte[]{})
        );
    }

    /**
     * Goes through getResourceIdFromPackage, which supplies the app's own package name before
     * searching.
     */
    public static int getResourceIdI() {
        return ResourceLookup.getResourceIdFromPackage(
             StringDecryptor.decrypt(new byte[]{}, new byte[]{})
        );
    }

    /**
     * getResourceIdInPackageName behaves the same as getResourceIdInPackage: the first string is
     * the resource name and the second is the package.
     */
    public static int getResourceIdIi() {
        return ResourceLookup.getResourceIdInPackageName(
             StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
             StringDecryptor.decrypt(new byte[]{}, new byte[]{})
        );
    }

    public static int getResourceIdIl() {
        return ResourceLookup.getResourceIdByAppName(
             StringDecryptor.decrypt(new byte[]{}, new byte[]{})
        );
    }

    public static int getResourceIdLl() {
        return ResourceLookup.getResourceIdByAppName(
             StringDecryptor.decrypt(new byte[]{}, new byte[]{})
        );
    }

    public static int getResourceIdLp() {
        return ResourceLookup.getResourceIdByAppName(
             StringDecryptor.decrypt(new byte[]{}, new byte[]{})
        );
    }

    public static int getResourceIdO() {
        return ResourceLookup.getResourceIdInPackage(
             StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
             StringDecryptor.decrypt(new byte[]{}, new byte[]{})
        );
    }

    public static int getResourceIdQ() {
        return ResourceLookup.getResourceIdFromAppContext(
             StringDecryptor.decrypt(new byte[]{}, new byte[]{})
        );
    }

    public static int getResourceIdRb() {
        return ResourceLookup.getResourceIdByAppName(
             StringDecryptor.decrypt(new byte[]{}, new byte[]{})
        );
    }

    public static int getResourceIdT() {
        return ResourceLookup.getResourceIdByAppName(
             StringDecryptor.decrypt(new byte[]{}, new byte[]{})
        );
    }

    public static int getResourceIdTb() {
        return ResourceLookup.getResourceIdInPackageName(
             StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
             StringDecryptor.decrypt(new byte[]{}, new byte[]{})
        );
    }

    public static int getResourceIdV() {
        return ResourceLookup.getResourceIdByAppName(
             StringDecryptor.decrypt(new byte[]{}, new byte[]{})
        );
    }

    public static int getResourceIdWb() {
        return ResourceLookup.getResourceIdByAppName(
             StringDecryptor.decrypt(new byte[]{}, new byte[]{})
        );
    }

    public static int getResourceIdX() {
        return ResourceLookup.getResourceIdByAppName(
             StringDecryptor.decrypt(new byte[]{}, new byte[]{})
        );
    }

    public static int getResourceIdXu() {
        return ResourceLookup.getResourceIdByAppName(
             StringDecryptor.decrypt(new byte[]{}, new byte[]{})
        );
    }

    public static int getResourceIdYk() {
        return ResourceLookup.getResourceIdByAppName(
             StringDecryptor.decrypt(new byte[]{}, new byte[]{})
        );
    }

    /**
     * Like getResourceIdIi and getResourceIdTb, this reads from the package named by its second
     * string.
     */
    public static int getResourceIdZ() {
        return ResourceLookup.getResourceIdInPackageName(
             StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
             StringDecryptor.decrypt(new byte[]{}, new byte[]{})
        );
    }



    /** The app's accent colour, which DownloadInstallHelper compares with its theme's. */
    public static int getColorResId() {
        Context context = DownloadComponentManager.getAppContext();
        // Returns 0 when the app's own package defines no colour named colorAccent.
        return context.getResources().getIdentifier("colorAccent", "color", context.getPackageName());
    }

    /** The app's theme. */
    public static int getStyleResId() {
        // This is the theme set on the application element of the manifest, and 0 if none is set.
        return DownloadComponentManager.getAppContext().getApplicationInfo().theme;
    }
}
