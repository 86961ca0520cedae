package app.device.support;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.io.File;
import java.nio.file.Files;

import app.analytics.store.SettingsStore;
import app.context.AppInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The device id goes into the platform's id file and is read back from there by a later start. */
@RunWith(RobolectricTestRunner.class)
public class DeviceIdProviderTest {

    @Test
    public void deviceIdIsKeptInTheIdFile() {
        Application application = RuntimeEnvironment.getApplication();
        AppInfo.init(application, 1300, "app", false, "flavor", 0, 0);
        SettingsStore.instance.baseDir = null;
        SettingsStore.instance.idStore = null;

        assertEquals("0a1b2c3d4e5f", SettingsStore.getDeviceId("0a1b2c3d4e5f"));
        DeviceIdProvider.cachedDeviceId = "";
        assertEquals("0a1b2c3d4e5f", DeviceIdProvider.getDeviceId());

        // a later start: nothing in memory, the id comes from the file
        SettingsStore.instance.idStore = null;
        DeviceIdProvider.cachedDeviceId = "";
        assertEquals("0a1b2c3d4e5f", DeviceIdProvider.getDeviceId());
    }

    @Test
    public void aValueStoredWhileTheStoreLoadsIsKept() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "store");
        Files.write(file.toPath(), "first\n".getBytes());
        SettingsStore.WatchedKeyValueFile store = new SettingsStore.WatchedKeyValueFile(file);
        store.awaitLoaded();

        store.putValue("b", "2");
        store.loadFromFile(); // the load of a reload ends after the store
        assertEquals("2", store.getValue("b", null));
    }
}
