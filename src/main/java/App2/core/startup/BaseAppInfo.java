package App2.core.startup;

import app.platform.core.AppEnvironment;

import java.util.List;

public abstract class BaseAppInfo implements AppInfo {

    @Override
    public String getSerial() {
        return AppEnvironment.getSerial();
    }

    @Override
    public String getBuildId() {
        return AppEnvironment.getFlavor();
    }

    @Override
    public String getChannel() {
        return AppEnvironment.getChannelId2();
    }

    @Override
    public final int getVersionCode() {
        return AppEnvironment.getVersionCode2();
    }

    @Override
    public final String getVersionName() {
        return AppEnvironment.getVersion();
    }

    @Override
    public List<String> getPermissions() {
        return AppEnvironment.getSegments();
    }

    @Override
    public final boolean isDebuggable() {
        return AppEnvironment.isDebuggable();
    }

    @Override
    public String getExtra() {
        return "";
    }
}
