package app.cleaner.core.feature.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import app.core.shared.services.FeatureGate;
import app.core.shared.services.UserSession;
import app.info.module.api.AppInfoProvider;
import app.launch.startup.tasks.platform.SdkInitializer;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.test.Reporter;
import framework.service.registry.core.ServiceRegistry;
import modules.feature.core.common.appinfo.AppInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginInitializerTest {

    @After
    public void unregister() {
        ServiceRegistry.INSTANCE.getServices().remove(FeatureGate.class);
        ServiceRegistry.INSTANCE.getServices().remove(UserSession.class);
    }

    @Test
    public void prefetchThroughTheRefusingSignInTellsTheGateTheUserIsUnpaid() throws InterruptedException {
        // The gate's and the session's implementations are out of the build: proxies stand in.
        List<Object> enabled = new ArrayList<>();
        ServiceRegistry.INSTANCE.getServices().put(FeatureGate.class, Proxy.newProxyInstance(
                FeatureGate.class.getClassLoader(), new Class<?>[]{FeatureGate.class}, (proxy, method, args) -> {
                    if (method.getName().equals("setFeatureEnabled")) {
                        enabled.add(args[1]);
                    }
                    return null;
                }));
        ServiceRegistry.INSTANCE.getServices().put(UserSession.class, Proxy.newProxyInstance(
                UserSession.class.getClassLoader(), new Class<?>[]{UserSession.class},
                (proxy, method, args) -> method.getName().equals("isPaid") ? Boolean.FALSE : null));

        // The start's earlier step keeps the app's context.
        ServiceRegistry.INSTANCE.getServices().put(AppInfoProvider.class, AppInfo.INSTANCE);
        SdkInitializer.instance.runOnce(RuntimeEnvironment.getApplication());

        LoginInitializer.instance.init();
        // The SDK starts in the background and answers on the main thread.
        for (int i = 0; i < 200 && !LoginInitializer.instance.isInitialized(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        assertTrue(LoginInitializer.instance.isInitialized());
        // Start-up asked the SDK's server for its settings and was refused.
        assertTrue(Reporter.getSteps().contains(5004));
        assertTrue(!JVerificationInterface.isInitSuccess());
        assertEquals(1, enabled.size());
        assertEquals(Boolean.FALSE, enabled.get(0));
    }
}
