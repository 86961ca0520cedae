/*
 * Configures and starts crash reporting during startup. It builds a CrashConfig whose process name
 * comes from the registered AppConfig's channel id, falling back to a string built around the
 * app's channel code. It then adds every crash handler AppConfig supplies and passes the config to
 * CrashFacade.init. The process name is recomputed on each getProcessName call rather than cached.
 */
package platform.module.base.app.startup;

import android.app.Application;

import java.util.Iterator;

import platform.module.base.app.AppConfig;
import app.core.common.support.util.AppInitializer;
import app.info.module.api.AppInfoProvider;
import app.ui.splash.progress.StringDecryptor;

import app.crash.report.CrashHandler;
import app.crash.report.CrashFacade;
import app.crash.report.CrashConfig;

public final class StartupInitializer extends AppInitializer {
    public static final StartupInitializer INSTANCE;

    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        INSTANCE = new StartupInitializer();
    }

    @Override
    public void onInitialize(Application application) {
        CrashConfig config = new CrashConfig() {
            @Override
            public String getProcessName() {
                String channelId;
                // Looked up on each call, so an AppConfig registered after onInitialize is still
                // picked up here.
                AppConfig instance = AppConfig.INSTANCE.getInstance();
                if (instance == null) {
                    channelId = null;
                } else {
                    channelId = instance.getChannelId(application);
                }
                // Also taken when AppConfig is registered but returns a null channel id.
                if (channelId == null) {
                    String channelCode = AppInfoProvider.locator.get().getChannelCode(application);
                    // The channel code from AppInfoProvider is concatenated between the results of
                    // two StringDecryptor calls.
                    channelId = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + channelCode + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                }
                return channelId;
            }
        };
        AppConfig instance = AppConfig.INSTANCE.getInstance();
        // Stays null when no AppConfig is registered, so no handlers are added but crash reporting
        // still starts.
        Iterable iterable = null;
        if (instance != null) {
            iterable = instance.getPlugins(application);
        }
        if (iterable != null) {
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                config.add((CrashHandler) it.next());
            }
        }
        // Called only after the loop, so the config already holds every supplied handler when it
        // is passed in.
        CrashFacade.init(application, config);
    }
}
