package core.client.app.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.client.main.module.dialog.PermissionDialog;
import app.core.shared.services.ActivityLauncher;
import com.tencent.mmkv.MMKV;
import framework.service.registry.core.ServiceRegistry;
import trade.battery.matrices.batterysave.ui.SaveBatterResultActivity;

/** The battery saver as the battery home page reaches it: through the {@link ActivityLauncher} its module registers. */
@RunWith(RobolectricTestRunner.class)
public class BatterySaveBridgeTest {
    private Activity host;

    @Before
    public void register() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        new AppInitializer().provideServiceRegistrant().invoke(ServiceRegistry.INSTANCE);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // the pages it opens must be in the manifest
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void withoutUsageAccessTheSaverShowsItsGuideInstead() {
        ActivityLauncher.Locator.getInstance().openScreen(host, "saver", "home");
        assertTrue(ShadowDialog.getLatestDialog() instanceof PermissionDialog);
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void opensTheResultPageWhichCloses() {
        ActivityLauncher.Locator.getInstance().showDialog(host, "saver", "home", 3, false, false);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(SaveBatterResultActivity.class.getName(), next.getComponent().getClassName());
        SaveBatterResultActivity result = Robolectric.buildActivity(SaveBatterResultActivity.class, next).setup().get();
        assertTrue(result.getBinding().text1.getText().length() > 0);
        result.getBinding().image.performClick();
        assertTrue(result.isFinishing());
    }
}
