package app.feature.paid.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;

import java.lang.reflect.Proxy;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.module.ui.theme.ColorRef;
import app.core.module.ui.theme.ColorValue;
import app.core.module.ui.theme.ThemeStyle;
import app.core.shared.services.ScanningNavigator;
import app.core.shared.services.UserSession;
import defPackage.PolicyActivity;
import defPackage.ResultActivity;
import framework.service.registry.core.ServiceRegistry;

/**
 * The cooling hub's cool-down, as the cleanup module starts it through the {@link ScanningNavigator} this module
 * registers: three checks tick one after another, then the result page follows. (The hub page itself stops on
 * its chart's hidden colour, see README.)
 */
@RunWith(RobolectricTestRunner.class)
public class CoolingHubTest {
    @Test
    public void coolDownTicksItsChecksThenShowsTheResult() {
        ServiceRegistry.INSTANCE.getServices().put(UserSession.class, Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{UserSession.class}, (proxy, method, args) -> method.getReturnType() == boolean.class ? false : null));
        new AttributionHandler().provideServiceRegistrant().invoke(ServiceRegistry.INSTANCE);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ThemeStyle style = new ThemeStyle(new ColorRef(android.R.color.black), new ColorValue(Color.BLUE), new ColorValue(Color.WHITE),
                new ColorRef(android.R.color.darker_gray), new ColorRef(android.R.color.white), new ColorRef(android.R.color.white));
        ScanningNavigator.LOCATOR.getScanningNavigator().startPaidCoolDownScanningActivity(host, style);
        Intent next = shadowOf(host).getNextStartedActivity();
        ResultActivity scan = Robolectric.buildActivity(ResultActivity.class, next).setup().get();
        assertEquals(3, scan.getBinding().roundLayout.getChildCount());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        assertTrue(scan.isFinishing());
        Intent result = shadowOf(scan).getNextStartedActivity();
        assertEquals(PolicyActivity.class.getName(), result.getComponent().getClassName());
        Robolectric.buildActivity(PolicyActivity.class, result).setup();
    }
}
