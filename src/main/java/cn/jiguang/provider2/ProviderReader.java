/*
 * Builds a provider Uri once in the constructor and exposes three reads that delegate to
 * ProviderHelper with this object's Context and Uri. The Uri string comes from
 * DeviceHelper.decryptAes over a StringDecryptor result and is logged before parsing. Two reads
 * pass the app's own package name as the provider argument and one passes none. Results can be a
 * value, "" or null, as ProviderHelper returns them.
 */
package cn.jiguang.provider2;

import android.content.Context;
import android.net.Uri;

import cn.jiguang.cache.DeviceHelper;
import cn.jiguang.log3.Logger2;

import app.ui.splash.progress.StringDecryptor;

public class ProviderReader {
    public Uri uri;
    public Context context;

    public ProviderReader(Context context) {
        this.context = context;
        // Computed only here, so the Uri stays fixed for the object's lifetime.
        String uriString = DeviceHelper.decryptAes(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + uriString);
        this.uri = Uri.parse(uriString);
    }

    public String readPackageData() {
        try {
            // Passes the calling app's package name as the argument string.
            return ProviderHelper.queryProviderWithArg(context, context.getPackageName(), uri);
        } catch (Exception e) {
            Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
        }

        // Returned only when the delegate throws an Exception; its own failures arrive as null.
        return "";
    }

    public String readUriData() {
        try {
            // Uses the no-argument provider call on the same Uri.
            return ProviderHelper.queryProvider(context, uri);
        } catch (Exception e) {
            Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
        }

        return "";
    }

    public String readPackageValue() {
        try {
            // Same argument as readPackageData but routed through queryProviderFallback.
            return ProviderHelper.queryProviderFallback(context, context.getPackageName(), uri);
        } catch (Exception e) {
            Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
        }

        return "";
    }

}
