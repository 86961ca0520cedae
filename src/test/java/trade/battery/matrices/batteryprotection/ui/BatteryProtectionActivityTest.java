package trade.battery.matrices.batteryprotection.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.shared.services.ParamSetter;
import app.feature.battery.module.RegistrantProvider;
import framework.service.registry.core.ServiceRegistry;

/**
 * Charging protection is opened through the ParamSetter service that its module registers. (Its level list can't
 * be built: BaseListAdapter gets its LayoutInflater under a hidden service name.)
 */
@RunWith(RobolectricTestRunner.class)
public class BatteryProtectionActivityTest {
    @Test
    public void paramSetterServiceOpensProtection() {
        RegistrantProvider.instance.invoke(ServiceRegistry.INSTANCE);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ParamSetter.Locator.getInstance().setParams(host, "home", "test");
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(BatteryProtectionActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("test", started.getStringExtra("source"));
    }
}
