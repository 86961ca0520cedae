package defPackage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import app.cleaner.core.feature.adapter.DuplicateGroupAdapter;
import app.core.feature.ui.databinding.MainContentBinding;
import app.core.shared.services.ShortcutInstaller;
import cleaner.sdk.model.BeaconDevice;
import cleaner.sdk.model.MediaItem;
import trade.cleanup.matrices.app.TinkerApp;

/**
 * Duplicate files: the service the duplicates module registers at the start opens the list page. The page stops at
 * its search bar's animation, whose asset name is a hidden string (SearchView's setAnimation), so the test ends at
 * its intent, and its set page (DuplicateFilesActivity2), which only the list opens, is not reached; the duplicate scan
 * and clean run from the cleanup tab's storage tile (CleanupTabTest). The sort popup is opened on a page that is not
 * created, with its views and list set by hand.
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

    @Test
    public void theSortChoiceWordedOldestFirstPutsTheOldestSetFirst() {
        DuplicateFilesActivity page = Robolectric.buildActivity(DuplicateFilesActivity.class).get();
        page.binding = MainContentBinding.inflate(page.getLayoutInflater());
        page.adapter = new DuplicateGroupAdapter(null);
        BeaconDevice group = new BeaconDevice("dup", 0, "dup", false);
        for (long time : new long[]{2000L, 1000L, 3000L}) {
            MediaItem set = new MediaItem("/set" + time, 10L, time, false);
            set.children = new ArrayList<>();
            set.children.add(new MediaItem("/copy" + time, 10L, time, false));
            group.items.add(set);
        }
        ArrayList<BeaconDevice> groups = new ArrayList<>();
        groups.add(group);
        page.getViewModel().items.setValue(groups);
        page.showMoreMenu();
        ViewGroup choices = (ViewGroup) page.moreMenu.getContentView();
        for (int i = 0; i < choices.getChildCount(); i++) {
            TextView choice = (TextView) choices.getChildAt(i);
            if (choice.getText().toString().equals("Oldest first")) {
                choice.performClick();
            }
        }
        assertEquals(1000L, group.items.get(0).getTime());
        assertEquals(3000L, group.items.get(2).getTime());
    }
}
