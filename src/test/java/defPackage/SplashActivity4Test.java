package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.broadcast.BroadcastFacade;

import app.core.shared.services.UserSession;
import trade.cleanup.matrices.app.TinkerApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The paid guide that a gated feature opens first: skipping its countdown leads to the purchase page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TinkerApp.class)
public class SplashActivity4Test {

    @Test
    public void skippingTheCountdownOpensThePurchasePage() {
        // the server's broadcast switch (hidden key) picks the app's own purchase pages over the SDK's H5 page
        RuntimeEnvironment.getApplication().getSharedPreferences(BroadcastFacade.PREFS, Context.MODE_PRIVATE)
                .edit().putString("", "1").commit();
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
