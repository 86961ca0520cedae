/*
 * Partial AppInfo that answers serial, build id, channel, version, permissions and the debug flag
 * by calling static getters on app.context.AppInfo. It leaves package name, app id, OS version and
 * signature to subclasses.
 */
package App2.core.startup;

import java.util.List;

public abstract class BaseAppInfo implements AppInfo {

    @Override
    public String getSerial() {
        return app.context.AppInfo.getSerial();
    }

    @Override
    public String getBuildId() {
        // The build id comes from the flavor value here, not from a separate build field.
        return app.context.AppInfo.getFlavor();
    }

    @Override
    public String getChannel() {
        return app.context.AppInfo.getChannelId();
    }

    /**
     * Version code, version name and debug flag are final, so subclasses cannot override these
     * three.
     */
    @Override
    public final int getVersionCode() {
        return app.context.AppInfo.getVersionCode();
    }

    @Override
    public final String getVersionName() {
        return app.context.AppInfo.getVersion();
    }

    @Override
    public List<String> getPermissions() {
        return app.context.AppInfo.getSegments();
    }

    @Override
    public final boolean isDebuggable() {
        return app.context.AppInfo.isDebuggable();
    }

    @Override
    public String getExtra() {
        // Returns an empty string unless a subclass overrides it.
        return "";
    }
}
