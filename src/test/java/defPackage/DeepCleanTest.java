package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cleaner.sdk.SdkManagerTest;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import trade.cleanup.matrices.app.TinkerApp;

/**
 * Deep clean: the scan shows the junk total. Its start button stops at the animation it loads, whose asset name is a
 * hidden string (SyncActivity.java:52), and so does the one-tap page in its creation (LoadingActivity.kt:147).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TinkerApp.class)
public class DeepCleanTest {
    @Test
    public void scanShowsTheJunkTotal() throws Exception {
        SdkManagerTest.init();
        SdkManagerTest.put("Android/data/com.example.gone/files/x.dat", 100, 1);
        SdkManagerTest.put("Download/old.apk", 200, 2);
        SdkManagerTest.put("logs/app.log", 300, 3);
        File photo = SdkManagerTest.put("DCIM/photo.jpg", 150, 4);
        File empty = new File(photo.getParentFile().getParentFile(), "Empty");
        assertTrue(empty.mkdirs());

        SyncActivity activity = Robolectric.buildActivity(SyncActivity.class).setup().get();
        SdkManagerTest.await(() -> activity.getBinding().firstText.getText().length() > 0);
        assertEquals("600", activity.getBinding().firstText.getText().toString());
        assertEquals(4, activity.leafItems.size());
    }
}
