/*
 * Reads package metadata from an archive file path, returning null for a null or empty path or
 * when the lookup throws.
 */
package app.cleaner.main.common.packages;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class PackageArchives {

    public static PackageInfo getArchiveInfo(PackageManager packageManager, String archivePath) {
        try {
            if (TextUtils.isEmpty(archivePath)) {
                return null;
            }

            try {
                // Flags 0 asks for no optional fields beyond the basic package data.
                return packageManager.getPackageArchiveInfo(archivePath, 0);
            } catch (Exception ex) {
                return null;
            }
        } catch (Throwable th) {
            return null;
        }
    }
}
