package app.cleaner.core.feature.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import app.core.shared.services.FeatureGate;
import app.core.shared.services.UserSession;
import framework.service.registry.core.ServiceRegistry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginInitializerTest {

    @After
    public void unregister() {
        ServiceRegistry.INSTANCE.getServices().remove(FeatureGate.class);
        ServiceRegistry.INSTANCE.getServices().remove(UserSession.class);
    }

    @Test
    public void prefetchThroughTheRefusingSignInTellsTheGateTheUserIsUnpaid() {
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

        LoginInitializer.instance.init();

        assertTrue(LoginInitializer.instance.isInitialized());
        assertEquals(1, enabled.size());
        assertEquals(Boolean.FALSE, enabled.get(0));
    }
}
