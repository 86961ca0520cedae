package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.core.cleaner.duplicates.AttributionListener;
import app.core.shared.services.ShortcutInstaller;
import cleaner.sdk.SdkManager;
import cleaner.sdk.SdkManagerTest;
import cleaner.core.common.util.helpers.FileSizeFormatter;
import cleaner.sdk.model.MediaItem;
import com.airbnb.lottie.LottieCompositionFactory;
import com.tencent.mmkv.MMKV;
import framework.service.registry.core.ServiceRegistry;
import trade.cleanup.matrices.duplicatefilecleaning.R;

import java.io.File;

/** Duplicate files: the module's entry opens the list, the scan lists the set of equal files, cleaning it keeps one copy. */
@RunWith(RobolectricTestRunner.class)
public class DuplicateFilesActivityTest {

    private static void clearStorage(File dir) {
        File[] children = dir.listFiles();
        for (File child : children == null ? new File[0] : children) {
            clearStorage(child);
            child.delete();
        }
    }

    @Test
    public void theEntryListsTheEqualPairAndCleaningItKeepsOneCopy() throws Exception {
        MMKV.initialize(RuntimeEnvironment.getApplication()); // as the application's start does
        SdkManagerTest.init();
        clearStorage(Environment.getExternalStorageDirectory()); // files other tests left there would form more sets
        File first = SdkManagerTest.put("DCIM/a.jpg", 300, 7);
        File copy = SdkManagerTest.put("Download/a (1).jpg", 300, 7);
        File other = SdkManagerTest.put("Music/b.mp3", 300, 8);

        // The search bar's animation asset name is a hidden string (empty here) and the asset is not in
        // the tree: a blank animation stands under that name.
        assertNull(LottieCompositionFactory.fromJsonStringSync(
                "{\"v\":\"5.5.2\",\"w\":1,\"h\":1,\"fr\":1,\"ip\":0,\"op\":1,\"layers\":[]}", "asset_").getException());

        new AttributionListener().provideServiceRegistrant().invoke(ServiceRegistry.INSTANCE);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ShortcutInstaller.LOCATOR.getShortcutInstaller().installShortcut(home);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(DuplicateFilesActivity.class.getName(), started.getComponent().getClassName());

        DuplicateFilesActivity activity = Robolectric.buildActivity(DuplicateFilesActivity.class, started).setup().get();
        SdkManagerTest.await(() -> activity.adapter.getItemCount() == 1);
        MediaItem set = activity.adapter.items.get(0);
        assertEquals(2, set.getChildren().size());
        assertEquals(first.getPath(), set.getChildren().get(0).getPath());
        assertEquals(copy.getPath(), set.getChildren().get(1).getPath());

        activity.getBinding().dateText.performClick();
        View root = activity.getBinding().getRoot();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        View row = activity.getBinding().recyclerView.getLayoutManager().findViewByPosition(0);
        row.findViewById(R.id.iv_check).performClick();
        assertTrue(activity.getBinding().nameText.isSelected());
        activity.getBinding().nameText.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.hënëmes).performClick();

        SdkManagerTest.await(() -> !SdkManager.Companion.isCleaning());
        assertTrue(activity.getViewModel().getItems().getValue().isEmpty());
        assertTrue(first.exists());
        assertTrue(other.exists());
    }

    @Test
    public void theSortMenuOrdersTheSetsAndTheSetPageDeletesThePickedCopiesKeepingTheFirst() throws Exception {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        SdkManagerTest.init();
        clearStorage(Environment.getExternalStorageDirectory()); // files other tests left there would form more sets
        File first = SdkManagerTest.put("DCIM/c.png", 200, 5);
        File second = SdkManagerTest.put("Download/c.png", 200, 5);
        File third = SdkManagerTest.put("Pictures/c.png", 200, 5);
        File big = SdkManagerTest.put("Movies/d.mp4", 500, 6);
        File bigCopy = SdkManagerTest.put("Download/d.mp4", 500, 6);
        assertNull(LottieCompositionFactory.fromJsonStringSync(
                "{\"v\":\"5.5.2\",\"w\":1,\"h\":1,\"fr\":1,\"ip\":0,\"op\":1,\"layers\":[]}", "asset_").getException());

        DuplicateFilesActivity activity = Robolectric.buildActivity(DuplicateFilesActivity.class).setup().get();
        SdkManagerTest.await(() -> activity.adapter.getItemCount() == 2);
        activity.showMoreMenu();
        activity.moreMenu.thirdTab.performClick();
        assertEquals(2, activity.adapter.items.get(0).getChildren().size());
        activity.showMoreMenu();
        activity.moreMenu.fourthTab.performClick();
        assertEquals(3, activity.adapter.items.get(0).getChildren().size());
        activity.getBinding().dateText.performClick();
        View root = activity.getBinding().getRoot();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        activity.getBinding().recyclerView.getLayoutManager().findViewByPosition(0).findViewById(R.id.iv_thumbnail).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DuplicateFilesActivity2.class.getName(), detail.getComponent().getClassName());

        DuplicateFilesActivity2 page = Robolectric.buildActivity(DuplicateFilesActivity2.class, detail).setup().get();
        page.getBinding().emptyText.performClick();
        page.getBinding().titleText.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.hënëmes).performClick();

        SdkManagerTest.await(() -> !SdkManager.Companion.isCleaning());
        assertTrue(first.exists());
        assertFalse(second.exists() || third.exists());
        assertTrue(big.exists() && bigCopy.exists());
        assertTrue(page.isFinishing());
    }

    @Test
    public void deletingOneCopyOnTheSetPageKeepsTheSetWithTheOtherCopiesAndTheirSize() throws Exception {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        SdkManagerTest.init();
        clearStorage(Environment.getExternalStorageDirectory());
        File first = SdkManagerTest.put("DCIM/e.png", 200, 9);
        File second = SdkManagerTest.put("Download/e.png", 200, 9);
        File third = SdkManagerTest.put("Pictures/e.png", 200, 9);
        assertNull(LottieCompositionFactory.fromJsonStringSync(
                "{\"v\":\"5.5.2\",\"w\":1,\"h\":1,\"fr\":1,\"ip\":0,\"op\":1,\"layers\":[]}", "asset_").getException());

        DuplicateFilesActivity activity = Robolectric.buildActivity(DuplicateFilesActivity.class).setup().get();
        SdkManagerTest.await(() -> activity.adapter.getItemCount() == 1);
        DuplicateFilesActivity2.Companion.setGroup(activity.adapter.items.get(0));
        DuplicateFilesActivity2 page = Robolectric.buildActivity(DuplicateFilesActivity2.class).setup().get();
        View root = page.getBinding().getRoot();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        page.getBinding().recyclerView.getLayoutManager().findViewByPosition(1).findViewById(R.id.iv_select).performClick();
        page.getBinding().titleText.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.hënëmes).performClick();

        SdkManagerTest.await(() -> !SdkManager.Companion.isCleaning());
        assertFalse(second.exists());
        assertTrue(first.exists() && third.exists());
        assertFalse(page.isFinishing());
        assertEquals(FileSizeFormatter.INSTANCE.formatFileSize("400"), page.getBinding().errorText.getText().toString());
    }
}
