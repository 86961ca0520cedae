package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.tencent.mmkv.MMKV;

import app.core.shared.services.UserSession;
import app.feature.cleanup.main.CleanupFragment;
import app.ui.splash.progress.StringDecryptor;
import cleaner.sdk.SdkManager;
import cleaner.sdk.SdkManagerTest;
import cleaner.sdk.model.MediaItem;
import framework.service.registry.core.ServiceRegistry;
import modules.feature.core.module.ModuleInitializer;
import trade.cleanup.matrices.main.spi.DefaultCleanupMatrixWPService;
import trade.cleanup.matrices.main.spi.CleanupMatrixWPService;

/** Photo cleaning: the cleanup tab's wipe tile opens the grid of similar photos, delete removes the picked one. */
@RunWith(RobolectricTestRunner.class)
public class ImageGridActivityTest {

    @Test
    public void imageScanListsTheSimilarPhotosAndDeletesThePickedOne() throws Exception {
        SdkManagerTest.init();
        File a = SdkManagerTest.put("DCIM/a.jpg", 100, 1);
        File b = SdkManagerTest.put("Pictures/b.jpg", 100, 1);
        SdkManagerTest.put("DCIM/other.jpg", 100, 2);
        SdkManagerTest.put("Download/a.txt", 100, 1);

        MMKV.initialize(RuntimeEnvironment.getApplication());
        ServiceRegistry.INSTANCE.getServices().put(UserSession.class, Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{UserSession.class}, (proxy, method, args) -> null));
        CleanupMatrixWPService.Companion.instance = (CleanupMatrixWPService) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{CleanupMatrixWPService.class}, (proxy, method, args) -> "1.0");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        TabIconBinder main = Robolectric.buildActivity(TabIconBinder.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        CleanupFragment tab = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CleanupFragment) {
                tab = (CleanupFragment) fragment;
            }
        }
        tab.requireBinding().secondImage.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ImageGridActivity.class.getName(), next.getComponent().getClassName());

        // Created but not drawn: binding a row formats its date with a hidden pattern
        // (SelectableItemDelegate), which SimpleDateFormat refuses.
        ImageGridActivity grid = Robolectric.buildActivity(ImageGridActivity.class, next).create().get();
        SdkManagerTest.await(() -> grid.allImages.size() == 2);
        List<String> paths = new ArrayList<>();
        for (MediaItem item : grid.allImages) {
            paths.add(item.getPath());
        }
        assertTrue(paths.contains(a.getPath()) && paths.contains(b.getPath()));

        MediaItem picked = null;
        for (MediaItem item : grid.allImages) {
            if (item.getPath().equals(a.getPath())) {
                picked = item;
            }
        }
        grid.selectedImages.add(picked);
        grid.getBinding().emptyView.performClick();
        SdkManagerTest.await(() -> !a.exists() && !SdkManager.Companion.isCleaning() && grid.allImages.size() == 1);
        assertTrue(b.exists());
        assertEquals(b.getPath(), grid.allImages.get(0).getPath());
    }

    @Test
    public void photoModuleEntryRegistersTheServiceThatOpensPhotoCleaning() {
        new ModuleInitializer().provideServiceRegistrant().invoke(ServiceRegistry.INSTANCE);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        new DefaultCleanupMatrixWPService().startVipPhotoCleanActivity(home);
        assertEquals(ImageGridActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
