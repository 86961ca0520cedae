package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import cleaner.sdk.SdkManagerTest;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import trade.cleanup.matrices.app.TinkerApp;
import org.robolectric.android.controller.ActivityController;

/** Deep clean: the scan shows the junk total, the start button deletes it and opens the done page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TinkerApp.class)
public class DeepCleanTest {
    @Test
    public void scanShowsTotalAndCleanDeletesTheJunk() throws Exception {
        SdkManagerTest.init();
        File residual = SdkManagerTest.put("Android/data/com.example.gone/files/x.dat", 100, 1);
        File apk = SdkManagerTest.put("Download/old.apk", 200, 2);
        File log = SdkManagerTest.put("logs/app.log", 300, 3);
        File photo = SdkManagerTest.put("DCIM/photo.jpg", 150, 4);
        File empty = new File(photo.getParentFile().getParentFile(), "Empty");
        assertTrue(empty.mkdirs());

        SyncActivity activity = Robolectric.buildActivity(SyncActivity.class).setup().get();
        SdkManagerTest.await(() -> activity.getBinding().firstText.getText().length() > 0);
        assertEquals("600", activity.getBinding().firstText.getText().toString());
        assertEquals(4, activity.leafItems.size());

        // The animation's asset name is a hidden string (empty here), so its load fails.
        activity.getBinding().animationView.setFailureListener(error -> { });
        activity.getBinding().secondImage.performClick();
        SdkManagerTest.await(() -> !apk.exists());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(residual.exists() || log.exists() || empty.exists());
        assertTrue(photo.exists());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(InfoActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The one-tap page starts the fast scan it listens to, cleans all it found and opens the timed done page. */
    @Test
    public void loadingPageScansAndCleansEverything() throws Exception {
        SdkManagerTest.init();
        File apk = SdkManagerTest.put("Download/one.apk", 200, 2);
        File log = SdkManagerTest.put("logs/one.log", 300, 3);
        File photo = SdkManagerTest.put("DCIM/one.jpg", 150, 4);

        ActivityController<LoadingActivity> controller = Robolectric.buildActivity(LoadingActivity.class).create();
        LoadingActivity activity = controller.get();
        activity.getBinding().animation.setFailureListener(error -> { }); // hidden asset name, as above
        controller.start().resume().visible();
        SdkManagerTest.await(() -> activity.getTotal() == 500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the page waits before it cleans
        SdkManagerTest.await(() -> !apk.exists() && !log.exists());
        assertTrue(photo.exists());
        SdkManagerTest.await(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TimedMessageActivity.class.getName(), next.getComponent().getClassName());
    }
}
