package defPackage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import app.core.shared.services.UserSession;
import trade.cleanup.matrices.app.TinkerApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A gated feature opens the onboarding guide the first time and this purchase page after. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TinkerApp.class)
public class VipPurchaseActivity2Test {

    @Test
    public void aGatedFeatureOpensTheGuideFirstAndThisPageAfter() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UserSession.locator.get().checkPurchase(host, 11, 0, null);
        assertEquals("defPackage.SplashActivity4", shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        UserSession.locator.get().checkPurchase(host, 11, 0, null);
        assertEquals(VipPurchaseActivity2.class.getName(),
                shadowOf(host).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
