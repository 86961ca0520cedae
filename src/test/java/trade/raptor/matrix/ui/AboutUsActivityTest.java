package trade.raptor.matrix.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.info.module.api.AppInfoProvider;
import framework.service.registry.core.ServiceRegistry;
import modules.feature.core.common.appinfo.AppInfo;

/** The about page shows the version the installed package reports. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    @Test
    public void showsTheAppsVersion() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "3.2.1";
        // as App's ServiceRegistrant registers it
        ServiceRegistry.INSTANCE.getServices().put(AppInfoProvider.class, AppInfo.INSTANCE);

        AboutUsActivity page = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("3.2.1", page.getBinding().subtitleText.getText().toString());
    }
}
