package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import cleaner.sdk.SdkManagerTest;
import com.airbnb.lottie.LottieCompositionFactory;
import com.tencent.mmkv.MMKV;
import cleaner.sdk.model.MediaItem;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import trade.cleanup.matrices.deepcleaning.R;

/** Junk fast scan: leaving mid-scan asks first; the scan shows a junk size, lists the junk, and its clean deletes it and opens the done page. */
@RunWith(RobolectricTestRunner.class)
public class JunkScanTest {
    @Test
    public void fastScanListsJunkAndCleanDeletesIt() throws Exception {
        MMKV.initialize(RuntimeEnvironment.getApplication()); // as the application's start does
        SdkManagerTest.init();
        File apk = SdkManagerTest.put("Download/old.apk", 200, 1);
        File log = SdkManagerTest.put("logs/app.log", 300, 2);
        File cache = SdkManagerTest.put("Android/data/com.example/cache/c.bin", 100, 3);
        File photo = SdkManagerTest.put("DCIM/photo.jpg", 150, 4);

        // The animation's asset name is a hidden string (empty here) and the asset is not in the tree:
        // a blank animation stands under that name.
        assertNull(LottieCompositionFactory.fromJsonStringSync(
                "{\"v\":\"5.5.2\",\"w\":1,\"h\":1,\"fr\":1,\"ip\":0,\"op\":1,\"layers\":[]}", "asset_").getException());
        ScanActivity activity = Robolectric.buildActivity(ScanActivity.class).setup().get();
        // Before the scan ends the button asks whether to leave; "cancel" stays on the scan.
        activity.getBinding().actionButton.performClick();
        Dialog leave = ShadowDialog.getLatestDialog();
        assertTrue(leave.isShowing());
        leave.findViewById(R.id.btn_dismiss).performClick();
        assertFalse(leave.isShowing() || activity.isFinishing());
        SdkManagerTest.await(() -> !activity.scannedItems.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(activity.scanFinished);
        assertTrue(activity.getBinding().sizeText.getText().length() > 0);
        long total = 0;
        for (MediaItem item : activity.scannedItems) {
            total += new File(item.getPath()).length();
        }
        assertEquals(3, activity.scannedItems.size());
        assertEquals(600, total);

        activity.getBinding().actionButton.performClick();
        SdkManagerTest.await(activity::isFinishing);
        assertFalse(apk.exists() || log.exists() || cache.exists());
        assertTrue(photo.exists());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(InfoActivity.class.getName(), next.getComponent().getClassName());
    }
}
