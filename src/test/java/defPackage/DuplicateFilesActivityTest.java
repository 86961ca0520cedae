package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.core.shared.services.ShortcutInstaller;
import cleaner.core.common.util.helpers.FileSizeFormatter;
import cleaner.sdk.SdkManager;
import cleaner.sdk.SdkManagerTest;
import cleaner.sdk.scan.ScanType;
import trade.cleanup.matrices.app.TinkerApp;
import trade.cleanup.matrices.duplicatefilecleaning.R;

/**
 * Duplicate files: the service the duplicates module registers at the start opens the list page. The page stops at
 * its search bar's animation, whose asset name is a hidden string (SearchView's setAnimation), so the test ends at
 * its intent; the duplicate scan and clean run from the cleanup tab's storage tile (CleanupTabTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TinkerApp.class)
public class DuplicateFilesActivityTest {

    @Test
    public void theModulesEntryOpensTheList() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ShortcutInstaller.LOCATOR.getShortcutInstaller().installShortcut(home);
        assertEquals(DuplicateFilesActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** The set page, which the list opens with a set of the engine's duplicate scan. */
    @Test
    public void deletingOneCopyOnTheSetPageKeepsTheSetWithTheOtherCopiesAndTheirSize() throws Exception {
        SdkManagerTest.init();
        File first = SdkManagerTest.put("DCIM/e.png", 200, 9);
        File second = SdkManagerTest.put("Download/e.png", 200, 9);
        File third = SdkManagerTest.put("Pictures/e.png", 200, 9);
        DuplicateFilesActivity2.Companion.setGroup(
                SdkManagerTest.scan(ScanType.DUPLICATE_FILE).getResult().getData().get(0).getItems().get(0));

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
