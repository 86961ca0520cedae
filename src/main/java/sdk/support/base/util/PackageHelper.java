package sdk.support.base.util;

import android.content.Context;
import android.content.pm.PackageManager;

import app.device.support.HashUtils;

/**
 * Package facts: version code and signing-certificate digest.
 */
public final class PackageHelper {

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    /** @return the digest of the first signing certificate of the package, or null */
    public static String signatureDigestOf(Context context, String packageName) throws PackageManager.NameNotFoundException {
        android.content.pm.Signature[] signatures = context.getPackageManager()
                .getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
        if (signatures == null || signatures.length == 0) {
            return null;
        }
        return HashUtils.digestBytes(signatures[0].toByteArray());
    }
}
