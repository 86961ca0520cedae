/*
 * Declares the read-only facts an application implementation must supply: identity, build,
 * channel, version, OS, signature, debug flag, permissions and one extra string.
 */
package App2.core.startup;

import java.util.List;

public interface AppInfo {

    String getPackageName();

    String getSerial();

    String getBuildId();

    String getAppId();

    String getChannel();

    String getVersionName();

    int getVersionCode();

    String getOsVersion();

    String getSignature();

    boolean isDebuggable();

    List<String> getPermissions();

    String getExtra();
}
