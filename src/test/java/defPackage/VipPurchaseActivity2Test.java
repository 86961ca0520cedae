package defPackage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import app.broadcast.BroadcastFacade;

import app.core.shared.services.UserSession;
import trade.cleanup.matrices.app.TinkerApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A gated feature opens the onboarding guide the first time and a purchase page after: this page while the
 * server's broadcast switch (read by the web SDK's config state, under a hidden key) is set, else the SDK's H5 page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TinkerApp.class)
public class VipPurchaseActivity2Test {

    @Test
    public void aGatedFeatureOpensTheGuideFirstAndThisPageAfter() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UserSession.locator.get().checkPurchase(host, 11, 0, null);
        assertEquals("defPackage.SplashActivity4", shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        SharedPreferences broadcast = RuntimeEnvironment.getApplication()
                .getSharedPreferences(BroadcastFacade.PREFS, Context.MODE_PRIVATE);
        broadcast.edit().putString("", "1").commit();
        UserSession.locator.get().checkPurchase(host, 11, 0, null);
        assertEquals(VipPurchaseActivity2.class.getName(),
                shadowOf(host).getNextStartedActivityForResult().intent.getComponent().getClassName());
        broadcast.edit().clear().commit();
        UserSession.locator.get().checkPurchase(host, 11, 0, null);
        assertEquals("com.brilaria.lazyprofit.activity.VipBuyActivity",
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
