package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import trade.cleanup.matrices.app.TinkerApp;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.cleaner.core.ui.dialog.ConfirmDialog;
import app.core.shared.services.DialogLauncher;
import app.feature.cleaner.impl.AppInitializer;
import cleaner.app.ui.download.clean.CleanListFragment;
import cleaner.app.ui.download.clean.DownCleanListFragment;
import cleaner.sdk.SdkManagerTest;
import cleaner.sdk.model.MediaItem;
import framework.service.registry.core.ServiceRegistry;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Download cleaning: the DialogLauncher entry opens the tabs, the DOWNLOAD scan sorts the Download folder into them, the images tab deletes what is picked. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TinkerApp.class)
public class MediaPickerActivityTest {

    private static List<String> names(List<MediaItem> items) {
        List<String> names = new ArrayList<>();
        for (MediaItem item : items) {
            names.add(item.getName());
        }
        return names;
    }

    private static MediaPickerActivity open() {
        new AppInitializer().provideServiceRegistrant().invoke(ServiceRegistry.INSTANCE);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // the pages it opens must be in the manifest
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        DialogLauncher.LOCATOR.getDialogLauncher().showMessage(home, "");
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(MediaPickerActivity.class.getName(), started.getComponent().getClassName());
        MediaPickerActivity activity = Robolectric.buildActivity(MediaPickerActivity.class, started).setup().get();
        SdkManagerTest.await(() -> activity.binding.viewPager.getAdapter() != null);
        return activity;
    }

    @Test
    public void downloadScanFillsTheTabsAndTheImagesTabDeletesThePickedFile() throws Exception {
        SdkManagerTest.init();
        File photo = SdkManagerTest.put("Download/a.jpg", 100, 1);
        File picture = SdkManagerTest.put("Download/f.png", 600, 6);
        SdkManagerTest.put("Download/b.mp4", 200, 2);
        SdkManagerTest.put("Download/c.mp3", 300, 3);
        SdkManagerTest.put("Download/d.pdf", 400, 4);
        SdkManagerTest.put("Download/e.zip", 500, 5);
        File outside = SdkManagerTest.put("DCIM/outside.jpg", 700, 7);

        MediaPickerActivity activity = open();
        activity.applySort(activity.getSortLargest(), activity.binding);
        assertEquals(List.of("f.png", "a.jpg"), names(activity.imageItems));
        assertEquals(List.of("b.mp4"), names(activity.videoItems));
        assertEquals(List.of("c.mp3"), names(activity.audioItems));
        assertEquals(List.of("d.pdf"), names(activity.documentItems));
        assertEquals(List.of("e.zip"), names(activity.otherItems));

        CleanListFragment images = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CleanListFragment) {
                images = (CleanListFragment) fragment;
            }
        }
        images.selectedItems.add(activity.imageItems.get(1));
        images.binding.title.performClick();
        ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
        dialog.binding.valueView.performClick();
        CleanListFragment tab = images;
        SdkManagerTest.await(() -> tab.getItems().size() == 1);
        assertFalse(photo.exists());
        assertTrue(picture.exists());
        assertTrue(outside.exists());
        assertEquals(List.of("f.png"), names(tab.getItems()));
    }

    @Test
    public void selectingAllOfATabShowsItsSizeWithAFractionOfAUnit() throws Exception {
        SdkManagerTest.init();
        SdkManagerTest.put("Download/a.jpg", 1536, 1);

        MediaPickerActivity activity = open();
        CleanListFragment images = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CleanListFragment) {
                images = (CleanListFragment) fragment;
            }
        }
        images.binding.checkBox.performClick();
        assertEquals("1.5", images.binding.title.getText().toString());
    }

    @Test
    public void sortByNameAndByAgeReorderTheShownTab() throws Exception {
        SdkManagerTest.init();
        SdkManagerTest.put("Download/b.jpg", 100, 1).setLastModified(1_000_000L);
        SdkManagerTest.put("Download/a.jpg", 300, 2).setLastModified(3_000_000L);
        SdkManagerTest.put("Download/c.jpg", 200, 3).setLastModified(2_000_000L);

        MediaPickerActivity activity = open();
        activity.applySort(activity.getSortByName(), activity.binding);
        assertEquals(List.of("a.jpg", "b.jpg", "c.jpg"), names(activity.imageItems));
        activity.applySort(activity.getSortOldest(), activity.binding);
        assertEquals(List.of("b.jpg", "c.jpg", "a.jpg"), names(activity.imageItems));
        activity.applySort(activity.getSortNewest(), activity.binding);
        assertEquals(List.of("a.jpg", "c.jpg", "b.jpg"), names(activity.imageItems));
    }

    @Test
    public void theDocumentsTabOpensTheDetailPageOfAClickedRow() throws Exception {
        SdkManagerTest.init();
        SdkManagerTest.put("Download/d.pdf", 400, 4);
        SdkManagerTest.put("Download/e.txt", 100, 5);

        MediaPickerActivity activity = open();
        DownCleanListFragment documents = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DownCleanListFragment) {
                documents = (DownCleanListFragment) fragment;
            }
        }
        activity.binding.secondTab.performClick();
        assertEquals(3, activity.binding.viewPager.getCurrentItem());
        activity.applySort(activity.getSortByName(), activity.binding);
        assertEquals(List.of("d.pdf", "e.txt"), names(documents.getAllItems()));
        shadowOf(Looper.getMainLooper()).idle();
        documents.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DownloadDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void openingAnEntryThatNoAppShowsSaysItCannotBeOpened() throws Exception {
        SdkManagerTest.init();
        open(); // no app on this device views the entry
        DownloadDetailActivity detail = Robolectric.buildActivity(DownloadDetailActivity.class).setup().get();
        MediaItem item = new MediaItem("/sdcard/Download/d.pdf", 400, 4, false);
        item.uri = "content://media/external/file/4";
        DownloadDetailActivity.onOpenClick(item, detail, detail.binding.label);
        assertEquals(detail.getString(trade.cleanup.matrices.base.R.string.cannot_open_file), ShadowToast.getTextOfLatestToast());
    }
}
