package app.core.main.vip;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import app.core.shared.services.UserSession;
import framework.service.registry.core.ServiceRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** At start the VIP module registers its user session, and a fresh install is not VIP. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyCallbacksTest {
    @Test
    public void startRegistersTheSessionWhichIsUnpaid() {
        app.context.AppInfo.init(RuntimeEnvironment.getApplication(), 1300, "app", false, "flavor", 0, 0); // as the start does
        ServiceRegistry.INSTANCE.getServices().remove(UserSession.class);
        new PrivacyCallbacks().provideServiceRegistrant().invoke(ServiceRegistry.INSTANCE);
        UserSession session = UserSession.locator.get();
        assertSame(VipAccessManager.INSTANCE, session);
        assertFalse(session.isPaid());
    }
}
