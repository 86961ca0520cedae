/*
 * Calls a named method on a content provider at a given Uri and pulls a string out of the returned
 * Bundle. Each method takes the method name from DeviceHelper.decryptAes applied to a
 * StringDecryptor result, returning "" when that name is empty. The call goes through an unstable
 * ContentProviderClient on API 17 and later, or through ContentResolver.call on older releases.
 * When an int status in the Bundle reads 0, a string is logged and returned; otherwise a second
 * key lookup supplies the result. Thrown failures are logged and give null, so callers must handle
 * "", null and real values separately.
 */
package cn.jiguang.provider2;

import android.annotation.TargetApi;
import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jiguang.cache.DeviceHelper;
import cn.jiguang.log3.Logger2;

import app.ui.splash.progress.StringDecryptor;

/**
 * Stateless; all methods are static and share no fields.
 */
public class ProviderHelper {

    /**
     * Calls the provider method with no argument string and no extras.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static String queryProvider(Context context, Uri uri) {
        Bundle bundle = null;

        String packageName = null;
        try {
            // An empty name ends the query with "" before any provider is contacted.
            packageName = DeviceHelper.decryptAes(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

            if (TextUtils.isEmpty(packageName)) {
                return "";
            }

            // acquireUnstableContentProviderClient exists only from API 17, hence the split.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                // An unstable client means a crash in the provider's process does not take this
                // caller's process down with it.
                ContentProviderClient contentProviderClient = context.getContentResolver().acquireUnstableContentProviderClient(uri);
                bundle = contentProviderClient.call(packageName, null, null);
                if (contentProviderClient != null) {
                    // close() replaced release() from API 24; both free the client once the Bundle
                    // is in hand.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        contentProviderClient.close();
                    } else {
                        contentProviderClient.release();
                    }
                }
            } else {
                // Pre-17 path: ContentResolver.call has the same method, argument and extras
                // order.
                bundle = context.getContentResolver().call(uri, packageName, null, null);
            }
            // getInt defaults to -1, so a Bundle lacking the status key takes the second path. A
            // null Bundle throws here and ends in the catch, giving null.
            if (bundle.getInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), -1) == 0) {
                String contentrovider = bundle.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + contentrovider);
                return contentrovider;
            }
            // Reached for any status other than 0, including a missing one.
            return bundle.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        } catch (Exception e) {
            // Only Exception is caught here, so an Error propagates to the caller.
            Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
        }
        return null;
    }

    /**
     * Same query as queryProvider, but passes packageName as the provider call's argument string
     * and catches any Throwable.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static String queryProviderWithArg(Context context, String packageName, Uri uri) {
        Bundle bundle = null;

        String contentProvider = null;
        try {
            // The decrypted value is the provider method name; "" comes back when it is empty.
            contentProvider = DeviceHelper.decryptAes(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

            if (TextUtils.isEmpty(contentProvider)) {
                return "";
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                ContentProviderClient contentProviderClient = context.getContentResolver().acquireUnstableContentProviderClient(uri);
                // Arguments are method name, packageName as arg, and null extras.
                bundle = contentProviderClient.call(contentProvider, packageName, null);
                if (contentProviderClient != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        contentProviderClient.close();
                    } else {
                        contentProviderClient.release();
                    }
                }
            } else {
                bundle = context.getContentResolver().call(uri, contentProvider, packageName, null);
            }
            // Status 0 means the string is logged before being returned; a missing status key
            // reads as -1.
            if (bundle.getInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), -1) == 0) {
                String contentrovider = bundle.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + contentrovider);
                return contentrovider;
            }
            return bundle.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        } catch (Throwable e) {
            // Any Throwable, including a null Bundle dereference, is logged with its message and
            // turned into null.
            Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
        }
        return null;
    }

    /**
     * Runs the same steps as queryProviderWithArg: provider method name from decryptAes,
     * packageName as the argument, "" on an empty name, null on any Throwable.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static String queryProviderFallback(Context context, String packageName, Uri uri) {
        Bundle bundle = null;

        String contentProvider = null;
        try {
            contentProvider = DeviceHelper.decryptAes(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

            if (TextUtils.isEmpty(contentProvider)) {
                return "";
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                ContentProviderClient contentProviderClient = context.getContentResolver().acquireUnstableContentProviderClient(uri);
                // Result Bundle is taken before the client is released below.
                bundle = contentProviderClient.call(contentProvider, packageName, null);
                if (contentProviderClient != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        contentProviderClient.close();
                    } else {
                        contentProviderClient.release();
                    }
                }
            } else {
                bundle = context.getContentResolver().call(uri, contentProvider, packageName, null);
            }
            // Non-zero or absent status skips logging and reads the other key.
            if (bundle.getInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), -1) == 0) {
                String contentrovider = bundle.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + contentrovider);
                return contentrovider;
            }
            return bundle.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        } catch (Throwable e) {
            Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());

        }
        return null;
    }

}
