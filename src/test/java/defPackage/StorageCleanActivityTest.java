package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import trade.cleanup.matrices.app.TinkerApp;

import app.cleaner.core.storage.fragment.ItemPickerFragment;
import app.feature.storage.impl.ServiceRegistrant;
import app.core.shared.services.Starter;
import cleaner.sdk.SdkManagerTest;
import cleaner.sdk.model.MediaItem;
import framework.service.registry.core.ServiceRegistry;
import kotlin.Unit;

import java.io.File;
import java.util.ArrayList;

/** APK cleaning: the Starter entry opens the screen, the APK scan fills its tabs, clean deletes the picked packages. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TinkerApp.class)
public class StorageCleanActivityTest {

    @Test
    public void anArchiveOfAnInstalledPackageStandsInTheFirstTab() throws Exception {
        SdkManagerTest.init();
        // The app's own resource package is an archive of this (installed) package.
        java.util.Properties config = new java.util.Properties();
        try (java.io.InputStream in = getClass().getResourceAsStream("/com/android/tools/test_config.properties")) {
            config.load(in);
        }
        File own = SdkManagerTest.put("Download/own.apk", 0, 0);
        java.nio.file.Files.copy(java.nio.file.Paths.get(config.getProperty("android_resource_apk")), own.toPath(),
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        SdkManagerTest.put("Download/other.apk", 10, 1);

        Robolectric.buildActivity(StorageCleanActivity.class).create().start();
        SdkManagerTest.await(() -> StorageCleanActivity.companion.getPrimaryItems().size() == 1);
        assertEquals(own.getPath(), StorageCleanActivity.companion.getPrimaryItems().get(0).getPath());
        assertEquals(1, StorageCleanActivity.companion.getSecondaryItems().size());
    }

    @Test
    public void apkScanFillsTheTabsAndCleanDeletesThePickedPackage() throws Exception {
        SdkManagerTest.init();
        File first = SdkManagerTest.put("Download/first.apk", 100, 1);
        File second = SdkManagerTest.put("apks/second.apk", 200, 2);
        SdkManagerTest.put("DCIM/photo.jpg", 300, 3);

        ServiceRegistrant.INSTANCE.invoke(ServiceRegistry.INSTANCE);
        assertTrue(ServiceRegistry.INSTANCE.getServices().get(Starter.class) instanceof app.feature.storage.impl.StorageCleanStarter);

        StorageCleanActivity activity = Robolectric.buildActivity(StorageCleanActivity.class).create().start().get();
        ArrayList<MediaItem> others = StorageCleanActivity.companion.getSecondaryItems();
        SdkManagerTest.await(() -> others.size() == 2);
        // Neither archive is a package installed here, so both stand in the second tab.
        assertEquals(0, StorageCleanActivity.companion.getPrimaryItems().size());
        assertEquals(2, activity.tabs.size());
        assertEquals(activity.getString(trade.cleanup.matrices.packagecleaning.R.string.secondarySizeFormat,
                app.cleaner.main.common.format.SizeFormatter.INSTANCE.formatSize(300L)),
                String.valueOf(activity.tabs.get(1).getText()));

        ArrayList<MediaItem> picked = new ArrayList<>();
        for (MediaItem item : others) {
            if (item.getPath().equals(first.getPath())) picked.add(item);
        }
        boolean[] done = new boolean[1];
        ItemPickerFragment.companion.newInstance(false).removeItems(picked, () -> {
            done[0] = true;
            return Unit.INSTANCE;
        });
        SdkManagerTest.await(() -> done[0]);
        assertFalse(first.exists());
        assertTrue(second.exists());
    }

    @Test
    public void aTabsSizeKeepsAFractionOfAUnit() {
        assertEquals("1.5", app.cleaner.main.common.format.SizeFormatter.INSTANCE.formatSize(1536L * 1024 * 1024));
    }
}
