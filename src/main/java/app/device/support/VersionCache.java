/*
 * Looks up package version codes by package name and caches them in a static map.
 */
package app.device.support;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.HashMap;
import java.util.Map;

@Deprecated
public class VersionCache {
    public static Map<String, Integer> versionCodes;

    static {
        // These two maps are created and thrown away; only the third is kept.
        new HashMap<>( 100 );
        new HashMap<>( 100 );
        versionCodes = new HashMap<>( 100 );
    }

    public static int getVersionCode( Context context, String packageName ) {
        // Only successful lookups are cached, so a package that is not found is queried again on
        // every call.
        if ( !versionCodes.containsKey( packageName ) ) {
            try {
                PackageInfo pi = context.getPackageManager().getPackageInfo( packageName, 0 );
                versionCodes.put( packageName, pi.versionCode );
                return pi.versionCode;
            } catch ( Exception e2 ){
                // package not found; falls through to 0
            }
        }

        Integer versionCode = versionCodes.get( packageName );
        if ( versionCode != null ) {
            return versionCode;
        }

        // Zero stands for a package whose version code could not be read.
        return 0;
    }
}
