package app.launch.startup.tasks.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.info.module.api.AppInfoProvider;
import app.util.AppProvider;
import cn.jiguang.api.JCoreManager;
import cn.jiguang.store.SystemInfoUtil;
import framework.service.registry.core.ServiceRegistry;
import modules.feature.core.common.appinfo.AppInfo;
import sdk.push.core.AppInfoBase;
import sdk.push.core.AppStarter;

/** The start's push step hands the app's push identity to the push client and starts the push core, once per process. */
@RunWith(RobolectricTestRunner.class)
public class PushInitializerTest {

    @Test
    public void pushStartsOnceWithTheAppsIdentity() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceRegistry.INSTANCE.getServices().put(AppInfoProvider.class, AppInfo.INSTANCE);

        PushInitializer.instance.runOnce(app);
        AppInfoBase identity = AppStarter.getAppInfo();
        assertTrue(identity instanceof PushIdentity);
        assertSame(app, AppStarter.getApplication());
        assertSame(app, AppProvider.get());
        String channel = AppInfo.INSTANCE.getChannelCode(app);
        assertTrue(identity.getChannelCode().contains(channel));
        assertSame(app, JCoreManager.getAppContext(null));
        SystemInfoUtil.appId = null;
        assertEquals(identity.getAppId(), SystemInfoUtil.getAppId(app));

        PushInitializer.instance.runOnce(app);
        assertSame(identity, AppStarter.getAppInfo());
    }
}
