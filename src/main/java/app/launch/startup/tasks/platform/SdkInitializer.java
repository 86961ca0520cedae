/*
 * Initializes the shared AppInfo context with values that AppInfoProvider reports for this
 * application. These are the version code, an identifier built from the app ID and package suffix,
 * a debug flag fixed to false, the build ID, and the title and icon resources.
 */
package app.launch.startup.tasks.platform;

import android.app.Application;

import appinit.modules.base.startup.once.SingleRunInit;
import app.info.module.api.AppInfoProvider;


public final class SdkInitializer extends SingleRunInit{
    public static final SdkInitializer instance = new SdkInitializer();

    @Override
    public void init(Application application){
        int channel=AppInfoProvider.locator.get().getVersionCode(application);
        var appInfoProvider = AppInfoProvider.locator.get();
        app.context.AppInfo.init(application,
                channel,
                appInfoProvider.getAppId(application)+"."+appInfoProvider.getPackageSuffix(application),
                false,
                AppInfoProvider.locator.get().getBuildId(application),
                AppInfoProvider.locator.get().getTitleRes(application),
                AppInfoProvider.locator.get().getIconRes(application)
        );
    }
}
