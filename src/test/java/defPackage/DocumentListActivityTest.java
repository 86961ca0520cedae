package defPackage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import trade.cleanup.matrices.app.TinkerApp;

import app.cleaner.core.ui.model.SelectableItem;
import app.core.shared.services.ReceiverRegistrar;
import cleaner.feature.document.files.RegistrantAction;
import cleaner.sdk.SdkManagerTest;
import framework.service.registry.core.ServiceRegistry;

import java.util.ArrayList;
import java.util.List;

/** Document cleaning: the ReceiverRegistrar entry opens the list, the DOCUMENT scan fills it, the sort popup's modes order it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TinkerApp.class)
public class DocumentListActivityTest {

    private static List<String> names(DocumentListActivity activity) {
        List<String> names = new ArrayList<>();
        for (SelectableItem item : activity.adapter.getData()) {
            names.add(item.getItem().getName());
        }
        return names;
    }

    @Test
    public void documentScanListsTheDocumentsAndSortsThem() throws Exception {
        SdkManagerTest.init();
        SdkManagerTest.put("Documents/b.pdf", 300, 1);
        SdkManagerTest.put("Download/a.txt", 100, 2);
        SdkManagerTest.put("Documents/c.docx", 200, 3);
        SdkManagerTest.put("DCIM/photo.jpg", 500, 4);

        RegistrantAction.INSTANCE.invoke(ServiceRegistry.INSTANCE);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ReceiverRegistrar.LOCATOR.getReceiverRegistrar().registerReceiver(home);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(DocumentListActivity.class.getName(), started.getComponent().getClassName());

        DocumentListActivity activity = Robolectric.buildActivity(DocumentListActivity.class, started).setup().get();
        SdkManagerTest.await(() -> activity.adapter.getData().size() == 3);

        activity.setSortMode(activity.getSortModeSize());
        assertEquals(List.of("b.pdf", "c.docx", "a.txt"), names(activity));
        activity.setSortMode(activity.getSortModeName());
        assertEquals(List.of("a.txt", "b.pdf", "c.docx"), names(activity));
    }

    @Test
    public void theSelectionPagesSizeKeepsAFractionOfAUnit() {
        assertEquals("1.5", app.cleaner.core.ui.util.SizeFormatter.INSTANCE.formatSize(1536L));
    }
}
