package defPackage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.core.shared.services.ShortcutInstaller;
import trade.cleanup.matrices.app.TinkerApp;

/**
 * Duplicate files: the service the duplicates module registers at the start opens the list page. The page stops at
 * its search bar's animation, whose asset name is a hidden string (SearchView's setAnimation), so the test ends at
 * its intent, and its set page (DuplicateFilesActivity2), which only the list opens, is not reached; the duplicate scan
 * and clean run from the cleanup tab's storage tile (CleanupTabTest).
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
}
