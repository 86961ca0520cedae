/*
 * Stateless singleton of getters that look up the StringProvider2 service on each call and ask it
 * for one value, passing the context from AppInfo.getContext(). Every getter but one returns a
 * String; getScreenDensity returns an int, and getSdkVersion reads ByteUnit instead of the
 * service.
 */
package app.core.main.vip;

import app.core.shared.services.StringProvider2;
import lib.base.util.info.ByteUnit;

public final class DeviceInfo {
    /**
     * Shared instance; the class holds no fields, so calls through it are independent.
     */
    public static final DeviceInfo INSTANCE = new DeviceInfo();

    /**
     * Nothing is cached: locator.get() runs again on every call, so results follow whichever
     * service it currently supplies.
     */
    public final String getLinkUrl() {
        return StringProvider2.locator.get().getLinkUrl(app.context.AppInfo.getContext());
    }

    public final String getHint() {
        return StringProvider2.locator.get().getHintText(app.context.AppInfo.getContext());
    }

    public final String getOaid() {
        return StringProvider2.locator.get().getLabel(app.context.AppInfo.getContext());
    }

    public final String getAndroidId() {
        return StringProvider2.locator.get().getSubtitle(app.context.AppInfo.getContext());
    }

    public final String getImei() {
        return StringProvider2.locator.get().getDismissLabel(app.context.AppInfo.getContext());
    }

    public final String getCancelLabel() {
        return StringProvider2.locator.get().getCancelLabel(app.context.AppInfo.getContext());
    }

    public final String getSerialNumber() {
        return StringProvider2.locator.get().getPositiveLabel(app.context.AppInfo.getContext());
    }

    public final String getDeviceModel() {
        return StringProvider2.locator.get().getSummary(app.context.AppInfo.getContext());
    }

    public final String getManufacturer() {
        return StringProvider2.locator.get().getEmptyMessage(app.context.AppInfo.getContext());
    }

    /**
     * Only getter that uses neither the locator nor a context.
     */
    public final String getSdkVersion() {
        return ByteUnit.getVersionName();
    }

    /**
     * Passes on the int from getColorRes unchanged.
     */
    public final int getScreenDensity() {
        return StringProvider2.locator.get().getColorRes(app.context.AppInfo.getContext());
    }

    public final String getChannel() {
        return StringProvider2.locator.get().getErrorMessage(app.context.AppInfo.getContext());
    }

    public final String getShareAppId() {
        return StringProvider2.locator.get().getHelpText(app.context.AppInfo.getContext());
    }

    public final String getOsVersion() {
        return StringProvider2.locator.get().getDescription(app.context.AppInfo.getContext());
    }

    public final String getLanguage() {
        return StringProvider2.locator.get().getFooterText(app.context.AppInfo.getContext());
    }
}
