package app.launch.startup.tasks.platform;

import android.app.Application;

import appinit.modules.base.startup.once.SingleRunInit;
import app.info.module.api.AppInfoProvider;

import sdk.platform.setup.PlatformSetup;

public final class SdkInitializer extends SingleRunInit{
    public static final SdkInitializer instance = new SdkInitializer();

    @Override
    public void init(Application application){
        int channel=AppInfoProvider.instance.get().getVersionCode(application);
        var appInfoProvider = AppInfoProvider.instance.get();
        PlatformSetup.init(application,
                channel,
                appInfoProvider.getAppId(application)+"."+appInfoProvider.getPackageSuffix(application),
                false,
                AppInfoProvider.instance.get().getBuildId(application),
                AppInfoProvider.instance.get().getTitleRes(application),
                AppInfoProvider.instance.get().getIconRes(application)
        );
    }
}
