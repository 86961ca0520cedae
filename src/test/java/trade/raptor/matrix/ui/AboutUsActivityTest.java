package trade.raptor.matrix.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import trade.cleanup.matrices.app.TinkerApp;

/** The about page (nothing in the tree opens it: by its intent) shows the version the installed package reports. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TinkerApp.class)
public class AboutUsActivityTest {

    @Test
    public void showsTheAppsVersion() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "3.2.1";

        AboutUsActivity page = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("3.2.1", page.getBinding().subtitleText.getText().toString());
    }
}
