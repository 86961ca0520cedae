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

import app.cleaner.core.audio.AppAttributionListener$1;
import app.core.shared.services.Initializer;
import cleaner.sdk.SdkManagerTest;
import framework.service.registry.core.ServiceRegistry;
import trade.cleanup.matrices.audiocleaning.bean.AudioCleanItemBean;

import java.util.ArrayList;
import java.util.List;

/** Audio cleaning: the Initializer entry opens the list, the AUDIO scan fills it, the sort popup's tabs order it, a row opens its preview. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TinkerApp.class)
public class AudioCleanActivityTest {

    private static List<String> names(AudioCleanActivity activity) {
        List<String> names = new ArrayList<>();
        for (AudioCleanItemBean bean : activity.adapter.getData()) {
            names.add(bean.getItem().getName());
        }
        return names;
    }

    @Test
    public void audioScanListsTheAudioFilesAndThePopupSortsThem() throws Exception {
        SdkManagerTest.init();
        SdkManagerTest.put("Music/b.mp3", 300, 1);
        SdkManagerTest.put("Recordings/a.m4a", 100, 2);
        SdkManagerTest.put("Music/c.wav", 200, 3);
        SdkManagerTest.put("DCIM/photo.jpg", 500, 4);

        AppAttributionListener$1.INSTANCE.invoke(ServiceRegistry.INSTANCE);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Initializer.locator.get().initialize(home);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(AudioCleanActivity.class.getName(), started.getComponent().getClassName());

        AudioCleanActivity activity = Robolectric.buildActivity(AudioCleanActivity.class, started).setup().get();
        SdkManagerTest.await(() -> activity.adapter.getData().size() == 3);

        activity.showPopup();
        activity.popup.tabAll.performClick();
        assertEquals(List.of("b.mp3", "c.wav", "a.m4a"), names(activity));
        activity.showPopup();
        activity.popup.tabOther.performClick();
        assertEquals(List.of("a.m4a", "b.mp3", "c.wav"), names(activity));

        // A row opens its preview (the recording goes under a hidden extra name, so the preview shows no details).
        activity.adapter.getOnItemClickListener().onItemClick(activity.adapter, null, 0);
        Intent preview = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(AudioCleanPreviewActivity.class.getName(), preview.getComponent().getClassName());
        Robolectric.buildActivity(AudioCleanPreviewActivity.class, preview).setup();
    }
}
