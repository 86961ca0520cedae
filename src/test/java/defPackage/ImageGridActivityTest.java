package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import trade.cleanup.matrices.app.StartTest;
import trade.cleanup.matrices.app.TinkerApp;
import org.robolectric.RuntimeEnvironment;

import app.feature.cleanup.main.CleanupFragment;
import app.ui.splash.progress.StringDecryptor;
import cleaner.sdk.SdkManagerTest;
import cleaner.sdk.model.MediaItem;
import trade.cleanup.matrices.main.spi.CleanupMatrixWPService;

/** Photo cleaning: the cleanup tab's wipe tile opens the grid of similar photos. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TinkerApp.class)
public class ImageGridActivityTest {

    @Test
    public void wipeTileOpensTheGridWhoseScanListsTheSimilarPhotos() throws Exception {
        SdkManagerTest.init();
        File a = SdkManagerTest.put("DCIM/a.jpg", 100, 1);
        File b = SdkManagerTest.put("Pictures/b.jpg", 100, 1);
        SdkManagerTest.put("DCIM/other.jpg", 100, 2);
        SdkManagerTest.put("Download/a.txt", 100, 1);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        TabIconBinder main = Robolectric.buildActivity(TabIconBinder.class, StartTest.agree()).setup().get();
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

        // The scan lists the similar photos; the page then stops when its rows bind: a row formats its date with a
        // hidden pattern (SelectableItemDelegate.java:110), which SimpleDateFormat refuses. So it is created, not drawn.
        ImageGridActivity grid = Robolectric.buildActivity(ImageGridActivity.class, next).create().get();
        SdkManagerTest.await(() -> grid.allImages.size() == 2);
        List<String> paths = new ArrayList<>();
        for (MediaItem item : grid.allImages) {
            paths.add(item.getPath());
        }
        assertTrue(paths.contains(a.getPath()) && paths.contains(b.getPath()));
    }

    @Test
    public void photoModuleEntryRegistersTheServiceThatOpensPhotoCleaning() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        CleanupMatrixWPService.Companion.getOrThrow().startVipPhotoCleanActivity(home);
        assertEquals(ImageGridActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
