/*
 * Answers three yes/no questions for a Context: what PackageChecker reports for a fixed name,
 * whether accounts of one type exist, and whether a settings flag equals 1. Each method catches
 * lookup failures and returns a fixed default instead of throwing.
 */
package app.device.support;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.provider.Settings;

import app.ui.splash.progress.StringDecryptor;

public class DeviceStateChecker {

    /**
     * Computed once when the class loads and reused by every hasPermission call.
     */
    public static final String checkedPermission = StringDecryptor.decrypt( new byte[] {}, new byte[] {} );

    public static boolean hasPermission( Context context ) {
        return PackageChecker.isPackageInstalled( context, checkedPermission );
    }

    public static boolean hasAccounts( Context context ) {
        boolean result = false;
        if ( context != null ) {
            ApplicationInfo info = context.getApplicationInfo();
            if ( info != null ) {
                // Defaults to true once app info is present, so apps targeting API 23 or higher
                // pass without any account lookup.
                result = true;
                // accounts are only checked for apps targeting below API 23
                if ( info.targetSdkVersion < 23 ) {
                    try {
                        AccountManager accountManager = AccountManager.get( context );
                        Account[] accounts = accountManager.getAccountsByType( StringDecryptor.decrypt( new byte[] {}, new byte[] {} ) );
                        // True only when at least one account of that type is returned; a null or
                        // empty array gives false.
                        result = accounts != null && accounts.length > 0;
                    } catch ( Exception e) {
                        // lookup failed; result stays true
                    }
                }
            }
        }

        return result;
    }

    public static boolean isDeveloperSettingEnabled( Context context ) {
        try {
            ContentResolver contentResolver = context.getContentResolver();
            int devEnabled = -1;
            // API levels 17 to 20 read the flag from Settings.Global; all other levels read it
            // from Settings.Secure.
            if ( Build.VERSION.SDK_INT < 17 || Build.VERSION.SDK_INT >= 21 ) {
                devEnabled = Settings.Secure.getInt( contentResolver, StringDecryptor.decrypt( new byte[] {}, new byte[] {} ) );
            } else {
                devEnabled = Settings.Global.getInt( contentResolver, StringDecryptor.decrypt( new byte[] {}, new byte[] {} ) );
            }
            // A missing setting makes getInt throw SettingNotFoundException, and a null context
            // also throws; both are caught and give false.
            return devEnabled == 1;
        } catch ( Exception e ){
            return false;
        }
    }
}
