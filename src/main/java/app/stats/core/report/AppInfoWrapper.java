/*
 * Wraps another AppInfo implementation, which is loaded by class name through reflection, and
 * forwards most queries to it. The version code and name are copied from the delegate at
 * construction and filled in again lazily when they are missing. The channel, app id and the value
 * returned as the signature come from the shared ChannelInfo instance instead, so those calls
 * build ChannelInfo on first use with the delegate as its source.
 */
package app.stats.core.report;

import android.text.TextUtils;
import android.util.Log;

import app.ui.splash.progress.StringDecryptor;

import java.util.List;

import App2.core.startup.AppInfo;
import sdk.support.base.util.PackageHelper;

public class AppInfoWrapper implements AppInfo {
    /**
     * Created reflectively in the constructor, so the named class needs an accessible no-argument
     * constructor; otherwise newInstance throws one of the declared exceptions.
     */
    public final AppInfo delegate;
    public int versionCode;
    public String versionName;

    public AppInfoWrapper(String className) throws IllegalAccessException, InstantiationException, ClassNotFoundException {
        Class clazz = Class.forName(className);
        delegate = (AppInfo) clazz.newInstance();
        versionName = delegate.getVersionName();
        versionCode = delegate.getVersionCode();
    }

    @Override
    public String getPackageName() {
        return delegate.getPackageName();
    }

    @Override
    public String getSerial() {
        return delegate.getSerial();
    }

    @Override
    public String getBuildId() {
        return delegate.getBuildId();
    }

    @Override
    public String getOsVersion() {
        // Returns ChannelInfo's resolved channel and passes the delegate, so the singleton is
        // built from the delegate if it does not exist yet.
        return ChannelInfo.getChannel(delegate);
    }

    @Override
    public String getChannel() {
        return delegate.getChannel();
    }

    @Override
    public int getVersionCode() {
        // A value of zero or below counts as unset. For example, a delegate that reported 0 is
        // replaced by the installed package's version code, read through PackageHelper.
        if (versionCode <= 0) {
            versionCode = PackageHelper.getVersionCode(app.context.AppInfo.getContext());
        }
        return versionCode;
    }

    @Override
    public String getVersionName() {
        // Asks the delegate again when the cached name is null or empty. If it is still empty, an
        // error is logged and the empty value is returned anyway.
        if (TextUtils.isEmpty(versionName)) {
            versionName = delegate.getVersionName();
        }
        if (TextUtils.isEmpty(versionName)) {
            Log.e(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return versionName;
    }

    @Override
    public String getSignature() {
        // Serves ChannelInfo's resolved versionName, not a value from the delegate.
        return ChannelInfo.getVersionName(delegate);
    }

    @Override
    public List<String> getPermissions() {
        return delegate.getPermissions();
    }

    @Override
    public String getExtra() {
        return delegate.getExtra();
    }

    @Override
    public boolean isDebuggable() {
        return delegate.isDebuggable();
    }

    @Override
    public String toString() {
        return "";
    }

    @Override
    public String getAppId() {
        return ChannelInfo.getAppId(delegate);
    }
}
