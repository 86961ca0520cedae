package app.core.main.vip;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import app.core.shared.services.UserSession;
import trade.cleanup.matrices.app.TinkerApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** At start the VIP module registers its user session, and a fresh install is not VIP. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TinkerApp.class)
public class PrivacyCallbacksTest {
    @Test
    public void startRegistersTheSessionWhichIsUnpaid() {
        UserSession session = UserSession.locator.get();
        assertSame(VipAccessManager.INSTANCE, session);
        assertFalse(session.isPaid());
    }
}
