package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.core.shared.services.UserSession;
import trade.cleanup.matrices.app.TinkerApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The paid guide that a gated feature opens first: skipping its countdown leads to the purchase page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TinkerApp.class)
public class SplashActivity4Test {

    @Test
    public void skippingTheCountdownOpensThePurchasePage() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UserSession.locator.get().checkPurchase(host, 11, 0, null);
        Intent guideIntent = shadowOf(host).getNextStartedActivity();
        SplashActivity4 guide = Robolectric.buildActivity(SplashActivity4.class, guideIntent).setup().get();

        guide.binding.subtitleText.performClick();

        assertEquals(PurchaseActivity.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
