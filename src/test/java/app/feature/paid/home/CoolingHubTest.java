package app.feature.paid.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.core.module.ui.theme.ThemeStyleExtras;
import app.core.shared.services.FeatureGate;
import app.core.shared.services.ScanningNavigator;
import defPackage.ResultActivity;
import trade.cleanup.matrices.app.TinkerApp;

/**
 * The cooling hub's cool-down, as the feature gate's "phone cool" entry starts it through the
 * {@link ScanningNavigator} this module registers, with the hub's colours. On the start the page shows no checks:
 * its view returns at once while the user session reports the device SDK set up (ResultActivity's
 * {@code UserSession.isEnabled()}; VipAccessManager answers Fornax's isInitialized, and the start's logout sets
 * Fornax up). (The hub page itself stops on its chart's hidden colour, see README.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TinkerApp.class)
public class CoolingHubTest {
    @Test
    public void phoneCoolEntryOpensTheCoolDownWithTheHubsColours() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FeatureGate.LOCATOR.getFeatureGate().enterZnPhoneDownCoolActivity(host);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(ThemeStyleExtras.fromIntent(next));
        Robolectric.buildActivity(ResultActivity.class, next).setup();
    }
}
