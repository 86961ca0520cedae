/*
 * Wraps Resources.getIdentifier to turn a resource name into its id, using the app context from
 * DownloadComponentManager. Each method passes the resource type as a string from
 * StringDecryptor.decrypt. Each method also catches exceptions, prints them and returns 0, which
 * is the same value getIdentifier gives for a name it cannot find, so callers cannot tell a
 * failure from a miss. getResourceIdInPackageName and getResourceIdInPackage search the package
 * they are given; all the others search the app's own package.
 */
package com.ss.android.socialbase.appdownloader;

import android.content.Context;
import android.content.res.Resources;

import com.ss.android.socialbase.downloader.downloader.DownloadComponentManager;

import app.ui.splash.progress.StringDecryptor;

/**
 * Resource Lookup Utility Class
 * Provides various methods to find resource IDs from different sources
 */
public class ResourceLookup {


    /**
     * Delegates to getResourceIdInContext with the shared app context.
     */
    public static int getResourceIdFromContext(String resourceName) {
        return getResourceIdInContext(DownloadComponentManager.getAppContext(), resourceName);
    }
    
    /**
     * Searches the given context's own package. A null context throws inside the try and yields 0.
     */
    public static int getResourceIdInContext(Context context, String resourceName) {
        try {
            Resources resources = context.getResources();
            int resId = resources.getIdentifier(resourceName,
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    context.getPackageName());
            return resId;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }


    
    
    /**
     * getResourceIdByName, getResourceIdFromApp, getResourceIdFromAppContext and
     * getResourceIdByAppName share this body, so all of them return the same id for the same name.
     */
    public static int getResourceIdByName(String name) {
        try {
            Resources resources = DownloadComponentManager.getAppContext().getResources();
            return resources.getIdentifier(name,
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    DownloadComponentManager.getAppContext().getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
    public static int getResourceIdFromApp(String resourceName) {
        try {
            Resources resources = DownloadComponentManager.getAppContext().getResources();
            return resources.getIdentifier(resourceName,
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    DownloadComponentManager.getAppContext().getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
    /**
     * This catch covers failures while reading the app context or its package name. Lookup errors
     * inside getResourceIdInPackageName are already turned into 0 there.
     */
    public static int getResourceIdFromPackage(String resourceName) {
        try {
            return getResourceIdInPackageName(resourceName, DownloadComponentManager.getAppContext().getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
    
    
    public static int getResourceIdFromAppContext(String resourceName) {
        try {
            Resources resources = DownloadComponentManager.getAppContext().getResources();
            return resources.getIdentifier(resourceName,
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    DownloadComponentManager.getAppContext().getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
    public static int getResourceIdInPackageName( String resourceName, String packageName
                                                 ) {
        try {
            Resources resources = DownloadComponentManager.getAppContext().getResources();
            return resources.getIdentifier(resourceName,
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    packageName);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    
    
    
    /**
     * Despite the parameter name, the argument is used as the resource name, and the package
     * searched is the app's own.
     */
    public static int getResourceIdByAppName(String packageName) {
        try {
            Resources resources = DownloadComponentManager.getAppContext().getResources();
            return resources.getIdentifier(packageName,
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    DownloadComponentManager.getAppContext().getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
    /**
     * The app context's Resources resolve the name in the given package. For example, ("x", the
     * app's package name) returns the same id as getResourceIdByName("x").
     */
    public static int getResourceIdInPackage(String resourceName , String packageName) {
        try {
            Resources resources = DownloadComponentManager.getAppContext().getResources();
            return resources.getIdentifier(resourceName,
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    packageName);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
