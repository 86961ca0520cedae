package app.util;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;

import app.ui.splash.progress.StringDecryptor;

public final class JsonUtils {
    /**
     * Gets a meta-data value of the application. Returns an empty string if the package is not found.
     *
     * @param metaKey the meta key
     * @return the value as a string ("null" if the key doesn't exist).
     */
    public static String getMetaData(@NonNull String metaKey) {
        String metaValue = "";
        if (metaKey == null)
            throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        PackageManager packageManager = AppProvider.getContext().getPackageManager();
        String packageName = AppProvider.getContext().getPackageName();
        try {
            ApplicationInfo applicationInfo =
                    packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            Bundle bundle = applicationInfo.metaData;
            metaValue = String.valueOf(bundle == null ? null : bundle.get(metaKey));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return metaValue;
    }
}
