package trade.cleanup.matrices.main.spi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.core.shared.services.FeatureGate;
import app.feature.cleanup.main.LifecycleDelegate;
import defPackage.CleanActivity;
import framework.service.registry.core.ServiceRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main module's variant plug-in, loaded by ServiceLoader, opens the feature pages the gate's "enter" calls name (the cool-down: CoolingHubTest). */
@RunWith(RobolectricTestRunner.class)
public class DefaultMainVariantsTest {
    private Activity home;

    @Before
    public void registerModules() {
        home = Robolectric.buildActivity(Activity.class).setup().get();
        new LifecycleDelegate().provideServiceRegistrant().invoke(ServiceRegistry.INSTANCE);
    }

    @Test
    public void enterCleanBaseOpensTheDeepCleanScan() {
        assertSame(DefaultMainVariants.class, MainVariants.Companion.getOrNull().getClass());
        FeatureGate.LOCATOR.getFeatureGate().enterZnCleanBaseActivity(home);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(CleanActivity.class.getName(), next.getComponent().getClassName());
    }
}
