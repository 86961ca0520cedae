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
import org.robolectric.RuntimeEnvironment;

import app.core.shared.services.Closer;
import app.main.common.media.ShellAttributionListener;
import cleaner.sdk.SdkManagerTest;
import cleaner.sdk.model.MediaItem;
import framework.service.registry.core.ServiceRegistry;
import video.cleanup.app.media.state.CleanupState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Video cleaning: the Closer entry opens the overview, the VIDEO scan lists only the videos, and the select page shows them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TinkerApp.class)
public class ItemListActivity2Test {

    private static List<String> names(List<MediaItem> items) {
        List<String> names = new ArrayList<>();
        for (MediaItem item : items) {
            names.add(item.getName());
        }
        Collections.sort(names);
        return names;
    }

    @Test
    public void videoScanListsOnlyTheVideosAndTheSelectPageShowsThem() throws Exception {
        SdkManagerTest.init();
        SdkManagerTest.put("DCIM/Camera/a.mp4", 100, 1);
        SdkManagerTest.put("Movies/b.mkv", 200, 2);
        SdkManagerTest.put("DCIM/Camera/c.jpg", 300, 3);
        SdkManagerTest.put("Music/d.mp3", 400, 4);

        new ShellAttributionListener().provideServiceRegistrant().invoke(ServiceRegistry.INSTANCE);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // the pages it opens must be in the manifest
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Closer.locator.get().close(home);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(ItemListActivity2.class.getName(), started.getComponent().getClassName());

        ItemListActivity2 activity = Robolectric.buildActivity(ItemListActivity2.class, started).setup().get();
        SdkManagerTest.await(() -> CleanupState.INSTANCE.getItems().size() == 2);
        assertEquals(List.of("a.mp4", "b.mkv"), names(CleanupState.INSTANCE.getItems()));
        assertEquals(2, activity.binding.list.getAdapter().getItemCount());

        activity.binding.contentLayout.performClick();
        Intent select = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaSelectActivity.class.getName(), select.getComponent().getClassName());
        MediaSelectActivity page = Robolectric.buildActivity(MediaSelectActivity.class, select).setup().get();
        assertEquals(List.of("a.mp4", "b.mkv"), names(page.adapter.getData()));

        activity.binding.actionText.performClick();
        Intent bin = shadowOf(activity).getNextStartedActivity();
        assertEquals(CleanupListActivity.class.getName(), bin.getComponent().getClassName());
    }
}
