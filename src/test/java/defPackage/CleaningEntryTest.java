package defPackage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.core.base.feature.AttributionCallbacks;
import app.core.shared.services.EventReceiver;
import app.core.shared.services.StartupHandler;
import app.feature.clean.wechat.ModuleRegistrar;
import framework.service.registry.core.ServiceRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The cleaning modules register the services through which the home screens open them. */
@RunWith(RobolectricTestRunner.class)
public class CleaningEntryTest {
    @Test
    public void qqModuleStartupHandlerOpensTheQqRecords() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        new AttributionCallbacks().provideServiceRegistrant().invoke(ServiceRegistry.INSTANCE);
        StartupHandler.LOCATOR.getStartupHandler().handleStartup(home);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(RecordsActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void wechatModuleReceiverOpensTheWechatScan() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        new ModuleRegistrar().provideServiceRegistrant().invoke(ServiceRegistry.INSTANCE);
        EventReceiver.Locator.getInstance().onReceive(home);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(CleanupActivity3.class.getName(), next.getComponent().getClassName());
    }
}
