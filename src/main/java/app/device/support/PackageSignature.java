/*
 * Computes and caches a digest of this app's first signing certificate, read from PackageManager
 * with GET_SIGNATURES and hashed by FileDigest.
 */
package app.device.support;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.context.AppInfo;
import app.ui.splash.progress.StringDecryptor;

public class PackageSignature {

    /**
     * Stays null until a lookup succeeds; a failed lookup leaves it null, so the next call tries
     * again.
     */
    public static byte[] signatureBytes;

    static {
        // The results of these two calls are discarded.
        StringDecryptor.decrypt( new byte[] {}, new byte[] {} );
        StringDecryptor.decrypt( new byte[] {}, new byte[] {} );
    }

    public static byte[] getSignatureBytes() {
        if ( signatureBytes == null ) {
            try {
                Context context = AppInfo.getContext();
                PackageManager packageManager = context.getPackageManager();
                PackageInfo packageInfo = packageManager.getPackageInfo( context.getPackageName(), PackageManager.GET_SIGNATURES );
                // Only the first entry of the signatures array is used, so an app with several
                // signers is identified by that one alone.
                byte[] sigBytes = packageInfo.signatures[0].toByteArray();
                signatureBytes = FileDigest.digestBytes( StringDecryptor.decrypt( new byte[] {}, new byte[] {} ), sigBytes );
            } catch ( Exception e ){
                // signature unavailable; the result stays null
            }
        }
        return signatureBytes;
    }
}
